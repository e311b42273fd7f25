/*
 * Hosts the user guide screen. The activity reads three intent extras written by buildIntent,
 * hands the course group name and guide file to the view model, and uses the short name for the
 * toolbar title. View model state goes through the instance-state bundle, and service binding
 * follows onStart and onStop.
 */
package com.syvodex.pilottraining.ui.userguide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity

class UserGuideActivity :
    ExoActivity(),
    UserGuideFragment.UserGuideFragmentHost {
    /**
     * Maintain the view and viewModel variables at this level is a common practice when
     * using Android Data Binding. Be sure to check the entire file for statements which
     * reference these variable names.
     */
    private lateinit var viewModel: UserGuideViewModel

    private lateinit var binding: UserGuideActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate and before the view model is fetched
        // below.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(UserGuideViewModel::class)
        viewModel.restoreState(savedInstanceState)
        binding = UserGuideActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs after restoreState and overwrites the restored name and guide with the intent
        // extras. A missing extra becomes an empty string, and an empty name makes the view model
        // fall back to the default guide.
        viewModel.initViewModel(
            intent.getStringExtra(COURSE_GROUP_NAME_TAG) ?: "",
            intent.getStringExtra(COURSE_GROUP_HELP_GUIDE) ?: ""
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            // A missing short name fills the format string with an empty argument rather than
            // failing.
            it.title = getString(R.string.user_guide_format,
                intent.getStringExtra(COURSE_GROUP_SHORT_NAME) ?: "")
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        bindServiceAsClient()
        super.onStart()
    }

    override fun onStop() {
        handleServiceStop()
        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val COURSE_GROUP_NAME_TAG = "COURSE_GROUP_NAME"
        private const val COURSE_GROUP_HELP_GUIDE = "COURSE_GROUP_HELP_GUIDE"
        private const val COURSE_GROUP_SHORT_NAME = "COURSE_GROUP_SHORT_NAME"

        /** start the Activity with this factory method. */
        fun buildIntent(
            context: Context,
            courseGroupName: String?,
            helpGuide: String?,
            title: String?
        ): Intent {
            // Null arguments are stored as they are. onCreate reads them back as null and replaces
            // them with empty strings.
            val intent = Intent(context, UserGuideActivity::class.java)
            intent.putExtra(COURSE_GROUP_NAME_TAG, courseGroupName)
            intent.putExtra(COURSE_GROUP_HELP_GUIDE, helpGuide)
            intent.putExtra(COURSE_GROUP_SHORT_NAME, title)
            return intent
        }
    }

}

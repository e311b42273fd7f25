/*
 * Hosts the study resources screen. It sets up a CourseViewModel for the course id taken from
 * string resources and restores its saved state. It then binds the view model to the
 * activity_study_resource layout and shows a toolbar with a close icon as the up indicator. Of the
 * view model's navigation events, only ToResourceReader is acted on, by opening ResourceActivity.
 * Saving state and onResume are passed on to the same view model.
 */
package com.syvodex.pilottraining.ui.studyresources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.resources.ResourceActivity

class StudyResourcesActivity : BaseActivity(), StudyResourcesFragment.StudyResourcesFragmentHost {

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, StudyResourcesActivity::class.java)
        }
    }

    private lateinit var binding: StudyResourcesActivityBinding
    private lateinit var viewModel: CourseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before BaseActivity's
        // setup and getViewModel use them.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(CourseViewModel::class)
        val courseId = application.getString(R.string.course_id)
        // The twelve flags are positional, so their order must match initViewModel's parameter
        // list.
        viewModel.initViewModel(
            courseId,
            true,
            true,
            false,
            false,
            true,
            true,
            false,
            false,
            false,
            false,
            false
        )
        // Restoring comes after initialisation, so saved values can replace the ones just set;
        // savedInstanceState is null on a first launch.
        viewModel.restoreState(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_study_resource
        )
        binding.vm = viewModel
        binding.executePendingBindings()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.app_name)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        viewModel.navigation.observe(this, object : NavigationEvent.NavigationObserver<CourseViewModel.Navigation> {
            override fun onNavigationEvent(event: CourseViewModel.Navigation) {
                // Any other navigation type is ignored here.
                if (event is CourseViewModel.Navigation.ToResourceReader) {
                    launchReader(
                        event.pdfUrl,
                        event.jsonUrl,
                        event.title
                    )
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The event's JSON URL is passed as the table-of-contents argument.
     */
    private fun launchReader(pdf: String, tableOfContents: String, title: String) {
        startActivity(ResourceActivity.buildIntent(this, pdf, tableOfContents, title))
    }
}

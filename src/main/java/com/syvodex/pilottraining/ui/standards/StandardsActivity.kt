/*
 * Hosts the standards screen, with a table-of-contents drawer around the content. It reads the
 * title list, content list and course id from the launching intent and passes them to
 * StandardsViewModel, then restores any saved state before inflating the layout. Navigation events
 * from the view model open, close or lock the drawer, or start VideoPlayerActivity for a video id.
 * The toolbar menu item also opens the drawer. bindServiceAsClient runs before super.onStart, and
 * handleServiceStop runs before super.onStop.
 */
package com.syvodex.pilottraining.ui.standards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity

class StandardsActivity : ExoActivity(), StandardsFragment.StandardsFragmentHost {

    private lateinit var viewModel: StandardsViewModel
    private lateinit var binding: StandardsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        viewModel = getViewModel(StandardsViewModel::class)
        // Each `!!` throws if its extra is missing, so the activity must be started with an intent
        // from buildIntent, which sets all four extras.
        viewModel.initViewModel(
            intent.getStringExtra(EXTRA_TITLE_LIST)!!,
            intent.getStringExtra(EXTRA_CONTENT_LIST)!!,
            intent.getStringExtra(EXTRA_COURSE_ID)!!
        )
        // This runs after initViewModel, so values saved in the bundle are applied on top of the
        // intent values. On a first launch savedInstanceState is null.
        viewModel.restoreState(savedInstanceState)

        // The layout is inflated without a parent because its root, the drawer layout, becomes the
        // activity's content.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_standards, null, false)
        setContent(binding.tableOfContentsDrawerLayout)
        binding.vm = viewModel
        // This applies the view model binding now rather than on the next frame, so the views hold
        // its values before the toolbar and observer are set up.
        binding.executePendingBindings()

        setSupportActionBar(binding.toolbar)
        updateTitle(intent.getStringExtra(EXTRA_PDF_TITLE)!!)

        viewModel.navigationEvent.observe(this, object :
            NavigationEvent.NavigationObserver<StandardsViewModel.StandardsNavigation> {
            override fun onNavigationEvent(event: StandardsViewModel.StandardsNavigation) {
                when (event) {
                    StandardsViewModel.StandardsNavigation.OpenDrawer -> binding.tableOfContentsDrawerLayout.openDrawer(GravityCompat.START)
                    StandardsViewModel.StandardsNavigation.CloseDrawer -> binding.tableOfContentsDrawerLayout.closeDrawer(GravityCompat.START)
                    // The locked-closed mode stops the user from swiping the drawer open.
                    StandardsViewModel.StandardsNavigation.DisableDrawer -> binding.tableOfContentsDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    is StandardsViewModel.StandardsNavigation.NavigateToVideo -> webVideo(event.videoId, event.courseId)
                }
            }
        })
    }



    private fun updateTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * Only courseId and videoId come from the event. The remaining builder arguments are the same
     * on every call.
     */
    private fun webVideo(videoId: String, courseId: String) {
        startActivity(
            VideoPlayerActivity.buildIntent(
                this,
                courseId,
                videoId,
                true,
                false,
                emptyList(),
                false,
                "",
                "",
                "",
                false
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.table_of_contents, menu)
        // Returning true makes the inflated table-of-contents item show in the toolbar.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The table-of-contents item is consumed here by opening the drawer. Any other item goes
        // to the superclass.
        return if (item.itemId == R.id.table_of_contents) {
            binding.tableOfContentsDrawerLayout.openDrawer(GravityCompat.START)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into the same bundle that onCreate later hands to
        // restoreState.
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

    companion object {
        private const val EXTRA_PDF_TITLE = "EXTRA_PDF_TITLE"
        private const val EXTRA_TITLE_LIST = "EXTRA_TITLE_LIST"
        private const val EXTRA_CONTENT_LIST = "EXTRA_CONTENT_LIST"
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"

        /**
         * title and content are each stored as a single string under the list keys, and onCreate
         * passes them on unchanged to initViewModel.
         */
        fun buildIntent(
            context: Context,
            pdfTitle: String,
            title: String,
            content: String,
            courseId: String
        ): Intent {
            val intent = Intent(context, StandardsActivity::class.java)
            intent.putExtra(EXTRA_TITLE_LIST, title)
            intent.putExtra(EXTRA_CONTENT_LIST, content)
            intent.putExtra(EXTRA_PDF_TITLE, pdfTitle)
            intent.putExtra(EXTRA_COURSE_ID, courseId)
            return intent
        }
    }
}

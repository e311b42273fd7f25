/*
 * Shows the course-group list inside a navigation drawer and turns navigation events from
 * CourseGroupViewModel into screens, dialogs and a tag filter menu. onCreate gets two view models,
 * restores their state from the saved Bundle and binds the layout to the course-group model, and
 * onSaveInstanceState writes both states back. Confirmation dialogs report back through
 * handlePositiveConfirmation, matched by request code, with a Bundle that carries the video id or
 * the purchase info. onStart binds a service as a client before super.onStart, and onStop releases
 * it before super.onStop.
 */
package com.syvodex.pilottraining.ui.coursegroups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.course.CourseActivity
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewFragment
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import javax.inject.Inject

class CourseGroupActivity : ExoActivity(), CourseGroupFragment.CoursesFragmentHost, SimpleConfirmationDialogFragment.SimpleConfirmationDialogFragmentHost {

    private lateinit var viewModel: CourseGroupViewModel
    private lateinit var navDrawerViewModel: NavDrawerViewModel

    private lateinit var binding: CoursesActivityBinding

    @Inject
    lateinit var preferences: SyvodexPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so the lateinit preferences field is set by the time
        // onCreate reads it further down; reading it earlier would throw
        // UninitializedPropertyAccessException.
        appComponent.inject(this)

        super.onCreate(savedInstanceState)

        viewModel = getViewModel(CourseGroupViewModel::class)
        navDrawerViewModel = getViewModel(NavDrawerViewModel::class)

        // The layout is inflated with no parent and not attached, and its drawer layout becomes
        // the content handed to setContent.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_courses, null, false)
        setContent(binding.drawerLayout)

        // State is restored before vm is assigned to the binding, so the first forced binding pass
        // already shows the restored values; savedInstanceState is null on a first launch.
        viewModel.restoreState(savedInstanceState)
        navDrawerViewModel.restoreState(savedInstanceState)

        with(binding) {
            vm = viewModel
            // These two calls run the bindings right away instead of on the next frame, so the
            // views are filled before the toolbar and listeners are set up.
            invalidateAll()
            executePendingBindings()

            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setTitle(null)
                // The up button shows a menu icon and opens the drawer in onOptionsItemSelected
                // instead of going up.
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_menu)
            }

            // Only the purchased button sets the filter to true; any other checked id, including
            // -1 when the check is cleared, sets it to false.
            homeSwitchGroup.setOnCheckedChangeListener { _, checkedId ->
                viewModel.showPurchasedOnly = checkedId == R.id.home_purchased_button
            }
        }

        // The observer is tied to this activity's lifecycle, so events are handled only while it
        // is active.
        viewModel.navigation.observe(this, object : NavigationEvent.NavigationObserver<CourseGroupViewModel.Navigation> {
            override fun onNavigationEvent(event: CourseGroupViewModel.Navigation) {
                when (event) {
                    is CourseGroupViewModel.Navigation.ToCourse -> {
                        startActivity(
                            CourseActivity.buildIntent(
                                this@CourseGroupActivity,
                                event.courseId,
                                event.isCourse,
                                event.hasQuiz,
                                event.hasManeuver,
                                event.hasHandbooks,
                                event.hasVideos,
                                event.hasResources,
                                event.hasCheckride,
                                event.hasBonusFootage,
                                event.hasDigitalManual
                            )
                        )
                    }
                    is CourseGroupViewModel.Navigation.ToPreviewModal -> {
                        // The preview modal gets only the first five content flags of the course
                        // screen's set, and uses a fixed tag in the fragment manager.
                        PurchasePreviewFragment.newInstance(
                            event.courseGroupName,
                            event.isCourse,
                            event.hasQuiz,
                            event.hasManeuver,
                            event.hasHandbooks,
                            event.hasVideos
                        ).show(supportFragmentManager, PREVIEW_MODAL_TAG)
                    }
                    is CourseGroupViewModel.Navigation.NoNetworkConnection -> {
                        val message = getString(R.string.network_required_for_videos)
                        val okCaption = getString(android.R.string.ok)
                        SimpleConfirmationDialogFragment.newInstance(null, message, okCaption, null).show(supportFragmentManager, null)
                    }
                    is CourseGroupViewModel.Navigation.PromptVideoDelete -> {
                        promptDeleteVideo(event.videoId)
                    }
                    is CourseGroupViewModel.Navigation.FilterList -> Unit
                    is CourseGroupViewModel.Navigation.RetryConfirmPurchase -> {
                        val title = getString(R.string.purchase_confirmation_failed)
                        val message = getString(R.string.purchase_confirmation_failed_message)
                        val confirmCaption = getString(R.string.retry)
                        val cancelCaption = getString(R.string.skip)
                        // The purchase info is packed under "purchaseInfo" and comes back as data
                        // in handlePositiveConfirmation, which passes the whole Bundle to
                        // attemptAcknowledge; pressing Skip goes to the no-op negative handler.
                        SimpleConfirmationDialogFragment.newInstance(
                            title,
                            message,
                            confirmCaption,
                            cancelCaption,
                            REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM,
                            bundleOf("purchaseInfo" to event.purchaseInfo)
                        ).show(supportFragmentManager, null)
                    }
                    is CourseGroupViewModel.Navigation.OpenFilterMenu -> {
                        showPopupMenu(event.view)
                    }
                }
            }
        })

        // The check runs on every onCreate, recreations included, and starts the quiz screen above
        // this one whenever stored quiz state exists.
        if (preferences.isQuizStateExists()) {
            startActivity(QuizActivity.buildReloadStoredStateIntent(this))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both view models write into the same outState Bundle that onCreate later reads back in
        // restoreState.
        viewModel.saveState(outState)
        navDrawerViewModel.saveState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home item is handled here, and it opens the drawer from the start edge.
        return if (item.itemId == android.R.id.home) {
            binding.drawerLayout.openDrawer(Gravity.START)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        navDrawerViewModel.onResume()
    }

    override fun onStart() {
        // The service is bound before super.onStart, and onStop mirrors this by releasing it
        // before super.onStop.
        bindServiceAsClient()
        super.onStart()
    }

    override fun onStop() {
        handleServiceStop()
        super.onStop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            // The extras are read only here, not in onCreate, and if either one is missing the
            // intent is ignored; buildCourseGroupIntent supplies both.
            val courseGroupName = getStringExtra(EXTRA_COURSE_GROUP_NAME) ?: return
            val courseId = getStringExtra(EXTRA_COURSE_ID) ?: return
            viewModel.addMostRecentUserCourse(courseGroupName, courseId)
        }
    }

    override fun handlePositiveConfirmation(requestId: Int, data: Bundle?) {
        // Request codes that match neither constant are ignored.
        when (requestId) {
            REQUEST_CODE_DELETE_VIDEO -> {
                // The non-null assertions depend on promptDeleteVideo always putting the id under
                // "id"; a dialog with this code but no such data would crash here.
                val videoId = data!!.getString("id")!!
                deleteVideo(videoId)
            }
            REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM -> {
                viewModel.attemptAcknowledge(data)
            }
        }
    }

    /**
     * Ignoring the negative answer means "No" on the delete prompt and "Skip" on the retry prompt
     * leave the state unchanged.
     */
    override fun handleNegativeConfirmation(requestId: Int, data: Bundle?) {
        // no-op
    }

    private fun deleteVideo(videoId: String) {
        viewModel.deleteVideo(videoId)
    }

    private fun promptDeleteVideo(videoId: String) {
        val data = Bundle()
        data.putString("id", videoId)

        val message = getString(R.string.request_delete_video)
        val confirmCaption = getString(android.R.string.yes)
        val cancelCaption = getString(android.R.string.no)
        SimpleConfirmationDialogFragment.newInstance(null, message, confirmCaption, cancelCaption, REQUEST_CODE_DELETE_VIDEO, data).show(supportFragmentManager, null)
    }

    /**
     * The menu is rebuilt on each open, with "All courses" first and then each tag from the view
     * model in order.
     */
    private fun showPopupMenu(v: View) {
        val menu = PopupMenu(this, v)
        menu.menu.apply {
            add(getString(R.string.all_courses))
            viewModel.tags.forEach { tag ->
                add(tag)
            }
        }
        // Any item whose title equals the current tag is marked checked, so with duplicate tags
        // every matching entry shows as checked.
        for (i in 0 until menu.menu.size()) {
            menu.menu.getItem(i).apply {
                if (title == viewModel.tag) {
                    isCheckable = true
                    isChecked = true
                }
            }
        }
        menu.setOnMenuItemClickListener { item ->
            item?.apply {
                // Picking "All courses" stores that localized title itself as the tag.
                viewModel.tag = title.toString()
            }
            // Returning true marks the click as consumed.
            true
        }
        menu.show()
    }

    companion object {
        private const val EXTRA_COURSE_GROUP_NAME = "COURSE_GROUP_NAME"
        private const val EXTRA_COURSE_ID = "COURSE_ID"
        /**
         * The request codes only need to stay distinct from each other, because
         * handlePositiveConfirmation chooses its action by them.
         */
        private const val REQUEST_CODE_DELETE_VIDEO = 1000
        private const val REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM = 1004
        private const val PREVIEW_MODAL_TAG = "PREVIEW_MODAL"

        fun buildIntent(context: Context): Intent {
            // This intent carries no extras, so onNewIntent takes no action on it.
            return Intent(context, CourseGroupActivity::class.java)
        }

        fun buildCourseGroupIntent(context: Context, courseGroup: String, courseId: String): Intent {
            // Both extras are set so that onNewIntent can record the course as the most recent one
            // in its group.
            return Intent(context, CourseGroupActivity::class.java).apply {
                putExtra(EXTRA_COURSE_GROUP_NAME, courseGroup)
                putExtra(EXTRA_COURSE_ID, courseId)
            }
        }
    }
}

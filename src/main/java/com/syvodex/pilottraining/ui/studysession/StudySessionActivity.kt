/*
 * Hosts the new study session flow by handing the launch intent's course id and flags to a
 * CourseViewModel and mapping that view model's navigation events onto the screen. Each event
 * either moves the NavController between step fragments, shows or dismisses a dialog fragment
 * found by tag, or starts QuizActivity and finishes this activity. The toolbar's up button either
 * finishes the activity at the type-select step or pops one step off the nav back stack. View
 * model state is saved and restored through the activity bundle. A property callback rebuilds the
 * options menu when the course changes, and it is removed again in onDestroy.
 */
package com.syvodex.pilottraining.ui.studysession

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.syvodex.pilottraining.ui.categories.NewStudySessionBinding
import com.syvodex.pilottraining.ui.course.CategoryFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewFragment
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import java.util.ArrayList

class StudySessionActivity : BaseActivity(), SimpleConfirmationDialogFragment.SimpleConfirmationDialogFragmentHost {

    private lateinit var binding: NewStudySessionBinding
    private lateinit var viewModel: CourseViewModel
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are in place for anything done
        // during it, including fragments restored from saved state.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        viewModel = getViewModel(CourseViewModel::class)
        // The `!!` throws NullPointerException if the intent has no course id. A missing boolean
        // extra falls back to the default shown beside it, and the ninth argument is always false.
        // buildIntent never puts EXTRA_HAS_RESOURCES or EXTRA_HAS_CHECKRIDE, so intents built
        // there get true and false for those two.
        viewModel.initViewModel(intent.getStringExtra(EXTRA_COURSE_ID)!!,
                intent.getBooleanExtra(EXTRA_IS_COURSE, false),
                intent.getBooleanExtra(EXTRA_HAS_QUIZ, true),
                intent.getBooleanExtra(EXTRA_HAS_MANEUVER, false),
                intent.getBooleanExtra(EXTRA_HAS_HANDBOOKS, false),
                intent.getBooleanExtra(EXTRA_HAS_VIDEOS, true),
                intent.getBooleanExtra(EXTRA_HAS_RESOURCES, true),
                intent.getBooleanExtra(EXTRA_HAS_CHECKRIDE, false),
                false,
                intent.getBooleanExtra(EXTRA_CHECKRIDE_SESSION, false),
                intent.getBooleanExtra(EXTRA_HAS_BONUS_FOOTAGE, false),
                intent.getBooleanExtra(EXTRA_HAS_DIGITAL_MANUAL, false))
        // restoreState runs after initViewModel and receives null on a first launch.
        viewModel.restoreState(savedInstanceState)

        // executePendingBindings applies the view model to the views at once, rather than on the
        // next frame, before the toolbar is set up below.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_new_study_session)
        binding.vm = viewModel
        binding.executePendingBindings()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.title = "New Study Session"
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The cast throws ClassCastException if the layout's fragment with this id is not a
        // NavHostFragment. The controller is cached for the show methods below.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.new_study_session_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The callback is kept in a field so the same instance can be removed in onDestroy.
        // Changes to any bindable property other than course are ignored.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Rebuild the options menu when the watched bindable property changes
                if (propertyId == BR.course) {
                    invalidateOptionsMenu()
                }
            }
        }
        propertyChangedCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        val activity = this
        // At the TYPE_SELECT step, up leaves the whole flow. At any later step it returns to the
        // previous fragment on the nav back stack.
        binding.toolbar.setNavigationOnClickListener {
            if (viewModel.newStudySessionUIState == CourseViewModel.NewStudySessionUIState.TYPE_SELECT) {
                activity.finish()
            } else {
                val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.new_study_session_nav_host_fragment) as NavHostFragment
                val navController = navHostFragment.navController
                navController.popBackStack()
            }
        }

        //Navigation
        viewModel.navigation.observe(this, object : NavigationEvent.NavigationObserver<CourseViewModel.Navigation> {
            override fun onNavigationEvent(navigation: CourseViewModel.Navigation) {
                // ShowNewStudySessionChooseType and any unmatched event do nothing here.
                when (navigation) {
                    is CourseViewModel.Navigation.ShowNewStudySessionChooseMode -> {
                        this@StudySessionActivity.showNewStudySessionChooseMode(navigation.isFromSearch)
                    }

                    is CourseViewModel.Navigation.ShowNewStudySessionQuestionSearchMode -> {
                        this@StudySessionActivity.showNewStudySessionQuestionSearch()
                    }

                    is CourseViewModel.Navigation.ShowNewStudySessionChooseType -> {}

                    is CourseViewModel.Navigation.ShowNewSessionQuestionQuantity -> {
                        this@StudySessionActivity.showNewStudySessionQuestionQuantity(navigation.isCheckride)
                    }

                    is CourseViewModel.Navigation.ShowNewStudySessionCategories -> {
                        this@StudySessionActivity.showNewStudySessionCategories(navigation.isCheckride)
                    }

                    is CourseViewModel.Navigation.ShowSpecificCategories -> {
                        this@StudySessionActivity.showSpecificCategory()
                    }

                    is CourseViewModel.Navigation.HideCategories -> {
                        this@StudySessionActivity.hideCategories()
                    }

                    is CourseViewModel.Navigation.StartQuiz -> {
                        this@StudySessionActivity.startQuiz(navigation.mode, navigation.premiumFeaturesEnabled, navigation.courseId, navigation.categories,
                                navigation.pickerValue, navigation.sessionType, navigation.courseType, navigation.questionList, navigation.isCheckrideSession)
                    }

                    is CourseViewModel.Navigation.ToPreviewModal -> {
                        this@StudySessionActivity.showPreviewModal(navigation.name, navigation.isCourse, navigation.hasQuiz, navigation.hasManeuver, navigation.hasHandbooks, navigation.hasVideos)
                    }

                    is CourseViewModel.Navigation.ShowQuestionQuantityPicker -> {
                        this@StudySessionActivity.showQuestionQuantityPicker(navigation.sessionType)
                    }

                    is CourseViewModel.Navigation.HideQuestionQuantityPicker -> {
                        this@StudySessionActivity.hideQuestionQuantityPicker()
                    }

                    is CourseViewModel.Navigation.RetryConfirmPurchase -> {
                        // The purchase info travels in the dialog's bundle under "purchaseInfo".
                        // Pressing Retry comes back through handlePositiveConfirmation with this
                        // request code, and that bundle is passed to attemptAcknowledge. Skip does
                        // nothing.
                        SimpleConfirmationDialogFragment.newInstance(getString(R.string.purchase_confirmation_failed),
                                getString(R.string.purchase_confirmation_failed_message),
                                getString(R.string.retry),
                                getString(R.string.skip),
                                REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM,
                                bundleOf("purchaseInfo" to navigation.purchaseInfo))
                                .show(this@StudySessionActivity.supportFragmentManager, null)
                    }
                    else -> {}
                }
            }
        })

        viewModel.snackbarMessage.observe(this, object : SimpleSnackbarMessage.SnackbarObserver {
            override fun onNewMessage(message: String) {
                // Each message is shown as a long snackbar anchored to the root layout.
                Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Only the course id is read from the new intent, and a missing id leaves the current course
     * as it is. The flags in the new intent are ignored. setIntent is not called, so getIntent
     * still returns the launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getStringExtra(EXTRA_COURSE_ID)?.let { newCourseId ->
            viewModel.changeCourse(newCourseId)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        // Removing the callback stops the view model from holding this destroyed activity through
        // it.
        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the same bundle after the framework has written
        // its state.
        viewModel.saveState(outState)
    }

    /**
     * Which action id is used depends on the destination the user is on. NavController.navigate
     * throws IllegalArgumentException if the current destination has no such action. Coming from
     * search uses the search fragment's action, and otherwise the type fragment's action is used.
     */
    private fun showNewStudySessionChooseMode(isFromSearch: Boolean) {
        if (isFromSearch) {
            navController.navigate(R.id.action_newStudySessionQuestionSearchFragment_to_newStudySessionChooseModeFragment)
        } else {
            navController.navigate(R.id.action_newStudySessionChooseTypeFragment_to_newStudySessionChooseModeFragment)
        }
    }

    private fun showNewStudySessionQuestionSearch() {
        navController.navigate(R.id.action_newStudySessionChooseTypeFragment_to_newStudySessionQuestionSearchFragment)
    }

    /**
     * Checkride sessions go straight from the type step to the quantity step. Other sessions reach
     * the quantity step from the mode step.
     */
    private fun showNewStudySessionQuestionQuantity(isCheckRide: Boolean) {
        if (isCheckRide) {
            navController.navigate(R.id.action_newStudySessionChooseTypeFragment_to_newStudySessionQuestionQuantityFragment)
        } else {
            navController.navigate(R.id.action_newStudySessionChooseModeFragment_to_newStudySessionQuestionQuantityFragment)
        }
    }

    /**
     * Checkride sessions go to the categories step from the type step. Other sessions go there
     * from the mode step.
     */
    private fun showNewStudySessionCategories(isCheckRide: Boolean) {
        if (isCheckRide) {
            navController.navigate(R.id.action_newStudySessionChooseTypeFragment_to_newStudySessionCategoriesFragment)
        } else {
            navController.navigate(R.id.action_newStudySessionChooseModeFragment_to_newStudySessionCategories)
        }
    }

    private fun showSpecificCategory() {
        // The dialog is registered under FRAGMENT_TAG_CATEGORIES so hideCategories can find it
        // again.
        CategoryFragment.newInstance().show(supportFragmentManager, FRAGMENT_TAG_CATEGORIES)
    }

    private fun hideCategories() {
        // If no fragment has the tag, the cast yields null and nothing is dismissed.
        val fragmentByTag = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_CATEGORIES) as CategoryFragment?
        fragmentByTag?.dismiss()
    }

    private fun startQuiz(mode: QuizMode, premiumFeaturesEnabled: Boolean, courseId: String, categories: List<UserCategory>,
                          pickerValue: Int, sessionType: SessionType, courseType: Boolean, questionId: ArrayList<String>, isCheckrideSession: Boolean) {
        // The question id list is passed through unchanged as questionId.
        startActivity(QuizActivity.buildStartIntent(this, mode, premiumFeaturesEnabled, courseId, categories, "", pickerValue,
                sessionType, courseType, questionId, isCheckrideSession))
        // Finishing removes this activity from the back stack, so pressing back in the quiz does
        // not return to the setup flow.
        finish()
    }

    private fun showPreviewModal(courseName: String, isCourse: Boolean, hasQuiz: Boolean, hasManeuver: Boolean, hasHandbooks: Boolean, hasVideos: Boolean) {
        // The modal is shown under its own tag. No code in this class dismisses it.
        PurchasePreviewFragment.newInstance(courseName, isCourse, hasQuiz, hasManeuver, hasHandbooks, hasVideos).show(supportFragmentManager, FRAGMENT_TAG_PREVIEW_MODAL)
    }

    private fun showQuestionQuantityPicker(sessionType: SessionType) {
        // The picker is registered under FRAGMENT_TAG_QUESTION_QUANTITY so
        // hideQuestionQuantityPicker can find it.
        QuestionQuantityFragment.newInstance(sessionType).show(supportFragmentManager, FRAGMENT_TAG_QUESTION_QUANTITY)
    }

    private fun hideQuestionQuantityPicker() {
        // The lookup gives null when the picker is not showing, and then nothing is dismissed.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_QUESTION_QUANTITY) as QuestionQuantityFragment?
        fragment?.dismiss()
    }

    override fun handlePositiveConfirmation(requestId: Int, data: Bundle?) {
        // Only the purchase acknowledgement dialog is handled. Positive results from any other
        // request id are ignored.
        if (requestId == REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM) {
            viewModel.attemptAcknowledge(data)
        }
    }

    /**
     * A negative answer, such as Skip on the purchase dialog, takes no action.
     */
    override fun handleNegativeConfirmation(requestId: Int, data: Bundle?) {
    }


    companion object {
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_IS_COURSE = "EXTRA_IS_COURSE"
        private const val EXTRA_HAS_QUIZ = "EXTRA_HAS_QUIZ"
        private const val EXTRA_HAS_MANEUVER = "EXTRA_HAS_MANEUVER"
        private const val EXTRA_HAS_HANDBOOKS = "EXTRA_HAS_HANDBOOKS"
        private const val EXTRA_HAS_VIDEOS = "EXTRA_HAS_VIDEOS"
        private const val EXTRA_HAS_RESOURCES = "EXTRA_HAS_RESOURCES"
        private const val EXTRA_HAS_CHECKRIDE = "EXTRA_HAS_CHECKRIDE"
        private const val EXTRA_CHECKRIDE_SESSION = "EXTRA_CHECKRIDE_SESSION"
        private const val EXTRA_HAS_BONUS_FOOTAGE = "EXTRA_HAS_BONUS_FOOTAGE"
        private const val EXTRA_HAS_DIGITAL_MANUAL = "EXTRA_HAS_DIGITAL_MANUAL"
        private const val FRAGMENT_TAG_CATEGORIES = "fragment_categories"
        private const val FRAGMENT_TAG_PREVIEW_MODAL = "FRAGMENT_PREVIEW_MODAL"
        private const val FRAGMENT_TAG_QUESTION_QUANTITY = "FRAGMENT_TAG_QUESTION_QUANTITY"
        /**
         * The request code tells the purchase acknowledgement dialog's results apart in the
         * confirmation callbacks.
         */
        private const val REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM = 1004

        /**
         * Every extra read in onCreate is set here except EXTRA_HAS_RESOURCES and
         * EXTRA_HAS_CHECKRIDE.
         */
        fun buildIntent(context: Context, courseId: String, isCourse: Boolean,
                        hasQuiz: Boolean, hasManeuver: Boolean, hasHandbooks: Boolean,
                        hasVideos: Boolean, isCheckrideSession: Boolean, hasBonusFootage: Boolean,
                        hasDigitalManual: Boolean): Intent {
            val intent = Intent(context, StudySessionActivity::class.java)
            intent.putExtra(EXTRA_COURSE_ID, courseId)
            intent.putExtra(EXTRA_IS_COURSE, isCourse)
            intent.putExtra(EXTRA_HAS_QUIZ, hasQuiz)
            intent.putExtra(EXTRA_HAS_MANEUVER, hasManeuver)
            intent.putExtra(EXTRA_HAS_HANDBOOKS, hasHandbooks)
            intent.putExtra(EXTRA_HAS_VIDEOS, hasVideos)
            intent.putExtra(EXTRA_CHECKRIDE_SESSION, isCheckrideSession)
            intent.putExtra(EXTRA_HAS_BONUS_FOOTAGE, hasBonusFootage)
            intent.putExtra(EXTRA_HAS_DIGITAL_MANUAL, hasDigitalManual)
            return intent
        }
    }
}

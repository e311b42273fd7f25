/*
 * Runs the study screen: it binds a CourseViewModel to the layout, keeps the navigation drawer in
 * step with a NavDrawerViewModel, and turns the course view model's navigation events into
 * activity launches or dialog show and dismiss calls. onCreate must inject, obtain both view
 * models, initialize them with the course id from resources and restore saved state before the
 * layout is bound and observers are registered. Each dialog is shown under a fixed tag, so a later
 * Hide event finds and dismisses it by that tag. Deleting a quiz goes through a confirmation
 * dialog: the prompt carries the quiz uuid in a Bundle with a request code, and the positive
 * callback reads it back and asks the view model to delete it.
 */
package com.syvodex.pilottraining.ui.studybuddy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.course.CategoryFragment
import com.syvodex.pilottraining.ui.course.CourseViewModel
import com.syvodex.pilottraining.ui.course.LearningHistoryDialogFragment
import com.syvodex.pilottraining.ui.figures.FigureActivity
import com.syvodex.pilottraining.ui.howto.HowToActivity
import com.syvodex.pilottraining.ui.learninghistory.LearningHistoryCategoriesDialogFragment
import com.syvodex.pilottraining.ui.learninghistory.NewSessionDialogFragment
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel
import com.syvodex.pilottraining.ui.promotional.PromotionalAdActivity
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import com.syvodex.pilottraining.ui.studyresources.StudyResourcesActivity
import com.syvodex.pilottraining.ui.studysession.StudySessionActivity
import timber.log.Timber

/**
 * Implements the host interfaces of the dialogs it shows, so those dialogs can report back to this
 * activity; of these, only the two confirmation callbacks are defined here.
 */
class StudyBuddyActivity : BaseActivity(),
    NewSessionDialogFragment.NewSessionDialogFragmentHost,
    LearningHistoryCategoriesDialogFragment.LearningHistoryCategoriesDialogFragmentHost,
    SimpleConfirmationDialogFragment.SimpleConfirmationDialogFragmentHost,
    LearningHistoryDialogFragment.LearningHistoryDialogFragmentHost {

    companion object {
        private const val FRAGMENT_TAG_NEW_SESSION = "FRAGMENT_TAG_NEW_SESSION"
        /**
         * Given to the delete prompt and compared in handlePositiveConfirmation to tell that
         * prompt apart from other confirmations; the no-network dialog passes no request code.
         */
        private const val REQUEST_CODE_DELETE_QUIZ = 1003
        private const val FRAGMENT_TAG_SEE_CATEGORIES = "FRAGMENT_TAG_SEE_CATEGORIES"
        /**
         * Each tag is used both to show a dialog and to find it again when hiding it, so both
         * sides must use the same constant or the dialog can no longer be dismissed by its Hide
         * event.
         */
        private const val FRAGMENT_TAG_LEARNING_HISTORY = "fragment_learning_history"
        private const val FRAGMENT_TAG_CATEGORIES = "fragment_categories"

        /**
         * Carries no extras; the course shown comes from a string resource read in onCreate.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, StudyBuddyActivity::class.java)
        }
    }

    private lateinit var binding: StudyBuddyActivityBinding
    private lateinit var viewModel: CourseViewModel
    private lateinit var navDrawerViewModel: NavDrawerViewModel
    /**
     * Kept so that onDestroy can remove this exact instance from navDrawerViewModel; otherwise the
     * view model would keep a reference to this activity's binding.
     */
    private var drawerOpenCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set while the base
        // class's onCreate executes.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        viewModel = getViewModel(CourseViewModel::class)
        navDrawerViewModel = getViewModel(NavDrawerViewModel::class)

        // Both view models get the same course id from resources; the positional flags are passed
        // as they stand and their meaning is defined by the view models.
        viewModel.initViewModel(application.getString(R.string.course_id), true, true, false, false, true, false, false, true, false, false, false)
        navDrawerViewModel.initViewModel(application.getString(R.string.course_id), true, true, false, false, true)

        // savedInstanceState is null on first launch and is passed through unchanged; restoring
        // happens before binding, so the layout is first bound to restored values.
        viewModel.restoreState(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_studybuddy
        )
        binding.vm = viewModel
        // Applies the bindings now instead of on the next frame, so views show the view model's
        // values before the toolbar is set up.
        binding.executePendingBindings()

        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.app_name)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The up indicator is replaced by a menu icon, and onOptionsItemSelected treats the
            // home item as "open the drawer" rather than navigating up.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu)
        }

        // Only changes of the isOpen property are acted on; every other property id is ignored.
        // The sync runs one way: the view model drives the drawer, and nothing here writes the
        // drawer's state back.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // binding property id of the drawer's open state
                if (propertyId == BR.isOpen) {
                    if (navDrawerViewModel.isOpen) {
                        binding.drawerLayout.openDrawer(Gravity.START)
                        Timber.e("open")
                    } else {
                        binding.drawerLayout.closeDrawer(Gravity.START)
                        Timber.e("close")
                    }
                }
            }
        }
        drawerOpenCallback = callback
        navDrawerViewModel.addOnPropertyChangedCallback(callback)

        // Events are observed with this activity as lifecycle owner; each known type is mapped to
        // one helper, and any other event type is silently ignored.
        viewModel.navigation.observe(this, object : NavigationEvent.NavigationObserver<CourseViewModel.Navigation> {
            override fun onNavigationEvent(event: CourseViewModel.Navigation) {
                if (event is CourseViewModel.Navigation.StartQuiz) {
                    // premiumFeaturesEnabled is always true on this path, whatever the event
                    // carries.
                    startQuiz(event.mode, true, event.courseId, event.categories, event.courseType, event.sessionType)
                } else if (event is CourseViewModel.Navigation.ReopenQuiz) {
                    reopenQuiz(event.mode, event.uuid, event.courseWebAppId, event.sessionType, event.courseType)
                } else if (event is CourseViewModel.Navigation.ToFigures) {
                    showFigures(event.courseId)
                } else if (event is CourseViewModel.Navigation.ShowLearningHistory) {
                    showLearningHistory()
                } else if (event is CourseViewModel.Navigation.ShowPromotional) {
                    showPromotional()
                } else if (event is CourseViewModel.Navigation.ShowHowTo) {
                    showHowTo()
                } else if (event is CourseViewModel.Navigation.ShowStudyResources) {
                    showStudyResource()
                } else if (event is CourseViewModel.Navigation.NoNetworkConnection) {
                    // No request code or data is passed and the tag is null, so no Hide event can
                    // find this dialog; it offers only an OK button.
                    SimpleConfirmationDialogFragment.newInstance(
                        null,
                        getString(R.string.network_required_for_videos),
                        getString(android.R.string.ok),
                        null
                    )
                        .show(supportFragmentManager, null)
                } else if (event is CourseViewModel.Navigation.ShowSpecificCategories) {
                    showCategories()
                } else if (event is CourseViewModel.Navigation.HideCategories) {
                    hideCategories()
                } else if (event is CourseViewModel.Navigation.HideLearningHistory) {
                    hideLearningHistory()
                } else if (event is CourseViewModel.Navigation.NewSession) {
                    newSession(event.userQuiz)
                } else if (event is CourseViewModel.Navigation.HideNewSession) {
                    hideNewSession()
                } else if (event is CourseViewModel.Navigation.SeeCategories) {
                    seeCategories(event.userQuiz)
                } else if (event is CourseViewModel.Navigation.NewQuizSession) {
                    newQuizSession(event.mode, event.uuid, event.courseWebAppId, event.sessionType, event.courseType, event.premiumFeaturesEnabled, event.isRetryAll)
                } else if (event is CourseViewModel.Navigation.HideSeeCategories) {
                    hideSeeCategories()
                } else if (event is CourseViewModel.Navigation.ShowNewStudySession) {
                    showNewStudySession(event.courseId, event.isCourse, event.hasQuiz, event.hasManeuver, event.hasHandbooks, event.hasVideos, event.hasBonusFootage, event.hasDigitalManual)
                } else if (event is CourseViewModel.Navigation.PromptDeleteQuiz) {
                    showDeleteQuizPrompt(event.uuid)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Both view models are told about resume after the base class has resumed.
        viewModel.onResume()
        navDrawerViewModel.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both view models write into the same Bundle, so the keys they use must differ or one
        // would overwrite the other.
        viewModel.saveState(outState)
        navDrawerViewModel.saveState(outState)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so no drawer open or close is attempted on a binding that
        // is being torn down.
        drawerOpenCallback?.let { navDrawerViewModel.removeOnPropertyChangedCallback(it) }
        drawerOpenCallback = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Consumes the home press by opening the drawer; other items go to the base class.
            binding.drawerLayout.openDrawer(Gravity.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showNewStudySession(courseId: String, isCourse: Boolean, hasQuiz: Boolean, hasManeuver: Boolean, hasHandbooks: Boolean, hasVideos: Boolean, hasBonusFootage: Boolean, hasDigitalManual: Boolean) {
        // Forwards the event's fields in order, inserting a constant false between hasVideos and
        // hasBonusFootage.
        startActivity(StudySessionActivity.buildIntent(this, courseId, isCourse, hasQuiz, hasManeuver, hasHandbooks, hasVideos, false, hasBonusFootage, hasDigitalManual))
    }

    private fun startQuiz(mode: QuizMode, premiumFeaturesEnabled: Boolean, courseId: String, categories: List<UserCategory>, courseType: Boolean, sessionType: SessionType) {
        // Besides the caller's values, the intent gets an empty string, 0, an empty list and false
        // as fixed arguments.
        startActivity(QuizActivity.buildStartIntent(this, mode, premiumFeaturesEnabled, courseId, categories, "", 0, sessionType, courseType, ArrayList(), false))
    }

    private fun reopenQuiz(mode: QuizMode, uuid: String, courseId: String, sessionType: SessionType, courseType: Boolean) {
        // The event's courseWebAppId is what arrives here as courseId; the last argument is always
        // true.
        startActivity(QuizActivity.buildReopenIntent(
            this,
            mode,
            uuid,
            courseId,
            sessionType,
            courseType,
            true)
        )
    }

    private fun showFigures(courseId: String) {
        startActivity(FigureActivity.buildAllFiguresIntent(this, courseId))
    }

    private fun showLearningHistory() {
        val dialogFragment = LearningHistoryDialogFragment.newInstance()
        dialogFragment.show(supportFragmentManager, FRAGMENT_TAG_LEARNING_HISTORY)
    }

    private fun hideLearningHistory() {
        // findFragmentByTag returns null when no such dialog is showing, and the safe call turns
        // the Hide event into a no-op in that case.
        val dialogFragment = supportFragmentManager.findFragmentByTag(
            FRAGMENT_TAG_LEARNING_HISTORY
        ) as LearningHistoryDialogFragment?
        dialogFragment?.dismiss()
    }

    /**
     * Starts the promotional screen with no extras.
     */
    fun showPromotional() {
        startActivity(PromotionalAdActivity.buildIntent(this))
    }

    fun showHowTo() {
        startActivity(HowToActivity.buildIntent(this))
    }

    fun showStudyResource() {
        startActivity(StudyResourcesActivity.buildIntent(this))
    }

    private fun showCategories() {
        // A new CategoryFragment is created and shown as a dialog on each ShowSpecificCategories
        // event.
        val categoriesFragment = CategoryFragment.newInstance()
        categoriesFragment.show(supportFragmentManager, FRAGMENT_TAG_CATEGORIES)
    }

    private fun hideCategories() {
        val dialogFragment = supportFragmentManager.findFragmentByTag(
            FRAGMENT_TAG_CATEGORIES
        ) as CategoryFragment?
        if (dialogFragment != null) {
            dialogFragment.dismiss()
        }
    }

    private fun newSession(userQuiz: UserQuiz) {
        // The quiz is handed to the dialog through its factory; the tag lets hideNewSession
        // dismiss it later.
        val newSessionFragment = NewSessionDialogFragment.newInstance(userQuiz)
        newSessionFragment.show(supportFragmentManager, FRAGMENT_TAG_NEW_SESSION)
    }

    private fun hideNewSession() {
        val newSessionFragment: NewSessionDialogFragment? =
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_NEW_SESSION) as NewSessionDialogFragment?
        newSessionFragment?.dismiss()
    }

    private fun seeCategories(userQuiz: UserQuiz) {
        // Shows the categories of one quiz; hideSeeCategories dismisses it through the same tag.
        val categoryFragment =
            LearningHistoryCategoriesDialogFragment.newInstance(userQuiz)
        categoryFragment.show(supportFragmentManager, FRAGMENT_TAG_SEE_CATEGORIES)
    }

    private fun hideSeeCategories() {
        val categoryFragment =
            supportFragmentManager.findFragmentByTag(
                FRAGMENT_TAG_SEE_CATEGORIES
            ) as LearningHistoryCategoriesDialogFragment?
        categoryFragment?.dismiss()
    }

    private fun newQuizSession(
        mode: QuizMode,
        uuid: String,
        courseWebAppId: String,
        sessionType : SessionType,
        courseType: Boolean,
        premiumFeaturesEnabled: Boolean,
        isRetryAll : Boolean
    ) {
        // Unlike startQuiz, premiumFeaturesEnabled comes from the event here, and the final flag
        // is always false.
        startActivity(
            QuizActivity.buildNewSessionStartIntent(
                this,
                mode,
                uuid,
                courseWebAppId,
                sessionType,
                courseType,
                premiumFeaturesEnabled,
                isRetryAll,
                false
            )
        )
    }

    private fun showDeleteQuizPrompt(uuid: String) {
        val data = Bundle()
        // The uuid travels inside the dialog under the key "uuid"; handlePositiveConfirmation
        // reads the same key, so both must match.
        data.putString("uuid", uuid)
        SimpleConfirmationDialogFragment.newInstance(
            null,
            getString(R.string.request_delete_quiz),
            getString(android.R.string.yes),
            getString(android.R.string.no),
            REQUEST_CODE_DELETE_QUIZ,
            data
        )
            .show(supportFragmentManager, null)
    }

    /**
     * Other request ids are ignored. For request 1003 with data holding uuid "abc",
     * deleteQuiz("abc") runs, which passes it to viewModel.deleteQuiz.
     */
    override fun handlePositiveConfirmation(requestId: Int, data: Bundle?) {
        if (requestId == REQUEST_CODE_DELETE_QUIZ) {
            // Both non-null assertions rely on showDeleteQuizPrompt always attaching a Bundle with
            // a uuid for this request code; if either is missing, this line throws.
            val uuid = data!!.getString("uuid")!!
            deleteQuiz(uuid)
        }
    }

    private fun deleteQuiz(uuid: String) {
        viewModel.deleteQuiz(uuid)
    }

    /**
     * Declining needs no action, so the quiz is left unchanged.
     */
    override fun handleNegativeConfirmation(requestId: Int, data: Bundle?) {}
}

/*
 * Runs the screen for one course: it reads a course id and a set of feature flags from the launch
 * intent, then sets up four view models that share that id. The course view model's navigation
 * events drive almost everything the screen does, such as starting other activities, showing
 * dialog fragments and embedding the learning history panel. Dialogs that need an answer carry a
 * request code and an optional Bundle, and handlePositiveConfirmation routes the answer back into
 * the course view model. Injection, view model set-up, state restore and binding happen in that
 * order in onCreate, and the two property callbacks added there are removed again in onDestroy.
 */
package com.syvodex.pilottraining.ui.course

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment.SimpleConfirmationDialogFragmentHost
import com.syvodex.pilottraining.ui.certificates.CertificatesFragment
import com.syvodex.pilottraining.ui.certificates.CertificatesViewModel
import com.syvodex.pilottraining.ui.course.CourseFragment.CourseFragmentHost
import com.syvodex.pilottraining.ui.course.CourseViewModel.Navigation
import com.syvodex.pilottraining.ui.course.LearningHistoryDialogFragment.LearningHistoryDialogFragmentHost
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity
import com.syvodex.pilottraining.ui.courseprogress.CourseProgressViewModel
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookActivity
import com.syvodex.pilottraining.ui.figures.FigureActivity
import com.syvodex.pilottraining.ui.learninghistory.LearningHistoryCategoriesDialogFragment
import com.syvodex.pilottraining.ui.learninghistory.LearningHistoryCategoriesDialogFragment.LearningHistoryCategoriesDialogFragmentHost
import com.syvodex.pilottraining.ui.learninghistory.NewSessionDialogFragment
import com.syvodex.pilottraining.ui.learninghistory.NewSessionDialogFragment.NewSessionDialogFragmentHost
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel
import com.syvodex.pilottraining.ui.onboarding.OnBoardingActivity
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewFragment
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import com.syvodex.pilottraining.ui.resources.ResourceActivity
import com.syvodex.pilottraining.ui.standards.StandardsActivity
import com.syvodex.pilottraining.ui.structuredhandbook.StructuredHandbookActivity
import com.syvodex.pilottraining.ui.studysession.StudySessionActivity
import com.syvodex.pilottraining.ui.testprep.TestPrepFragment.TestPrepFragmentHost
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity
import com.syvodex.pilottraining.ui.volume.VolumeActivity
import com.syvodex.pilottraining.ui.webview.WebViewActivity
import com.syvodex.pilottraining.util.googlePlayServices
import javax.inject.Inject

/**
 * Besides being the course screen, the activity is the host that its fragments and dialogs call
 * back into, and it is the listener for the sliding progress panel through PanelSlideListener.
 */
class CourseActivity : ExoActivity(),
    CourseFragmentHost,
    LearningHistoryDialogFragmentHost,
    TestPrepFragmentHost,
    LearningHistoryCategoriesDialogFragmentHost,
    NewSessionDialogFragmentHost,
    PanelSlideListener,
    SimpleConfirmationDialogFragmentHost {

    /**
     * Set by appComponent.inject at the start of onCreate. It is read when the options menu is
     * built and written when the subtitles item is toggled.
     */
    @Inject
    lateinit var preferences: SyvodexPreferences

    /**
     * Created in onCreate. Its drawerLayout is opened or closed both by the drawer callback and by
     * the home button.
     */
    private lateinit var binding: CourseActivityBinding
    /**
     * Each of the four view models goes through the same calls in the same lifecycle methods:
     * set-up and restoreState in onCreate, onResume, saveState and, for a new intent,
     * changeCourse.
     */
    private lateinit var viewModel: CourseViewModel
    private lateinit var navDrawerViewModel: NavDrawerViewModel
    private lateinit var certificatesViewModel: CertificatesViewModel
    private lateinit var courseProgressViewModel: CourseProgressViewModel
    /**
     * The callbacks are kept in fields so that onDestroy can remove exactly the instances that
     * were added.
     */
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    private var drawerPropertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Assigned only when Google Play services reports SUCCESS, so on devices without it the
     * property stays uninitialised. It is not read anywhere else in this class.
     */
    private lateinit var castContext: CastContext

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else, including the base class onCreate, so preferences
        // is already set when any later code reads it.
        appComponent.inject(this)

        super.onCreate(savedInstanceState)

        // All four view models must exist before the set-up calls below, because each is
        // initialised from the same intent extras.
        viewModel = getViewModel(CourseViewModel::class)
        navDrawerViewModel = getViewModel(NavDrawerViewModel::class)
        courseProgressViewModel = getViewModel(CourseProgressViewModel::class)
        certificatesViewModel = getViewModel(CertificatesViewModel::class)

        // EXTRA_COURSE_ID is required, and launching without it throws here. Absent boolean extras
        // fall back to these defaults: hasQuiz, hasVideos and hasResources default to true, the
        // rest to false. The learning history (test prep tab, history list) is always loaded.
        viewModel.initViewModel(
            courseId = intent.getStringExtra(EXTRA_COURSE_ID)!!,
            isCourse = intent.getBooleanExtra(EXTRA_IS_COURSE, false),
            hasQuiz = intent.getBooleanExtra(EXTRA_HAS_QUIZ, true),
            hasManeuver = intent.getBooleanExtra(EXTRA_HAS_MANEUVER, false),
            hasHandbooks = intent.getBooleanExtra(EXTRA_HAS_HANDBOOKS, false),
            hasVideos = intent.getBooleanExtra(EXTRA_HAS_VIDEOS, true),
            hasResources = intent.getBooleanExtra(EXTRA_HAS_RESOURCES, true),
            hasCheckrideResources = intent.getBooleanExtra(EXTRA_HAS_CHECKRIDE, false),
            isCheckrideQuizSession = false,
            loadLearningHistory = true,
            hasBonusFootage = intent.getBooleanExtra(EXTRA_HAS_BONUS_FOOTAGE, false),
            hasDigitalManual = intent.getBooleanExtra(EXTRA_HAS_DIGITAL_MANUAL, false)
        )
        // The nav drawer gets a subset of the same extras with the same defaults (hasQuiz and
        // hasVideos true, the rest false). If these defaults drifted apart, the drawer and the
        // course screen could disagree about which features exist when an intent lacks an extra.
        navDrawerViewModel.initViewModel(
            intent.getStringExtra(EXTRA_COURSE_ID)!!,
            intent.getBooleanExtra(EXTRA_IS_COURSE, false),
            intent.getBooleanExtra(EXTRA_HAS_QUIZ, true),
            intent.getBooleanExtra(EXTRA_HAS_MANEUVER, false),
            intent.getBooleanExtra(EXTRA_HAS_HANDBOOKS, false),
            intent.getBooleanExtra(EXTRA_HAS_VIDEOS, true)
        )
        // Progress and certificates need only the course id. Like the calls above, they throw if
        // EXTRA_COURSE_ID is missing.
        courseProgressViewModel.initialCourse(intent.getStringExtra(EXTRA_COURSE_ID)!!)
        certificatesViewModel.initialCourse(intent.getStringExtra(EXTRA_COURSE_ID)!!)

        // restoreState is called after every initialisation call, so whatever state it restores is
        // applied last.
        viewModel.restoreState(savedInstanceState)
        navDrawerViewModel.restoreState(savedInstanceState)
        courseProgressViewModel.restoreState(savedInstanceState)
        certificatesViewModel.restoreState(savedInstanceState)

        // The layout is inflated without a parent and handed to the base class through setContent.
        // executePendingBindings applies the vm binding at once instead of waiting for the next
        // frame.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_course, null, false)
        setContent(binding.drawerLayout)
        binding.vm = viewModel
        binding.executePendingBindings()

        // The home button shows a menu icon. onOptionsItemSelected handles android.R.id.home by
        // opening the drawer instead of navigating up.
        supportActionBar?.let { ab ->
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeAsUpIndicator(R.drawable.ic_menu)
        }

        // Handle event that invalidates options menu (data binding property course)
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only a change to the course property rebuilds the menu. invalidateOptionsMenu
                // makes onCreateOptionsMenu and onPrepareOptionsMenu run again, so the subtitles
                // item and the cast button follow the course once it loads.
                if (propertyId == BR.course) {
                    invalidateOptionsMenu()
                }
            }
        }
        propertyChangedCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        // Open or close the drawer layout (data binding property isOpen)
        val drawerCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (propertyId == BR.isOpen) {
                    // The drawer is moved to match the current isOpen value, so the view model's
                    // state decides whether it is open or closed.
                    if (navDrawerViewModel.isOpen) {
                        binding.drawerLayout.openDrawer(GravityCompat.START)
                    } else {
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
            }
        }
        drawerPropertyChangedCallback = drawerCallback
        navDrawerViewModel.addOnPropertyChangedCallback(drawerCallback)

        // Handle navigation events
        viewModel.navigation.observe(this, object : NavigationEvent.NavigationObserver<Navigation> {
            override fun onNavigationEvent(event: Navigation) {
                // Branches that evaluate to Unit do nothing in this activity. Inside this
                // anonymous observer, this@CourseActivity is needed wherever a Context is
                // required, because a bare this refers to the observer.
                when (event) {
                    is Navigation.ToVolume -> {
                        // The event's fields are passed through one to one to VolumeActivity.
                        showVolume(
                            event.courseId,
                            event.volumeId,
                            event.isCourse,
                            event.hasQuiz,
                            event.hasVolumeQuiz,
                            event.isQuizEmpty,
                            event.isVideoEmpty,
                            event.hasTrainingDocuments,
                            event.hasQuizzes,
                            event.hasInteractiveLesson,
                            event.hasManeuver,
                            event.hasHandbooks,
                            event.hasVideos,
                            event.courseName
                        )
                    }
                    is Navigation.ToPreviewModal -> {
                        // Shown as a dialog fragment under FRAGMENT_TAG_PREVIEW_MODAL.
                        showPreviewModal(
                            event.name,
                            event.isCourse,
                            event.hasQuiz,
                            event.hasManeuver,
                            event.hasHandbooks,
                            event.hasVideos,
                        )
                    }
                    is Navigation.ShowNewStudySession -> {
                        // A new study session opens as its own activity, carrying the course flags
                        // taken from the event.
                        showNewStudySession(
                            event.courseId,
                            event.isCourse,
                            event.hasQuiz,
                            event.hasManeuver,
                            event.hasHandbooks,
                            event.hasVideos,
                            event.isCheckrideSession,
                            event.hasBonusFootage,
                            event.hasDigitalManual
                        )
                    }
                    is Navigation.ShowNewStudySessionChooseMode -> Unit
                    is Navigation.ShowNewStudySessionQuestionSearchMode -> Unit
                    is Navigation.ShowNewStudySessionChooseType -> Unit
                    is Navigation.ShowNewSessionQuestionQuantity -> Unit
                    is Navigation.ShowNewStudySessionCategories -> Unit
                    is Navigation.HideCategories -> {
                        // Dismisses the category dialog if it is showing; if none is found under
                        // its tag, nothing happens.
                        hideCategories()
                    }
                    is Navigation.StartQuiz -> {
                        // Starts a quiz activity from the event's mode, categories and optional
                        // question list.
                        startQuiz(
                            event.mode,
                            event.premiumFeaturesEnabled,
                            event.courseId,
                            event.categories,
                            event.sessionType,
                            event.courseType,
                            event.questionList,
                            event.isCheckrideSession
                        )
                    }
                    is Navigation.ReopenQuiz -> {
                        // Reopens an existing quiz, found by its uuid, in QuizActivity.
                        reopenQuiz(
                            event.mode,
                            event.uuid,
                            event.courseWebAppId,
                            event.sessionType,
                            event.courseType
                        )
                    }
                    is Navigation.ToFigures -> {
                        // Opens the list of all figures for the course.
                        showFigures(event.courseId)
                    }
                    is Navigation.ShowLearningHistory -> {
                        // Embeds the learning history fragment into the layout instead of showing
                        // it as a floating dialog.
                        showLearningHistory()
                    }
                    is Navigation.ShowHowTo -> Unit
                    is Navigation.ShowStudyResources -> Unit
                    is Navigation.NoNetworkConnection -> {
                        // An information-only dialog: it has no title, no negative button and no
                        // request code, so its answer is not routed anywhere.
                        SimpleConfirmationDialogFragment.newInstance(
                            null,
                            getString(R.string.network_required_for_videos),
                            getString(android.R.string.ok),
                            null
                        ).show(supportFragmentManager, null)
                    }
                    is Navigation.PromptVideoDelete -> {
                        // Asks for confirmation first. The deletion itself happens only when the
                        // dialog answers with REQUEST_CODE_DELETE_VIDEO.
                        promptDeleteVideo(event.videoId)
                    }
                    is Navigation.ToVideoPlayer -> {
                        // Builds the video player intent from the event's fields plus two fixed
                        // arguments, an empty list and false.
                        val intent = VideoPlayerActivity.buildIntent(
                            this@CourseActivity,
                            event.courseId,
                            event.videoId,
                            event.isCourse,
                            event.isManeuver,
                            emptyList(),
                            event.threeSixty,
                            event.courseName,
                            event.volumeName,
                            event.volumeId,
                            false
                        )
                        this@CourseActivity.startActivity(intent)
                    }
                    is Navigation.ToResourceReader -> {
                        // Opens the resource reader with both the PDF and JSON URLs taken from the
                        // event.
                        val intent = ResourceActivity.buildIntent(
                            this@CourseActivity,
                            event.pdfUrl,
                            event.jsonUrl,
                            event.title
                        )
                        this@CourseActivity.startActivity(intent)
                    }
                    is Navigation.ToHandbook -> {
                        // Opens the handbook at page 0 with an empty third string. ToPDFReader
                        // below calls the same builder with the event's firstPage instead.
                        val intent = FaaHandbookActivity.buildIntent(
                            this@CourseActivity,
                            event.url,
                            event.title,
                            "",
                            0
                        )
                        this@CourseActivity.startActivity(intent)
                    }
                    is Navigation.ToStructuredHandbook -> {
                        // The structured handbook opens with no extras, so nothing from the event
                        // is passed on.
                        val intent = Intent(baseContext, StructuredHandbookActivity::class.java)
                        this@CourseActivity.startActivity(intent)
                    }
                    is Navigation.ShowPromotional -> Unit
                    is Navigation.HideLearningHistory -> {
                        hideLearningHistory()
                    }
                    is Navigation.ToWebView -> {
                        val intent = WebViewActivity.buildIntent(
                            this@CourseActivity,
                            event.title,
                            event.html
                        )
                        this@CourseActivity.startActivity(intent)
                    }
                    is Navigation.ToBrowser -> {
                        // event.html is parsed as a URI and opened with ACTION_VIEW. If no app can
                        // handle it, ActivityNotFoundException is caught and a dialog shows the
                        // no_browser_error text with the URL inserted.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.html))
                        try {
                            startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                            val message = String.format(getString(R.string.no_browser_error), event.html)
                            SimpleConfirmationDialogFragment.newInstance(
                                null,
                                message,
                                getString(android.R.string.ok),
                                ""
                            ).show(supportFragmentManager, null)
                        }
                    }
                    is Navigation.ToStandards -> {
                        // Forwards the standards PDF title, title, content and course id to
                        // StandardsActivity.
                        val intent = StandardsActivity.buildIntent(
                            this@CourseActivity,
                            event.pdfTitle,
                            event.title,
                            event.content,
                            event.courseId
                        )
                        this@CourseActivity.startActivity(intent)
                    }
                    is Navigation.ShowSpecificCategories -> {
                        // Shows the category dialog under FRAGMENT_TAG_CATEGORIES, which is the
                        // tag hideCategories looks up.
                        showSpecificCategory()
                    }
                    is Navigation.ShowQuestionQuantityPicker -> Unit
                    is Navigation.PromptResetVideoHistory -> {
                        // Like video deletion, resetting progress only happens after the user
                        // confirms in the dialog.
                        promptResetVideoHistory()
                    }
                    is Navigation.HideQuestionQuantityPicker -> Unit
                    is Navigation.NewSession -> {
                        // NewSession, SeeCategories and their Hide counterparts each show or
                        // dismiss a dialog fragment through a fixed tag.
                        newSession(event.userQuiz)
                    }
                    is Navigation.SeeCategories -> {
                        seeCategories(event.userQuiz)
                    }
                    is Navigation.HideSeeCategories -> {
                        hideSeeCategories()
                    }
                    is Navigation.HideNewSession -> {
                        hideNewSession()
                    }
                    is Navigation.NewQuizSession -> {
                        // Starts a new quiz session based on an existing quiz uuid. isRetryAll and
                        // the checkride flag are passed through to QuizActivity.
                        newQuizSession(
                            event.mode,
                            event.uuid,
                            event.courseWebAppId,
                            event.sessionType,
                            event.courseType,
                            event.premiumFeaturesEnabled,
                            event.isRetryAll,
                            event.isCheckrideSession
                        )
                    }
                    is Navigation.NoQuestions -> {
                        // Shows the message text that arrives with the event.
                        noQuestions(event.message)
                    }
                    is Navigation.PromptToGoBack -> {
                        // Positive answers to this prompt close the learning history, through
                        // REQUEST_CODE_PROMPT_BACK.
                        showPromptToGoBack()
                    }
                    is Navigation.PromptDeleteQuiz -> {
                        // The uuid travels in the dialog's Bundle so that it can be read back when
                        // the user confirms.
                        showDeleteQuizPrompt(event.uuid)
                    }
                    is Navigation.ToPDFReader -> {
                        val intent = FaaHandbookActivity.buildIntent(
                            this@CourseActivity,
                            event.pdf,
                            event.title,
                            "",
                            event.firstPage
                        )
                        this@CourseActivity.startActivity(intent)
                    }
                    is Navigation.TestInfo -> {
                        // messageID is a string resource id, and it is resolved to text here.
                        SimpleConfirmationDialogFragment.newInstance(
                            null,
                            getString(event.messageID),
                            getString(android.R.string.ok),
                            null
                        ).show(supportFragmentManager, null)
                    }
                    is Navigation.RetryConfirmPurchase -> {
                        // The purchaseInfo value travels in the Bundle under the key
                        // "purchaseInfo". A Retry answer hands that Bundle to
                        // viewModel.attemptAcknowledge, while Skip goes to
                        // handleNegativeConfirmation, which does nothing.
                        SimpleConfirmationDialogFragment.newInstance(
                            getString(R.string.purchase_confirmation_failed),
                            getString(R.string.purchase_confirmation_failed_message),
                            getString(R.string.retry),
                            getString(R.string.skip),
                            REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM,
                            bundleOf(Pair("purchaseInfo", event.purchaseInfo))
                        ).show(supportFragmentManager, null)
                    }
                    is Navigation.ToEndorsements -> {
                        // When endorsements are available, the certificates fragment is shown.
                        // Otherwise a dialog explains why they are not.
                        if (event.isAvailable) {
                            CertificatesFragment.newInstance().show(
                                supportFragmentManager,
                                FRAGMENT_TAG_CERTIFICATES)
                        } else {
                            // The checks run in order, and the first match wins. When courseType
                            // is false, only the "PW_" prefix of the web app id matters. When it
                            // is true, a school other than "DEFAULT" wins over the id checks. For
                            // example, courseType true, school "X" and id "COMMERCIAL" picks the
                            // school message.
                            val explanationId = when {
                                !event.courseType -> when {
                                    event.courseWebAppId.startsWith("PW_") -> R.string.pilot_workshop_endorsements_unavailable
                                    else -> R.string.non_course_endorsements_unavailable
                                }
                                event.school != "DEFAULT" -> R.string.knowledge_test_endorsements_school // special formatting of message below
                                event.courseWebAppId == "COMMERCIAL" -> R.string.knowledge_test_endorsements_commercial
                                event.courseWebAppId == "REMOTE_PILOT_SB" -> R.string.knowledge_test_endorsements_remote
                                else -> R.string.knowledge_test_endorsements_unavailable
                            }
                            // This condition matches the branch that picked the school message, so
                            // only that template gets the school name inserted. All the other
                            // messages are used as they are.
                            val explanation = if (event.courseType && event.school != "DEFAULT") {
                                String.format(getString(explanationId), event.school)
                            } else {
                                getString(explanationId)
                            }
                            SimpleConfirmationDialogFragment.newInstance(
                                getString(R.string.knowledge_test_endorsements_unavailable_title),
                                explanation,
                                getString(android.R.string.ok),
                                null
                            ).show(supportFragmentManager, null)
                        }
                    }
                    is Navigation.ToGetStarted -> {
                        // The assignment to flags replaces any flags buildIntent set, leaving only
                        // FLAG_ACTIVITY_CLEAR_TOP. With that flag, an OnBoardingActivity already
                        // in the task is brought back and the activities above it are finished.
                        application.applicationContext?.let { appContext ->
                            val intent = OnBoardingActivity.buildIntent(appContext)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        }
                    }
                }
            }
        })

        // Cast is set up only when Play services is available. Otherwise castContext is never
        // assigned.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            castContext = CastContext.getSharedInstance(this)
            if (!castContext.googlePlayServices(this)) CastContext.getSharedInstance(this)
        }
    }

    /**
     * This runs when the activity receives a new intent while it already exists, and setIntent
     * makes later getIntent calls see that new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        setIntent(intent)
        // A null intent still replaces the stored one, but nothing else changes.
        if (intent == null) {
            return
        }

        // Only the course id is passed on. The boolean feature extras of the new intent are not
        // read here, and an intent without a course id leaves every view model as it was.
        intent.getStringExtra(EXTRA_COURSE_ID)?.let {
            viewModel.changeCourse(it)
            navDrawerViewModel.changeCourse(it)
            courseProgressViewModel.changeCourse(it)
            certificatesViewModel.changeCourse(it)
        }
    }

    /**
     * Each view model gets its own onResume after the base class has resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        navDrawerViewModel.onResume()
        courseProgressViewModel.onResume()
        certificatesViewModel.onResume()
    }

    /**
     * The client service binding made in onStart is paired with handleServiceStop in onStop. Both
     * run before the matching base class call.
     */
    override fun onStart() {
        bindServiceAsClient()
        super.onStart()
    }

    override fun onStop() {
        handleServiceStop()
        super.onStop()
    }

    /**
     * The callbacks are anonymous objects that hold this activity. Removing them stops the view
     * models from keeping a destroyed activity reachable.
     */
    override fun onDestroy() {
        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
        drawerPropertyChangedCallback?.let { navDrawerViewModel.removeOnPropertyChangedCallback(it) }
        drawerPropertyChangedCallback = null
        super.onDestroy()
    }

    /**
     * Each view model writes its state into the same outState Bundle that restoreState reads in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
        navDrawerViewModel.saveState(outState)
        courseProgressViewModel.saveState(outState)
        certificatesViewModel.saveState(outState)
    }

    override fun onBackPressed() {
        var intent: Intent? = null
        // An intent is built only when both a course group and a course are known. It uses the
        // group name and the course's webAppId.
        viewModel.courseGroup?.let { group ->
            viewModel.course?.let { course ->
                intent = CourseGroupActivity.buildCourseGroupIntent(
                    this,
                    group.name,
                    course.webAppId
                )
            }
        }
        // If either a course group or a course is null, intent stays null and the default back
        // handling runs. Otherwise super.onBackPressed is not called, so this activity is not
        // finished here. FLAG_ACTIVITY_CLEAR_TOP removes it only when a
        // CourseGroupActivity already sits below it in the task.
        val groupIntent = intent ?: return super.onBackPressed()
        // As with onboarding, this assignment replaces any flags from the builder.
        groupIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(groupIntent)
    }

    /**
     * This runs when the menu is first built and again after every invalidateOptionsMenu call.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.course, menu)
        // The cast button is wired into media_route_menu_item. The also block does not use the
        // value returned by setUpMediaRouteButton.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item).also {
            // The subtitles item stays visible only for these four course ids. A course that has
            // not loaded yet gives a null id, so the item is hidden until the BR.course callback
            // rebuilds the menu.
            val courseIds = listOf("COMMERCIAL", "PRIVATE", "SPORT", "INSTRUMENT")
            val courseId = viewModel.course?.courseConfig?.courseId
            if (!courseIds.contains(courseId)) {
                menu.findItem(R.id.toggle_subtitles).isVisible = false
            }
            // When subtitles are on, the title is set to the "turn off" text. That title is the
            // state that onOptionsItemSelected later checks.
            if (preferences.hasSubtitles) {
                menu.findItem(R.id.toggle_subtitles).setTitle(R.string.turn_subtitles_off)
            }
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // The cast button shows only for a screen that is not a course and has no volumes. For
        // example, isCourse false with hasVolumes false gives true, while isCourse true always
        // gives false.
        val mediaRouteVisible = if (viewModel.isCourse()) {
            false
        } else {
            !viewModel.hasVolumes()
        }
        menu.findItem(R.id.media_route_menu_item).also { castButtonMenuItem ->
            castButtonMenuItem.isVisible = mediaRouteVisible
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // This opens the drawer directly, without going through navDrawerViewModel, so
                // isOpen is not changed by this path.
                binding.drawerLayout.openDrawer(GravityCompat.START)
                true
            }
            R.id.reset_video_progress -> {
                viewModel.onResetVideoProgressClicked()
                true
            }
            R.id.toggle_subtitles -> {
                // The item's current title decides the action. Only an exact match with the
                // turn_subtitles_on text turns subtitles on; any other title turns them off and is
                // stored in preferences.
                if (item.title == getString(R.string.turn_subtitles_on)) {
                    item.setTitle(R.string.turn_subtitles_off)
                    preferences.hasSubtitles = true
                } else {
                    item.setTitle(R.string.turn_subtitles_on)
                    preferences.hasSubtitles = false
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only EXPANDED and COLLAPSED reach the view model. Other panel states, such as ANCHORED,
     * HIDDEN or DRAGGING, cause no call.
     */
    override fun onPanelStateChanged(panel: View?, previousState: PanelState?, newState: PanelState?) {
        if (newState == PanelState.EXPANDED) {
            courseProgressViewModel.onProgressOpened()
        } else if (newState == PanelState.COLLAPSED) {
            courseProgressViewModel.onProgressClosed()
        }
    }

    /**
     * This fires for every slide step, so during one drag onProgressOpened can be called many
     * times before any COLLAPSED state arrives.
     */
    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        courseProgressViewModel.onProgressOpened()
    }

    private fun showPreviewModal(
        name: String,
        isCourse: Boolean,
        hasQuiz: Boolean,
        hasManeuver: Boolean,
        hasHandbooks: Boolean,
        hasVideos: Boolean
    ) {
        // The tag lets the preview modal be found again in the fragment manager.
        PurchasePreviewFragment.newInstance(name, isCourse, hasQuiz, hasManeuver, hasHandbooks, hasVideos).show(supportFragmentManager, FRAGMENT_TAG_PREVIEW_MODAL)
    }

    private fun showVolume(
        courseId: String,
        volumeId: String,
        isCourse: Boolean,
        hasQuiz: Boolean,
        hasVolumeQuiz: Boolean,
        isQuizEmpty: Boolean,
        isVideoEmpty: Boolean,
        hasTrainingDocuments: Boolean,
        hasQuizzes: Boolean,
        hasInteractiveLesson: Boolean,
        hasManeuver: Boolean,
        hasHandbooks: Boolean,
        hasVideos: Boolean,
        courseName: String
    ) {
        // The volume screen gets the full set of flags from the navigation event, and none are
        // taken from this activity's intent.
        val intent = VolumeActivity.buildIntent(
            this,
            courseId,
            volumeId,
            isCourse,
            hasQuiz,
            hasVolumeQuiz,
            isQuizEmpty,
            isVideoEmpty,
            hasTrainingDocuments,
            hasQuizzes,
            hasInteractiveLesson,
            hasManeuver,
            hasHandbooks,
            hasVideos,
            courseName
        )
        startActivity(intent)
    }

    private fun showFigures(courseId: String) {
        // Named arguments select the intent that shows all of the course's figures.
        val intent = FigureActivity.buildAllFiguresIntent(
            context = this,
            courseId = courseId
        )
        startActivity(intent)
    }

    private fun showNewStudySession(courseId: String, isCourse: Boolean, hasQuiz: Boolean, hasManeuver: Boolean, hasHandbooks: Boolean, hasVideos: Boolean, isCheckrideSession: Boolean, hasBonusFootage: Boolean, hasDigitalManual: Boolean) {
        // The study session screen gets the same kinds of feature flags that this activity
        // receives through buildIntent.
        val intent = StudySessionActivity.buildIntent(
            this,
            courseId,
            isCourse,
            hasQuiz,
            hasManeuver,
            hasHandbooks,
            hasVideos,
            isCheckrideSession,
            hasBonusFootage,
            hasDigitalManual
        )
        startActivity(intent)
    }

    /**
     * The tag must match the one that hideCategories searches for.
     */
    private fun showSpecificCategory() {
        CategoryFragment.newInstance().show(supportFragmentManager, FRAGMENT_TAG_CATEGORIES)
    }

    /**
     * The cast to CategoryFragment? assumes that any fragment under this tag is a
     * CategoryFragment. When no fragment is found, the call does nothing.
     */
    private fun hideCategories() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_CATEGORIES) as CategoryFragment?)?.dismiss()
    }

    private fun newSession(userQuiz: UserQuiz) {
        // NewSessionDialogFragment is shown with the quiz it belongs to, under
        // FRAGMENT_TAG_NEW_SESSION.
        NewSessionDialogFragment.newInstance(userQuiz).show(supportFragmentManager, FRAGMENT_TAG_NEW_SESSION)
    }

    private fun hideNewSession() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_NEW_SESSION) as NewSessionDialogFragment?)?.dismiss()
    }

    /**
     * A null question list is replaced by an empty ArrayList. The empty string and 0 are fixed
     * arguments to buildStartIntent.
     */
    private fun startQuiz(mode: QuizMode, premiumFeaturesEnabled: Boolean, courseId: String, categories: List<UserCategory>, sessionType: SessionType, courseType: Boolean, questionList: ArrayList<String>?, isCheckrideSession: Boolean) {
        val intent = QuizActivity.buildStartIntent(
            this,
            mode,
            premiumFeaturesEnabled,
            courseId,
            categories,
            "",
            0,
            sessionType,
            courseType,
            questionList ?: arrayListOf(),
            isCheckrideSession,
        )
        startActivity(intent)
    }

    private fun reopenQuiz(mode: QuizMode, uuid: String, courseWebAppId: String, sessionType: SessionType, courseType: Boolean) {
        // The last argument, true, is a fixed value. The other arguments come straight from the
        // ReopenQuiz event.
        val intent = QuizActivity.buildReopenIntent(
            this,
            mode,
            uuid,
            courseWebAppId,
            sessionType,
            courseType,
            true
        )
        startActivity(intent)
    }

    private fun showLearningHistory() {
        // replace puts the fragment into the learning_history_layout container, and any earlier
        // instance there is dropped. commit runs the transaction asynchronously, so the fragment
        // cannot be found by its tag until that transaction has run.
        supportFragmentManager.beginTransaction().replace(R.id.learning_history_layout, LearningHistoryDialogFragment.newInstance(), FRAGMENT_TAG_LEARNING_HISTORY).commit()
    }

    /**
     * This is the only non-private helper here. It is called when the user confirms
     * REQUEST_CODE_PROMPT_BACK and on HideLearningHistory.
     */
    fun hideLearningHistory() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_LEARNING_HISTORY) as LearningHistoryDialogFragment?)?.dismiss()
    }

    private fun seeCategories(userQuiz: UserQuiz) {
        // Shows the categories of a past quiz under FRAGMENT_TAG_SEE_CATEGORIES.
        LearningHistoryCategoriesDialogFragment.newInstance(userQuiz).show(supportFragmentManager, FRAGMENT_TAG_SEE_CATEGORIES)
    }

    private fun hideSeeCategories() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_SEE_CATEGORIES) as LearningHistoryCategoriesDialogFragment?)?.dismiss()
    }

    private fun newQuizSession(
        mode: QuizMode,
        uuid: String,
        courseWebAppId: String,
        sessionType: SessionType,
        courseType: Boolean,
        premiumFeaturesEnabled: Boolean,
        isRetryAll: Boolean,
        isCheckrideSession: Boolean
    ) {
        // Every argument comes from the NewQuizSession event. Nothing is taken from this
        // activity's own state.
        val intent = QuizActivity.buildNewSessionStartIntent(
            this,
            mode,
            uuid,
            courseWebAppId,
            sessionType,
            courseType,
            premiumFeaturesEnabled,
            isRetryAll,
            isCheckrideSession,
        )
        startActivity(intent)
    }

    private fun showPromptToGoBack() {
        // Because the request code is REQUEST_CODE_PROMPT_BACK, a positive answer closes the
        // learning history. There is no negative button.
        SimpleConfirmationDialogFragment.newInstance(
            null,
            getString(R.string.start_a_new_session_return_to_review),
            getString(R.string.go_back),
            null,
            REQUEST_CODE_PROMPT_BACK
        ).show(supportFragmentManager, null)
    }

    /**
     * This dialog passes an empty title, while the other message dialogs pass null.
     */
    private fun noQuestions(message: String) {
        SimpleConfirmationDialogFragment.newInstance(
            "",
            message,
            getString(android.R.string.ok),
            null
        ).show(supportFragmentManager, null)
    }

    private fun showDeleteQuizPrompt(uuid: String) {
        // The key "uuid" must match the key that handlePositiveConfirmation reads for
        // REQUEST_CODE_DELETE_QUIZ.
        val data = Bundle().apply { putString("uuid", uuid) }
        SimpleConfirmationDialogFragment.newInstance(
            null,
            getString(R.string.request_delete_quiz),
            getString(android.R.string.yes),
            getString(android.R.string.no),
            REQUEST_CODE_DELETE_QUIZ,
            data
        ).show(supportFragmentManager, null)
    }

    /**
     * Sends a confirmed dialog to the matching action by its request code, and unknown codes are
     * ignored. The Bundle keys read here must match those written when the dialog was shown: "id"
     * for videos and "uuid" for quizzes. A null Bundle, or a missing key, for either delete code
     * throws.
     */
    override fun handlePositiveConfirmation(requestId: Int, data: Bundle?) {
        when (requestId) {
            REQUEST_CODE_DELETE_VIDEO -> {
                deleteVideo(data!!.getString("id")!!)
            }
            REQUEST_CODE_RESET_PROGRESS -> {
                resetVideoProgress()
            }
            REQUEST_CODE_PROMPT_BACK -> {
                hideLearningHistory()
            }
            REQUEST_CODE_DELETE_QUIZ -> {
                deleteQuiz(data!!.getString("uuid")!!)
            }
            REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM -> {
                viewModel.attemptAcknowledge(data)
            }
        }
    }

    /**
     * A No or Skip answer, for any request code, leaves the view model untouched.
     */
    override fun handleNegativeConfirmation(requestId: Int, data: Bundle?) {
        // no-op
    }

    /**
     * deleteVideo, deleteQuiz and resetVideoProgress only pass the confirmed request on to the
     * course view model.
     */
    private fun deleteVideo(id: String) {
        viewModel.deleteVideo(id)
    }

    private fun deleteQuiz(uuid: String) {
        viewModel.deleteQuiz(uuid)
    }

    private fun resetVideoProgress() {
        viewModel.resetVideoProgress()
    }

    private fun promptDeleteVideo(videoId: String) {
        // The key "id" must match the key that handlePositiveConfirmation reads for
        // REQUEST_CODE_DELETE_VIDEO.
        val data = Bundle().apply { putString("id", videoId) }
        SimpleConfirmationDialogFragment.newInstance(
            null,
            getString(R.string.request_delete_video),
            getString(android.R.string.yes),
            getString(android.R.string.no),
            REQUEST_CODE_DELETE_VIDEO,
            data
        ).show(supportFragmentManager, null)
    }

    private fun promptResetVideoHistory() {
        val title = getString(R.string.reset_video_history)
        val course = viewModel.course
        // The course's short name goes into the reset_video_history template. When the course is
        // not loaded, or has no short name, the this_course text is used instead.
        val courseName = if (course == null || course.shortName == null) {
            getString(R.string.this_course)
        } else {
            course.shortName!!
        }
        val message = String.format(title, courseName)
        SimpleConfirmationDialogFragment.newInstance(
            getString(R.string.reset_video_progress_title),
            message,
            getString(R.string.reset),
            getString(android.R.string.no),
            REQUEST_CODE_RESET_PROGRESS
        ).show(supportFragmentManager, null)
    }

    /**
     * The extra keys are private, so callers launch this screen through buildIntent. The request
     * codes 1000 to 1004 are distinct, which lets handlePositiveConfirmation tell the dialogs
     * apart.
     */
    companion object {
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_IS_COURSE = "EXTRA_IS_COURSE"
        private const val EXTRA_HAS_QUIZ = "EXTRA_HAS_QUIZ"
        private const val EXTRA_HAS_MANEUVER = "EXTRA_HAS_MANEUVER"
        private const val EXTRA_HAS_HANDBOOKS = "EXTRA_HAS_HANDBOOKS"
        private const val EXTRA_HAS_VIDEOS = "EXTRA_HAS_VIDEOS"
        private const val EXTRA_HAS_RESOURCES = "EXTRA_HAS_RESOURCES"
        private const val EXTRA_HAS_CHECKRIDE = "EXTRA_HAS_CHECKRIDE"
        private const val EXTRA_HAS_BONUS_FOOTAGE = "EXTRA_HAS_BONUS_FOOTAGE"
        private const val EXTRA_HAS_DIGITAL_MANUAL = "EXTRA_HAS_DIGITAL_MANUAL"
        private const val EXTRA_LOAD_LEARNING_HISTORY = "EXTRA_LOAD_LEARNING_HISTORY"
        private const val FRAGMENT_TAG_CATEGORIES = "fragment_categories"
        private const val FRAGMENT_TAG_NEW_SESSION = "FRAGMENT_TAG_NEW_SESSION"
        private const val FRAGMENT_TAG_PREVIEW_MODAL = "fragment_preview"
        private const val FRAGMENT_TAG_SEE_CATEGORIES = "FRAGMENT_TAG_SEE_CATEGORIES"
        private const val FRAGMENT_TAG_LEARNING_HISTORY = "fragment_learning_history"
        private const val FRAGMENT_TAG_CERTIFICATES = "CERTIFICATES_FRAGMENT_TAG"
        private const val REQUEST_CODE_DELETE_VIDEO = 1000
        private const val REQUEST_CODE_RESET_PROGRESS = 1001
        private const val REQUEST_CODE_PROMPT_BACK = 1002
        private const val REQUEST_CODE_DELETE_QUIZ = 1003
        private const val REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM = 1004

        /**
         * Writes every extra that onCreate reads, so the defaults in onCreate only apply to
         * intents that were not built here. courseId is the one value onCreate cannot do without.
         */
        fun buildIntent(
            context: Context,
            courseId: String,
            isCourse: Boolean,
            hasQuiz: Boolean,
            hasManeuver: Boolean,
            hasHandbooks: Boolean,
            hasVideos: Boolean,
            hasResources: Boolean,
            hasCheckride: Boolean,
            hasBonusFootage: Boolean,
            hasDigitalManual: Boolean
        ): Intent {
            val intent = Intent(context, CourseActivity::class.java)
            intent.putExtra(EXTRA_COURSE_ID, courseId)
            intent.putExtra(EXTRA_IS_COURSE, isCourse)
            intent.putExtra(EXTRA_HAS_QUIZ, hasQuiz)
            intent.putExtra(EXTRA_HAS_MANEUVER, hasManeuver)
            intent.putExtra(EXTRA_HAS_HANDBOOKS, hasHandbooks)
            intent.putExtra(EXTRA_HAS_VIDEOS, hasVideos)
            intent.putExtra(EXTRA_HAS_RESOURCES, hasResources)
            intent.putExtra(EXTRA_HAS_CHECKRIDE, hasCheckride)
            intent.putExtra(EXTRA_HAS_BONUS_FOOTAGE, hasBonusFootage)
            intent.putExtra(EXTRA_HAS_DIGITAL_MANUAL, hasDigitalManual)
            return intent
        }
    }
}

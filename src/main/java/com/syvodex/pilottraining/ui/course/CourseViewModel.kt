package com.syvodex.pilottraining.ui.course

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.Bindable
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadRepository
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.syvodex.model.Test
import com.syvodex.pilottraining.monitoring.Analytics
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import javax.inject.Inject

/**
 * Drives the course screen: course tabs, progress flags and the new study session flow, with its
 * view state held in State.
 */
class CourseViewModel @Inject constructor(
    private val app: Application,
    private val analytics: Analytics,
    private val userInteractor: UserInteractor,
    private val courseInteractor: CourseInteractor,
    val videoDownloadInteractor: VideoDownloadInteractor,
    private val videoDownloadRepository: VideoDownloadRepository,
    val billingClient: SyvodexBillingClient,
    private val syvodexPreferences: SyvodexPreferences,
) :
    BaseViewModel<CourseViewModel.State>(app, STATE_KEY, State()) {

    /**
     * STATE_KEY names this view model's state for BaseViewModel.
     */
    companion object {

        private const val COMMERCIAL = "COMMERCIAL"
        private const val INSTRUMENT = "INSTRUMENT"
        private const val PRIVATE = "PRIVATE"
        private const val REMOTE_PILOT_SB = "REMOTE_PILOT_SB"
        private const val SPORT = "SPORT"
        private const val STATE_KEY = "CourseViewModelState"

    }


    /**
     * Steps of the new study session flow, tracked in newStudySessionUIState.
     */
    enum class NewStudySessionUIState {
        TYPE_SELECT,
        MODE_SELECT,
        QUANTITY_SELECT,
        CATEGORY_SELECT,
        QUESTION_SEARCH
    }

    /**
     * A null course or null webAppId falls to the else branch, so progress shows until a listed id
     * is known.
     */
    val showProgress: Boolean
        @Bindable("course")
        get() = when (course?.webAppId) {
            "CFI_GUIDE",
            "GETTING_STARTED",
            "PW_IFRPROCEDURES",
            "PW_EMERGENCYSTRATEGIES",
            "PW_AIRPLANEENGINES",
            "PW_LEGAL",
            "CFI_GUIDE",
            "PW_ATC"
            -> false
            else -> true
        }

    /**
     * This is false only when volumes is an empty list; a null course or null volumes still counts
     * as showing video progress.
     */
    val showVideoProgress: Boolean
        @Bindable("course")
        get() = !(course?.volumes?.size == 0)

    val showQuizProgress: Boolean
        @Bindable("course")
        get() = !state.isCourse && state.hasQuiz

    @Bindable
    private var volume: UserVolume? = null

    /**
     * Both flags must be exactly true, so a null course or null flags hide tests.
     */
    val showTests: Boolean
        @Bindable("course")
        get() = course?.hasReviewQuiz == true && course?.courseType == true

    @Bindable
    private var course: UserCourse? = null

    /**
     * Read through state each time instead of kept as a copy, so it follows the latest state.
     */
    private val courseId: String
        get() = state.courseId

    val courseFeatures: List<CourseTab>
        get() {
            val features = mutableListOf<CourseTab>()
            // Tab order is fixed: quiz tab, maneuvers, checkride, handbooks, resources. The quiz
            // tab appears only when hasQuiz, as Test Prep for a course and Review Quiz otherwise.
            state.run {
                if (hasQuiz) {
                    if (isCourse) {
                        features.add(CourseTab("TEST_PREP", "Test Prep"))
                    } else {
                        features.add(CourseTab("REVIEW_QUIZ", "Review Quiz"))
                    }
                }
                if (hasManeuver) {
                    features.add(CourseTab("MANEUVERS", "Maneuvers"))
                }
                if (hasCheckride) {
                    features.add(CourseTab("CHECKRIDE_PREP", "Checkride Prep"))
                }
                if (hasHandbooks) {
                    features.add(CourseTab("FAA_HANDBOOKS", "FAA Handbooks"))
                }
                if (hasResources) {
                    features.add(CourseTab("RESOURCES", "Resources"))
                }
            }

            // Volume groups go in front of the feature tabs, in their own order
            course?.volumeGroups?.forEachIndexed { index, group ->
                features.add(index, CourseTab(group.code, group.name))
            }

            // Example: with volume groups A and B and features [TEST_PREP, RESOURCES], inserting
            // at 0 then 1 gives [A, B, TEST_PREP, RESOURCES].
            return features.toList()
        }

    /**
     * The getter rebuilds the list on every read, so the field's initial empty list is never what
     * callers get. The study_buddy flag is checked before the checkride session, so it wins when
     * both hold.
     */
    var studySessionTypeItems: List<StudySessionTypeItem> = emptyList()
        get() = if (app.resources.getBoolean(R.bool.study_buddy)) {
            // Study buddy offers only categories and random questions.
            listOf(
               StudySessionTypeItem(
                   SessionType.LEARN_CATEGORIES,
                   app.getString(R.string.specific_categories_title),
                   app.getString(R.string.specific_categories_desc),
                   false,
                   null
               ),
                StudySessionTypeItem(
                    SessionType.RANDOM_SESSION,
                    app.getString(R.string.random_questions_title),
                    app.getString(R.string.random_questions_desc),
                    false,
                    null
                ),
            )
        }else if(state.isCheckrideQuizSession){
            // Checkride sessions drop the smart session and never-seen types but keep the review
            // and search types.
            listOf(
                StudySessionTypeItem(
                    SessionType.LEARN_CATEGORIES,
                    app.getString(R.string.specific_categories_title),
                    app.getString(R.string.specific_categories_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.RANDOM_SESSION,
                    app.getString(R.string.random_questions_title),
                    app.getString(R.string.random_questions_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.REVIEW_MARKED,
                    app.getString(R.string.marked_questions_title),
                    app.getString(R.string.marked_questions_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.REVIEW_INCORRECT,
                    app.getString(R.string.incorrect_questions_title),
                    app.getString(R.string.incorrect_questions_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.QUESTION_SEARCH,
                    app.getString(R.string.question_search_title),
                    app.getString(R.string.question_search_desc),
                    false,
                    null
                )
            )
        } else {
            // The full set of seven types, in the order they are listed to the user.
            listOf(
                StudySessionTypeItem(
                    SessionType.LEARN_CATEGORIES,
                    app.getString(R.string.specific_categories_title),
                    app.getString(R.string.specific_categories_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.RANDOM_SESSION,
                    app.getString(R.string.random_questions_title),
                    app.getString(R.string.random_questions_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.SMART_SESSION,
                    app.getString(R.string.smart_study_mode_title),
                    app.getString(R.string.smart_study_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.REVIEW_MARKED,
                    app.getString(R.string.marked_questions_title),
                    app.getString(R.string.marked_questions_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.REVIEW_INCORRECT,
                    app.getString(R.string.incorrect_questions_title),
                    app.getString(R.string.incorrect_questions_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.QUESTION_SEARCH,
                    app.getString(R.string.question_search_title),
                    app.getString(R.string.question_search_desc),
                    false,
                    null
                ),
                StudySessionTypeItem(
                    SessionType.NEVER_SEEN,
                    app.getString(R.string.question_never_seen_title),
                    app.getString(R.string.question_never_seen_desc),
                    false,
                    null
                )
            )
        }

    var studySessionTypeItemSelected: StudySessionTypeItem? = null

    @Bindable
    var selectedSearchQuestions: List<String> = mutableListOf()
        set(value) {
            field = value
        }

    @Bindable
    var searchQuestionsList: List<UserQuizQuestion>? = listOf()

    /**
     * Each change of step in the new study session flow also refreshes the next button.
     */
    @Bindable
    var newStudySessionUIState: NewStudySessionUIState = NewStudySessionUIState.TYPE_SELECT
        get() = field
        set(value) {
            // The field is stored before notifying, so observers read the new step, and the next
            // button is then recomputed for every step change.
            field = value
            notifyPropertyChanged(97)
            updateNextButton()
        }

    @Bindable
    var modeSelected: QuizMode = QuizMode.LEARN
        set(value) {
            // The field is stored before notifying, so bound views read the new mode.
            field = value
            notifyPropertyChanged(89)
        }

    private var NUM_HISTORY_ITEMS = 3

    /**
     * Lower bound for a session's question count.
     */
    private val minQuestions = 1
    val snackbarMessage = SimpleSnackbarMessage()

    @Bindable
    var incorrectQuestionCount: Int = 0

    @Bindable
    var markedQuestionCount: Int = 0

    @Bindable
    var takenQuizzesCount: Int = 0

    @Bindable
    var allCategoriesSelected: Boolean = false

    @Bindable
    var showNoSearchResults: Boolean = false

    @Bindable
    private var pickerVisible: Boolean = false

    /**
     * The picker holds text, starting at "30", the same count as defaultQuestions.
     */
    @Bindable
    private var pickerValue = 30.toString()
    /**
     * Upper bound for a session's question count; maxQuestions starts here.
     */
    private val maxQuestionCount = 200
    private val defaultQuestions = 30
    @Bindable
    private var maxQuestions = maxQuestionCount
    private var sessionTypeSelected: SessionType? = null

    private var isLoading: Boolean = false
    @Bindable
    private var quizHistory: List<UserQuiz> = listOf()

    @Bindable
    private var courseProgress: List<Test> = listOf()

    /**
     * Compose state, so composables reading these lists recompose when they are replaced.
     */
    private var displayedCategories by mutableStateOf(emptyList<Any>())
    private var displayedCategoryGroups by mutableStateOf(emptyList<Any>())

    /**
     * Compose state for the test prep instructions, starting hidden and marked as first time.
     */
    private var testPrepInstructionsVisible by mutableStateOf(false)
    private var firstTimeInstructions by mutableStateOf(true)

    private var selectAllCheckride by mutableStateOf(false)
    @Bindable
    var newSessionNextEnabled: Boolean = false

    var courseGroup: UserCourseGroup? = null

    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    val navigation = NavigationEvent<Navigation>()

    @Bindable
    private var questionSearchHeader: String =
        app.getString(R.string.select_search_questions_sub_title)

    // Label for the selected category names
    @Bindable
    private var selectedCategoriesLabel: String = app.resources.getString(R.string.select_all)

    // Label of the next button in the new study session flow
    @Bindable
    private var newStudySessionNextText: String = app.resources.getString(R.string.next)

}

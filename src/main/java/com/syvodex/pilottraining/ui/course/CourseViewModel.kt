/*
 * Backs a course screen: it loads a course group and its course through Rx streams, derives tabs,
 * content lists, progress flags and endorsement state from the loaded course, and runs a
 * multi-step new study session wizard. Per-screen settings live in the parcelable State, which
 * initViewModel fills and every query reads for the course id and checkride flag. Assigning
 * courseGroup sets course, which rebuilds the category lists, makes data binding refresh
 * everything bound to "course" and may reload learning history. Changing newStudySessionUIState
 * recomputes the Next button label and enabled flag, and Next dispatches to the action for the
 * current step. User actions never act directly; they emit Navigation values on navigation for the
 * view to carry out.
 */
package com.syvodex.pilottraining.ui.course

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.widget.NumberPicker
import android.widget.SeekBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadRepository
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCategoryGroup
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserHandbook
import com.syvodex.pilottraining.data.model.UserManeuver
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserResource
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.model.UserTrainingDocuments
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.UserVideoDetail
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.syvodex.model.Test
import com.syvodex.pilottraining.monitoring.Analytics
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.syvodex.pilottraining.ui.component.AdapterModel
import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel
import com.syvodex.pilottraining.ui.studysession.QuestionQuantityFragment
import com.syvodex.pilottraining.ui.studysession.StudySessionTypeItemBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Gets its collaborators by injection and hands app, STATE_KEY and a fresh State to BaseViewModel;
 * the shown code reaches that State through state and adds its Rx subscriptions to disposables.
 */
@SuppressLint("CheckResult")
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

    companion object {

        private const val COMMERCIAL = "COMMERCIAL"
        private const val INSTRUMENT = "INSTRUMENT"
        private const val PRIVATE = "PRIVATE"
        private const val REMOTE_PILOT_SB = "REMOTE_PILOT_SB"
        private const val SPORT = "SPORT"
        /**
         * Key under which BaseViewModel holds this view model's State.
         */
        private const val STATE_KEY = "CourseViewModelState"

    }

    /**
     * Steps of the new study session wizard; each value has a process...State method that sets the
     * Next label and enabled flag, and a process...Action method that runs when Next is pressed.
     */
    enum class NewStudySessionUIState {
        TYPE_SELECT,
        MODE_SELECT,
        QUANTITY_SELECT,
        CATEGORY_SELECT,
        QUESTION_SEARCH
    }

    /**
     * False for the listed guide and single-topic webAppIds and true for anything else, including
     * a null course, which matches no branch. Declared as depending on course, so bindings re-read
     * it whenever course is assigned.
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
     * True unless the course has exactly zero volumes; a null course or null volumes makes the
     * comparison false, so the negation shows progress.
     */
    val showVideoProgress: Boolean
        @Bindable("course")
        get() = !(course?.volumes?.size == 0)

    /**
     * Reads only State, so its value is set by initViewModel: true for non-course entries that
     * have a quiz.
     */
    val showQuizProgress: Boolean
        @Bindable("course")
        get() = !state.isCourse && state.hasQuiz

    /**
     * Volume context for the video player; navigateToVideo reads its description and uuid, so
     * callers assign it before navigating.
     */
    @Bindable
    var volume: UserVolume? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.volume)
        }

    /**
     * True only when the course has a review quiz and courseType is true; a null course gives
     * false.
     */
    val showTests: Boolean
        @Bindable("course")
        get() = course?.hasReviewQuiz == true && course?.courseType == true

    /**
     * Each assignment notifies data binding, which refreshes every property bound to "course", and
     * rebuilds both category lists used by the category selection screen.
     */
    @Bindable
    var course: UserCourse? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.course)
            // Checkride sessions show the prep categories, other sessions the exam categories
            displayedCategories =
                course?.categories
                    ?.filter { it.group == if (state.isCheckrideQuizSession) "PREP" else "EXAM" }
                    ?.map {
                        // Copies are made unchecked with their question count, so a category with
                        // 12 associated questions becomes UserCategory(uuid, title, false, 12);
                        // any earlier selection is lost whenever course is reassigned.
                        UserCategory(
                            it.uuid,
                            it.title,
                            false,
                            it.associatedQuestions.size
                        )
                    }
                    ?.sortedBy { it.title } ?: emptyList()
            // Groups are taken as they come from the course, with their own checked values; a null
            // course clears them.
            displayedCategoryGroups = course?.categoryGroups ?: emptyList()
        }

    /**
     * Every query and analytics event in this class keys on this id from State.
     */
    private val courseId: String
        get() = state.courseId

    /**
     * Built anew on each read from State flags plus the course's volume groups.
     */
    val courseFeatures: List<CourseTab>
        get() {
            val features = mutableListOf<CourseTab>()
            state.run {
                // Course entries get Test Prep and other entries Review Quiz; with hasQuiz false
                // neither tab appears.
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

            // Worked example: hasQuiz, isCourse and hasResources set with volume groups A and B
            // gives A, B, TEST_PREP, RESOURCES, because inserting at index 0 and then 1 keeps the
            // groups in their own order ahead of the features.
            return features.toList()
        }

    /**
     * The getter builds new items on every read, so isSelected or binding set on items from an
     * earlier read is not carried into a later one.
     */
    var studySessionTypeItems: List<StudySessionTypeItem> = emptyList()
        get() = if (app.resources.getBoolean(R.bool.study_buddy)) {
            // The study_buddy resource flag is checked before the checkride flag and offers only
            // category and random sessions.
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
            // Checkride sessions get five types, leaving out smart study and never-seen questions.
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
            // Default set of seven session types, in display order.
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

    /**
     * Item currently highlighted in the type step; studySessionTypeClicked unselects it before
     * replacing it.
     */
    var studySessionTypeItemSelected: StudySessionTypeItem? = null

    /**
     * Uuids of questions picked in search mode. onQuestionSearchSelected adds and removes in
     * place, which does not run this setter; that method updates the header and Next state itself.
     */
    @Bindable
    var selectedSearchQuestions = mutableListOf<String>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedSearchQuestions)
        }

    @Bindable
    var searchQuestionsList = emptyList<UserQuizQuestion>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.searchQuestionsList)
        }

    /**
     * Every step change also runs updateNextButton, so the Next label and enabled flag match the
     * step just entered.
     */
    @Bindable
    var newStudySessionUIState: NewStudySessionUIState = NewStudySessionUIState.TYPE_SELECT
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.newStudySessionUIState)
            updateNextButton()
        }

    /**
     * Mode carried into StartQuiz; the review quiz and practice test paths overwrite it with TEST.
     */
    @Bindable
    var modeSelected: QuizMode = QuizMode.LEARN
        set(value) {
            field = value
            notifyPropertyChanged(BR.modeSelected)
        }

    var NUM_HISTORY_ITEMS = 3

    /**
     * Lower bound for the seek bar in onSeekBarValueChanged, read from integer resources once at
     * construction.
     */
    private val minQuestions = app.resources.getInteger(R.integer.min_question_quantity)

    /**
     * One-off text messages for the view, set on an empty session type and on a confirmed
     * purchase.
     */
    val snackbarMessage = SimpleSnackbarMessage()

    /**
     * Filled by the incorrect-count stream; it is the count checked for the incorrect review type
     * and the cap given to maxQuestions in processModeAction.
     */
    @Bindable
    var incorrectQuestionCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.incorrectQuestionCount)
        }

    /**
     * Filled by the marked-count stream; checked and used as the cap the same way for marked
     * review.
     */
    @Bindable
    var markedQuestionCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.markedQuestionCount)
        }

    /**
     * Filled by the taken-quizzes stream; it is used only as part of the smart session total in
     * studySessionTypeClicked.
     */
    @Bindable
    var takenQuizzesCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.takenQuizzesCount)
        }

    /**
     * Decides whether onSelectDeselectAllCategoriesClicked selects or clears; toggling a single
     * category does not recompute it.
     */
    @Bindable
    var allCategoriesSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allCategoriesSelected)
        }

    @Bindable
    var showNoSearchResults = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showNoSearchResults)
        }

    /**
     * Toggled by onPickerTextClicked and reset to false by onHideQuestionQuantityPicker.
     */
    @Bindable
    var pickerVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.pickerVisible)
        }

    /**
     * Question count as text, since the NumberPicker supplies its values as strings;
     * pickerValueInt and the StartQuiz builders parse it.
     */
    @Bindable
    var pickerValue: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.pickerValue)
        }

    /**
     * Upper bound for any question count: caps maxQuestions, the seek bar and non-review session
     * types.
     */
    private val maxQuestionCount = app.resources.getInteger(R.integer.max_question_quantity)

    /**
     * Count pre-selected by the maxQuestions setter when more questions than this are available.
     */
    private val defaultQuestions: Int = app.resources.getInteger(R.integer.default_question_quantity)

    /**
     * Clamps to maxQuestionCount and seeds pickerValue with the smaller of the clamped value and
     * the default. For example, with a cap of 100 and a default of 20, a value of 7 gives
     * maxQuestions 7 and pickerValue "7", while 250 gives 100 and "20".
     */
    @Bindable
    var maxQuestions: Int = 0
        set(value) {
            field = if (value > maxQuestionCount) maxQuestionCount else value
            pickerValue =
                if (field < defaultQuestions) field.toString() else defaultQuestions.toString()
            notifyPropertyChanged(BR.maxQuestions)
        }

    /**
     * Must be assigned before processModeState, processTypeAction, processModeAction,
     * onValueChanged or onStartQuizQuantitySelected read it, since reading an unset lateinit
     * throws UninitializedPropertyAccessException; processTypeState checks isInitialized first.
     */
    private lateinit var sessionTypeSelected: SessionType

    /**
     * The setter is private and only getLearningHistory changes it: true before the request, false
     * on both success and error. It notifies BR.loading.
     */
    @get:Bindable
    var isLoading: Boolean = false
        private set(loading) {
            field = loading
            notifyPropertyChanged(BR.loading)
        }

    /**
     * Always replaced rather than mutated, so each change runs this setter and the derived
     * isShowQuizHistory refreshes.
     */
    @Bindable
    var quizHistory = emptyList<UserQuiz>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.quizHistory)
        }

    /**
     * Per-test progress for the course, replaced by the getCourseProgress stream.
     */
    @Bindable
    var courseProgress = emptyList<Test>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.courseProgress)
        }

    /**
     * Held in Compose state rather than data binding; every change assigns a whole new list of
     * copies, so Compose readers see each update.
     */
    var displayedCategories: List<UserCategory> by mutableStateOf(emptyList())

    /**
     * Also Compose state; onCategoryGroupChanged replaces the list with a toggled copy.
     */
    var displayedCategoryGroups: List<UserCategoryGroup> by mutableStateOf(emptyList())

    var testPrepInstructionsVisible by mutableStateOf(false)

    private var firstTimeInstructions by mutableStateOf(true)

    var selectAllCheckride by mutableStateOf(false)

    /**
     * Set by the process...State methods, by studySessionTypeClicked and by the two mode
     * selectors.
     */
    @Bindable
    var newSessionNextEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.newSessionNextEnabled)
        }

    /**
     * Derives course from the group's first course, then reloads learning history only when
     * loadLearningHistory is set and the webAppId changed, so repeated emissions of the same
     * course do not refetch.
     */
    var courseGroup: UserCourseGroup? = null
        set(value) {
            field = value
            // Read before course is replaced; reading it after would compare the new course with
            // itself and never reload. On first load it is null, so any loaded course, e.g.
            // "PRIVATE", triggers a load.
            val prevWebAppId = course?.webAppId
            course = value?.getFirstCourse()
            if (state.loadLearningHistory && prevWebAppId != course?.webAppId) {
                getLearningHistory()
            }
        }

    /**
     * Error text for the view; handleError fills it.
     */
    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    /**
     * Single channel for screen transitions; each method below emits one Navigation value for the
     * view to act on.
     */
    val navigation = NavigationEvent<Navigation>()

    /**
     * Subtitle of the question search step, set from the search term and selection count.
     */
    @Bindable
    var questionSearchHeader: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionSearchHeader)
        }

    // Label for the selected category names
    @Bindable
    private var selectedCategoriesLabel: String = app.resources.getString(R.string.select_all)

    /**
     * Label of the wizard's Next button, set by each process...State method.
     */
    @Bindable
    var newStudySessionNextText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.newStudySessionNextText)
        }

    val isCheckrideDisplayed get() = state.isCheckrideQuizSession

    /**
     * An empty term clears the results but keeps selections, and resets the header only when
     * nothing is selected. A non-empty term searches the course's questions, passing the checkride
     * flag.
     */
    fun onQuestionSearchChanged(searchTerm: String) {
        if (searchTerm.isEmpty()) {
            searchQuestionsList = emptyList()
            if (selectedSearchQuestions.isEmpty()) {
                questionSearchHeader = app.getString(R.string.select_search_questions_sub_title)
                showNoSearchResults = false
            }
        } else {
            searchQuestionsList = course?.searchAllQuestions(searchTerm, state.isCheckrideQuizSession) ?: emptyList()
            if (searchQuestionsList.isNotEmpty() && selectedSearchQuestions.isEmpty()) {
                // The header switches to the results prompt only while nothing is selected, so a
                // header showing a selection count is kept.
                questionSearchHeader = app.getString(R.string.select_search_question_sub_title_has_results)
            }
            // Recomputed on every non-empty search, true when nothing matched.
            showNoSearchResults = searchQuestionsList.isEmpty()
        }
        // Next follows the selection, not the results, so it stays enabled while selections exist
        // even if the term is cleared.
        processQuestionSearchState()
    }

    /**
     * Toggles membership of the question's uuid, then rewrites the header from the new count.
     */
    fun onQuestionSearchSelected(userQuizQuestion: UserQuizQuestion) {
        if (selectedSearchQuestions.contains(userQuizQuestion.uuid)) {
            selectedSearchQuestions.remove(userQuizQuestion.uuid)
        } else {
            selectedSearchQuestions.add(userQuizQuestion.uuid)
        }
        // Worked example: after the first pick the count is 1 and the singular string is used;
        // picks up to 3 use the plural string with 3; removing all returns to the results prompt.
        questionSearchHeader = when (selectedSearchQuestions.size) {
            0 -> app.getString(R.string.select_search_question_sub_title_has_results)
            1 -> app.getString(R.string.select_search_questions_sub_title_has_selection, selectedSearchQuestions.size)
            else-> app.getString(R.string.select_search_questions_sub_title_has_selections, selectedSearchQuestions.size)
        }
        processQuestionSearchState()
    }

    /**
     * Membership test against the selected uuids.
     */
    fun isQuestionSelected(userQuizQuestion: UserQuizQuestion): Boolean {
        return selectedSearchQuestions.contains(userQuizQuestion.uuid)
    }

    /**
     * Derived properties
     */
    @get:Bindable("displayedCategories")
    val noCategoriesSelected: Boolean
        get() = displayedCategories.filter { it.checked } == emptyList<UserCategory>()

    /**
     * False for the remote pilot course, and false when the course or its endorsement type string
     * is null or empty.
     */
    @get:Bindable("course")
    val endorsementsEnabled get() = course?.webAppId != "REMOTE_PILOT_SB" && !course?._endorsementTypeArray.isNullOrEmpty() == true

    /**
     * Needs a loaded course with endorsements enabled, plus either all videos complete or a
     * webAppId in the listed pair, plus, for course-type entries, both tests passed. For example,
     * a COMMERCIAL course with courseType true qualifies without finished videos once
     * isTestOnePassed and isTestTwoPassed are both true.
     */
    @get:Bindable("course")
    val endorsementsAvailable get() =
        course != null
                && endorsementsEnabled
                && (course?.isVideosComplete == true
                || course?.webAppId in listOf("COMMERCIAL", "REMOTE_PILOT_SB"))
                && (course?.courseType != true || (course?.isTestOnePassed == true && course?.isTestTwoPassed == true))

    /**
     * Picks the drawable resource for the all-videos badge; a null course counts as incomplete.
     */
    @get:Bindable("course")
    val videoCompleteImageId: Int
        get() = when (course?.isVideosComplete == true) {
            true -> R.drawable.ic_completed_all_videos
            false -> R.drawable.ic_incomplete_all_videos
        }

    /**
     * Resolves the drawable itself from the application context on every read; a null course
     * counts as not passed.
     */
    @get:Bindable("course")
    val testOneCompleteImageId: Drawable?
        get() = when(course?.isTestOnePassed == true) {
            true -> ContextCompat.getDrawable(app.applicationContext, R.drawable.ic_completed_first_80)
            false -> ContextCompat.getDrawable(app.applicationContext, R.drawable.ic_incomplete_first_80)
        }

    /**
     * Same as the first-test badge, keyed on isTestTwoPassed.
     */
    @get:Bindable("course")
    val testTwoCompleteImageId: Drawable?
        get() = when(course?.isTestTwoPassed == true) {
            true -> ContextCompat.getDrawable(app.applicationContext, R.drawable.ic_completed_second_80)
            false -> ContextCompat.getDrawable(app.applicationContext, R.drawable.ic_incomplete_second_80)
        }

    /**
     * Maneuvers sorted by title and adapted to video items, each indexed by its position in that
     * sorted order.
     */
    @get:Bindable("course")
    val displayedManeuvers: List<AdapterModel> get() = course?.maneuvers?.sortedBy { it.title }?.mapIndexed { i, userManeuver ->
        AdapterModel.Video(userManeuverToUserVideo(userManeuver), i)
    } ?: emptyList()

    /** Resources **/
    @get:Bindable("course")
    val displayedResources: List<AdapterModel>
        get() =
            course?.resource?.map { resource ->
                AdapterModel.Resource(
                    resource,
                    course?.isAccessible == true
                )
            } ?: emptyList()

    /**
     * Each handbook wrapped for the adapter in the course's own order;
     * navigateToItem(UserHandbook) opens it.
     */
    @get:Bindable("course")
    val displayedHandbooks: List<AdapterModel> get() =
        course?.handbook?.map { handbook ->
            AdapterModel.Handbook(
                handbook
            )
        } ?: emptyList()

    /**
     * The same resources as the resource tab, reduced to title and pdfs with an empty second
     * field, for the study resource list.
     */
    @get:Bindable("course")
    val displayedStudyResources: List<StudyResourceModel> get() =
        course?.resource?.map { resource ->
            StudyResourceModel(
                resource.title,
                "",
                resource.pdfs
            )
        } ?: emptyList()

    /**
     * Checkride resources carry the course's accessibility, and navigateToItem(UserResource,
     * Boolean) then uses it together with each resource's previewable flag.
     */
    @get:Bindable("course")
    val displayedCheckrideResources: List<AdapterModel>
        get() =
            course?.checkrideResources?.map { resource ->
                AdapterModel.Resource(
                    resource,
                    course?.isAccessible == true
                )
            } ?: emptyList()

    /**
     * Derived from quizHistory, so it refreshes whenever that setter runs.
     */
    @get:Bindable("quizHistory")
    val isShowQuizHistory get() = quizHistory.isNotEmpty()

    /**
     * False while course is null, so the premium-gated actions send the preview modal until the
     * course has loaded.
     */
    @get:Bindable("course")
    val isPremiumFeatureAccessible get() = course?.isAccessible ?: false

    /**
     * Returns the wizard to the type step.
     */
    fun onPreviousClick() {
        navigation.value = Navigation.ShowNewStudySessionChooseType
    }

    /**
     * Logs entering the course under the id in State.
     */
    fun onEnter() {
        analytics.enterCourse(courseId)
    }

    /**
     * Logs leaving the course under the same id.
     */
    fun onExit() {
        analytics.exitCourse(courseId)
    }

    /**
     * Copies launch arguments into State; it must run before setupViewModel or changeCourse,
     * because their queries take the course id and checkride flag from State.
     * hasCheckrideResources is stored as hasCheckride, which controls the Checkride Prep tab.
     */
    fun initViewModel(
        courseId: String,
        isCourse: Boolean,
        hasQuiz: Boolean,
        hasManeuver: Boolean,
        hasHandbooks: Boolean,
        hasVideos: Boolean,
        hasResources: Boolean,
        hasCheckrideResources: Boolean,
        loadLearningHistory: Boolean,
        isCheckrideQuizSession: Boolean,
        hasBonusFootage: Boolean,
        hasDigitalManual: Boolean
    ) {
        state.courseId = courseId
        state.isCourse = isCourse
        state.hasQuiz = hasQuiz
        state.hasManeuver = hasManeuver
        state.hasHandbooks = hasHandbooks
        state.hasVideos = hasVideos
        state.hasResources = hasResources
        state.hasCheckride = hasCheckrideResources
        state.loadLearningHistory = loadLearningHistory
        state.isCheckrideQuizSession = isCheckrideQuizSession
        state.hasBonusFootage = hasBonusFootage
        state.hasDigitalManual = hasDigitalManual
    }

    /**
     * Prefers the volume's sorted videos and falls back to its plain videos
     * when there are none.
     */
    private fun sortVolumeVideos(volume: UserVolume): List<UserSortedVideos> {
        // Copy of the sorted list; the plain videos below are wrapped only to serve as the
        // fallback when this copy is empty.
        val sortedVideos = ArrayList(volume.sortedVideos)

        // Each plain video gets sortOrder 1, so in sortVolumes they tie and keep their list order
        // under the stable sort.
        val volumeVideos = volume.videos.map {
            UserSortedVideos(
                it.uuid,
                false,
                1,
                it
            )
        }
        return sortedVideos.ifEmpty { volumeVideos }
    }

    /**
     * Adapts a maneuver to the video model so maneuvers reuse video list items. The maneuver uuid
     * goes on both wrapper and video, which is what navigateToVideo matches to mark the item as a
     * maneuver.
     */
    private fun userManeuverToUserVideo(userManeuver: UserManeuver): UserSortedVideos {
        return UserSortedVideos(
            userManeuver.uuid,
            false,
            sortOrder = 1,
            videos = UserVideo(
                uuid = userManeuver.uuid,
                videoDetail = userManeuver.videoDetail,
                content = userManeuver.content,
                displayOrder = userManeuver.displayOrder,
                quiz = emptyList(),
                relatedContent = emptyList(),
                references = emptyList()
            )
        )
    }

    /**
     * Filters the course's volumes by group name, ignoring case. Exactly one match is opened up
     * into its contents; zero or several matches are returned as volume entries; no course gives
     * an empty list.
     */
    fun sortVolumes(volumeGroup: String): List<AdapterModel> {
        return if (course != null) {
            val volumes = course?.volumes!!

            val filteredVolumes = volumes.filter {
                it.volumeGroup.name.equals(
                    volumeGroup,
                    ignoreCase = true
                )
            }
            if (filteredVolumes.size == 1) {
                val volume = filteredVolumes.first()
                val trainingDocuments = volume.trainingDocuments.map {
                    AdapterModel.TrainingDocuments(it)
                }

                // The digital manual group lists only the volume's training documents, leaving out
                // videos and lessons.
                if (volumeGroup.equals("digital manual", ignoreCase = true))
                    return trainingDocuments

                val interactiveLessons = volume.interactiveLesson
                val videos = sortVolumeVideos(volume)

                val interactiveLessonAdapterModels = interactiveLessons.map {
                    AdapterModel.InteractiveLesson(it)
                }

                val videoAdapterModels = videos.mapIndexed { index, video ->
                    AdapterModel.Video(video, index)
                }

                // The videos are merged with the documents, then with the lessons, each merge sorted
                // by sortOrder.
                val videosAndDocuments = (videoAdapterModels + trainingDocuments).sortedWith(compareBy { it.toModel(app).sortOrder })
                // Worked example: videos with sortOrder 1 and 3, a document with 2 and a lesson
                // with 0 end up as lesson, video 1, document, video 3, since the final sort places
                // lessons among the other items by sortOrder.
                return (videosAndDocuments + interactiveLessonAdapterModels).sortedWith(compareBy { it.toModel(app).sortOrder })
            } else {
                // Several volumes in the group are listed for the user to pick one.
                filteredVolumes.map { AdapterModel.Volume(it) }
            }
        } else {
            listOf()
        }
    }

    /**
     * Starts loading the course and its counts for the id in State.
     */
    override fun setupViewModel() {
        getCourseGroupAndCourseById()
    }

    fun changeCourse(courseId: String) {
        // The course is reloaded, and its subscriptions replaced, only when the id actually
        // changes.
        if (state.courseId != courseId) {
            // Disposing first stops the previous course's streams, so their late emissions cannot
            // overwrite values for the new course.
            disposables.clear()
            state.courseId = courseId
            getCourseGroupAndCourseById()
        }
    }

    /**
     * Subscribes six streams keyed on the State course id and adds each to disposables, so
     * changeCourse can drop them together. Only the course group stream routes errors to
     * handleError.
     */
    private fun getCourseGroupAndCourseById() {
        disposables.add(
            courseInteractor.getCourseGroupAndCourseByCourseId(requireNotNull(state.courseId), false, true, true, true, false, true, state.isCheckrideQuizSession, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    courseGroup = when (result) {
                        is Content -> result.content
                        is Error -> {
                            handleError(result.throwable)
                            // Reassigning the current group still runs the courseGroup setter,
                            // which derives course from it again.
                            courseGroup
                        }
                        // Loading also reassigns the current group, so the setter runs for it too.
                        Loading -> {
                            courseGroup
                        }
                    }
                }, { this@CourseViewModel.handleError(it) }))

        // Course progress is delivered on the main thread into courseProgress, whose setter
        // notifies binding.
        disposables.add(
            userInteractor.getCourseProgress(state.courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    courseProgress = it
                }
        )
        // Counts follow the checkride flag, so checkride and exam sessions report their own marked
        // totals.
        disposables.add(courseInteractor.getCountAllMarkedQuestionsFromCourse(
            requireNotNull(state.courseId), state.isCheckrideQuizSession).observeOn(AndroidSchedulers.mainThread()).subscribe {
                markedQuestionCount = it
            })
        // Incorrect totals, counted the same way as the marked ones.
        disposables.add(courseInteractor.getCountAllIncorrectQuestionsFromCourse(
            requireNotNull(state.courseId), state.isCheckrideQuizSession).observeOn(AndroidSchedulers.mainThread()).subscribe {
            incorrectQuestionCount = it
        })

        // Taken quizzes are counted per course only, without the checkride flag.
        disposables.add(courseInteractor.getCountAllTakenQuizzesFromCourse(requireNotNull(state.courseId)).observeOn(AndroidSchedulers.mainThread()).subscribe {
            takenQuizzesCount = it
        })
        // Kept subscribed alongside the other streams; its emissions are not read here.
        disposables.add(userInteractor.getVideoProgress(state.courseId).observeOn(AndroidSchedulers.mainThread()).subscribe())
    }

    /**
     * Passes the current course and its accessibility, so it is called from the courseGroup setter
     * after course has been set. An empty result leaves the previous quizHistory in place.
     */
    private fun getLearningHistory() {
        isLoading = true
        disposables.add(
            courseInteractor.getQuizHistoryAndQuizProgressForCourse(
                requireNotNull(state.courseId),
                course,
                isPremiumFeatureAccessible
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                isLoading = false
                if (it.isNotEmpty()) {
                    quizHistory = it
                }
            }, {
                isLoading = false
                handleError(it)
            })
        )
    }

    /**
     * The row is removed from quizHistory at once, before the delete finishes; the delete's
     * completion is not observed.
     */
    fun deleteQuiz(quizUUID: String) {
        quizHistory = quizHistory.filter { it.uuid != quizUUID }
        disposables.add(
            courseInteractor.deleteQuiz(quizUUID)
                .observeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * Shows the throwable's message, or the generic server error string when it has none.
     */
    private fun handleError(it: Throwable) {
        dialogSnackbarMessage.value = it.message ?: app.getString(R.string.server_error_message)
    }

    /**
     * A session type option that keeps its own selection and an optional row binding; onSelected
     * keeps the checkbox in step with isSelected when a binding is attached.
     */
    class StudySessionTypeItem(
        val type: SessionType = SessionType.LEARN_CATEGORIES,
        val title: String = "",
        val description: String = "",
        var isSelected: Boolean = false,
        var binding: StudySessionTypeItemBinding?
    ) {

        /**
         * With no binding attached only the flag changes.
         */
        fun onSelected(selected: Boolean) {
            isSelected = selected
            binding?.apply {
                checkBox?.isChecked = selected
            }
        }
    }

    /**
     * Smart, marked and incorrect types are checked against their counts; every other type uses
     * maxQuestionCount. A zero count shows a snackbar and leaves the previous selection and Next
     * state as they were.
     */
    fun studySessionTypeClicked(item: StudySessionTypeItem) {
        val questionCount: Int = when (item.type) {
            SessionType.SMART_SESSION -> {
                // Worked example: 3 incorrect, 0 marked and 2 taken quizzes give 5, so smart study
                // can be chosen even with no marked questions.
                incorrectQuestionCount + markedQuestionCount + takenQuizzesCount
            }
            SessionType.REVIEW_MARKED -> {
                markedQuestionCount
            }
            SessionType.REVIEW_INCORRECT -> {
                incorrectQuestionCount
            }
            else -> {
                maxQuestionCount
            }
        }
        when {
            questionCount == 0 -> {
                snackbarMessage.value = "No questions found."
            }
            else -> {
                newSessionNextEnabled = true
                // Unselecting the old item first means clicking the same item again still leaves
                // it selected.
                this.studySessionTypeItemSelected?.onSelected(false)
                this.studySessionTypeItemSelected = item
                item.onSelected(true)
                this.sessionTypeSelected = item.type
            }
        }
    }

    /**
     * The free-session limit applies only to unpurchased courses; both checks block on database
     * reads on the calling thread before any navigation.
     */
    fun onStartLearningClicked() {
        if (maxStudySessionsExceeded() && !isCoursePurchased()) {
            navigation.value =
                Navigation.ToPreviewModal(course!!.shortName, true, course!!.hasReviewQuiz, course!!.maneuvers.isNotEmpty(), course!!.handbook.isNotEmpty(), course!!.totalVideos != 0)
        } else {
            // The false argument marks a non-checkride session; the quiz resource path passes
            // true.
            navigation.value = Navigation.ShowNewStudySession(
                    state.courseId,
                    state.isCourse,
                    state.hasQuiz,
                    state.hasManeuver,
                    state.hasHandbooks,
                    state.hasVideos,
                    false,
                    state.hasBonusFootage,
                    state.hasDigitalManual
            )
        }
    }

    /**
     * Blocks until the first emission of the quiz history and the course. For example, with
     * freeSessionsAllowed 3 the third stored quiz makes this true. A blank course id skips the
     * queries and returns false.
     */
    fun maxStudySessionsExceeded(): Boolean {
        if (courseId.isNotBlank()) {
            val quizHistory = courseInteractor.getAllQuizHistoryForCourse(true, courseId).blockingFirst()
            val course = courseInteractor.getCourseById(courseId, false, false, false, false, false, false, false).blockingFirst()
            return quizHistory.size >= (course as Content).content.freeSessionsAllowed
        } else {
            return false
        }
    }

    /**
     * True if either the freshly read course or the held one is accessible; a fresh result that is
     * not Content counts as not accessible.
     */
    fun isCoursePurchased(): Boolean {
        if (courseId.isNotBlank()) {
            val course = courseInteractor.getCourseById(courseId, false, false, false, false, false, false, false).blockingFirst()
            return (course as? Content)?.content?.isAccessible == true || (this.course != null && this.course!!.isAccessible)
        } else return false
    }

    /**
     * Opens the study resources list.
     */
    fun onStudyResourcesClicked() {
        navigation.setValue(Navigation.ShowStudyResources)
    }

    /**
     * Chooses category learning before showing the category picker.
     */
    fun onSpecificCategorySelected() {
        sessionTypeSelected = SessionType.LEARN_CATEGORIES
        navigation.setValue(Navigation.ShowSpecificCategories)
    }

    /**
     * Checks every category first, so the session draws marked questions from all of them, with
     * the count from pickerValue or 0 if it is not a number.
     */
    private fun onBookmarkedQuestionSelection() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        allCategoriesSelected = true
        sessionTypeSelected = SessionType.REVIEW_MARKED
        navigation.value = Navigation.StartQuiz(modeSelected,
                requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                displayedCategories.toList(), pickerValue?.toIntOrNull() ?: 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
    }

    /**
     * Same as the marked path, for incorrect questions.
     */
    private fun onIncorrectQuestionSelection() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        allCategoriesSelected = true
        sessionTypeSelected = SessionType.REVIEW_INCORRECT

        navigation.value = Navigation.StartQuiz(modeSelected,
                requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                displayedCategories.toList(), pickerValue?.toIntOrNull() ?: 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
    }

    /**
     * TEST mode and REVIEW_TEST are set before the access check, so they stay set even when the
     * preview modal is shown instead.
     */
    fun onStartReviewQuizClicked() {
        modeSelected = QuizMode.TEST
        sessionTypeSelected = SessionType.REVIEW_TEST
        if (isPremiumFeatureAccessible) {
            // Passes every displayed category unfiltered and a count of 0.
            navigation.value = Navigation.StartQuiz(modeSelected,
                    requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                    displayedCategories, 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
        } else { // these sessions are not accessible. pull up preview modal for the course that is part of the group
            // Nothing is emitted while courseGroup is null.
            courseGroup?.let {
                navigation.value =
                    Navigation.ToPreviewModal(it.name, state.isCourse, state.hasQuiz, state.hasManeuver, state.hasHandbooks, state.hasVideos)
            }
        }
    }

    /**
     * Same as the marked path, for a smart session.
     */
    private fun onSmartStudyClicked() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        allCategoriesSelected = true
        sessionTypeSelected = SessionType.SMART_SESSION

        navigation.value = Navigation.StartQuiz(modeSelected,
                requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                displayedCategories.toList(), pickerValue?.toIntOrNull() ?: 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
    }

    /**
     * Random sessions have no access check before the quantity picker.
     */
    fun onRandomQuestionsSelected() {
        sessionTypeSelected = SessionType.RANDOM_SESSION
        navigation.value = Navigation.ShowQuestionQuantityPicker(sessionTypeSelected)
    }

    /**
     * Gated on premium access, like the incorrect and marked types below.
     */
    fun onSmartStudySelected() {
        if (isPremiumFeatureAccessible) {
            sessionTypeSelected = SessionType.SMART_SESSION
            navigation.value = Navigation.ShowQuestionQuantityPicker(sessionTypeSelected)
        } else { // these sessions are not accessible. pull up preview modal for the course that is part of the group
            courseGroup?.let {
                navigation.value =
                    Navigation.ToPreviewModal(it.name, state.isCourse, state.hasQuiz, state.hasManeuver, state.hasHandbooks, state.hasVideos)
            }
        }
    }

    /**
     * Premium-gated; without access the preview modal is shown when a course group exists.
     */
    fun onIncorrectSelected() {
        if (isPremiumFeatureAccessible) {
            sessionTypeSelected = SessionType.REVIEW_INCORRECT
            navigation.value = Navigation.ShowQuestionQuantityPicker(sessionTypeSelected)
        } else { // these sessions are not accessible. pull up preview modal for the course that is part of the group
            courseGroup?.let {
                navigation.value =
                    Navigation.ToPreviewModal(it.name, state.isCourse, state.hasQuiz, state.hasManeuver, state.hasHandbooks, state.hasVideos)
            }
        }
    }

    /**
     * Premium-gated, same as the incorrect type.
     */
    fun onBookmarkedSelected() {
        if (isPremiumFeatureAccessible) {
            sessionTypeSelected = SessionType.REVIEW_MARKED
            navigation.value = Navigation.ShowQuestionQuantityPicker(sessionTypeSelected)
        } else { // these sessions are not accessible. pull up preview modal for the course that is part of the group
            courseGroup?.let {
                navigation.value =
                    Navigation.ToPreviewModal(it.name, state.isCourse, state.hasQuiz, state.hasManeuver, state.hasHandbooks, state.hasVideos)
            }
        }
    }

    /**
     * Hides the category picker and clears all checks, which also disables Next.
     */
    fun onCategoriesNotSelected() {
        navigation.value = Navigation.HideCategories
        onDeselectAllCategoriesClicked()
    }

    /**
     * Sends only the checked categories with a count of 0, then clears all checks so the picker
     * starts empty next time; filter has already made a separate list for StartQuiz before the
     * reset.
     */
    private fun onCategoriesSelected() {
        val quizMode = modeSelected
        navigation.value = Navigation.StartQuiz(quizMode,
                requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                displayedCategories.filter { it.checked }, 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
        onDeselectAllCategoriesClicked()
    }

    /**
     * Acts as a toggle keyed on allCategoriesSelected.
     */
    fun onSelectDeselectAllCategoriesClicked() {
        if (allCategoriesSelected) onDeselectAllCategoriesClicked()
        else onSelectAllCategoriesClicked()
    }

    /**
     * Getter for the private label so data binding can read it.
     */
    fun getSelectedCategoriesLabel(): String? {
        return selectedCategoriesLabel
    }

    /**
     * Setter pair for the label, notifying BR.selectedCategoriesLabel.
     */
    fun setSelectedCategoriesLabel(value: String) {
        selectedCategoriesLabel = value
        notifyPropertyChanged(BR.selectedCategoriesLabel)
    }

    /**
     * Checks all, flips the label to its deselect text and refreshes Next.
     */
    fun onSelectAllCategoriesClicked() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        allCategoriesSelected = true
        setSelectedCategoriesLabel(app.resources.getString(R.string.deselect_all))
        processCategoriesState()
    }

    /**
     * Clears all, restores the select-all label and refreshes Next, which ends disabled.
     */
    fun onDeselectAllCategoriesClicked() {
        displayedCategories = displayedCategories.map {
            it.copy(checked = false)
        }
        allCategoriesSelected = false
        setSelectedCategoriesLabel(app.resources.getString(R.string.select_all))
        processCategoriesState()
    }

    /**
     * Picking a mode enables Next immediately.
     */
    fun onFlashcardModeSelected() {
        newSessionNextEnabled = true
        modeSelected = QuizMode.FLASH
    }

    /**
     * Same as flashcards, for question mode.
     */
    fun onQuestionModeSelected() {
        newSessionNextEnabled = true
        modeSelected = QuizMode.LEARN
    }

    /**
     * Premium-gated flashcard start; with no access and no course group nothing is emitted.
     */
    fun onStartFlashcardClicked() {
        if (isPremiumFeatureAccessible) {
            sessionTypeSelected = SessionType.FLASH_CATEGORIES
            navigation.value = Navigation.ShowSpecificCategories
        } else if (courseGroup != null) {
            navigation.value = Navigation.ToPreviewModal(
                name = courseGroup!!.name,
                isCourse = state.isCourse,
                hasQuiz = state.hasQuiz,
                hasManeuver = state.hasManeuver,
                hasHandbooks = state.hasHandbooks,
                hasVideos = state.hasVideos
            )
        }
    }

    /**
     * Skips the access check used by onStartFlashcardClicked.
     */
    fun onStartFlashcardClickedStudyBuddy() {
        sessionTypeSelected = SessionType.FLASH_CATEGORIES
        navigation.value = Navigation.ShowSpecificCategories
    }

    /**
     * Same free-session gate as onStartLearningClicked; otherwise starts a practice test with all
     * displayed categories and a count of 0.
     */
    fun onStartTestClicked() {
        if (maxStudySessionsExceeded() && !isCoursePurchased()) {
            navigation.value = Navigation.ToPreviewModal(
                name = course!!.shortName,
                isCourse = true,
                hasQuiz = course!!.hasReviewQuiz,
                hasManeuver = course!!.maneuvers.isNotEmpty(),
                hasHandbooks = course!!.handbook.isNotEmpty(),
                hasVideos = course!!.totalVideos != 0
            )
        } else {
            modeSelected = QuizMode.TEST
            sessionTypeSelected = SessionType.PRACTICE_TEST

            navigation.value = Navigation.StartQuiz(
                mode = modeSelected,
                premiumFeaturesEnabled = requireNotNull(course).isAccessible,
                courseId = requireNotNull(course).webAppId,
                categories = displayedCategories,
                pickerValue = 0,
                sessionType = sessionTypeSelected,
                courseType = requireNotNull(course).courseType,
                questionList = arrayListOf(),
                isCheckrideSession = state.isCheckrideQuizSession
            )
        }
    }

    /**
     * Takes the course id from a string resource and fixes premium to true and courseType to
     * false, so it does not depend on the loaded course.
     */
    fun onStartTestClickedStudyBuddy() {
        modeSelected = QuizMode.TEST
        sessionTypeSelected = SessionType.PRACTICE_TEST
        navigation.value = Navigation.StartQuiz(
            modeSelected, true,
            app.resources.getString(R.string.course_id),
            categories = displayedCategories,
            pickerValue = 0,
            sessionType = sessionTypeSelected,
            courseType = false,
            questionList = arrayListOf(),
            isCheckrideSession = state.isCheckrideQuizSession
        )
    }

    /**
     * Both test info buttons show the same message.
     */
    fun onTestOneInfoButtonClicked() {
        navigation.value = Navigation.TestInfo(R.string.faa_test_info)
    }

    fun onTestTwoInfoButtonClicked() {
        navigation.value = Navigation.TestInfo(R.string.faa_test_info)
    }

    /**
     * Opens figures for the course id in State.
     */
    fun onStartFiguresClicked() {
        navigation.value = Navigation.ToFigures(state.courseId)
    }

    fun onLearningHistoryClicked() {
        navigation.value = Navigation.ShowLearningHistory
    }

    fun onLearningHistoryDismissClicked() {
        navigation.value = Navigation.HideLearningHistory
    }

    fun onResetVideoProgressClicked() {
        navigation.value = Navigation.PromptResetVideoHistory
    }

    fun onPromotionalClicked() {
        navigation.value = Navigation.ShowPromotional
    }

    fun onNewSessionDismissClicked() {
        navigation.value = Navigation.HideNewSession
    }

    /**
     * Called by the newStudySessionUIState setter and after seek bar changes.
     */
    private fun updateNextButton() {
        when (newStudySessionUIState) {
            NewStudySessionUIState.TYPE_SELECT -> processTypeState()
            NewStudySessionUIState.MODE_SELECT -> processModeState()
            NewStudySessionUIState.QUANTITY_SELECT -> processQuantityState()
            NewStudySessionUIState.CATEGORY_SELECT -> processCategoriesState()
            NewStudySessionUIState.QUESTION_SEARCH -> processQuestionSearchState()
        }
    }

    /**
     * Label stays Next while choosing a type.
     */
    private fun processTypeState() {
        newStudySessionNextText = app.resources.getString(R.string.next)
        // Next is only enabled once a session type has been chosen
        newSessionNextEnabled = ::sessionTypeSelected.isInitialized
    }

    /**
     * Question search is labelled Start because processModeAction starts that quiz directly; Next
     * is enabled for LEARN or FLASH but not TEST.
     */
    private fun processModeState() {
        val text = if (sessionTypeSelected == SessionType.QUESTION_SEARCH)
            R.string.start_button
        else
            R.string.next

        newStudySessionNextText = app.resources.getString(text)
        newSessionNextEnabled = modeSelected == QuizMode.LEARN || modeSelected == QuizMode.FLASH
    }

    /**
     * Relies on pickerValue holding digits, which the maxQuestions setter ensures before the
     * quantity step is shown; pickerValueInt throws NumberFormatException otherwise.
     */
    private fun processQuantityState() {
        newStudySessionNextText = app.resources.getString(R.string.start_button)
        newSessionNextEnabled = pickerValueInt() > 0
    }

    /**
     * Start is enabled once at least one category is checked.
     */
    private fun processCategoriesState() {
        newStudySessionNextText = app.resources.getString(R.string.start_button)
        newSessionNextEnabled = displayedCategories.filter { it.checked } != emptyList<UserCategory>()
    }

    /**
     * Next is enabled once at least one question is selected.
     */
    private fun processQuestionSearchState() {
        newStudySessionNextText = app.resources.getString(R.string.next)
        newSessionNextEnabled = selectedSearchQuestions.size > 0
    }

    /**
     * Runs the action for the current step.
     */
    fun onNewStudySessionNextClicked() {
        when (newStudySessionUIState) {
            NewStudySessionUIState.TYPE_SELECT -> processTypeAction()
            NewStudySessionUIState.MODE_SELECT -> processModeAction()
            NewStudySessionUIState.QUANTITY_SELECT -> processQuantityAction()
            NewStudySessionUIState.CATEGORY_SELECT -> processCategoriesAction()
            NewStudySessionUIState.QUESTION_SEARCH -> processQuestionSearchAction()
        }
    }

    /**
     * Question search goes to its search step first; other types go to mode selection.
     */
    private fun processTypeAction() {
        when (sessionTypeSelected) {
            SessionType.QUESTION_SEARCH -> navigation.value = Navigation.ShowNewStudySessionQuestionSearchMode
            else ->
                when {
                    // Checkride sessions skip the mode step: flashcard mode is set and the mode
                    // action runs at once.
                    state.isCheckrideQuizSession -> {
                        onFlashcardModeSelected()
                        processModeAction()
                    }
                    else -> navigation.value = Navigation.ShowNewStudySessionChooseMode(isFromSearch = false)
                }
        }
    }

    private fun processQuantityAction() {
        onStartQuizQuantitySelected()
    }

    private fun processCategoriesAction() {
        onCategoriesSelected()
    }

    private fun processQuestionSearchAction() {
        navigation.value = Navigation.ShowNewStudySessionChooseMode(isFromSearch = true)
    }

    /**
     * Review types cap the quantity picker at their own counts, smart and random at
     * maxQuestionCount; category learning opens the picker and other types emit nothing.
     */
    private fun processModeAction() {
        when (sessionTypeSelected) {
            SessionType.REVIEW_MARKED -> {
                maxQuestions = markedQuestionCount
                navigation.value = Navigation.ShowNewSessionQuestionQuantity(state.isCheckrideQuizSession)
            }
            SessionType.REVIEW_INCORRECT -> {
                maxQuestions = incorrectQuestionCount
                navigation.value = Navigation.ShowNewSessionQuestionQuantity(state.isCheckrideQuizSession)
            }
            SessionType.SMART_SESSION, SessionType.RANDOM_SESSION -> {
                maxQuestions = maxQuestionCount
                navigation.value = Navigation.ShowNewSessionQuestionQuantity(state.isCheckrideQuizSession)
            }
            SessionType.LEARN_CATEGORIES -> {
                navigation.value = Navigation.ShowNewStudySessionCategories(state.isCheckrideQuizSession)
            }
            SessionType.QUESTION_SEARCH -> {
                // Search sessions skip the quantity step and start with the selected questions.
                onStartQuizQuantitySelected()
            }
            else -> {}
        }
    }

    fun onSeeCategoriesDismissClicked() {
        navigation.value = Navigation.HideSeeCategories
    }

    fun onHowToClicked() {
        navigation.value = Navigation.ShowHowTo
    }

    fun onNewSessionSelected(userQuiz: UserQuiz) {
        navigation.value = Navigation.NewSession(userQuiz)
    }

    fun onSeeCategoriesSelected(userQuiz: UserQuiz) {
        navigation.value = Navigation.SeeCategories(userQuiz)
    }

    /**
     * A stored PRACTICE_TEST reopens as REVIEW_TEST.
     */
    fun onCurrentSessionSelected(userQuiz: UserQuiz) {
        // Unknown stored session types fall back to LEARN_CATEGORIES
        sessionTypeSelected = when (userQuiz.sessionType == "PRACTICE_TEST") {
            true -> SessionType.REVIEW_TEST
            else ->
                try {
                    SessionType.values().first { e -> e.name == userQuiz.sessionType }
                } catch (e: NoSuchElementException) {
                    SessionType.LEARN_CATEGORIES
                }
        }

        // A quiz with no questions emits nothing.
        if (userQuiz.questions.isNotEmpty()) {
            navigation.value = Navigation.NewQuizSession(
                userQuiz.mode,
                userQuiz.uuid,
                userQuiz.courseWebAppId,
                sessionTypeSelected,
                courseType = requireNotNull(course).courseType,
                premiumFeaturesEnabled = userQuiz.premiumFeaturesEnabled,
                isRetryAll = true,
                state.isCheckrideQuizSession
            )
        }
    }

    /**
     * Retries only the correct answers, with isRetryAll false, or reports that there are none.
     */
    fun onCorrectQuestionsSelected(userQuiz: UserQuiz) {
        if (userQuiz.hasCorrectAnswers()) {
            navigation.value = Navigation.NewQuizSession(
                userQuiz.mode,
                userQuiz.uuid,
                userQuiz.courseWebAppId,
                SessionType.REVIEW_CORRECT,
                courseType = requireNotNull(course).courseType,
                premiumFeaturesEnabled = userQuiz.premiumFeaturesEnabled,
                isRetryAll = false,
                state.isCheckrideQuizSession
            )
        } else {
            navigation.value = Navigation.NoQuestions(app.getString(R.string.no_correct_questions))
        }
    }

    /**
     * Same as the correct path, for incorrect answers.
     */
    fun onIncorrectQuestionsSelected(userQuiz: UserQuiz) {
        if (userQuiz.hasIncorrectAnswers()) {
            navigation.value = Navigation.NewQuizSession(
                userQuiz.mode,
                userQuiz.uuid,
                userQuiz.courseWebAppId,
                SessionType.REVIEW_INCORRECT,
                courseType = requireNotNull(course).courseType,
                premiumFeaturesEnabled = userQuiz.premiumFeaturesEnabled,
                isRetryAll = false,
                state.isCheckrideQuizSession
            )
        } else {
            navigation.value = Navigation.NoQuestions(app.getString(R.string.no_incorrect_questions))
        }
    }

    /**
     * Needs at least one bookmarked question in the quiz.
     */
    fun onMarkedQuestionsSelected(userQuiz: UserQuiz) {
        if (userQuiz.questions.any { userQuiz -> userQuiz.bookmarked }) {
            navigation.value = Navigation.NewQuizSession(
                mode = userQuiz.mode,
                uuid = userQuiz.uuid,
                courseWebAppId = userQuiz.courseWebAppId,
                sessionType = SessionType.REVIEW_MARKED,
                courseType = requireNotNull(course).courseType,
                premiumFeaturesEnabled = userQuiz.premiumFeaturesEnabled,
                isRetryAll = false,
                isCheckrideSession = state.isCheckrideQuizSession
            )
        } else {
            navigation.value =
                Navigation.NoQuestions(app.getString(R.string.no_bookmarked_questions))
        }
    }

    /**
     * Flips every category whose uuid matches and leaves the rest, then refreshes Next.
     */
    fun onCategoryChanged(uuid: String) {
        displayedCategories = displayedCategories.map { category ->
            if (category.uuid == uuid) {
                category.copy(checked = !category.checked)
            } else {
                category
            }
        }
        processCategoriesState()
    }

    /**
     * Flips matching groups; unlike categories, Next is not refreshed.
     */
    fun onCategoryGroupChanged(uuid: String) {
        displayedCategoryGroups = displayedCategoryGroups.map { categoryGroup ->
            if (categoryGroup.uuid == uuid) {
                categoryGroup.copy(checked = !categoryGroup.checked)
            } else {
                categoryGroup
            }
        }
    }

    /**
     * An unknown uuid reads as unchecked.
     */
    fun isCategoryChecked(uuid: String): Boolean {
        return displayedCategories.find { it.uuid == uuid }?.checked ?: false
    }

    /**
     * Same lookup for groups.
     */
    fun isCategoryGroupChecked(uuid: String): Boolean {
        return displayedCategoryGroups.find { it.uuid == uuid }?.checked ?: false
    }

    /**
     * Emits the go-back prompt.
     */
    private fun promptToGoBack() {
        navigation.value = Navigation.PromptToGoBack
    }

    /**
     * Non-navigable volumes open the course preview instead.
     */
    fun navigateToItem(volume: UserVolume) {
        if (volume.isNavigable) {
            navigateToVolume(volume)
        } else {
            navigateToPreview()
        }
    }

    /**
     * Asserts course is non-null and sends the volume's flags with the course-level maneuver,
     * handbook and volume flags.
     */
    private fun navigateToVolume(volume: UserVolume) {
        navigation.value = Navigation.ToVolume(
            courseId = course!!.webAppId,
            volumeId = volume.uuid,
            isCourse = state.isCourse,
            hasQuiz = state.hasQuiz,
            hasVolumeQuiz = volume.hasVolumeQuiz,
            isQuizEmpty = volume.isQuizEmpty,
            isVideoEmpty = volume.isVideoEmpty,
            hasTrainingDocuments = volume.hasTrainingDocuments(),
            hasQuizzes = volume.hasQuizzes(),
            hasInteractiveLesson = volume.hasInteractiveLesson(),
            hasManeuver = course!!.maneuvers.isNotEmpty(),
            hasHandbooks = course!!.handbook.isNotEmpty(),
            hasVideos = course!!.volumes.isNotEmpty(),
            courseName = course!!.shortName
        )
    }

    fun navigateToItem(video: UserSortedVideos) {
        // Non-navigable videos open the preview modal, which appears only when courseGroup is set.
        if (video.videos.videoDetail.isNavigable) {
            // This must run before navigateToVideo, which reads volume for its description and
            // uuid. With no course loaded or no volumes, null is set.
            volume = course?.volumes?.firstOrNull()
            navigateToVideo(video)
        } else {
            navigateToPreview()
        }
    }

    /**
     * url and title are asserted non-null before opening the PDF at firstPage.
     */
    fun navigateToItem(trainingDocuments: UserTrainingDocuments) {
        if (trainingDocuments.isNavigable) {
            navigation.value = Navigation.ToPDFReader(
                trainingDocuments.trainingDocuments.url!!,
                trainingDocuments.trainingDocuments.title!!,
                trainingDocuments.trainingDocuments.firstPage
            )
        } else {
            navigateToPreview()
        }
    }

    fun navigateToItem(resource: UserResource, isAccessible: Boolean) {
        // Content and names of every standard, flattened; the first of each is passed to
        // ToStandards, and a null course or null standards gives empty strings.
        val standardContantNames =
            course?.standards?.flatMap { standard -> standard.standardContent }?.map { it.content }
        val standardNames =
            course?.standards?.map { standard -> standard.standardContent.map { it.name } }
                ?.flatten()
        // html, standards, quiz, web and the default reader open when the resource is accessible
        // or previewable; video needs access.
        when (resource.resoureType) {
            "html" -> {
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ToWebView(resource.pdfs, resource.title)
                } else {
                    navigateToPreview()
                }
            }
            "standards" -> {
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ToStandards(
                            resource.title,
                            standardNames?.first() ?: "",
                            standardContantNames?.first() ?: "",
                            course?.webAppId ?: ""
                        )
                } else {
                    navigateToPreview()
                }
            }
            "quiz" -> {
                // Quiz resources open the new study session as a checkride session.
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ShowNewStudySession(
                            state.courseId,
                            state.isCourse,
                            state.hasQuiz,
                            state.hasManeuver,
                            state.hasHandbooks,
                            state.hasVideos,
                            true,
                            state.hasBonusFootage,
                            state.hasDigitalManual
                        )
                } else {
                    navigateToPreview()
                }
            }
            "web" -> {
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ToBrowser(resource.pdfs)
                } else {
                    navigateToPreview()
                }
            }
            "video" -> {
                // The synthetic video uses uuid "none", so navigateToVideo marks it as a maneuver
                // only if a maneuver has that uuid.
                if (isAccessible) {
                    // Plays the resource as a standalone video that belongs to no volume
                    volume = null
                    navigateToVideo(
                        UserSortedVideos(
                            uuid = "none",
                            required = false,
                            sortOrder = 1,
                            videos = UserVideo(
                                uuid = "none",
                                videoDetail = UserVideoDetail(
                                    name = resource.title,
                                    url = resource.pdfs,
                                    downloadUrl = "",
                                    thumbnailUrl = resource.thumbnails,
                                    runtime = "7200000",
                                    runtimeMillis = 7_200_000,
                                    sectionId = "none",
                                    synopsis = "",
                                    transcript = "",
                                    elapsedTime = 0,
                                    isPreviewable = false,
                                    isAccessible = true,
                                    isComplete = false,
                                    isDownloaded = false,
                                    isDownloading = false,
                                    downloadPercentage = 0,
                                    videoUri = null,
                                    threeSixty = false
                                ),
                                content = "",
                                displayOrder = 1,
                                quiz = emptyList(),
                                relatedContent = emptyList(),
                                references = emptyList()
                            )
                        )
                    )
                } else {
                    navigateToPreview()
                }
            }
            else -> {
                // Other types open the resource reader with its table of contents.
                if (isAccessible || resource.isPreviewable) {
                    navigation.value =
                        Navigation.ToResourceReader(resource.pdfs, resource.tableOfContents, resource.title)
                } else {
                    navigateToPreview()
                }
            }
        }
    }

    /**
     * HREF handbooks open the structured viewer; all others the plain handbook reader.
     */
    fun navigateToItem(handbook: UserHandbook) {
        if (handbook.handbookType == "HREF") {
            navigation.value =
                Navigation.ToStructuredHandbook(handbook.url, handbook.title)
        } else {
            navigation.value =
                Navigation.ToHandbook(handbook.url, handbook.title)
        }
    }

    /**
     * Study resources open the reader without a table of contents.
     */
    fun navigateToItem(resource: StudyResourceModel) {
        navigation.value =
            Navigation.ToResourceReader(resource.pdf, "", resource.title)
    }

    /**
     * Asserts course, its maneuvers and courseType are non-null; isManeuver is true when the video
     * uuid matches a maneuver, as it does for items built by userManeuverToUserVideo. A null
     * volume sends empty volume name and id.
     */
    private fun navigateToVideo(video: UserSortedVideos) {
        val isManeuver =
            course?.maneuvers!!.any { userManeuver -> userManeuver.uuid == video.uuid }
        navigation.value = Navigation.ToVideoPlayer(
            videoId = video.uuid,
            isCourse = course?.courseType!!,
            isManeuver = isManeuver,
            courseId = state.courseId,
            threeSixty = video.videos.videoDetail.threeSixty,
            courseName = course?.shortName ?: "",
            volumeName = volume?.volumeDescription ?: "",
            volumeId = volume?.uuid ?: ""
        )
    }

    /**
     * Emits nothing while courseGroup is null.
     */
    private fun navigateToPreview() {
        if (courseGroup != null) {
            navigation.value = Navigation.ToPreviewModal(
                courseGroup!!.name,
                state.isCourse,
                state.hasQuiz,
                state.hasManeuver,
                state.hasHandbooks,
                state.hasVideos
            )
        }
    }

    /**
     * Queues the video; a missing network connection comes back through the callback and becomes a
     * navigation prompt.
     */
    fun downloadVideo(video: UserSortedVideos) {
        videoDownloadInteractor.addVideosToDownloadQueue(object :
            VideoDownloadInteractor.DownloadVideosCallback {
            override fun handleNotConnected() {
                promptNoNetworkConnection()
            }

        }, video)
    }

    /**
     * Delegates pausing to the download interactor.
     */
    fun pauseVideoDownload(video: UserSortedVideos) {
        videoDownloadInteractor.pauseVideoDownload(video)
    }

    /**
     * Deletes by video id through the repository, without any prompt.
     */
    fun deleteVideo(video: String) {
        videoDownloadRepository.deleteVideo(video)
    }

    /**
     * Asserts course is non-null and resets progress for its webAppId.
     */
    fun resetVideoProgress() {
        disposables.add(
            courseInteractor.resetVideoProgress(course!!.webAppId)
                .subscribe()
        )
    }

    /**
     * Asks the view to confirm before deleteVideo is called.
     */
    fun promptDeleteVideo(video: UserSortedVideos) {
        navigation.value = Navigation.PromptVideoDelete(video.uuid)
    }

    private fun promptNoNetworkConnection() {
        navigation.value = Navigation.NoNetworkConnection
    }

    /**
     * An unknown stored session type reopens as LEARN_CATEGORIES; the course type flag comes from
     * isCourseType.
     */
    fun onQuizHistoryAction(quiz: UserQuiz) {
        navigation.value = Navigation.ReopenQuiz(
            quiz.mode,
            quiz.uuid,
            quiz.courseWebAppId, try {
                SessionType.values().first { it.name == quiz.sessionType }
            } catch (e: NoSuchElementException) {
                SessionType.LEARN_CATEGORIES
            }, isCourseType(quiz)
        )
    }

    /**
     * Asks the view to confirm before deleteQuiz.
     */
    fun onDeleteHistoryAction(quiz: UserQuiz) {
        navigation.value = Navigation.PromptDeleteQuiz(quiz.uuid)
    }

    /**
     * True for any volume count other than exactly one, including a null course or null volumes.
     */
    fun hasVolumes(): Boolean {
        return course?.volumes?.size != 1
    }

    fun isCourse() = state.isCourse

    /**
     * A null correct count scores 0. Worked example: 15 of 20 gives 75, which is negative for most
     * courses (under 80) but positive for REMOTE_PILOT_SB (70 or more); with study_buddy set, 70
     * passes for every course.
     */
    fun passingGrade(userQuiz: UserQuiz): Int {
        val score = (userQuiz.correctQuestions?.div(userQuiz.totalQuestions.toFloat()) ?: 0f)
        val scoreCalc = (score * 100f).toInt()
        return if (app.resources.getBoolean(R.bool.study_buddy)) {
            if (scoreCalc >= 70) ContextCompat.getColor(
                app.applicationContext,
                R.color.colorPositive
            )
            else ContextCompat.getColor(app.applicationContext, R.color.colorNegative)
        } else {
            //Passing score is 80
            if (scoreCalc < 80
            //Remote uses 70 to pass
                && (course?.webAppId != "REMOTE_PILOT_SB" || scoreCalc < 70)
            ) {
                ContextCompat.getColor(
                    app.applicationContext,
                    R.color.colorNegative
                )
            } else {
                ContextCompat.getColor(
                    app.applicationContext,
                    R.color.colorPositive
                )
            }
        }
    }

    /**
     * Colour of the first test marker, positive once the test is passed.
     */
    @get:Bindable("course")
    val testOneCompleteColor: Int
        get() {
            return if (course?.isTestOnePassed == true) {
                ContextCompat.getColor(
                    app.applicationContext,
                    R.color.colorPositive
                )
            } else {
                ContextCompat.getColor(app.applicationContext, R.color.colorNegative)
            }
        }

    /**
     * Same for the second test.
     */
    @get:Bindable("course")
    val testTwoCompleteColor: Int
        get() {
            return if (course?.isTestTwoPassed == true) {
                ContextCompat.getColor(
                    app.applicationContext,
                    R.color.colorPositive
                )
            } else {
                ContextCompat.getColor(app.applicationContext, R.color.colorNegative)
            }
        }

    /**
     * Shows or hides the number picker.
     */
    fun onPickerTextClicked() {
        pickerVisible = pickerVisible.not()
    }

    /**
     * Every type not listed, such as category learning, falls through to a random session.
     */
    fun onStartQuizQuantitySelected() {
        when (sessionTypeSelected) {
            SessionType.REVIEW_MARKED -> onBookmarkedQuestionSelection()
            SessionType.REVIEW_INCORRECT -> onIncorrectQuestionSelection()
            SessionType.SMART_SESSION -> onSmartStudyClicked()
            SessionType.QUESTION_SEARCH -> onQuestionSearchSelection()
            else -> onStartRandomClicked()
        }
    }

    /**
     * Checks all categories, clears the course's search cache, and passes a new ArrayList of the
     * selected uuids, so later edits to the selection do not alter the sent event.
     */
    private fun onQuestionSearchSelection() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        allCategoriesSelected = true
        course?.clearQuestionSearchCache()
        navigation.value = Navigation.StartQuiz(
            modeSelected,
            requireNotNull(course).isAccessible,
            requireNotNull(course).webAppId,
            displayedCategories.map { it },
            pickerValue.toIntOrNull() ?: 0,
            sessionTypeSelected,
            requireNotNull(course).courseType,
            ArrayList(selectedSearchQuestions),
            state.isCheckrideQuizSession
        )
    }

    /**
     * Forces RANDOM_SESSION, replacing whichever type reached the fallback branch.
     */
    private fun onStartRandomClicked() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        allCategoriesSelected = true
        sessionTypeSelected = SessionType.RANDOM_SESSION
        navigation.value = Navigation.StartQuiz(
            modeSelected,
            requireNotNull(course).isAccessible,
            requireNotNull(course).webAppId,
            displayedCategories.map { it },
            pickerValue.toIntOrNull() ?: 0,
            sessionTypeSelected,
            requireNotNull(course).courseType,
            arrayListOf(),
            state.isCheckrideQuizSession
        )
    }

    /**
     * take(1) gives one navigation per click; a missing school is sent as an empty string.
     */
    fun onEndorsementClicked() {
        disposables.add(userInteractor.getSignedInUser()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigation.value = Navigation.ToEndorsements(
                    endorsementsAvailable,
                    course?._endorsementTypeArray ?: "",
                    course?.webAppId ?: "",
                    course?.courseType == true,
                    it.school ?: ""
                )
            })
    }

    /**
     * Throws NumberFormatException when pickerValue is not a whole number.
     */
    fun pickerValueInt(): Int = pickerValue.toInt()

    /**
     * Worked example with a minimum of 5 and a maximum of 100: progress 2 becomes 5, 150 becomes
     * 100, 40 stays 40. Writing the value back moves the thumb to the clamped position.
     */
    fun onSeekBarValueChanged(seekBar: SeekBar) {
        var progress = seekBar.progress
        // keep the selection between the minimum and maximum question count
        progress = if (progress >= minQuestions) {
            if (progress > maxQuestionCount) maxQuestionCount
            else progress
        } else minQuestions
        pickerValue = progress.toString()
        seekBar.progress = progress

        updateNextButton()
    }

    /**
     * picker.value indexes the displayed values for the current session type, so
     * sessionTypeSelected must be set.
     */
    fun onValueChanged(picker: NumberPicker) {
        pickerValue =
            QuestionQuantityFragment.displayedValues(sessionTypeSelected)[picker.value]
    }

    /**
     * "0" makes processQuantityState disable Start if the step is shown again.
     */
    fun onHideQuestionQuantityPicker() {
        pickerValue = "0"
        pickerVisible = false
        navigation.value = Navigation.HideQuestionQuantityPicker
    }

    /**
     * Course-type quizzes are labelled by session type, with unknown types labelled as a review
     * test; others get the review quiz label.
     */
    fun getFormattedSourceLabel(userQuiz: UserQuiz): String {
        return if (isCourseType(userQuiz)) {
            when (userQuiz.sessionType) {
                "SMART_SESSION" -> app.getString(R.string.source_label_smart_study)
                "REVIEW_MARKED" -> app.getString(R.string.source_label_marked_question)
                "REVIEW_TEST" -> app.getString(R.string.source_label_review_test)
                "REVIEW_CORRECT" -> app.getString(R.string.source_label_correct)
                "FLASH_CATEGORIES" -> app.getString(R.string.source_label_flashcard)
                "LEARN_CATEGORIES" -> app.getString(R.string.source_label_study)
                "RANDOM_SESSION" -> app.getString(R.string.source_label_random)
                "REVIEW_INCORRECT" -> app.getString(R.string.source_label_incorrect)
                "NEVER_SEEN" -> app.getString(R.string.source_label_never_seen)
                "QUESTION_SEARCH" -> app.getString(R.string.source_label_question_search)
                "PRACTICE_TEST" -> app.getString(R.string.source_label_practice)
                else -> app.getString(R.string.source_label_review_test)
            }
        } else {
            app.getString(R.string.source_label_review_quiz)
        }
    }

    /**
     * Five listed ids match exactly; otherwise any id containing "CFI_", such as "CFI_INSTRUMENT",
     * or exactly "ATP" counts.
     */
    private fun isCourseType(userQuiz: UserQuiz): Boolean {
        return when (userQuiz.courseWebAppId) {
            "REMOTE_PILOT_SB" -> true
            "SPORT" -> true
            "PRIVATE" -> true
            "COMMERCIAL" -> true
            "INSTRUMENT" -> true
            else -> userQuiz.courseWebAppId.contains(
                "CFI_"
            ) || userQuiz.courseWebAppId == "ATP"
        }
    }

    /**
     * False under study_buddy or for a quiz with no questions.
     */
    private fun isActionable(userQuiz: UserQuiz): Boolean {
        return !app.resources.getBoolean(R.bool.study_buddy) && userQuiz.questions.isNotEmpty()
    }

    /**
     * Compares ids ignoring case, so "private" also qualifies; requires study_buddy to be off and
     * the quiz to have questions.
     */
    fun showSeeCategories(userQuiz: UserQuiz): Boolean {
        return !app.resources.getBoolean(R.bool.study_buddy) && isActionable(userQuiz) && ("PRIVATE".equals(
            userQuiz.courseWebAppId,
            true
        ) || "SPORT".equals(userQuiz.courseWebAppId, true)
                || "INSTRUMENT".equals(userQuiz.courseWebAppId, true)
                || "COMMERCIAL".equals(userQuiz.courseWebAppId, true))
    }

    /**
     * Hidden under study_buddy.
     */
    fun showMarkedButton(): Boolean {
        return !app.resources.getBoolean(R.bool.study_buddy)
    }

    /**
     * Parcelable per-screen settings; the defaults describe an unconfigured screen, and
     * initViewModel overwrites every field.
     */
    @Parcelize
    class  State(
        var courseId : String = "",
        var isCourse :Boolean = false,
        var hasQuiz :Boolean = true,
        var hasManeuver :Boolean = false,
        var hasHandbooks :Boolean = false,
        var hasVideos :Boolean = true,
        var hasResources :Boolean = true,
        var hasCheckride :Boolean = false,
        var loadLearningHistory: Boolean = false,
        var isCheckrideQuizSession : Boolean = false,
        var hasBonusFootage :Boolean = false,
        var hasDigitalManual :Boolean = false
    ): Parcelable

    /**
     * Tab key and label; volume group tabs use the group code as key.
     */
    data class CourseTab(val id: String, val displayName: String)

    /**
     * Requires a Bundle holding an AppPurchase under purchaseInfo. Retries are driven by
     * AttemptAcknowledgeRetry; if the stream still fails, the original purchase is offered for
     * another confirmation attempt.
     */
    fun attemptAcknowledge(data: Bundle?) {
        val purchaseIt = data?.get("purchaseInfo") as AppPurchase
        disposables.add(courseInteractor.syncAppPurchase(purchaseIt)
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { thisErrorIt -> AttemptAcknowledgeRetry(thisErrorIt) }
            .subscribe({ syncResultIt ->
                // A negative result means the purchase could not be confirmed yet
                if (syncResultIt.second < 0) {
                    // The retry prompt carries the first element of the sync result.
                    navigation.value =
                        Navigation.RetryConfirmPurchase(syncResultIt.first)
                } else {
                    snackbarMessage.value = "Purchase confirmed. Thank you!"
                }
            }, {
                navigation.value = Navigation.RetryConfirmPurchase(purchaseIt)
            })
        )
    }

    /**
     * Blocks the caller until the course id is stored in preferences.
     */
    fun doNotShowTestPrepInstructionsAgain() {
        Completable.fromCallable {
            syvodexPreferences.addTestPrepHiddenInstructions(courseId)
        }.blockingAwait()
    }

    /**
     * Visible until doNotShowTestPrepInstructionsAgain has stored this course id.
     */
    fun testPrepInstructionsVisible(): Boolean {
        return courseId !in syvodexPreferences.getTestPrepHiddenInstructions()
    }

    /**
     * Every event the view handles; data classes carry the arguments the destination needs, and
     * data objects are bare signals.
     */
    sealed class Navigation {

        data class NoQuestions(val message: String) : Navigation()
        data class NewSession(val userQuiz: UserQuiz) : Navigation()
        data object NoNetworkConnection : Navigation()
        data class PromptDeleteQuiz(val uuid: String) : Navigation()
        data object HideNewSession : Navigation()
        data object HideSeeCategories : Navigation()
        data object HideCategories : Navigation()
        data object HideLearningHistory : Navigation()
        data object HideQuestionQuantityPicker : Navigation()
        data object PromptResetVideoHistory : Navigation()
        /**
         * Reopens a stored quiz; isRetryAll true repeats every question, false only the chosen
         * subset.
         */
        data class NewQuizSession(
            val mode: QuizMode,
            val uuid: String,
            val courseWebAppId: String,
            val sessionType: SessionType,
            val courseType: Boolean,
            val premiumFeaturesEnabled: Boolean,
            val isRetryAll: Boolean,
            val isCheckrideSession: Boolean
        ) : Navigation()

        data object ShowHowTo : Navigation()

        data object ShowLearningHistory : Navigation()

        data class ShowNewStudySessionCategories(val isCheckride: Boolean) : Navigation()

        data class ShowNewStudySessionChooseMode(val isFromSearch: Boolean) : Navigation()

        data class ShowNewSessionQuestionQuantity(val isCheckride: Boolean) : Navigation()

        data class ShowNewStudySession(
            val courseId: String,
            val isCourse: Boolean,
            val hasQuiz: Boolean,
            val hasManeuver: Boolean,
            val hasHandbooks: Boolean,
            val hasVideos: Boolean,
            val isCheckrideSession: Boolean,
            val hasBonusFootage: Boolean,
            val hasDigitalManual: Boolean
        ) : Navigation()

        data object PromptToGoBack : Navigation()

        data class SeeCategories(val userQuiz: UserQuiz) : Navigation()

        data class ReopenQuiz(
            val mode: QuizMode,
            val uuid: String,
            val courseWebAppId: String,
            val sessionType: SessionType,
            val courseType: Boolean
        ) : Navigation()

        /**
         * Carries the purchase so the view can try confirming it again.
         */
        data class RetryConfirmPurchase(val purchaseInfo: AppPurchase) : Navigation()

        data class PromptVideoDelete(val videoId: String) : Navigation()



        //Course Home UI
        data class ToBrowser(val html: String): Navigation()
        data object ToGetStarted: Navigation()
        data class ToFigures(val courseId: String): Navigation()

        //Endorsement Dialog
        data class ToEndorsements(
            val isAvailable: Boolean,
            val endorsementListString: String,
            val courseWebAppId: String,
            val courseType: Boolean,
            val school: String
        ): Navigation()

        data object ShowPromotional: Navigation()
        data object ShowStudyResources: Navigation()
        data object ShowSpecificCategories: Navigation()

        //Quiz Start Navigation
        data class ShowQuestionQuantityPicker(val sessionType: SessionType): Navigation()
        /**
         * pickerValue is the question count, 0 from the category, review and test paths;
         * questionList holds selected uuids only for question search.
         */
        data class StartQuiz(
            val mode: QuizMode,
            val premiumFeaturesEnabled: Boolean,
            val courseId: String,
            val categories: List<UserCategory>,
            val pickerValue: Int,
            val sessionType: SessionType,
            val courseType: Boolean,
            val questionList: ArrayList<String>,
            val isCheckrideSession: Boolean,
        ): Navigation()
        data object ShowNewStudySessionChooseType: Navigation()
        data object ShowNewStudySessionQuestionSearchMode: Navigation()
        data class TestInfo(val messageID: Int): Navigation()


        data class ToHandbook(val url: String, val title: String) : Navigation()
        data class ToStructuredHandbook(val url: String, val title: String) : Navigation()
        data class ToVideoPlayer(
            val videoId: String,
            val isCourse: Boolean,
            val isManeuver: Boolean,
            val courseId: String,
            val threeSixty: Boolean,
            val courseName: String,
            val volumeName: String,
            val volumeId: String
        ) : Navigation()
        data class ToStandards(val pdfTitle: String, val title: String, val content: String, val courseId: String) : Navigation()

        /**
         * Preview offer for content that is not accessible, named after the group or course.
         */
        data class ToPreviewModal(
            val name: String,
            val isCourse: Boolean,
            val hasQuiz: Boolean,
            val hasManeuver : Boolean,
            val hasHandbooks : Boolean,
            val hasVideos : Boolean
        ) : Navigation()

        data class ToPDFReader(val pdf: String, val title: String, val firstPage: Int) : Navigation()
        data class ToResourceReader(val pdfUrl: String, val jsonUrl: String, val title: String) : Navigation()

        /**
         * Opens one volume with its content flags and the course-level flags used by its screen.
         */
        data class ToVolume(val courseId: String, val volumeId: String, val isCourse: Boolean, val hasQuiz: Boolean, val hasVolumeQuiz: Boolean, val isQuizEmpty: Boolean, val isVideoEmpty: Boolean, val hasTrainingDocuments: Boolean, val hasQuizzes: Boolean, val hasInteractiveLesson: Boolean, val hasManeuver: Boolean, val hasHandbooks: Boolean, val hasVideos: Boolean, val courseName:String) : Navigation()
        data class ToWebView(val html: String, val title: String) : Navigation()
    }
}

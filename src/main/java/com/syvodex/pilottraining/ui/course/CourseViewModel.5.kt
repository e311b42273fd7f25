package com.syvodex.pilottraining.ui.course

import android.app.Application
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent

class CourseViewModel : BaseViewModel<CourseViewModel.State>() {

    enum class NewStudySessionUIState {
        TYPE_SELECT,
        MODE_SELECT,
        QUANTITY_SELECT,
        CATEGORY_SELECT,
        QUESTION_SEARCH,
    }

    @Bindable
    private var course: UserCourse? = null

    private var courseGroup: UserCourseGroup? = null

    @Bindable
    private var incorrectQuestionCount: Int = 0

    @Bindable
    private var markedQuestionCount: Int = 0

    private lateinit var sessionTypeSelected: SessionType

    private val app: Application

    private val maxQuestionCount: Int

    @Bindable
    private var newStudySessionUIState: NewStudySessionUIState

    private val navigation: NavigationEvent<Navigation>

    @Bindable
    private var selectedSearchQuestions: List<String> = listOf()

    @Bindable
    var newStudySessionNextText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.newStudySessionNextText)
        }

    fun onDeselectAllCategoriesClicked() {
        // Builds a new list of unchecked copies instead of changing the existing items.
        displayedCategories = displayedCategories.map {
            it.copy(checked = false)
        }
        allCategoriesSelected = false
        selectedCategoriesLabel = app.resources.getString(R.string.select_all)
        // Re-evaluate Next so it turns off once every category is unchecked.
        processCategoriesState()
    }

    fun onFlashcardModeSelected() {
        newSessionNextEnabled = true
        modeSelected = QuizMode.FLASH
    }

    fun onQuestionModeSelected() {
        newSessionNextEnabled = true
        modeSelected = QuizMode.LEARN
    }

    fun onStartFlashcardClicked() {
        // When the premium feature is not accessible and there is no course group, the click does
        // nothing.
        if (isPremiumFeatureAccessible()) {
            sessionTypeSelected = SessionType.FLASH_CATEGORIES
            navigation.value = Navigation.ShowSpecificCategories
        } else if (courseGroup != null) {
            navigation.value = Navigation.ToPreviewModal(
                title = courseGroup!!.name,
                isCourse = state.isCourse,
                quiz = state.hasQuiz,
                maneuver = state.hasManeuver,
                handbook = state.hasHandbooks,
                videos = state.hasVideos
            )
        }
    }

    /**
     * This variant skips the premium check.
     */
    fun onStartFlashcardClickedStudyBuddy() {
        sessionTypeSelected = SessionType.FLASH_CATEGORIES
        navigation.value = Navigation.ShowSpecificCategories
    }

    fun onStartTestClicked() {
        // The preview modal is shown only when the session limit is exceeded and the course is not
        // purchased. The course!! reads throw if course is null.
        if (maxStudySessionsExceeded() && !isCoursePurchased()) {
            navigation.value = Navigation.ToPreviewModal(
                title = course!!.shortName,
                isCourse = true,
                quiz = course!!.hasReviewQuiz,
                maneuver = course!!.maneuvers.isNotEmpty(),
                handbook = course!!.handbook.isNotEmpty(),
                videos = course!!.totalVideos != 0
            )
        } else {
            modeSelected = QuizMode.TEST
            sessionTypeSelected = SessionType.PRACTICE_TEST

            // A practice test passes quantity 0 and no settings categories. requireNotNull throws
            // IllegalArgumentException when course is null.
            navigation.value = Navigation.StartQuiz(
                mode = modeSelected,
                premiumEnabled = requireNotNull(course).isAccessible,
                webAppId = requireNotNull(course).webAppId,
                categories = displayedCategories,
                quantity = 0,
                sessionType = sessionTypeSelected,
                settingsFilter = requireNotNull(course).courseType,
                settingsCategories = arrayListOf(),
                isCheckrideQuizSession = state.isCheckrideQuizSession
            )
        }
    }

    /**
     * This variant skips the session-limit check, always enables premium and takes the course id
     * from a string resource.
     */
    fun onStartTestClickedStudyBuddy() {
        modeSelected = QuizMode.TEST
        sessionTypeSelected = SessionType.PRACTICE_TEST
        navigation.value = Navigation.StartQuiz(
            modeSelected, true,
            app.resources.getString(R.string.course_id),
            categories = displayedCategories,
            quantity = 0,
            sessionType = sessionTypeSelected,
            settingsFilter = false,
            settingsCategories = arrayListOf(),
            isCheckrideQuizSession = state.isCheckrideQuizSession
        )
    }

    fun onTestOneInfoButtonClicked() {
        navigation.value = Navigation.TestInfo(R.string.faa_test_info)
    }

    fun onTestTwoInfoButtonClicked() {
        navigation.value = Navigation.TestInfo(R.string.faa_test_info)
    }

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
     * Recomputes the Next label and enabled flag for whichever step is currently shown.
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

    private fun processTypeState() {
        newStudySessionNextText = app.resources.getString(R.string.next)
        // Next is only enabled once a session type has been chosen
        newSessionNextEnabled = ::sessionTypeSelected.isInitialized
    }

    private fun processModeState() {
        // For question search the mode step is the last step, so the button reads Start instead of
        // Next.
        val text = if (sessionTypeSelected == SessionType.QUESTION_SEARCH)
            R.string.start_button
        else
            R.string.next

        newStudySessionNextText = app.resources.getString(text)
        // Only LEARN and FLASH enable Next here. A leftover TEST mode from a practice test keeps
        // it disabled.
        newSessionNextEnabled = modeSelected == QuizMode.LEARN || modeSelected == QuizMode.FLASH
    }

    private fun processQuantityState() {
        newStudySessionNextText = app.resources.getString(R.string.start_button)
        // A quantity of zero keeps Start disabled.
        newSessionNextEnabled = pickerValueInt() > 0
    }

    private fun processCategoriesState() {
        newStudySessionNextText = app.resources.getString(R.string.start_button)
        // Next is enabled only while at least one category is checked.
        newSessionNextEnabled = displayedCategories.filter { it.checked } != emptyList<UserCategory>()
    }

    private fun processQuestionSearchState() {
        newStudySessionNextText = app.resources.getString(R.string.next)
        newSessionNextEnabled = selectedSearchQuestions.size > 0
    }

    /**
     * Runs the action for the current step. Each action navigates to the next step or starts the
     * quiz.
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

    private fun processTypeAction() {
        // sessionTypeSelected is lateinit and throws if it is read before being set.
        // processTypeState keeps Next disabled until it is initialized.
        when (sessionTypeSelected) {
            SessionType.QUESTION_SEARCH -> navigation.value = Navigation.ShowNewStudySessionQuestionSearchMode
            else ->
                when {
                    // Checkride sessions skip the mode step: flashcard mode is forced and the mode
                    // action runs at once.
                    state.isCheckrideQuizSession -> {
                        onFlashcardModeSelected()
                        processModeAction()
                    }
                    else -> navigation.value = Navigation.ShowNewStudySessionChooseMode(isQuestionSearchSession = false)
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
        navigation.value = Navigation.ShowNewStudySessionChooseMode(isQuestionSearchSession = true)
    }

    private fun processModeAction() {
        when (sessionTypeSelected) {
            SessionType.REVIEW_MARKED -> {
                // The quantity picker is capped at the number of marked questions, so a count of 0
                // leaves nothing to pick.
                maxQuestions = markedQuestionCount
                navigation.value = Navigation.ShowNewSessionQuestionQuantity(state.isCheckrideQuizSession)
            }
            SessionType.REVIEW_INCORRECT -> {
                maxQuestions = incorrectQuestionCount
                navigation.value = Navigation.ShowNewSessionQuestionQuantity(state.isCheckrideQuizSession)
            }
            SessionType.SMART_SESSION, SessionType.RANDOM_SESSION -> {
                // Smart and random sessions may draw from the full question count.
                maxQuestions = maxQuestionCount
                navigation.value = Navigation.ShowNewSessionQuestionQuantity(state.isCheckrideQuizSession)
            }
            SessionType.LEARN_CATEGORIES -> {
                navigation.value = Navigation.ShowNewStudySessionCategories(state.isCheckrideQuizSession)
            }
            SessionType.QUESTION_SEARCH -> {
                // Question search already has its questions chosen, so it skips quantity and
                // category selection.
                onStartQuizQuantitySelected()
            }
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

    fun onCurrentSessionSelected(userQuiz: UserQuiz) {
        // Unknown stored session types fall back to LEARN_CATEGORIES
        sessionTypeSelected = when (userQuiz.sessionType == "PRACTICE_TEST") {
            true -> SessionType.REVIEW_TEST
            else ->
                try {
                    // Matching is by exact enum name. first throws NoSuchElementException when
                    // nothing matches, which the catch below turns into the fallback.
                    SessionType.values().first { e -> e.name == userQuiz.sessionType }
                } catch (e: NoSuchElementException) {
                    SessionType.LEARN_CATEGORIES
                }
        }

        // With no questions, nothing navigates, but sessionTypeSelected has already been
        // overwritten above.
        if (userQuiz.questions.isNotEmpty()) {
            // Resumed sessions pass includeFilter true. The correct and incorrect review sessions
            // below pass false.
            navigation.value = Navigation.NewQuizSession(
                userQuiz.mode,
                userQuiz.uuid,
                userQuiz.courseWebAppId,
                sessionTypeSelected,
                courseType = requireNotNull(course).courseType,
                premiumEnabled = userQuiz.premiumFeaturesEnabled,
                includeFilter = true,
                state.isCheckrideQuizSession
            )
        }
    }

    /**
     * A quiz with no correct answers shows a message instead of starting an empty review.
     */
    fun onCorrectQuestionsSelected(userQuiz: UserQuiz) {
        if (userQuiz.hasCorrectAnswers()) {
            navigation.value = Navigation.NewQuizSession(
                userQuiz.mode,
                userQuiz.uuid,
                userQuiz.courseWebAppId,
                SessionType.REVIEW_CORRECT,
                courseType = requireNotNull(course).courseType,
                premiumEnabled = userQuiz.premiumFeaturesEnabled,
                includeFilter = false,
                state.isCheckrideQuizSession
            )
        } else {
            navigation.value = Navigation.NoQuestions(app.getString(R.string.no_correct_questions))
        }
    }

    fun onIncorrectQuestionsSelected(userQuiz: UserQuiz) {
        if (userQuiz.hasIncorrectAnswers()) {
            navigation.value = Navigation.NewQuizSession(
                userQuiz.mode,
                userQuiz.uuid,
                userQuiz.courseWebAppId,
                SessionType.REVIEW_INCORRECT,
                courseType = requireNotNull(course).courseType,
                premiumEnabled = userQuiz.premiumFeaturesEnabled,
                includeFilter = false,
                state.isCheckrideQuizSession
            )
        } else {
            navigation.value = Navigation.NoQuestions(app.getString(R.string.no_incorrect_questions))
        }
    }
}

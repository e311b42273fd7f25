/*
 * Drives a single quiz screen. It loads questions for one of several quiz modes and session types
 * from CourseInteractor, tracks the learner's answers, bookmarks and position, runs a countdown
 * for timed tests, and grades or saves the result. It reports each step to the view as a
 * QuizNavigation event. All durable screen state lives in the nested State object, which is
 * Parcelable for the saved-instance bundle and Moshi-serialisable for SyvodexPreferences, while
 * the full question objects live only in questionCache and are refetched whenever a State is
 * restored. Callers pick one of the initViewModelFor... methods and then call setupViewModel,
 * which starts a fresh load when no quizId is set and reloads a saved quiz otherwise. Every loader
 * ends in setQuestions, which must run before getQuestions and the answer and bookmark handlers
 * have anything to work with.
 */
package com.syvodex.pilottraining.ui.quiz

import kotlinx.parcelize.parcelableCreator
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizAnswerReference
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.Reference
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.toShortString
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hands STATE_KEY and a default State to BaseViewModel. Most properties below read and write that
 * state and call notifyPropertyChanged so data-bound views refresh.
 */
class QuizViewModel @Inject constructor(
    val app: Application,
    val crashReporter: CrashReporter,
    val courseInteractor: CourseInteractor,
    val preferences: SyvodexPreferences,
) : BaseViewModel<QuizViewModel.State>(app, STATE_KEY, State()) {

    /**
     * Countdown for timed tests. It is replaced each time startTimer runs and cancelled when the
     * quiz moves to review or the score, or when the view model is cleared.
     */
    private var timer: CountDownTimer? = null
    /**
     * Maps a question uuid to the full question with shuffled answers. It is not part of State, so
     * after a restore it starts empty until one of the rebuild...QuestionCache methods refills it
     * from CourseInteractor.
     */
    private var questionCache = mutableMapOf<String, UserQuizQuestion>()

    val snackbarMessage = SimpleSnackbarMessage()
    val navigationEvent: NavigationEvent<QuizNavigation> = NavigationEvent()
    /**
     * Question ids used only by the QUESTION_SEARCH loader. It is set by initViewModelForNewQuiz
     * and, not being part of State, is neither parcelled nor written to preferences.
     */
    var questionList = ArrayList<String>()

    val courseId: String
        get() = state.courseId

    /**
     * Which screen variant is showing: answering, a read-only review of answered questions, the
     * score, or a new session built from an earlier one.
     */
    enum class PresentationMode {
        ACTIVE_QUIZ, REVIEWING_QUIZ, SHOW_SCORE, NEW_SESSION
    }

    var quizMode: QuizMode
        @Bindable get() = state.quizMode
        set(value) {
            state.quizMode = value
            notifyPropertyChanged(BR.quizMode)
        }

    /**
     * Unlike the neighbouring setters, this one fires no property change. Bindings that depend on
     * sessionType, such as getQuizHeader, therefore refresh only when some other notification
     * reaches them.
     */
    var sessionType: SessionType
        @Bindable get() = state.sessionType
        set(value) {
            state.sessionType = value
        }

    var presentationMode: PresentationMode
        @Bindable get() = state.presentationMode
        set(value) {
            state.presentationMode = value
            // Leaving the active quiz for review or the score stops the countdown, so its onFinish
            // can no longer call gradeQuiz once the quiz has ended.
            when(value) {
                PresentationMode.REVIEWING_QUIZ,
                PresentationMode.SHOW_SCORE -> {
                    timer?.cancel()
                    timer = null
                }
                else -> {}
            }
            notifyPropertyChanged(BR.presentationMode)
        }

    /**
     * questionCache is not part of State, so after super.restoreState it may be empty while
     * questionState still lists question ids. Rebuilding it for the current quizMode lets
     * getQuestions and the answer handlers find those questions again.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        rebuildQuestionCache()
    }

    var isLoading: Boolean
        @Bindable get() = state.isLoading
        set(value) {
            state.isLoading = value
            notifyPropertyChanged(BR.loading)
        }

    /**
     * Only REVIEWING_QUIZ counts as read-only; SHOW_SCORE and NEW_SESSION do not.
     */
    @Bindable("quizMode", "presentationMode")
    fun isReadOnly(): Boolean {
        return presentationMode == PresentationMode.REVIEWING_QUIZ
    }

    fun isFlashcardMode(): Boolean {
        return QuizMode.FLASH == state.quizMode
    }


    var premiumFeaturesEnabled: Boolean
        @Bindable get() = state.premiumFeaturesEnabled
        set(value) {
            state.premiumFeaturesEnabled = value
            notifyPropertyChanged(BR.premiumFeaturesEnabled)
        }

    /**
     * Derived from quizMode and declared dependent on it, so the binding refreshes whenever the
     * quizMode setter notifies.
     */
    val isTestMode: Boolean
        @Bindable("quizMode") get() = quizMode == QuizMode.TEST

    /**
     * True for every presentation mode except ACTIVE_QUIZ, including SHOW_SCORE and NEW_SESSION.
     */
    val isReviewing: Boolean
        @Bindable("presentationMode") get() = (presentationMode != PresentationMode.ACTIVE_QUIZ)

    /**
     * Index into state.questionState of the question on screen. Callers go through updatePosition,
     * which clamps it before it reaches this setter.
     */
    var position: Int
        @Bindable get() = state.position
        set(value) {
            state.position = value
            notifyPropertyChanged(BR.position)
        }

    @Bindable
    fun isCheckride(): Boolean = state.isCheckrideSession

    /**
     * Writes the flag without a notification, so a bound isCheckride value refreshes only on a
     * later notification.
     */
    fun setCheckride(checkride: Boolean) {
        state.isCheckrideSession = checkride
    }

    var passingScore: Int
        /**
         * Zero means unset. The first read stores 70 when the study_buddy boolean resource is true
         * and 80 otherwise, without notifying, and later reads return the stored value.
         * setupForTest overwrites it with the course's own passing score.
         */
        @Bindable get() {
            if (state.passingScore == 0) {
                state.passingScore = if (app.resources.getBoolean(R.bool.study_buddy)) 70 else 80
            }

            return state.passingScore
        }
        set(value) {
            state.passingScore = value
            notifyPropertyChanged(BR.passingScore)
        }

    /**
     * Compares the truncated percentage from getQuizScore with passingScore, and a score equal to
     * the threshold passes. For example, 8 correct of 10 gives 80, which passes at a threshold of
     * 80.
     */
    fun passingGradeColor(): Int{
        return if (getQuizScore() >= passingScore) {
                ContextCompat.getColor(app.applicationContext,R.color.colorPositive)
        }else{
            ContextCompat.getColor(app.applicationContext,R.color.colorNegative)
        }
    }

    /**
     * Stays zero until setupForTest or reloadEntireQuiz supplies the course limit.
     * isStartTestEnabled, startTimer and buildQuizToSave all read it.
     */
    var testTimeLimitSec: Long
        @Bindable get() = state.testTimeLimitSec
        set(value) {
            state.testTimeLimitSec = value
            notifyPropertyChanged(BR.testTimeLimitSec)
        }

    @Bindable("passingScore")
    fun getFormattedPassingScore(): String {
        return app.getString(R.string.requirement_passing_score, passingScore)
    }

    /**
     * Whole minutes by integer division: 5400 s shows "90 min" and 90 s shows "1 min".
     */
    @Bindable("testTimeLimitSec")
    fun getFormattedTestTimeLimit(): String {
        return "${state.testTimeLimitSec/60} min"
    }

    /**
     * Joins the per-question state with the cached full questions. Order follows
     * state.questionState, each entry takes its bookmark and selected answer from state, and ids
     * missing from the cache are dropped. An empty cache or any thrown error yields an empty list
     * rather than propagating.
     */
    @Bindable
    fun getQuestions(): MutableList<UserQuizQuestion> {
        if (questionCache.isEmpty()) {
            return mutableListOf()
        }
        return try {
            state.questionState.mapNotNull { question ->
                return@mapNotNull if (questionCache.containsKey(question.questionId)) {
                    // containsKey just above guarantees a cache value here. The answer is found by
                    // matching state's answerId against the cached answers, so a null answerId
                    // leaves no selection.
                    val cachedQuestion = questionCache[question.questionId]!!
                    val selectedAnswer = questionCache[question.questionId]?.answers?.find { it.uuid == question.answerId }
                    cachedQuestion.copy(
                        bookmarked = question.bookmarkSet,
                        selectedAnswer = selectedAnswer
                    )
                } else {
                    null
                }
            }.toMutableList()
        } catch (throwable: Throwable) {
            mutableListOf()
        }
    }

    /**
     * Replaces the whole question set. The cache is rebuilt with reshuffled answers, and
     * questionState is derived from each question's selectedAnswer and bookmarked flag. Answers
     * not carried on the incoming questions are therefore gone afterwards.
     */
    fun setQuestions(questions: MutableList<UserQuizQuestion>) {
        updateQuestionCache(questions)

        state.questionState = questions.map {
            StatefulQuestion(it.uuid, it.selectedAnswer?.uuid, it.selectedAnswer?.isCorrect, it.bookmarked)
        }.toMutableList()

        notifyPropertyChanged(BR.questions)

        // An active quiz opens at the first unanswered question. When every question is answered,
        // or the list is empty, indexOfFirst returns -1 and updatePosition clamps it to 0. Review
        // always starts at the first question.
        if (presentationMode != PresentationMode.REVIEWING_QUIZ) {
            val position = state.questionState.indexOfFirst { it.answerId == null }
            updatePosition(position)
        } else {
            updatePosition(0)
        }
    }

    private fun rebuildQuestionCache() {
        // Uses the same CourseInteractor source that loadQuiz used for this quizMode, so restored
        // questionState ids can be matched against freshly fetched questions. Modes outside the
        // listed ones leave the cache untouched.
        when (quizMode) {
            QuizMode.LEARN,
            QuizMode.TEST,
            QuizMode.FLASH -> rebuildQuizQuestionCache()
            QuizMode.VOLUME_QUIZ -> {
                if (state.volumeQuizId.isNotEmpty()) {
                    rebuildVolumeQuestionCache()
                } else {
                    rebuildEndVolumeQuestionCache()
                }
            }
            QuizMode.VIDEO_QUIZ -> rebuildVideoQuestionCache()
            else -> {}
        }
    }

    /**
     * Does nothing when the cache already holds questions. Otherwise blockingFirst blocks the
     * calling thread until the first item that passes the filter arrives. It then keeps only
     * questions listed in questionState and re-attaches each one's saved answer. Any failure is
     * reported to crashReporter together with a dump of the key State fields, and the cache keeps
     * its previous contents.
     */
    private fun rebuildVideoQuestionCache() {
        if (questionCache.isNotEmpty()) {
            return
        }

        try {
            updateQuestionCache(
                courseInteractor.getVideoQuiz(state.videoId)
                    .filter(RebuildVideoContentFilter)
                    .map(RebuildVideoQuestions)
                    .blockingFirst()
                    .filter { state.questionState.any { question -> question.questionId == it.uuid } }
                    .map {
                        // first cannot miss here, because the preceding filter kept only questions
                        // whose uuid appears in questionState.
                        val selectedAnswer = it.answers.find { answer -> answer.uuid == state.questionState.first { question -> question.questionId == it.uuid }.answerId }
                        it.copy(selectedAnswer = selectedAnswer)
                    }
            )
        } catch (ex: Exception) {
            // Concatenation calls toString on each field, so the category and questionState lists
            // appear in their default list text.
            val errorMessage = "*********************** Error message: " +
                " state.categories" + state.categories +
                "questionCache.isNotEmpty() " + questionCache.isNotEmpty() +
                "state.courseId" + state.courseId +
                " state.quizId  " + state.quizId +
                " state.quizMode " + state.quizMode +
                " state.videoId  " + state.videoId +
                " state.questionState " + state.questionState +
                " state.premiumFeaturesEnabled  "+ state.premiumFeaturesEnabled +
                " state.position " + state.position +
                " state.questionState.size" + state.questionState.size +
                "***********************"
            crashReporter.logMessage(errorMessage)
            crashReporter.logException(errorMessage, ex)
        }
    }

    /**
     * Same steps as rebuildVideoQuestionCache, sourcing questions from the single volume quiz
     * named by volumeId and volumeQuizId.
     */
    private fun rebuildVolumeQuestionCache() {
        if (questionCache.isNotEmpty()) {
            return
        }

        try {
            updateQuestionCache(
                courseInteractor.getVolumeQuiz(state.volumeId, state.volumeQuizId)
                    .filter(RebuildVolumeContentFilter)
                    .map(RebuildVolumeQuestions)
                    .blockingFirst()
                    .filter { state.questionState.any { question -> question.questionId == it.uuid } }
                    .map {
                        val selectedAnswer = it.answers.find { answer -> answer.uuid == state.questionState.first { question -> question.questionId == it.uuid }.answerId }
                        it.copy(selectedAnswer = selectedAnswer)
                    }
            )
        } catch (ex: Exception) {
            val errorMessage = "*********************** Error message: " +
                " state.categories" + state.categories +
                "questionCache.isNotEmpty() " + questionCache.isNotEmpty() +
                "state.courseId" + state.courseId +
                " state.quizId  " + state.quizId +
                " state.quizMode " + state.quizMode +
                " state.videoId  " + state.videoId +
                " state.questionState " + state.questionState +
                " state.premiumFeaturesEnabled  "+ state.premiumFeaturesEnabled +
                " state.position " + state.position +
                " state.questionState.size" + state.questionState.size +
                "***********************"
            crashReporter.logMessage(errorMessage)
            crashReporter.logException(errorMessage, ex)
        }
    }

    /**
     * Same steps again for the end-of-volume quiz, which gathers every quiz question of volumeId.
     * It is chosen when volumeQuizId is empty.
     */
    private fun rebuildEndVolumeQuestionCache() {
        if (questionCache.isNotEmpty()) {
            return
        }

        try {
            updateQuestionCache(
                courseInteractor.getAllVolumeQuizQuestions(state.volumeId)
                    .filter(RebuildEndVolumeContentFilter)
                    .map(RebuildEndVolumeQuestions)
                    .blockingFirst()
                    .filter { state.questionState.any { question -> question.questionId == it.uuid } }
                    .map {
                        val selectedAnswer = it.answers.find { answer -> answer.uuid == state.questionState.first { question -> question.questionId == it.uuid }.answerId }
                        it.copy(selectedAnswer = selectedAnswer)
                    }
            )
        } catch (ex: Exception) {
            val errorMessage = "*********************** Error message: " +
                " state.categories" + state.categories +
                "questionCache.isNotEmpty() " + questionCache.isNotEmpty() +
                "state.courseId" + state.courseId +
                " state.quizId  " + state.quizId +
                " state.quizMode " + state.quizMode +
                " state.videoId  " + state.videoId +
                " state.questionState " + state.questionState +
                " state.premiumFeaturesEnabled  "+ state.premiumFeaturesEnabled +
                " state.position " + state.position +
                " state.questionState.size" + state.questionState.size +
                "***********************"
            crashReporter.logMessage(errorMessage)
            crashReporter.logException(errorMessage, ex)
        }
    }

    /**
     * Serves LEARN, TEST and FLASH by refetching the course test for the saved categories and
     * checkride flag.
     */
    private fun rebuildQuizQuestionCache() {
        if (questionCache.isNotEmpty()) {
            return
        }

        try {
            // The cast inside the map assumes RebuildQuizCourseContentFilter lets only Content
            // items through. Any other item would throw a ClassCastException, which the catch
            // below logs.
            updateQuestionCache(
                courseInteractor.getCourseTest(state.courseId, state.categories.map { it.uuid }, state.isCheckrideSession)
                    .filter(RebuildQuizCourseContentFilter)
                    .map { (it as Content<UserCourse>).content.getQuestions(state.isCheckrideSession) }
                    .blockingFirst()
                    .filter { state.questionState.any { question -> question.questionId == it.uuid } }
                    .map {
                        val selectedAnswer = it.answers.find { answer -> answer.uuid == state.questionState.first { question -> question.questionId == it.uuid }.answerId }
                        it.copy(selectedAnswer = selectedAnswer)
                    }
            )
        } catch (ex: Exception) {
            val errorMessage = "*********************** Error message: " +
                " state.categories" + state.categories +
                "questionCache.isNotEmpty() " + questionCache.isNotEmpty() +
                "state.courseId" + state.courseId +
                " state.quizId  " + state.quizId +
                " state.quizMode " + state.quizMode +
                " state.videoId  " + state.videoId +
                " state.questionState " + state.questionState +
                " state.premiumFeaturesEnabled  "+ state.premiumFeaturesEnabled +
                " state.position " + state.position +
                " state.questionState.size" + state.questionState.size +
                "***********************"
            crashReporter.logMessage(errorMessage)
            crashReporter.logException(errorMessage, ex)
        }
    }

    /**
     * Keys by question uuid, so a repeated uuid keeps the last question. Each value gets a freshly
     * shuffled copy of its answers, which means answer order changes every time the cache is
     * built. Display order comes from questionState, not from this map.
     */
    private fun updateQuestionCache(userQuizQuestions: List<UserQuizQuestion>) {
        questionCache = userQuizQuestions.associateBy(
            keySelector = { it.uuid },
            valueTransform = { it.copy(answers = it.answers.shuffled()) }
        ).toMutableMap()
    }

    private fun getQuestionCount(): Int {
        return state.questionState.size
    }

    /**
     * A question counts as answered once it has an answerId, whether or not that answer is
     * correct.
     */
    private fun getAnsweredQuestions(): Int {
        return state.questionState.count { it.answerId != null }
    }

    @Bindable("questions")
    fun getFormattedQuestionCount(): String {
        return app.getString(R.string.requirement_question_count, state.questionState.size)
    }

    /**
     * Truncates toward zero: 3 answered of 7 gives 42.857, shown as 42. With no questions it
     * returns 0 instead of dividing by zero. The correct and incorrect counters bind to
     * percentageComplete, which onAnswerSelected notifies.
     */
    @Bindable("questions")
    fun getPercentageComplete(): Int {
        return if (getQuestionCount() == 0) {
            0
        } else {
            ((getAnsweredQuestions().toFloat() / getQuestionCount().toFloat()) * 100).toInt()
        }
    }

    /**
     * Counts correct == true only. Unanswered questions have correct null and count as neither
     * correct nor incorrect.
     */
    @Bindable("percentageComplete")
    fun getCorrectQuestionsCount() = state.questionState.count { it.correct == true }

    @Bindable("percentageComplete")
    fun isCorrectQuestionsEnabled() = getCorrectQuestionsCount() > 0

    @Bindable("percentageComplete")
    fun getIncorrectQuestionsCount() = state.questionState.count { it.correct == false }

    @Bindable("percentageComplete")
    fun isIncorrectQuestionsEnabled() = getIncorrectQuestionsCount() > 0

    /**
     * Long.MIN_VALUE in state means the countdown has not started. startTimer replaces it with the
     * full limit.
     */
    @Bindable
    fun getMillisUntilFinished() = state.millisUntilFinished

    fun setMillisUntilFinished(millis: Long) {
        state.millisUntilFinished = millis
        notifyPropertyChanged(BR.millisUntilFinished)
    }

    @Bindable("millisUntilFinished")
    fun getTestTimeRemainingText() = timeString(getMillisUntilFinished())

    /**
     * Shown only for an active test with the courseType flag set. These are the same conditions
     * under which startTimer runs a countdown.
     */
    @Bindable("testMode", "presentationMode")
    fun isShowQuizTimer(): Boolean {
        return isTestMode && !isReviewing && state.courseType
    }

    /**
     * One-based for display: position 0 of 25 questions passes 1 and 25 to the format string.
     */
    @Bindable("position", "questions")
    fun getLocation(): String {
        return app.getString(R.string.quiz_question_location_format, state.position + 1, getQuestionCount())
    }

    @Bindable("position", "bookmarkSet")
    fun isBookmarkSet(): Boolean {
        return isBookmarkSet(position)
    }

    /**
     * Returns false for an empty list or a position past the end. Bindings evaluated before
     * questions load therefore never index the list.
     */
    fun isBookmarkSet(position: Int): Boolean {
        return if (state.questionState.isEmpty() ||  position >= state.questionState.size) {
            false
        } else {
            return state.questionState[position].bookmarkSet
        }
    }

    @Bindable("questions")
    fun getPickerMaxValue(): Int {
        return getQuestionCount()
    }

    /**
     * The test can start only once setupForTest has delivered a non-zero time limit.
     */
    @Bindable("testTimeLimitSec")
    fun isStartTestEnabled() = testTimeLimitSec != 0L

    var categories: List<UserCategory>
        @Bindable get() = state.categories
        set(value) {
            state.categories = value
            notifyPropertyChanged(BR.categories)
        }

    /**
     * Prepares a fresh quiz. Clearing quizId makes setupViewModel take the loadQuiz path. Values
     * with notifying setters go through them so bound views update, and the rest are written
     * straight into state.
     */
    fun initViewModelForNewQuiz(
        quizMode: QuizMode,
        premiumFeaturesEnabled: Boolean,
        courseId: String,
        categories: List<UserCategory>,
        videoId: String,
        volumeId: String,
        pickerValue: Int,
        sessionType: SessionType,
        courseType: Boolean,
        volumeQuizId: String,
        questionList: ArrayList<String>,
        isCheckrideSession: Boolean
    ) {
        state.quizId = null
        state.courseId = courseId
        this.quizMode = quizMode
        this.categories = categories
        this.premiumFeaturesEnabled = premiumFeaturesEnabled
        state.videoId = videoId
        state.volumeId = volumeId
        state.pickerValue = pickerValue
        this.sessionType = sessionType
        state.courseType = courseType
        state.volumeQuizId = volumeQuizId
        this.questionList = questionList
        state.isCheckrideSession = isCheckrideSession
    }

    /**
     * Setting quizId makes setupViewModel reload. With isNewSession false, reloadQuiz goes
     * straight to reloadEntireQuiz, which keeps the saved quiz's id, timing and presentation mode.
     * backOnClose later decides whether dismissing a review leaves the screen.
     */
    fun initViewModelForExistingQuiz(
        quizMode: QuizMode,
        uuid: String,
        webAppId: String,
        sessionType: SessionType,
        courseType: Boolean,
        backOnClose: Boolean
    ) {
        state.quizId = uuid
        this.quizMode = quizMode
        state.courseId = webAppId
        state.courseType = courseType
        this.sessionType = sessionType
        state.isNewSession = false
        state.backOnClose = backOnClose
    }

    /**
     * The cache must be cleared first, because every rebuild method returns early on a non-empty
     * cache. Without this, the current questions would be kept alongside the swapped-in state.
     */
    fun initViewModelFromStoredState() {
        questionCache = mutableMapOf()
        loadStateFromPreferences()
    }

    /**
     * Leaves isNewSession at its State default of true and sets quizId to the source quiz.
     * reloadQuiz then picks a loader by session type, unless isRetryAll asks for the whole quiz.
     * Each loader clears quizId, so a later save creates a new quiz record.
     */
    fun initViewModelForNewSessionQuiz(
        mode: QuizMode,
        uuid: String,
        webAppId: String,
        premiumFeaturesEnabled: Boolean,
        sessionType: SessionType,
        courseType: Boolean,
        isRetryAll: Boolean,
        isCheckrideSession: Boolean
    ) {
        state.quizMode = mode
        state.quizId = uuid
        state.courseId = webAppId
        this.quizMode = mode
        this.premiumFeaturesEnabled = premiumFeaturesEnabled
        this.sessionType = sessionType
        state.courseType = courseType
        state.isRetryAll = isRetryAll
        state.isCheckrideSession = isCheckrideSession
    }

    /**
     * The initialized flag, kept in State, makes loading happen only once. Every later call only
     * restarts the countdown from the stored millisUntilFinished.
     */
    override fun setupViewModel() {
        if (!state.initialized) {
            state.initialized = true

            if (state.quizId.isNullOrEmpty()) {
                loadQuiz()
            } else {
                reloadQuiz()
            }
            // populate quiz
        } else {
            startTimer()
        }
    }

    /**
     *   Sets up a new quiz when no quizId has been set
     */
    private fun loadQuiz() {

        // Maps mode and session type to a loader. LEARN and FLASH share the learning loaders, and
        // unlisted session types load nothing. TEST loads a timed test and asks for the test
        // disclaimer, except REVIEW_TEST, which reuses the learning loader. The disclaimer events
        // are set right after the loader subscribes; results arrive later through observeOn on the
        // main thread.
        when (quizMode) {
            QuizMode.LEARN,
            QuizMode.FLASH -> {
                when(state.sessionType) {
                    SessionType.RANDOM_SESSION -> setupForLearning()
                    SessionType.REVIEW_CORRECT -> setupForLearning()
                    SessionType.LEARN_CATEGORIES -> setupForLearning()
                    SessionType.REVIEW_INCORRECT -> setupForIncorrect()
                    SessionType.REVIEW_MARKED -> setupForBookmarked()
                    SessionType.SMART_SESSION -> setUpForSmartStudy()
                    SessionType.QUESTION_SEARCH -> setupForQuestionSearch()
                    else -> {}
                }
                if (quizMode == QuizMode.FLASH)
                    navigationEvent.setValue(QuizNavigation.FlashcardDisclaimerPrompt)
            }
            QuizMode.TEST -> {
                when (state.sessionType) {
                    SessionType.REVIEW_TEST -> setupForLearning()
                    else -> {
                        setupForTest()
                        navigationEvent.setValue(QuizNavigation.TestDisclaimerPrompt)
                    }
                }
            }
            QuizMode.VOLUME_QUIZ -> {
                if (state.volumeQuizId.isNotEmpty()) {
                    setupForVolumeQuiz()
                } else {
                    setupForEndOfVolumeQuiz()
                }
            }
            QuizMode.VIDEO_QUIZ -> setupForVideoQuiz()
            else -> {}
        }
    }

    /**
     *   Reloads a saved quiz when a quizId has been set
     */
    private fun reloadQuiz() {


        // Only a new session that is not a retry of everything loads a subset of the saved quiz.
        // Existing quizzes and retry-all sessions reload every question.
        if (state.isNewSession && !state.isRetryAll) {
            when (state.sessionType) {
                SessionType.REVIEW_CORRECT -> reloadCorrectQuiz()
                SessionType.REVIEW_INCORRECT -> reloadIncorrectQuiz()
                SessionType.REVIEW_MARKED -> reloadMarkedQuiz()
                SessionType.REVIEW_TEST -> reloadTest()
                else -> reloadEntireQuiz()
            }

        } else {
            reloadEntireQuiz()
        }
    }

    /**
     * Rebuilds a saved test for further study. It switches quizMode to LEARN, so startTimer never
     * runs for it, and it takes the start time from now.
     */
    private fun reloadTest() {
        disposables.add(
            courseInteractor.getSavedQuiz(state.courseId, state.quizId!!, !state.isNewSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quizLce ->
                        when (quizLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                premiumFeaturesEnabled = quizLce.content.premiumFeaturesEnabled

                                // A new session must not overwrite the quiz it came from. A null
                                // quizId makes buildQuizToSave generate a new uuid.
                                if (state.isNewSession) {
                                    state.quizId = null
                                }
                                state.quizStartDateEpochMs = System.currentTimeMillis()

                                quizMode = QuizMode.LEARN
                                state.references = quizLce.content.references
                                setQuestions(quizLce.content.questions.toMutableList())
                            }
                            is Error -> handleError(quizLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Loads every question of the saved quiz together with its premium flag, references and mode,
     * then starts the countdown if the restored state calls for one.
     */
    private fun reloadEntireQuiz() {

        disposables.add(
            courseInteractor.getSavedQuiz(state.courseId, state.quizId!!, !state.isNewSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quizLce ->
                        when (quizLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                val quiz = quizLce.content
                                isLoading = false
                                premiumFeaturesEnabled = quiz.premiumFeaturesEnabled

                                // Resuming an existing quiz restores its clock: remaining time is
                                // the limit minus the time already used. For example, a 3600 s
                                // limit with 600000 ms elapsed leaves 3000000 ms. A recorded end
                                // time means the quiz was finished, so it opens read-only. An
                                // unknown session name falls back to LEARN_CATEGORIES.
                                if (!state.isNewSession) {
                                    state.quizStartDateEpochMs = quiz.beginTimeMs!!
                                    testTimeLimitSec = quiz.testTimeLimit!!
                                    state.millisUntilFinished = (quiz.testTimeLimit!! * 1000) - quiz.timeElapsedMs
                                    presentationMode = if (quiz.endTimeMs != null) PresentationMode.REVIEWING_QUIZ else PresentationMode.ACTIVE_QUIZ
                                    state.sessionType = SessionType.values().find { it.name == quiz.sessionType } ?: SessionType.LEARN_CATEGORIES
                                } else {
                                    state.quizId = null
                                    state.quizStartDateEpochMs = System.currentTimeMillis()
                                }

                                // Mode is matched by enum name, falling back to LEARN. startTimer
                                // afterwards does something only for an active TEST with
                                // courseType set.
                                quizMode = QuizMode.values().find { it.name == quiz.mode.name } ?: QuizMode.LEARN
                                state.references = quiz.references
                                setQuestions(quiz.questions.toMutableList())
                                startTimer()
                            }
                            is Error -> handleError(quizLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Loads only the correctly answered subset of the saved quiz. Unlike reloadEntireQuiz, it
     * leaves premiumFeaturesEnabled, quizMode and references as they were.
     */
    private fun reloadCorrectQuiz() {

        disposables.add(
            courseInteractor.getSavedCorrectQuiz(state.courseId, state.quizId!!, !state.isNewSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quizLce ->
                        when (quizLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                if (state.isNewSession) {
                                    state.quizId = null
                                }
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                setQuestions(quizLce.content.toMutableList())
                            }
                            is Error -> handleError(quizLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Loads only the incorrectly answered subset of the saved quiz, with the same handling as
     * reloadCorrectQuiz.
     */
    private fun reloadIncorrectQuiz() {

        disposables.add(
            courseInteractor.getSavedIncorrectQuiz(state.courseId, state.quizId!!, !state.isNewSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quizLce ->
                        when (quizLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                if (state.isNewSession) {
                                    state.quizId = null
                                }
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                setQuestions(quizLce.content.toMutableList())
                            }
                            is Error -> handleError(quizLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Loads only the bookmarked subset of the saved quiz, with the same handling as
     * reloadCorrectQuiz.
     */
    private fun reloadMarkedQuiz() {

        disposables.add(
            courseInteractor.getSavedMarkedQuiz(state.courseId, state.quizId!!, !state.isNewSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quizLce ->
                        when (quizLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                if (state.isNewSession) {
                                    state.quizId = null
                                }
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                setQuestions(quizLce.content.toMutableList())
                            }
                            is Error -> handleError(quizLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * A pickerValue of 0 means no limit. Otherwise the first pickerValue learning questions are
     * kept, e.g. 20 of 150, in the order getLearningQuestions returns them.
     */
    private fun setupForLearning() {

        disposables.add(
            courseInteractor.getCourseTest(state.courseId, categories.map { it.uuid }, state.isCheckrideSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userCourseLce ->
                        when (userCourseLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                state.references = userCourseLce.content.references
                                if (state.pickerValue != 0 ) {
                                    setQuestions(userCourseLce.content.getLearningQuestions(state.isCheckrideSession).take(state.pickerValue).toMutableList())
                                } else {
                                    setQuestions(userCourseLce.content.getLearningQuestions(state.isCheckrideSession).toMutableList())
                                }
                            }
                            is Error -> handleError(userCourseLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Same source as setupForLearning, restricted to the question ids in questionList and with no
     * picker limit.
     */
    private fun setupForQuestionSearch() {
        disposables.add(
            courseInteractor.getCourseTest(state.courseId, categories.map { it.uuid }, state.isCheckrideSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userCourseLce ->
                        when (userCourseLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                state.references = userCourseLce.content.references
                                setQuestions(userCourseLce.content.getLearningQuestions(questionList, state.isCheckrideSession).toMutableList())
                            }
                            is Error -> handleError(userCourseLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * takeUntil completes the stream after the first item IncorrectContentFilter accepts, that
     * item included, so later emissions are not received.
     */
    private fun setupForIncorrect() {

        disposables.add(
            courseInteractor.getIncorrectUserQuestionsPairForCourse(state.courseId, pickerValueAsIntOrNull, state.isCheckrideSession)
                .takeUntil { IncorrectContentFilter(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { questionLce ->
                        when (questionLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                state.references = questionLce.content.quizReferences
                                // shouldPromptAboutEmptyList starts true and is cleared by the
                                // first result, empty or not, so the go-back prompt fires at most
                                // once per State. A non-empty result shorter than requested shows
                                // a snackbar with the real count, e.g. 6 found for a picker value
                                // of 10.
                                if (!questionLce.content.quizQuestions.isNullOrEmpty()) {
                                    state.shouldPromptAboutEmptyList = false
                                    setQuestions(questionLce.content.quizQuestions.toMutableList())
                                    if (getQuestions().size < state.pickerValue) {
                                        snackbarMessage.setValue(app.getString(R.string.too_few_questions_message, getQuestions().size))
                                    }
                                } else if (state.shouldPromptAboutEmptyList) {
                                    state.shouldPromptAboutEmptyList = false
                                    promptToGoBack()
                                }
                            }
                            is Error -> handleError(questionLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Same flow as setupForIncorrect, using the bookmarked questions of the course and
     * BookmarkedContentFilter to end the stream.
     */
    private fun setupForBookmarked() {

        disposables.add(
            courseInteractor.getMarkedQuizQuestionsPairForCourse(state.courseId, pickerValueAsIntOrNull, state.isCheckrideSession)
                .takeUntil { BookmarkedContentFilter(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { questionsLce ->
                        when (questionsLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                state.references = questionsLce.content.quizReferences
                                if (!questionsLce.content.quizQuestions.isNullOrEmpty()) {
                                    state.shouldPromptAboutEmptyList = false
                                    setQuestions(questionsLce.content.quizQuestions.toMutableList())

                                    if (getQuestions().size < state.pickerValue) {
                                        snackbarMessage.setValue(app.getString(R.string.too_few_questions_message, getQuestions().size))
                                    }
                                } else if (state.shouldPromptAboutEmptyList) {
                                    state.shouldPromptAboutEmptyList = false
                                    promptToGoBack()
                                }
                            }
                            is Error -> handleError(questionsLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Smart-study questions from CourseInteractor, limited by the picker value. Here takeUntil
     * sits after observeOn, so SmartStudyContentFilter runs on the main thread.
     */
    private fun setUpForSmartStudy() {

        disposables.add(
            courseInteractor.getSmartStudyQuizQuestionsPair(state.courseId, pickerValueAsIntOrNull, state.isCheckrideSession)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil { SmartStudyContentFilter(it) }
                .subscribe(
                    { pairLce ->
                        when (pairLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                // Checkride sessions keep only single-answer questions, and other
                                // sessions keep only multi-answer ones. A 10-question request can
                                // therefore shrink and trigger the snackbar below.
                                setQuestions(pairLce.content.quizQuestions.filter {
                                    if (state.isCheckrideSession) {
                                        it.answers.size == 1
                                    } else {
                                        it.answers.size > 1
                                    }
                                }.toMutableList())

                                if (getQuestions().size < state.pickerValue) {
                                    snackbarMessage.setValue(app.getString(R.string.too_few_questions_message, getQuestions().size))
                                }
                            }
                            is Error -> handleError(pairLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Turns the picker value 0, meaning no limit, into null for the CourseInteractor calls.
     */
    private val pickerValueAsIntOrNull: Int? get() = if (state.pickerValue == 0) null else state.pickerValue

    /**
     * Loads the quiz attached to videoId. Answers stay in this view model only, since gradeQuiz
     * skips saving video and volume quizzes.
     */
    private fun setupForVideoQuiz() {

        disposables.add(
            courseInteractor.getVideoQuiz(state.videoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quizLce ->
                        when (quizLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                state.references = quizLce.content.references
                                setQuestions(quizLce.content.questions.toMutableList())
                            }
                            is Error -> handleError(quizLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Loads the single volume quiz named by volumeQuizId within volumeId.
     */
    private fun setupForVolumeQuiz() {

        disposables.add(
            courseInteractor.getVolumeQuiz(state.volumeId, state.volumeQuizId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quizLce ->
                        when (quizLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                state.references = quizLce.content.references
                                setQuestions(quizLce.content.questions.toMutableList())
                            }
                            is Error -> handleError(quizLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Loads every quiz question of volumeId as one end-of-volume quiz.
     */
    private fun setupForEndOfVolumeQuiz() {

        disposables.add(
            courseInteractor.getAllVolumeQuizQuestions(state.volumeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { quizLce ->
                        when (quizLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                state.quizStartDateEpochMs = System.currentTimeMillis()
                                state.references = quizLce.content.references
                                setQuestions(quizLce.content.questions.toMutableList())
                            }
                            is Error -> handleError(quizLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Takes the time limit and passing score from the course, asserting both non-null with !!. The
     * start time is not set here; startTest sets it.
     */
    private fun setupForTest() {

        disposables.add(
            courseInteractor.getCourseTest(state.courseId, categories.map { it.uuid }, state.isCheckrideSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { testLce ->
                        when (testLce) {
                            Loading -> isLoading = true
                            is Content -> {
                                isLoading = false
                                testTimeLimitSec = testLce.content.testTimeLimitSeconds!!
                                passingScore = testLce.content.testPassingScore!!
                                state.references = testLce.content.references
                                setQuestions(testLce.content.getTestQuestions().toMutableList())
                            }
                            is Error -> handleError(testLce.throwable)
                        }
                    },
                    ::handleError
                )
        )
    }

    /**
     * Stamps the start time, begins the countdown and tells the view the test has begun.
     */
    fun startTest() {

        state.quizStartDateEpochMs = System.currentTimeMillis()
        startTimer()
        navigationEvent.setValue(QuizNavigation.StartTestPrompt)
    }

    /**
     * Runs only for an active TEST with courseType set. Every other case leaves any running timer
     * alone.
     */
    private fun startTimer() {
        if (quizMode == QuizMode.TEST && presentationMode == PresentationMode.ACTIVE_QUIZ &&
            state.courseType) {
            // Long.MIN_VALUE marks a countdown that never started, so it begins at the full limit,
            // e.g. 1800 s becomes 1800000 ms.
            if ( state.millisUntilFinished == Long.MIN_VALUE) {
                state.millisUntilFinished = state.testTimeLimitSec * 1000
            }
            // Cancelling first keeps at most one countdown per view model, since setupViewModel,
            // reloadEntireQuiz, startTest and loadStateFromPreferences can all call this.
            timer?.cancel()
            timer = object : CountDownTimer(state.millisUntilFinished, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    setMillisUntilFinished(millisUntilFinished)

                    // Stops ticking once the view model's disposables have been disposed.
                    if (disposables.isDisposed) {
                        this.cancel()
                    }
                }

                // Time ran out, so the quiz is graded automatically. gradeQuiz moves to
                // SHOW_SCORE, which cancels this timer.
                override fun onFinish() {
                    gradeQuiz()
                }
            }.start()
        }
    }

    /**
     * Cancels the countdown so it cannot tick or grade after the view model is gone.
     */
    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    /**
     * Formats as h:mm:ss. 3725000 ms gives 1 hour, 62 minutes mod 60 = 2 and 3725 seconds mod 60 =
     * 5, so "1:02:05". Hours are not wrapped, so 90000000 ms shows "25:00:00".
     */
    fun timeString(millisUntilFinished: Long): String {

        val hms = String.format(
            Locale.getDefault(), "%01d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)
        )
        return hms
    }

    /**
     * Truncated percentage of correct answers: 7 of 9 gives 77.7, reported as 77. With no
     * questions, 0/0 is NaN, which toInt turns into 0.
     */
    fun getQuizScore(): Int {
        return ((getCorrectQuestionsCount().toFloat() / getQuestionCount().toFloat()) * 100f).toInt()
    }

    /**
     * Tests the truncated score, so 1 correct of 200 scores 0 and returns false.
     */
    fun isQuizAnsweredCorrectly(): Boolean {
        return getQuizScore() != 0
    }

    /**
     * True for anything under a full score, including 199 of 200, which truncates to 99.
     */
    fun isQuizAnsweredIncorrectly(): Boolean {
        return getQuizScore() != 100
    }

    /**
     * Like isQuizAnsweredIncorrectly, but only when the study_buddy boolean resource is true.
     */
    fun isStudyBuddyQuizAnsweredIncorrectly(): Boolean {
        return getQuizScore() != 100 && app.resources.getBoolean(R.bool.study_buddy)
    }

    /**
     * True when at least one question in questionState is bookmarked. Building that list requires
     * every bookmarked id to be in questionCache.
     */
    fun doesQuizHaveMarked(): Boolean {
        return getMarkedQuestions().isNotEmpty()
    }

    /**
     * Clears the loading flag and reports the error; nothing is shown to the learner.
     */
    private fun handleError(throwable: Throwable) {
        isLoading = false
        crashReporter.logException("Unable to retrieve test prep questions", throwable)
    }

    /**
     * position must index questionState whenever questions exist. With none, or when toShortString
     * yields an empty string, the result is empty.
     */
    fun getShortUUID(position: Int): String {

        val uuid = if (getQuestionCount() == 0) "" else state.questionState[position].questionId.toShortString()
        return if (uuid.isEmpty()) {
            ""
        } else {
            app.getString(R.string.quiz_id_format, uuid)
        }
    }

    fun onQuestionsClick() {
        navigationEvent.setValue(QuizNavigation.OpenQuestions)
    }

    @Bindable("position")
    fun isPreviousEnabled(): Boolean {
        return position > 0
    }

    @Bindable("position")
    fun isNextEnabled(): Boolean {
        // False on the last question and also when there are no questions, since count - 1 is then
        // -1.
        return position < getQuestionCount() - 1
    }

    /**
     * updatePosition clamps the result, so going back from 0 stays at 0.
     */
    fun onPreviousClick() {
        updatePosition(position - 1)
    }

    fun onNextClick() {
        updatePosition(position + 1)
    }

    /**
     * Jumps to the chosen question, then asks the view to close the question list.
     */
    fun onQuestionSelect(questionIndex: Int) {
        updatePosition(questionIndex)
        navigationEvent.setValue(QuizNavigation.CloseQuestions)
    }

    /**
     * Clamps into 0..count-1 and notifies through the position setter; e.g. count 5 and input 9
     * gives 4. The upper bound is applied after the lower one, so with no questions any input of 0
     * or more ends up as -1.
     */
    fun updatePosition(viewPagerPosition: Int) {
        var position = viewPagerPosition

        if (position < 0) {
            position = 0
        } else if (position > getQuestionCount() - 1) {
            position = getQuestionCount() - 1
        }

        this.position = position
    }

    fun onBookmarkClick() {
        onBookmarkClick(position)
    }

    /**
     * Only questionState changes, and the cached question keeps its earlier flag. getQuestions
     * takes the bookmark from state, not from the cache.
     */
    fun onBookmarkClick(index: Int) {
        val question: StatefulQuestion = state.questionState[index]
        state.questionState[index] = question.toggleBookmark()

        notifyPropertyChanged(BR.bookmarkSet)
    }

    /**
     * Records the answer at the current position in two places. questionState feeds the counts and
     * persistence, and questionCache carries the selection on the full question. The cache entry
     * must exist for the current question's id, or the !! throws.
     */
    fun onAnswerSelected(quizAnswer: QuizAnswer) {

        val question = state.questionState[position]

        state.questionState[position] = question.setAnswer(quizAnswer.uuid, quizAnswer.isCorrect)

        val cachedQuestion = questionCache[question.questionId]!!
        questionCache[question.questionId] = cachedQuestion.selectAnswer(quizAnswer.uuid)

        // percentageComplete is the property that the progress value and the correct and incorrect
        // counters bind to.
        notifyPropertyChanged(BR.percentageComplete)

        handleAllQuestionsAnswered()
    }

    /**
     * promptedAboutQuizCompleted lets the completion prompt appear at most once per State, even if
     * answers change afterwards.
     */
    private fun handleAllQuestionsAnswered() {
        if (state.promptedAboutQuizCompleted) {
            return
        }

        if (state.questionState.all { it.answerId != null }) {
            state.promptedAboutQuizCompleted = true
            navigationEvent.setValue(QuizNavigation.QuizCompletePrompt)
        }
    }

    fun showDismissMenu() {

        // Chooses what the close action does for the current mode. SHOW_SCORE falls into the else
        // branch and asks whether to leave the session.
        val navigationEvent = when (presentationMode) {
            PresentationMode.REVIEWING_QUIZ -> {
                if (state.backOnClose) {
                    QuizNavigation.SuperBack
                } else {
                    // Leaving a review swaps the state stored before the review back in from
                    // preferences and returns to the score screen.
                    initViewModelFromStoredState()
                    QuizNavigation.GradeQuiz
                }
            }
            PresentationMode.ACTIVE_QUIZ -> QuizNavigation.DismissOptions
            PresentationMode.NEW_SESSION -> QuizNavigation.PromptToLeaveNewSession
            else -> QuizNavigation.PromptToLeaveSession
        }

        this.navigationEvent.setValue(navigationEvent)
    }

    /**
     * Drops the stored state so nothing from this quiz can be loaded from preferences later, then
     * closes.
     */
    fun closeQuiz() {
        removeStateFromPreferences()
        this.navigationEvent.setValue(QuizNavigation.CloseQuiz)
    }

    fun promptToGoBack() {

        // Video and volume quizzes either ask to leave, when the score is showing, or offer the
        // dismiss options. Every other mode picks a prompt by list state and presentation mode.
        when(quizMode) {
            QuizMode.VOLUME_QUIZ,
            QuizMode.VIDEO_QUIZ -> {
                if (presentationMode == PresentationMode.SHOW_SCORE) {
                    navigationEvent.setValue(QuizNavigation.PromptToLeaveSession)
                } else {
                    navigationEvent.setValue(QuizNavigation.DismissOptions)
                }
            }
            else -> {

                // An empty incorrect or marked review offers a way back to the previous screen.
                // The incorrect and bookmarked loaders rely on this when their result is empty.
                val navigationEvent = if (getQuestions().isEmpty() && (state.sessionType == SessionType.REVIEW_INCORRECT || state.sessionType == SessionType.REVIEW_MARKED)) {
                    QuizNavigation.PromptToGoBack(state.sessionType)
                } else {
                    when (presentationMode) {
                        PresentationMode.REVIEWING_QUIZ,
                        PresentationMode.SHOW_SCORE -> QuizNavigation.PromptToLeaveSession
                        PresentationMode.ACTIVE_QUIZ,
                        PresentationMode.NEW_SESSION -> QuizNavigation.PromptToSaveQuiz(quizMode)
                    }
                }

                this.navigationEvent.setValue(navigationEvent)
            }
        }
    }

    fun promptToGradeQuiz() {
        navigationEvent.setValue(QuizNavigation.PromptToGradeQuiz(quizMode))
    }

    /**
     * Finishes the quiz: records the result unless reviewing, shows the score, and always emits
     * GradeQuiz. The countdown's onFinish also calls it.
     */
    fun gradeQuiz() {

        // During a review, grading restores the state stored before the review began instead of
        // saving a result.
        if (presentationMode == PresentationMode.REVIEWING_QUIZ) {
            initViewModelFromStoredState()
        } else {

            // The stored state is removed before the result is saved.
            removeStateFromPreferences()


            // Video and volume quizzes are never sent to gradeQuiz. Every other mode saves a
            // finished UserQuiz with an end time and a correct count.
            when(state.quizMode) {
                QuizMode.VOLUME_QUIZ,
                QuizMode.VIDEO_QUIZ -> {}
                else -> {
                    val quizToSave = buildQuizToSave(false)

                    // The save runs asynchronously, and failures are only logged, so the score
                    // screen appears regardless of the outcome.
                    disposables.add(courseInteractor.gradeQuiz(quizToSave)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Timber.d("Finished saving quiz ${quizToSave.uuid}")
                            },
                            {
                                crashReporter.logException("Error saving quiz ${quizToSave.uuid}", it)
                            }
                        ))
                }
            }

            // Setting SHOW_SCORE also cancels the countdown, which matters when the countdown's
            // own onFinish called this method.
            presentationMode = PresentationMode.SHOW_SCORE
        }

        navigationEvent.setValue(QuizNavigation.GradeQuiz)
    }

    fun quizNewQuiz() {
        navigationEvent.setValue(QuizNavigation.QuizNewQuiz)
    }

    /**
     * Saves the quiz as in progress, with no end time or correct count, then closes the screen.
     */
    fun saveQuiz() {

        removeStateFromPreferences()

        val quizToSave = buildQuizToSave(true)

        disposables.add(courseInteractor.gradeQuiz(quizToSave)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Finished saving quiz ${quizToSave.uuid}")
                },
                {
                    crashReporter.logException("Error saving quiz ${quizToSave.uuid}", it)
                }
            ))

        navigationEvent.setValue(QuizNavigation.CloseQuiz)
    }

    /**
     * Saves the current quiz in progress, then builds a new session from it in this same view
     * model. buildQuizToSave captures the questions before newQuizFromPreviousSessions replaces
     * them.
     */
    fun saveQuizStartNew(sessionType: String) {

        removeStateFromPreferences()

        val quizToSave = buildQuizToSave(true)

        disposables.add(courseInteractor.gradeQuiz(quizToSave)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Finished saving quiz ${quizToSave.uuid}")
                },
                {
                    crashReporter.logException("Error saving quiz ${quizToSave.uuid}", it)
                }
            ))

        newQuizFromPreviousSessions(sessionType)
    }

    /**
     * Clearing quizId first makes buildQuizToSave generate a new uuid, so the session is stored as
     * its own quiz.
     */
    fun saveNewSessionQuiz() {

        removeStateFromPreferences()
        state.quizId = null
        val quizToSave = buildQuizToSave(true)

        disposables.add(courseInteractor.gradeQuiz(quizToSave)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Finished saving quiz ${quizToSave.uuid}")
                },
                {
                    crashReporter.logException("Error saving quiz ${quizToSave.uuid}", it)
                }
            ))

        navigationEvent.setValue(QuizNavigation.CloseQuiz)
    }

    /**
     * Re-resolves quizMode and sessionType by name, falling back to LEARN and LEARN_CATEGORIES,
     * then writes the whole State as JSON. Question objects are not included, since only
     * questionState is part of State.
     */
    fun saveQuizStateToPreferences() {

        state.quizMode = QuizMode.values().find { it.name == state.quizMode.name } ?: QuizMode.LEARN
        state.sessionType = SessionType.values().find { it.name == state.sessionType.name } ?: SessionType.LEARN_CATEGORIES

        preferences.saveQuizState(buildMoshiStateAdapter().toJson(state))
    }

    /**
     * Replaces the whole State from JSON and throws IllegalStateException when the adapter returns
     * null. The cache is then rebuilt synchronously for the restored quizMode. startTimer resumes
     * only if the restored state is an active timed test.
     */
    private fun loadStateFromPreferences() {

        val stateFromPreferences = buildMoshiStateAdapter().fromJson(preferences.getQuizState())
            ?: throw IllegalStateException("Tried to load a null quiz state")
        state = stateFromPreferences
        rebuildQuestionCache()
        startTimer()
    }

    private fun buildMoshiStateAdapter(): JsonAdapter<State> {
        return Moshi.Builder().build().adapter(State::class.java)
    }

    private fun removeStateFromPreferences() {
        preferences.removeQuizState()
    }

    /**
     * Assembles the UserQuiz record handed to CourseInteractor.gradeQuiz. inProgress true leaves
     * the end time and correct count null, so an unfinished quiz is saved without a score.
     */
    private fun buildQuizToSave(inProgress: Boolean): UserQuiz {

        // Reuses the current id so a resumed quiz overwrites its own record; a null id produces a
        // new uuid.
        val quizId = state.quizId ?: UserQuiz.generateUUID()
        // Zero or one category counts as a single-category quiz.
        val quizIsSingleCategory = categories.size <= 1
        val endTime = if (inProgress) null else System.currentTimeMillis()
        // Long.MIN_VALUE means the countdown never started, so nothing is recorded as elapsed.
        // Otherwise, e.g. a 3600 s limit with 2400000 ms left gives 1200000 ms.
        val elapsedTime = if (state.millisUntilFinished == Long.MIN_VALUE) 0L else (state.testTimeLimitSec * 1000) - state.millisUntilFinished
        val correctAnswers = if (inProgress) null else getCorrectQuestionsCount()
        val answeredQuestions = getAnsweredQuestions()
        val totalQuestions = getQuestionCount()


        return UserQuiz(
            quizId,
            quizIsSingleCategory,
            categories,
            getQuestions(),
            QuizMode.values().find { it.name == quizMode.name } ?: QuizMode.LEARN,
            inProgress,
            state.courseId,
            state.quizStartDateEpochMs,
            endTime,
            elapsedTime,
            premiumFeaturesEnabled,
            correctAnswers,
            answeredQuestions,
            totalQuestions,
            passingScore,
            state.testTimeLimitSec,
            SessionType.values().find{ it.name == state.sessionType.name }?.name ?: SessionType.LEARN_CATEGORIES.name,
            references = state.references
        )
    }

    /**
     * Saves the graded state first, so gradeQuiz or showDismissMenu can restore it when the review
     * ends.
     */
    fun reviewAllQuestions() {


        saveQuizStateToPreferences()
        updatePosition(0)
        presentationMode = PresentationMode.REVIEWING_QUIZ
        navigationEvent.setValue(QuizNavigation.ReopenQuiz)
    }

    /**
     * Saves the full state, then replaces the question set with those not answered correctly,
     * unanswered ones included. setQuestions runs before presentationMode changes, so the position
     * lands on the first unanswered question, or 0.
     */
    fun reviewIncorrectQuestions() {
        saveQuizStateToPreferences()

        setQuestions(getIncorrectQuestions().toMutableList())

        presentationMode = PresentationMode.REVIEWING_QUIZ
        navigationEvent.setValue(QuizNavigation.ReopenQuiz)
    }

    fun saveAndStartNew(sessionType: String) {
        navigationEvent.setValue(QuizNavigation.PromptToSaveAndStartNew(sessionType))
    }

    /**
     * Starts a new session from the current quiz's questions, chosen by the label the caller
     * passes, with all earlier answers cleared.
     */
    fun newQuizFromPreviousSessions(sessionType: String) {
        state.quizStartDateEpochMs = System.currentTimeMillis()
        presentationMode = PresentationMode.ACTIVE_QUIZ

        // sessionType is compared with localised resource strings, so the caller must pass exactly
        // that text. An unmatched string leaves the question set unchanged.
        when (sessionType) {
            app.getString(R.string.incorrect_questions) -> {
                this.sessionType = SessionType.REVIEW_INCORRECT
                setQuestions(getIncorrectQuestions().map {
                    it.copy(selectedAnswer = null)
                }.toMutableList())
            }
            app.getString(R.string.marked_questions) -> {
                this.sessionType = SessionType.REVIEW_MARKED
                setQuestions(getMarkedQuestions().map {
                    it.copy(selectedAnswer = null)
                }.toMutableList())
            }
            app.getString(R.string.current_session) -> {
                // Repeating the current session of a practice test turns it into a REVIEW_TEST;
                // other session types are kept.
                this.sessionType = if (this.sessionType == SessionType.PRACTICE_TEST) SessionType.REVIEW_TEST else this.sessionType
                setQuestions(getCurrentQuestions().map {
                    it.copy(selectedAnswer = null)
                }.toMutableList())
            }
            app.getString(R.string.correct_questions) -> {
                this.sessionType = SessionType.REVIEW_CORRECT
                setQuestions(getCorrectQuizQuestions().map {
                    it.copy(selectedAnswer = null)
                }.toMutableList())
            }
        }

        // Tests are repeated in LEARN mode, so no countdown starts.
        if (isTestMode) {
            this.quizMode = QuizMode.LEARN
        }

        presentationMode = PresentationMode.ACTIVE_QUIZ
        this.quizMode = if (quizMode == QuizMode.TEST) QuizMode.LEARN else quizMode
        navigationEvent.setValue(QuizNavigation.ReopenQuiz)
    }

    /**
     * Includes unanswered questions, since a null correct counts as not correct. Every id must be
     * in questionCache, or the !! throws.
     */
    private fun getIncorrectQuestions(): List<UserQuizQuestion> {

        return state.questionState.filterNot { it.correct ?: false }.map {
            val cachedQuestion = questionCache[it.questionId]!!
            cachedQuestion.selectAnswer(it.answerId)
        }
    }

    /**
     * Every question in questionState order, each with its recorded answer applied to the cached
     * copy.
     */
    private fun getCurrentQuestions(): List<UserQuizQuestion> {

        return state.questionState.map {
            val cachedQuestion = questionCache[it.questionId]!!
            cachedQuestion.selectAnswer(it.answerId)
        }
    }

    /**
     * Only questions with correct == true; unanswered ones are left out.
     */
    private fun getCorrectQuizQuestions(): List<UserQuizQuestion> {

        return state.questionState.filter { it.correct ?: false }.map {
            val cachedQuestion = questionCache[it.questionId]!!
            cachedQuestion.selectAnswer(it.answerId)
        }
    }

    private fun getMarkedQuestions(): List<UserQuizQuestion> {

        return state.questionState.filter { it.bookmarkSet }.map {
            val cachedQuestion = questionCache[it.questionId]!!
            cachedQuestion.selectAnswer(it.answerId)
        }
    }

    /**
     * Review and score screens share one title. Otherwise the title follows the session type, and
     * REVIEW_TEST picks its label from courseType.
     */
    @Bindable("sessionType")
    fun getQuizHeader(): String {
        return when (presentationMode) {
            PresentationMode.REVIEWING_QUIZ,
            PresentationMode.SHOW_SCORE -> app.getString(R.string.review_mode_title)
            else -> {
                when (state.sessionType) {
                    SessionType.RANDOM_SESSION -> app.getString(R.string.random_questions_title)
                    SessionType.REVIEW_CORRECT -> app.getString(R.string.correct_questions)
                    SessionType.REVIEW_INCORRECT -> app.getString(R.string.incorrect_questions_title)
                    SessionType.REVIEW_MARKED -> app.getString(R.string.marked_questions_title)
                    SessionType.SMART_SESSION -> app.getString(R.string.smart_study_title)
                    SessionType.QUESTION_SEARCH -> app.getString(R.string.source_label_question_search)
                    SessionType.REVIEW_TEST -> if(state.courseType) app.getString(R.string.source_label_review_test) else  app.getString(R.string.review_quiz_title)
                    SessionType.PRACTICE_TEST -> app.getString(R.string.test_mode_title)
                    SessionType.FLASH_CATEGORIES -> app.getString(R.string.flashcard_mode_title)
                    else -> {app.getString(R.string.learning_mode_title)}
                }
            }
        }
    }

    fun onLearningHistoryClicked() {
        navigationEvent.setValue(QuizNavigation.ShowLearningHistory)
    }

    /**
     * Chooses how to open a reference link. Links ending in .jpg or .pdf, or containing
     * fileType=pdf, open as a resource at page 1. Otherwise a url whose last path segment is X and
     * whose fragment is page=12 opens the url of the reference with type X at page 12, or at page
     * 0 without that fragment. With no matching reference or an empty url, the link opens as web
     * content.
     */
    fun onQuizAnswerReferenceSelected(reference: QuizAnswerReference) {
        // Images and PDFs are opened as a resource
        if(reference.url.endsWith(".jpg") || reference.url.endsWith(".pdf") || reference.url.contains("fileType=pdf")) {
            navigationEvent.setValue(QuizNavigation.ToResource(reference.url, 1))
            return
        }
        // If the last path segment is a reference code, open that reference
        // at the page given in the url fragment


        val uri = Uri.parse(reference.url)

        val code = uri.lastPathSegment ?: ""
        if (code.isNotEmpty()) {
            state.references.find {
                it.type == code
            }?.url?.takeIf { it.isNotEmpty() }?.let {
                var pageNumber: Int = 0
                uri.fragment?.let { fragment ->
                    val pageString: String? = if(fragment.contains("page=")) fragment.substringAfter("page=") else null
                    pageString?.let {
                        pageNumber = Integer.parseInt(pageString)
                    }
                }
                navigationEvent.setValue(QuizNavigation.ToResource(it, pageNumber))

                return
            }
        }
        // Otherwise open the url as web content
        navigationEvent.setValue(QuizNavigation.ToWebContent(reference.url))
    }

    /**
     * One-shot events sent through navigationEvent for the view to act on. The objects carry no
     * data, and the classes carry what the next screen needs.
     */
    sealed class QuizNavigation {
        object PromptToLeaveNewSession : QuizNavigation()
        object PromptToLeaveSession : QuizNavigation()
        object DismissOptions : QuizNavigation()
        object ReopenQuiz : QuizNavigation()
        object OpenQuestions : QuizNavigation()
        object CloseQuestions : QuizNavigation()
        object GradeQuiz : QuizNavigation()
        object QuizNewQuiz : QuizNavigation()
        object QuizCompletePrompt : QuizNavigation()
        object CloseQuiz : QuizNavigation()
        object PromptToCloseQuiz : QuizNavigation()
        object StartTestPrompt : QuizNavigation()
        object TestDisclaimerPrompt : QuizNavigation()
        object FlashcardDisclaimerPrompt : QuizNavigation()
        object SuperBack : QuizNavigation()
        class PromptToGradeQuiz(val mode: QuizMode) : QuizNavigation()
        class ToResource(val resourceURL: String, val initialPage: Int = 0) : QuizNavigation()
        class ToWebContent(val url: String) : QuizNavigation()

        class PromptToSaveAndStartNew(val sessionType: String) : QuizNavigation()
        class PromptToSaveQuiz(val mode: QuizMode) : QuizNavigation()
        class PromptToGoBack(val sessionType: SessionType): QuizNavigation()
        object ShowLearningHistory : QuizNavigation()
    }

    /**
     * Per-question progress kept in State and persisted through both Parcel and Moshi. answerId
     * and correct stay null until the question is answered. setAnswer and toggleBookmark return
     * changed copies.
     */
    @JsonClass(generateAdapter = true)
    data class StatefulQuestion (
        val questionId: String,
        val answerId: String?,
        val correct: Boolean?,
        val bookmarkSet: Boolean
    ) : Parcelable {
        fun setAnswer(answerId: String, correct: Boolean): StatefulQuestion {
            return copy(answerId = answerId, correct = correct)
        }

        fun toggleBookmark(): StatefulQuestion {
            return copy(bookmarkSet = !bookmarkSet)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: id, answer id, a presence flag for correct followed by its value when present,
         * then the bookmark. correct = false writes 1 then 0, and correct = null writes a single
         * 0. The private Parcel constructor must read in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(questionId)
                writeString(answerId)
                if (correct == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (correct) 1 else 0)
                }
                writeInt(if (bookmarkSet) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<StatefulQuestion> {
            override fun createFromParcel(parcel: Parcel): StatefulQuestion {
                return StatefulQuestion(parcel)
            }

            override fun newArray(size: Int): Array<StatefulQuestion?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads in write order. Kotlin evaluates the arguments left to right, so the presence flag
         * is read before the value. A null questionId makes requireNotNull throw
         * IllegalArgumentException.
         */
        private constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0
        )
    }

    /**
     * Everything the screen needs to survive recreation. It is persisted by writeToParcel and the
     * Parcel constructor below and, separately, by the Moshi adapter, so a new field must be
     * written and read at the same place in both Parcel methods.
     */
    @JsonClass(generateAdapter = true)
    class State(
        var initialized: Boolean = false,
        var isLoading: Boolean = true,
        var quizId: String? = null,
        var quizMode: QuizMode = QuizMode.LEARN,
        var premiumFeaturesEnabled: Boolean = false,
        var presentationMode: PresentationMode = PresentationMode.ACTIVE_QUIZ,
        var categories: List<UserCategory> = listOf(),
        var questionState: MutableList<StatefulQuestion> = mutableListOf(),
        var testTimeLimitSec: Long = 0,
        var quizStartDateEpochMs: Long = 0,
        var millisUntilFinished: Long = Long.MIN_VALUE,
        var passingScore: Int = 0,
        var position: Int = 0,
        var courseId: String = "",
        var promptedAboutQuizCompleted: Boolean = false,
        var videoId: String = "",
        var volumeId: String = "",
        var pickerValue: Int = 0,
        var shouldPromptAboutEmptyList: Boolean = true,
        var sessionType: SessionType = SessionType.LEARN_CATEGORIES,
        var courseType: Boolean = false,
        var isNewSession: Boolean = true,
        var volumeQuizId: String = "",
        var backOnClose: Boolean = false,
        var isRetryAll: Boolean = false,
        var isCheckrideSession: Boolean = false,
        var references: List<Reference>  = listOf()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Enums are written by name, and each list as its size followed by its elements. This
         * order is the contract the Parcel constructor reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(if (initialized) 1 else 0)
                writeInt(if (isLoading) 1 else 0)
                writeString(quizId)
                writeString(quizMode.name)
                writeInt(if (premiumFeaturesEnabled) 1 else 0)
                writeString(presentationMode.name)
                writeInt(categories.size)
                categories.forEach {
                    it.writeToParcel(this, flags)
                }
                writeInt(questionState.size)
                questionState.forEach {
                    it.writeToParcel(this, flags)
                }
                writeLong(testTimeLimitSec)
                writeLong(quizStartDateEpochMs)
                writeLong(millisUntilFinished)
                writeInt(passingScore)
                writeInt(position)
                writeString(courseId)
                writeInt(if (promptedAboutQuizCompleted) 1 else 0)
                writeString(videoId)
                writeString(volumeId)
                writeInt(pickerValue)
                writeInt(if (shouldPromptAboutEmptyList) 1 else 0)
                writeString(sessionType.name)
                writeInt(if (courseType) 1 else 0)
                writeInt(if (isNewSession) 1 else 0)
                writeString(volumeQuizId)
                writeInt(if (backOnClose) 1 else 0)
                writeInt(if (isRetryAll) 1 else 0)
                writeInt(if (isCheckrideSession) 1 else 0)
                writeInt(references.size)
                references.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads in the order writeToParcel wrote. Enum names are resolved with valueOf, which
         * throws on an unknown name, and non-null strings are asserted with !!.
         */
        private constructor(parcel: Parcel) : this(
        initialized = parcel.readInt() != 0,
        isLoading = parcel.readInt() != 0,
        quizId = parcel.readString(),
        quizMode = QuizMode.valueOf(parcel.readString()!!),
        premiumFeaturesEnabled = parcel.readInt() != 0,
        presentationMode = PresentationMode.valueOf(parcel.readString()!!),
        categories = mutableListOf<UserCategory>().apply {
            // UserCategory is read through the kotlinx.parcelize creator, while the other lists
            // use explicit CREATOR objects.
            repeat(parcel.readInt()) {
                add(parcelableCreator<UserCategory>().createFromParcel(parcel))
            }
        },
        questionState = mutableListOf<StatefulQuestion>().apply {
            repeat(parcel.readInt()) {
                add(StatefulQuestion.CREATOR.createFromParcel(parcel))
            }
        },
        testTimeLimitSec = parcel.readLong(),
        quizStartDateEpochMs = parcel.readLong(),
        millisUntilFinished = parcel.readLong(),
        passingScore = parcel.readInt(),
        position = parcel.readInt(),
        courseId = parcel.readString()!!,
        promptedAboutQuizCompleted = parcel.readInt() != 0,
        videoId = parcel.readString()!!,
        volumeId = parcel.readString()!!,
        pickerValue = parcel.readInt(),
        shouldPromptAboutEmptyList = parcel.readInt() != 0,
        sessionType = SessionType.valueOf(parcel.readString()!!),
        courseType = parcel.readInt() != 0,
        isNewSession = parcel.readInt() != 0,
        volumeQuizId = parcel.readString()!!,
        backOnClose = parcel.readInt() != 0,
        isRetryAll = parcel.readInt() != 0,
        isCheckrideSession = parcel.readInt() != 0,
        references = mutableListOf<Reference>().apply {
            repeat(parcel.readInt()) {
                add(Reference.CREATOR.createFromParcel(parcel))
            }
        }
        )
    }

    /**
     * Hidden whenever the study_buddy boolean resource is true.
     */
    fun isVisible(): Boolean {
        return !app.resources.getBoolean(R.bool.study_buddy)
    }

    /**
     * With study_buddy on, every caller gets the same incorrect-answers label; otherwise the given
     * label is returned unchanged.
     */
    fun buttonLabel(label: String): String {
        return if (app.resources.getBoolean(R.bool.study_buddy)) {
            app.getString(R.string.study_buddy_label_incorrect)
        } else {
            label
        }
    }

    companion object {
        /**
         * Key under which BaseViewModel is given this view model's State.
         */
        private const val STATE_KEY = "QuizViewModelState"
    }
}

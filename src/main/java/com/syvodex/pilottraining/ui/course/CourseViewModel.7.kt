package com.syvodex.pilottraining.ui.course

import android.annotation.SuppressLint
import android.app.Application
import android.widget.NumberPicker
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.studysession.QuestionQuantityFragment
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class CourseViewModel(
    private val userInteractor: UserInteractor
) : BaseViewModel<CourseViewModel.State>() {

    private val app: Application = getApplication()
    private val navigation = NavigationEvent<Navigation>()


    private val minQuestions = app.resources.getInteger(R.integer.min_question_quantity)
    private val maxQuestionCount = app.resources.getInteger(R.integer.max_question_quantity)
    private val defaultQuestions: Int = app.resources.getInteger(R.integer.default_question_quantity)

    /**
     * Assigning course does not notify by itself, unlike pickerVisible, maxQuestions and
     * pickerValue.
     */
    @Bindable
    public var course: UserCourse? = null

    @Bindable
    var markedQuestionCount: Int = 0

    @Bindable
    var incorrectQuestionCount: Int = 0

    @Bindable
    public var takenQuizzesCount: Int = 0

    @Bindable
    private var selectedSearchQuestions: List<String> = emptyList()

    private lateinit var sessionTypeSelected: SessionType

    //which quiz mode is selected when taking quiz
    @Bindable
    public var modeSelected: QuizMode? = null

    @Bindable
    var pickerVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.pickerVisible)
        }

    @Bindable
    var maxQuestions: Int = 0
        set(value) {
            // Values above maxQuestionCount are cut to it. The picker starts at the smaller of the
            // new max and the default: with a default of 25, a max of 10 shows "10" and a max of
            // 40 shows "25".
            field = if (value > maxQuestionCount) maxQuestionCount else value
            pickerValue =
                if (field < defaultQuestions) field.toString() else defaultQuestions.toString()
            notifyPropertyChanged(BR.maxQuestions)
        }

    @Bindable
    var pickerValue: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.pickerValue)
        }

    fun onDeleteHistoryAction(quiz: UserQuiz) {
        navigation.value = Navigation.PromptDeleteQuiz(quiz.uuid)
    }

    fun hasVolumes(): Boolean {
        // Also true when course is null or has zero volumes, since only exactly one volume gives
        // false.
        return course?.volumes?.size != 1
    }

    fun isCourse() = state.isCourse()

    fun passingGrade(userQuiz: UserQuiz): Int {
        // A null correctQuestions scores 0. With 18 of 25 correct, score is 0.72 and scoreCalc 72.
        // A zero totalQuestions divides to NaN (0 correct, becomes 0) or Infinity (becomes
        // Int.MAX_VALUE).
        val score = (userQuiz.correctQuestions?.div(userQuiz.totalQuestions.toFloat()) ?: 0f)
        val scoreCalc = (score * 100f).toInt()
        return if (app.resources.getBoolean(R.bool.study_buddy)) {
            // With study_buddy set, every course passes at 70.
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
     * Recomputed whenever "course" is notified. A null course gives the negative color.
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

    fun onPickerTextClicked() {
        pickerVisible = pickerVisible.not()
    }

    fun onStartQuizQuantitySelected() {
        // sessionTypeSelected must be set before this, or Kotlin throws
        // UninitializedPropertyAccessException. Any unlisted type starts a random quiz.
        when (sessionTypeSelected) {
            SessionType.REVIEW_MARKED -> onBookmarkedQuestionSelection()
            SessionType.REVIEW_INCORRECT -> onIncorrectQuestionSelection()
            SessionType.SMART_SESSION -> onSmartStudyClicked()
            SessionType.QUESTION_SEARCH -> onQuestionSearchSelection()
            else -> onStartRandomClicked()
        }
    }

    private fun onQuestionSearchSelection() {
        // Every displayed category is marked selected, so the quiz draws from all of them.
        displayedCategories = displayedCategories.map { it.copy(isSelected = true) }
        allCategoriesSelected = true
        course?.clearQuestionSearchCache()
        // course must be non-null here, or requireNotNull throws. Picker text that is not a number
        // passes 0 questions.
        navigation.value = Navigation.StartQuiz(
            modeSelected,
            requireNotNull(course).isAccessible,
            requireNotNull(course).webAppId,
            displayedCategories.map { it },
            pickerValue.toIntOrNull() ?: 0,
            sessionTypeSelected,
            requireNotNull(course).courseType,
            selectedSearchQuestions.toMutableList(),
            state.isCheckrideQuizSession()
        )
    }

    private fun onStartRandomClicked() {
        displayedCategories = displayedCategories.map { it.copy(isSelected = true) }
        allCategoriesSelected = true
        // This overwrites the caller's type, so later reads see RANDOM_SESSION.
        sessionTypeSelected = SessionType.RANDOM_SESSION
        navigation.value = Navigation.StartQuiz(
            modeSelected,
            requireNotNull(course).isAccessible,
            requireNotNull(course).webAppId,
            displayedCategories.map { it },
            pickerValue.toIntOrNull() ?: 0,
            sessionTypeSelected,
            requireNotNull(course).courseType,
            mutableListOf(),
            state.isCheckrideQuizSession()
        )
    }

    fun onEndorsementClicked() {
        var email = ""
        disposables.add(userInteractor.getSignedInUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                email = it.email
            })
        navigation.value = Navigation.ToEndorsements(
            endorsementsAvailable,
            course?._endorsementTypeArray ?: "",
            course?.webAppId ?: "",
            course?.courseType == true,
            email
        )
    }

    /**
     * Throws NumberFormatException unless pickerValue holds digits; the initial value is "".
     */
    fun pickerValueInt(): Int = pickerValue.toInt()

    fun onSeekBarValueChanged(seekBar: SeekBar) {
        var progress = seekBar.progress
        // keep the selection between the minimum and maximum question count
        progress = if (progress >= minQuestions) {
            if (progress > maxQuestionCount) maxQuestionCount
            else progress
        } else minQuestions
        pickerValue = progress.toString()
        // The clamped value is written back so the bar cannot stay outside the allowed range.
        seekBar.progress = progress

        updateNextButton()
    }

    fun onValueChanged(picker: NumberPicker) {
        // picker.value is an index into this session type's displayed values, not the count
        // itself.
        pickerValue =
            QuestionQuantityFragment.displayedValues(sessionTypeSelected)[picker.value]
    }

    fun onHideQuestionQuantityPicker() {
        // "0" resets the quantity so no earlier choice carries into the next opening.
        pickerValue = "0"
        pickerVisible = false
        navigation.value = Navigation.HideQuestionQuantityPicker
    }

    fun getFormattedSourceLabel(userQuiz: UserQuiz): String {
        return if (isCourseType(userQuiz)) {
            // An unknown session type on a course quiz falls back to the review-test label.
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

    private fun isCourseType(userQuiz: UserQuiz): Boolean {
        // Matching is case-sensitive here, unlike showSeeCategories. Any id containing "CFI_" also
        // counts.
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

    private fun isActionable(userQuiz: UserQuiz): Boolean {
        return !app.resources.getBoolean(R.bool.study_buddy) && userQuiz.questions.isNotEmpty()
    }

    fun showSeeCategories(userQuiz: UserQuiz): Boolean {
        // Only PRIVATE, SPORT, INSTRUMENT and COMMERCIAL match, ignoring case, and the quiz must
        // have questions.
        return !app.resources.getBoolean(R.bool.study_buddy) && isActionable(userQuiz) && ("PRIVATE".equals(
            userQuiz.courseWebAppId,
            true
        ) || "SPORT".equals(userQuiz.courseWebAppId, true)
                || "INSTRUMENT".equals(userQuiz.courseWebAppId, true)
                || "COMMERCIAL".equals(userQuiz.courseWebAppId, true))
    }

    fun showMarkedButton(): Boolean {
        return !app.resources.getBoolean(R.bool.study_buddy)
    }
}

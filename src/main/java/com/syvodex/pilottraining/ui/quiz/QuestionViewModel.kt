/*
 * Holds one quiz question's state for a data-binding layout and derives display flags from it. The
 * State object is handed to BaseViewModel under STATE_KEY. initViewModel must run before the
 * layout binds, because getQuestion asserts the question is non-null. Answer clicks go through
 * onAnswerClick and setSelectedAnswer, which notifies BR.selectedAnswer so the bindables declared
 * on selectedAnswer re-evaluate.
 */
package com.syvodex.pilottraining.ui.quiz

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserQuizFigure
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class QuestionViewModel @Inject constructor(val app: Application) : BaseViewModel<QuestionViewModel.State>(app, STATE_KEY, State()) {
    val navigationEvent: NavigationEvent<Navigation> = NavigationEvent()

    companion object {
        private const val STATE_KEY = "QuestionViewModelState"
    }

    sealed class Navigation

    @Parcelize
    class State(
        var quizMode: QuizMode = QuizMode.LEARN,
        var readOnly: Boolean = true,
        var premiumFeaturesEnabled: Boolean = false,
        var question: UserQuizQuestion? = null,
        var uuid: String = "",
        var text: String = "",
        var cleanerTable: String = "",
        var figures: List<UserQuizFigure> = emptyList(),
        var answers: List<QuizAnswer> = emptyList(),
        var selectedAnswer: QuizAnswer? = null,
        var questionIndex: Int = 0
    ) : Parcelable

    /**
     * Seeds state from the question's own answers and selection, so a question answered earlier
     * reopens with its choice already marked.
     */
    fun initViewModel(quizMode: QuizMode, readOnly: Boolean, premiumFeaturesEnabled: Boolean, question: UserQuizQuestion, questionIndex: Int) {
        state.quizMode = quizMode
        state.readOnly = readOnly
        state.premiumFeaturesEnabled = premiumFeaturesEnabled
        state.question = question
        state.answers = question.answers
        state.selectedAnswer = question.selectedAnswer
        state.questionIndex = questionIndex
    }

    @Bindable
    fun getQuestionIndex(): Int {
        return state.questionIndex
    }

    @Bindable
    fun getQuestion(): UserQuizQuestion {
        // Throws if initViewModel has not been called yet.
        return state.question!!
    }

    @Bindable
    fun getAnswers(): List<QuizAnswer> {
        return state.answers
    }

    @Bindable
    fun getSelectedAnswer(): QuizAnswer? {
        return state.selectedAnswer
    }

    /**
     * The notify call is what refreshes the correctness flags and the background; setting state
     * alone would not update the view.
     */
    fun setSelectedAnswer(value: QuizAnswer?) {
        state.selectedAnswer = value
        notifyPropertyChanged(BR.selectedAnswer)
    }

    /**
     * Reads from the question, not from state.cleanerTable, which stays at its default.
     */
    fun getCleanerTable(): String {
        return getQuestion().cleanerTable
    }


    private fun isTestMode() = state.quizMode == QuizMode.TEST

    @Bindable("quizMode")
    fun getQuizMode(): QuizMode = state.quizMode

    /**
     * Premium is required first; after that, read-only always shows the explanation. Otherwise it
     * appears only outside TEST once an answer is chosen. Example: premium, LEARN, not read-only:
     * false until a click, then true. TEST, not read-only: false even after a click.
     */
    @Bindable("answerSelected")
    fun isShowExplanation() = state.premiumFeaturesEnabled && (
            state.readOnly || (!isTestMode() && isAnswerSelected()))

    @Bindable("showExplanation")
    fun isShowReferences() = isShowExplanation()

    @Bindable("selectedAnswer")
    fun isAnswerSelected() = state.selectedAnswer != null

    @Bindable
    fun isReadOnly(): Boolean = state.readOnly

    /**
     * Branch order matters: read-only bolds the correct answer in every mode. While answering,
     * TEST, VIDEO_QUIZ and VOLUME_QUIZ bold nothing. Other modes bold the correct answer once any
     * answer is picked.
     */
    fun getAnswerTextBolded(quizAnswer: QuizAnswer): Boolean = when {
        state.readOnly -> quizAnswer.isCorrect

        state.quizMode == QuizMode.TEST || state.quizMode == QuizMode.VIDEO_QUIZ || state.quizMode == QuizMode.VOLUME_QUIZ -> false

        isAnswerSelected() && quizAnswer.isCorrect -> true

        else -> false
    }

    @Bindable("selectedAnswer")
    fun isCorrectSelected(): Boolean =
        getSelectedAnswer()?.isCorrect ?: false


    /**
     * With no selection both flags are false, since the null falls through to false.
     */
    @Bindable("selectedAnswer")
    fun isIncorrectSelected(): Boolean =
        getSelectedAnswer()?.isCorrect?.not() ?: false

    /**
     * Falls back to the white card when nothing is selected.
     */
    @Bindable("selectedAnswer")
    fun getSelectedAnswerBackground(): Drawable? = when {
        isCorrectSelected() ->
            ContextCompat.getDrawable(app.baseContext, R.drawable.rounded_card_positive_border)
        isIncorrectSelected() ->
            ContextCompat.getDrawable(app.baseContext, R.drawable.rounded_card_negative_border)
        else ->
            ContextCompat.getDrawable(app.baseContext, R.drawable.rounded_card_white)
    }

    /**
     * Read-only clicks are ignored, so a reviewed selection cannot change.
     */
    fun onAnswerClick(quizAnswer: QuizAnswer) {
        if (!state.readOnly) {
            setSelectedAnswer(quizAnswer)
        }
    }

    override fun setupViewModel() {
    }
}

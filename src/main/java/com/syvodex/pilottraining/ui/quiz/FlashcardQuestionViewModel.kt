/*
 * Holds the data for one flashcard and derives what each side shows. initViewModel copies the
 * fragment arguments into a parcelable State, which is given to BaseViewModel under STATE_KEY.
 * Each bindable getter reads that state and uses the front flag to choose between the question
 * text and the correct answer, and to pick the button label. Flipping goes through showFront,
 * whose setter notifies BR.showFront so the hosting fragment can turn the card. Call initViewModel
 * before any getter that reads the question, because the question starts out null.
 */
package com.syvodex.pilottraining.ui.quiz

import android.app.Application
import android.os.Parcelable
import android.text.Html
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.model.QuizAnswerReference
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class FlashcardQuestionViewModel @Inject constructor(
    val app: Application,
    val courseInteractor: CourseInteractor
) : BaseViewModel<FlashcardQuestionViewModel.State>(app, STATE_KEY, FlashcardQuestionViewModel.State()) {

    /**
     * Each call overwrites the stored values, so a front value that was flipped earlier is
     * replaced by the one passed in.
     */
    fun initViewModel(
        question: UserQuizQuestion, flashcardIndex: Int, totalFlashcards: Int,
        front: Boolean, isCheckride: Boolean
    ) {
        state.question = question
        state.flashcardIndex = flashcardIndex
        state.totalFlashcards = totalFlashcards
        state.front = front
        state.isCheckride = isCheckride
    }

    override fun setupViewModel() {
    }

    @get:Bindable
    val flashcardIndex: Int
        get() = state.flashcardIndex

    @get:Bindable
    val question: UserQuizQuestion
        get() {
            // Throws NullPointerException if initViewModel has not supplied a question yet.
            return state.question!!
        }

    @get:Bindable
    val flashcardText: String
        get() = if (state.front) questionText else answerText

    @get:Bindable
    var showFront: Boolean
        get() { return state.front }
        set(value) {
            state.front = value
            // Observed by FlashcardQuestionFragment to flip the card
            notifyPropertyChanged(BR.showFront)
        }

    fun onFlipClick() {
        // The toggle goes through the setter so that each flip also fires the BR.showFront
        // notification.
        showFront = !showFront
    }

    @get:Bindable
    val questionText: String
        get() {
            return question.text
        }

    /**
     * first throws NoSuchElementException if no answer is marked correct; if several are marked,
     * only the earliest one is used.
     */
    fun getReferences(): List<QuizAnswerReference> =
        state.question!!.answers.first { it.isCorrect }.references

    fun getExplanation() : String =
        Html.fromHtml(state.question!!.answers.first { it.isCorrect }.explanation, Html.FROM_HTML_MODE_COMPACT).toString()

    private val answerText: String
        get() {
            return question.answers.first { it.isCorrect }.text
        }

    fun getCleanerTable() : String {
        return question.cleanerTable
    }

    @Bindable
    fun getLocation(): String {
        // The index is zero-based, so flashcardIndex 0 with totalFlashcards 10 passes 1 and 10 to
        // the format string.
        return app.getString(R.string.quiz_question_location_format, state.flashcardIndex + 1, state.totalFlashcards)
    }

    /**
     * References and explanation appear only on the back of the card, when front is false.
     */
    @get:Bindable
    val isReferencesDisplayed: Boolean
        get() = !state.front

    @get:Bindable
    val isExplanationDisplayed: Boolean
        get() = !state.front

    @get:Bindable
    val actionText: String
        get() = app.getString(if (state.front) R.string.show_answer else R.string.show_question)

    @get:Bindable
    var isCheckride: Boolean
        get() { return state.isCheckride }
        set(value) {
            state.isCheckride = value
        }

    /**
     * Parcelable so it can be handed to BaseViewModel with STATE_KEY; question stays null until
     * initViewModel sets it.
     */
    @Parcelize
    class State(
        var question: UserQuizQuestion? = null,
        var flashcardIndex: Int = 0,
        var totalFlashcards: Int = 0,
        var cleanerTable: String = "",
        var front: Boolean = true,
        var isCheckride: Boolean = false
    ) : Parcelable

    companion object {
        private const val STATE_KEY = "FlashcardViewModelState"
    }
}

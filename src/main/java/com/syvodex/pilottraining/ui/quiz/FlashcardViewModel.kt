/*
 * Holds one flashcard's question, its position in the deck and the user's chosen answer, and
 * exposes them to data binding along with flags and a border drawable that follow the selection.
 * initViewModel loads the question, its earlier selection and the position and flag values into
 * the State object; it must run before getQuestion, getExplanation or getReferences, which
 * dereference the question with !!. The correct and incorrect click handlers pick an answer unless
 * readOnly is set, and setSelectedAnswer notifies binding so every getter that depends on
 * selectedAnswer refreshes. State is Parcelable, and CREATOR reads its fields back in the same
 * order writeToParcel writes them.
 */
package com.syvodex.pilottraining.ui.quiz

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizAnswerReference
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.BaseViewModel
import javax.inject.Inject

class FlashcardViewModel @Inject constructor(
    val app: Application
) : BaseViewModel<FlashcardViewModel.State>(app, STATE_KEY, State()) {
    companion object {
        private const val STATE_KEY = "FlashcardViewModelState"
    }

    /**
     * Leaves showingBack as it is, so only the question, selection, position and the two flags are
     * replaced.
     */
    fun initViewModel(
        question: UserQuizQuestion,
        flashcardIndex: Int,
        totalFlashcards: Int,
        readOnly: Boolean,
        isCheckride: Boolean
    ) {

        state.apply {
            this.question = question
            selectedAnswer = question.selectedAnswer
            this.flashcardIndex = flashcardIndex
            this.totalFlashcards = totalFlashcards
            this.readOnly = readOnly
            this.isCheckride = isCheckride
        }
    }

    override fun setupViewModel() {
    }

    @Bindable
    fun getLocation(): String {
        // flashcardIndex is zero-based, so index 2 of 10 cards is formatted with 3 and 10.
        return app.getString(
            R.string.quiz_question_location_format,
            state.flashcardIndex + 1,
            state.totalFlashcards
        )
    }

    @Bindable
    fun getQuestion(): UserQuizQuestion {
        // Throws if no question has been set through initViewModel.
        return state.question!!
    }

    fun getFlashcardIndex(): Int {
        return state.flashcardIndex
    }

    fun getTotalFlashcards(): Int {
        return state.totalFlashcards
    }

    fun getShortUUID(): String {
        val shortUUID = getQuestion().shortUUID
        // An empty short id gives an empty string instead of a formatted label with nothing in it.
        return if (shortUUID.isEmpty()) "" else app.getString(R.string.quiz_id_format, shortUUID)
    }

    fun getExplanation(): String? {
        // Uses the first answer marked correct; first throws NoSuchElementException if no answer
        // is correct.
        return state.question!!.answers.first { it.isCorrect }.explanation
    }

    fun getReferences(): List<QuizAnswerReference> {
        // Takes the references from the same first correct answer, with the same exception if
        // there is none.
        return state.question!!.answers.first { it.isCorrect }.references
    }

    @Bindable
    fun getSelectedAnswer(): QuizAnswer? {
        return state.selectedAnswer
    }

    fun setSelectedAnswer(answer: QuizAnswer?) {
        state.selectedAnswer = answer
        // Data binding id of the selected answer property
        notifyPropertyChanged(BR.selectedAnswer)
    }

    /**
     * Declared as depending on selectedAnswer, so notifying BR.selectedAnswer also refreshes this
     * getter and the three below it.
     */
    @Bindable("selectedAnswer")
    fun isCorrectSelected() : Boolean {
        return getSelectedAnswer()?.isCorrect ?: false
    }

    @Bindable("selectedAnswer")
    fun isIncorrectSelected() : Boolean {
        // With no selection this and isCorrectSelected both return false, so neither state shows
        // until an answer is chosen.
        return getSelectedAnswer()?.let { !it.isCorrect } ?: false
    }

    @Bindable("selectedAnswer")
    fun isAnswerSelected() : Boolean {
        return getSelectedAnswer() != null
    }

    @Bindable("selectedAnswer")
    fun getSelectedAnswerBackground(): Drawable? {
        // Correct is checked first: a correct pick gives the positive border, a wrong pick the
        // negative border and no pick the white card.
        return when {
            isCorrectSelected() -> ContextCompat.getDrawable(
                app.baseContext,
                R.drawable.rounded_card_positive_border
            )
            isIncorrectSelected() -> ContextCompat.getDrawable(
                app.baseContext,
                R.drawable.rounded_card_negative_border
            )
            else -> ContextCompat.getDrawable(
                app.baseContext,
                R.drawable.rounded_card_white
            )
        }
    }

    @Bindable
    fun getShowingBack(): Boolean {
        return state.showingBack
    }

    fun setShowingBack(showBack: Boolean) {
        state.showingBack = showBack
        // Data binding id of the showing back property
        notifyPropertyChanged(BR.showingBack)
    }

    @Bindable
    fun isCheckride(): Boolean {
        return state.isCheckride
    }

    /**
     * Unlike the other setters, this one sends no property-change notification.
     */
    fun setCheckride(isRidePrep: Boolean) {
        state.isCheckride = isRidePrep
    }

    fun onFlipClick() {
        // Toggles through setShowingBack so the binding is notified of the new side.
        setShowingBack(!getShowingBack())
    }

    fun onCorrectClick() {
        // When readOnly is set, both click handlers leave the selection unchanged.
        if (!state.readOnly) {
            setSelectedAnswer(getQuestion().answers.first { it.isCorrect })
        }
    }

    /**
     * If several answers exist and all of them are marked correct, the first call below throws.
     */
    fun onIncorrectClick() {
        if (!state.readOnly) {
            // A question with a single answer has no incorrect option, so select a copy marked as incorrect.
            if (getQuestion().answers.size == 1)
            {
                setSelectedAnswer(getQuestion().answers[0].copy(isCorrect = false))
            }
            else {
                // Otherwise select the first incorrect option.
                setSelectedAnswer(getQuestion().answers.first { !it.isCorrect })
            }
        }
    }

    /**
     * Holds every value the view model reads; the defaults describe an empty card at index 0 with
     * no question.
     */
    class State(
        var question: UserQuizQuestion? = null,
        var selectedAnswer: QuizAnswer? = null,
        var flashcardIndex: Int = 0,
        var totalFlashcards: Int = 0,
        var readOnly: Boolean = false,
        var showingBack: Boolean = false,
        var isCheckride: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A 1 or 0 marker goes before each nullable object so createFromParcel knows whether
            // to read it; this order must match CREATOR.
            if (question != null) {
                out.writeInt(1)
                question!!.writeToParcel(out, flags)
            } else {
                out.writeInt(0)
            }

            if (selectedAnswer != null) {
                out.writeInt(1)
                selectedAnswer!!.writeToParcel(out, flags)
            } else {
                out.writeInt(0)
            }

            out.writeInt(flashcardIndex)
            out.writeInt(totalFlashcards)
            // Booleans are written as 1 or 0 and read back as true for any non-zero value.
            out.writeInt(if (readOnly) 1 else 0)
            out.writeInt(if (showingBack) 1 else 0)
            out.writeInt(if (isCheckride) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Reads the values in the exact order writeToParcel wrote them; the two nullable
                // objects are read only when their marker is non-zero.
                return State(
                    if (parcel.readInt() == 0) null else UserQuizQuestion.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else QuizAnswer.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

}

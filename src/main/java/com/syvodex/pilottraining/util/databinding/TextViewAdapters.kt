/*
 * Data binding adapters that let layout XML style TextViews, swap their compound drawables and
 * fill LinearLayouts with generated children. The quiz adapters share one rule: in read-only
 * review, icons and the correct-answer marker show correctness. While the user is answering, TEST,
 * VIDEO_QUIZ and VOLUME_QUIZ modes show only a neutral selected state, and every other mode
 * reveals correctness at once. The list adapters first clear the layout and then inflate one child
 * per item, so rebinding replaces the children rather than appending to them. Clicks on those
 * children either start FigureActivity directly or go to a QuizAnswerReferenceClickListener
 * supplied by the binding.
 */
package com.syvodex.pilottraining.util.databinding

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizAnswerReference
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserQuizFigure
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.ui.figures.FigureActivity
import com.syvodex.pilottraining.util.dpToPx

object TextViewAdapters {

    /**
     * Replaces the whole typeface, so a custom font family set elsewhere is reset to the default
     * one, not just made bold or regular.
     */
    @JvmStatic
    @BindingAdapter("bold")
    fun TextView.setBold(bold: Boolean) {
        typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    @JvmStatic
    @BindingAdapter("drawableTint")
    fun TextView.setDrawableTint(@ColorInt drawableTint: Int) {
        // compoundDrawables always has four slots (left, top, right, bottom), and empty slots are
        // null, so only the drawables present at this moment are tinted; drawables set later by
        // the other adapters here are not.
        for (drawable in compoundDrawables) {
            if (drawable != null) {
                // Mutating first gives this view its own drawable state, so the filter does not
                // recolour other views that load the same resource.
                drawable.mutate()
                // SRC_IN keeps the drawable's alpha shape and fills it entirely with the tint
                // colour.
                drawable.colorFilter = PorterDuffColorFilter(
                    drawableTint,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * An open drawer shows ic_icon_down and a closed one ic_icon_up; the call also clears the top,
     * right and bottom drawables.
     */
    @JvmStatic
    @BindingAdapter("drawableOpen")
    fun TextView.setDrawableOpenIcon(isDrawerOpen: Boolean) {
        if (isDrawerOpen)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_down, 0, 0, 0)
        else
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_up, 0, 0, 0)
    }

    /**
     * Checked shows the orange tick and unchecked the blank white box, always in the left slot
     * with the other slots cleared.
     */
    @JvmStatic
    @BindingAdapter("checked")
    fun TextView.setCheckedIcon(isChecked: Boolean) {
        if (isChecked)
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check_orange,
                0,
                0,
                0
            )
        else
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check_box_outline_blank_white,
                0,
                0,
                0
            )
    }

    /**
     * With requireAll the adapter runs only when the layout binds all five attributes. Example:
     * when not read-only, in TEST mode, and the selected uuid equals thisAnswerId, the row gets
     * the primary-blue circle; in any other mode with correctAnswer true it gets green.
     */
    @JvmStatic
    @BindingAdapter(
        "quizMode",
        "readOnly",
        "thisAnswerId",
        "selectedAnswer",
        "correctAnswer",
        requireAll = true
    )
    fun TextView.setDrawableAnswer(
        quizMode: QuizMode,
        readOnly: Boolean,
        thisAnswerId: String,
        selectedAnswer: QuizAnswer?,
        correctAnswer: Boolean
    ) {
        // In read-only review only the row the user picked is redrawn, green or red by
        // correctness; every other row keeps whatever drawable it already had.
        if (readOnly) {
            if (selectedAnswer != null && selectedAnswer.uuid == thisAnswerId)
                if (correctAnswer) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_button_circle_green,
                        0,
                        0,
                        0
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_button_circle_red,
                        0,
                        0,
                        0
                    )
                }
        } else {
            if (selectedAnswer != null && selectedAnswer.uuid == thisAnswerId) {
                // These three modes hide correctness while answering, so the picked row only shows
                // as selected.
                when (quizMode) {
                    QuizMode.TEST,
                    QuizMode.VIDEO_QUIZ,
                    QuizMode.VOLUME_QUIZ -> {
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_button_circle_primaryblue,
                            0,
                            0,
                            0
                        )
                    }
                    else -> {
                        if (correctAnswer) {
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_button_circle_green,
                                0,
                                0,
                                0
                            )
                        } else {
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_button_circle_red,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }

            } else {
                // Any row that is not the selected one, including every row when nothing is
                // selected yet, shows the inactive circle.
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_button_circle_inactive,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Decides whether the correct-answer marker shows. Read-only shows it exactly when
     * correctAnswer is true. While answering it stays hidden until something is selected, stays
     * hidden in TEST, VIDEO_QUIZ and VOLUME_QUIZ, and otherwise shows only on the correct row.
     * Example: PRACTICE-like mode, an answer selected, correctAnswer true gives VISIBLE.
     */
    @JvmStatic
    @BindingAdapter(
        "quizMode",
        "readOnly",
        "selectedAnswer",
        "correctAnswer",
        requireAll = true
    )
    fun TextView.setCorrectAnswerVisibility(
        quizMode: QuizMode,
        readOnly: Boolean,
        selectedAnswer: QuizAnswer?,
        correctAnswer: Boolean
    ) {
        if (readOnly) {
            if (correctAnswer) visibility = View.VISIBLE
            else visibility = View.GONE
        } else {
            if (selectedAnswer == null) {
                visibility = View.GONE
            } else {
                when (quizMode) {
                    QuizMode.TEST,
                    QuizMode.VIDEO_QUIZ,
                    QuizMode.VOLUME_QUIZ -> {
                        visibility = View.GONE
                    }
                    else -> {
                        if (correctAnswer) visibility = View.VISIBLE
                        else visibility = View.GONE
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "quizMode",
        "readOnly",
        "selectedAnswer",
        requireAll = true
    )
    /**
     * The selectedAnswer attribute binds a whole UserQuizQuestion here, and a null question counts
     * as unanswered.
     */
    fun TextView.setDrawableQuestion(
        quizMode: QuizMode,
        readOnly: Boolean,
        userQuizQuestion: UserQuizQuestion?
    ) {
        val selectedAnswer = userQuizQuestion?.selectedAnswer
        // In read-only mode an unanswered question leaves its current drawable untouched.
        if (readOnly) {
            if (selectedAnswer != null) {
                if (selectedAnswer.isCorrect) {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_grn, 0, 0, 0)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_red, 0, 0, 0)
                }
            }
        } else {
            if (selectedAnswer == null) {
                // An unanswered question still gets a drawable, a transparent check, rather than
                // having the slot cleared.
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_transparent, 0, 0, 0)
            } else {
                when (quizMode) {
                    QuizMode.TEST,
                    QuizMode.VIDEO_QUIZ,
                    QuizMode.VOLUME_QUIZ -> {
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_primaryblue,
                            0,
                            0,
                            0
                        )
                    }
                    else -> {
                        if (selectedAnswer.isCorrect) {
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_grn, 0, 0, 0)
                        } else {
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_red, 0, 0, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * A true flag shows the green circle and a false one the inactive circle.
     */
    @JvmStatic
    @BindingAdapter("flashCorrectSelected")
    fun TextView.setDrawableCorrectAnswer(flashCorrectSelected: Boolean) {
        if (flashCorrectSelected) {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_button_circle_green,
                0,
                0,
                0
            )
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_button_circle_inactive,
                0,
                0,
                0
            )
        }
    }

    /**
     * A true flag shows the red circle and a false one the inactive circle.
     */
    @JvmStatic
    @BindingAdapter("flashIncorrectSelected")
    fun TextView.setDrawableInorrectAnswer(flashIncorrectSelected: Boolean) {
        if (flashIncorrectSelected) {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_button_circle_red,
                0,
                0,
                0
            )
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_button_circle_inactive,
                0,
                0,
                0
            )
        }
    }

    /**
     * Rebuilds the reference list from scratch; each entry becomes an item_answer_reference row
     * whose click opens FigureActivity on that reference's url.
     */
    @JvmStatic
    @BindingAdapter("references")
    fun LinearLayout.setReferences(references: List<QuizAnswerReference>) {
        removeAllViews()

        references.forEach {
            val referenceView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_answer_reference, this, false) as LinearLayout

            val referenceTextView = referenceView.findViewById<TextView>(R.id.textView)
            referenceTextView.text = it.title
            // The inner lambda captures this iteration's reference as it and ignores the clicked
            // view, so each row opens its own url.
            referenceTextView.setOnClickListener { _ ->
                context.startActivity(FigureActivity.buildReferenceIntent(context, it.url, null))
            }

            addView(referenceView)
        }
    }

    /**
     * Like setReferences, but clicks go to the bound listener instead of starting an activity;
     * both attributes must be bound, since requireAll defaults to true.
     */
    @JvmStatic
    @BindingAdapter("quizReferences", "referenceListener")
    fun LinearLayout.setAnswerReferences(
        quizReferences: List<QuizAnswerReference>,
        referenceListener: QuizAnswerReferenceClickListener
    ) {
        removeAllViews()

        quizReferences.forEach {
            val referenceView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_answer_reference, this, false) as LinearLayout

            val referenceTextView = referenceView.findViewById<TextView>(R.id.textView)
            referenceTextView.text = it.title
            referenceTextView.setOnClickListener { _ ->
                referenceListener.onQuizAnswerReferenceSelected(it)
            }

            addView(referenceView)
        }
    }

    @JvmStatic
    @BindingAdapter("figures", "questionText")
    fun LinearLayout.setFigures(figures: List<UserQuizFigure>, questionText: String) {
        removeAllViews()
        // sortedBy returns a new ascending list, so the bound list's order is left unchanged;
        // figures with equal numbers keep their relative order.
        figures.sortedBy { it.figureNumber }.forEach {
            val figureView = LayoutInflater
                .from(context)
                .inflate(R.layout.question_figure, this, false) as TextView
            // The label is formatted from the view_figure_number string with the figure's number.
            figureView.text = resources.getString(R.string.view_figure_number, it.figureNumber)
            // The click passes the figure url together with the question text to FigureActivity.
            figureView.setOnClickListener { _ ->
                context.startActivity(
                    FigureActivity.buildQuestionIntent(
                        figureView.context,
                        it.url,
                        questionText
                    )
                )
            }
            addView(figureView)
        }
    }

    /**
     * Implemented by whatever object the layout binds to referenceListener, which then decides
     * what a reference tap does.
     */
    interface QuizAnswerReferenceClickListener {
        fun onQuizAnswerReferenceSelected(reference: QuizAnswerReference)
    }

    /**
     * Joins the entries into one text, one line each, and puts a BulletPointSpan over each line.
     * Example: ["A", "B"] becomes "A\nB" with spans over 0–1 and 2–3 in the builder. An empty
     * array yields empty text.
     */
    @JvmStatic
    @BindingAdapter("bulletTextArray")
    fun TextView.setBulletTextArray(bulletText: Array<String>) {
        val builder = SpannableStringBuilder()
        for (i in bulletText.indices) {
            val text = bulletText[i]
            // The newline goes before every entry except the first, so there is no trailing blank
            // line.
            if (i > 0) {
                builder.append("\n")
            }
            val spannableString = SpannableString(text)
            // The span's sizes are converted from 6 dp and 2 dp with the current display metrics,
            // so they scale with screen density.
            spannableString.setSpan(
                BulletPointSpan(6.dpToPx(resources.displayMetrics), 2.dpToPx(resources.displayMetrics)),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(spannableString)
        }
        this.setText(builder)
    }
}

/*
 * Binding adapters that set a ConstraintLayout's visibility and background from quiz state in
 * layout XML. setCorrectAnswerVisibility decides whether a row's correct-answer marker is shown,
 * and showCurrentSelection tints the row the user picked.
 */
package com.syvodex.pilottraining.util.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizMode

object ConstraintLayoutAdapters {

    /**
     * With requireAll = true, data binding calls this only when all four attributes are set on the
     * view.
     */
    @BindingAdapter("quizMode", "readOnly", "selectedAnswer", "correctAnswer", requireAll = true)
    @JvmStatic
    fun setCorrectAnswerVisibility(
        view: ConstraintLayout, quizMode: QuizMode, readOnly: Boolean, selectedAnswer: QuizAnswer?, correctAnswer: Boolean
    ) {
        // Review mode shows every correct answer, whether or not anything was selected.
        if (readOnly) {
            if (correctAnswer) view.visibility = View.VISIBLE
            else view.visibility = View.GONE
        }
        else if (selectedAnswer == null) {
            view.visibility = View.GONE
        }
        else if (quizMode == QuizMode.TEST || quizMode == QuizMode.VIDEO_QUIZ || quizMode == QuizMode.VOLUME_QUIZ) {
            // In these modes the correct answer stays hidden even after a selection.
            view.visibility = View.GONE
        }
        else {
            // In other modes, once any answer is selected, only rows whose correctAnswer is true
            // are shown.
            if (correctAnswer) view.visibility = View.VISIBLE
            else view.visibility = View.GONE
        }
    }

    @BindingAdapter("currentSelection")
    @JvmStatic
    fun showCurrentSelection(view: ConstraintLayout, selected: Boolean) {
        if (selected) view.setBackgroundResource(R.color.accent_gray)
        else view.setBackgroundResource(R.color.white)
    }
}

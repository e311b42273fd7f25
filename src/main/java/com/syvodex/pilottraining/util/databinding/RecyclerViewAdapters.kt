/*
 * Binding adapters that feed lists into views. setItems passes items to the adapter the
 * RecyclerView already has. setAnswers rebuilds a LinearLayout with one inflated answer row per
 * QuizAnswer, each bound to both view models.
 */
package com.syvodex.pilottraining.util.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.AnswerItemBinding
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.ui.quiz.QuestionViewModel
import com.syvodex.pilottraining.ui.quiz.QuizViewModel
import com.syvodex.pilottraining.util.recyclerview.ArrayAdapter

object RecyclerViewAdapters {

    @BindingAdapter("items")
    @JvmStatic
    fun setItems(view: RecyclerView, items: List<Any>) {
        // The adapter must be attached before this binding runs. If it is null or neither type,
        // the items are ignored.
        if (view.adapter is ArrayAdapter<*, *>) {
            // Generic types are erased at runtime, so this cast cannot be checked and relies on
            // the adapter accepting these items.
            @Suppress("UNCHECKED_CAST")
            (view.adapter as ArrayAdapter<Any, RecyclerView.ViewHolder>).setItems(items)
        }
        else if (view.adapter is ListAdapter<*, *>) {
            @Suppress("UNCHECKED_CAST")
            (view.adapter as ListAdapter<Any, RecyclerView.ViewHolder>).submitList(items)
        }
    }

    @BindingAdapter("answers", "vm", "qvm")
    @JvmStatic
    fun setAnswers(view: LinearLayout, answers: List<QuizAnswer>, vm: QuestionViewModel, qvm: QuizViewModel) {
        // Old rows are cleared first, so each rebind replaces the list instead of appending to it.
        // An empty list leaves the layout empty.
        view.removeAllViews()
        val inflater = LayoutInflater.from(view.context)
        for (answer in answers) {
            val ib : AnswerItemBinding
            // Passing the parent with attach set to false gives the row LinearLayout params. The
            // addView call below attaches it.
            ib = DataBindingUtil.inflate(inflater, R.layout.item_answer, view, false)
            ib.vm = vm
            ib.item = answer
            ib.qvm = qvm
            view.addView(ib.root)
            // This applies the variables just set at once, so the row shows its values without
            // waiting for the next frame.
            ib.executePendingBindings()
        }
    }
}

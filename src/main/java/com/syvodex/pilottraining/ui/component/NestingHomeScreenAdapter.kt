/*
 * Outer list of the home screen. Each CourseDisplayGroup row inflates item_nested_course_group and
 * gets a NestingHomeScreenViewHolder, which sets up its own horizontal list. The adapter passes
 * its context to every holder, which uses it to build the inner adapter and layout manager. Rows
 * are diffed by name through NestingHomeScreenDiffCallback.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.coursegroups.CourseDisplayGroup

class NestingHomeScreenAdapter(
    val context: Context,
    val listener: NestingHomeScreenListener
) : ListAdapter<CourseDisplayGroup, NestingHomeScreenViewHolder>(NestingHomeScreenDiffCallback(context)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestingHomeScreenViewHolder {
        val binding = DataBindingUtil.inflate<NestingHomeScreenBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_nested_course_group,
            parent,
            false
        )
        return NestingHomeScreenViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: NestingHomeScreenViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }
}

/*
 * Binds one outer home-screen row. It sets the display group on the binding and gives the row's
 * horizontal RecyclerView a fresh NestedAdapter that turns thumbnail taps into navigateToItem
 * calls.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.ui.coursegroups.CourseDisplayGroup

class NestingHomeScreenViewHolder(private val binding: NestingHomeScreenBinding, private val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: CourseDisplayGroup, listener: NestingHomeScreenListener) {
        binding.item = model
        // Every bind replaces the inner adapter, so no inner state from a previously bound group
        // carries over.
        binding.coursesGroupHorizontal.adapter = NestedAdapter(context, object : NestedListener {
            override fun onThumbnailClicked(userCourseGroup: UserCourseGroup) {
                listener.navigateToItem(userCourseGroup)
            }
        })
        binding.coursesGroupHorizontal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Tells RecyclerView that item changes do not resize the inner list itself.
        binding.coursesGroupHorizontal.setHasFixedSize(true)
        binding.executePendingBindings()
    }
}

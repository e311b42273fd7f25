/*
 * Diff rules for the outer home-screen list: rows match when their names are equal, and a matched
 * row is rebound only when the whole CourseDisplayGroup differs by equals.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.syvodex.pilottraining.ui.coursegroups.CourseDisplayGroup

class NestingHomeScreenDiffCallback(val context: Context) :
    DiffUtil.ItemCallback<CourseDisplayGroup>() {
    override fun areItemsTheSame(oldModel: CourseDisplayGroup, newModel: CourseDisplayGroup): Boolean {
        return oldModel.name == newModel.name
    }

    override fun areContentsTheSame(oldModel: CourseDisplayGroup, newModel: CourseDisplayGroup): Boolean {
        return oldModel == newModel
    }
}

/*
 * Tells the list diff how to compare course groups: an equal name means the same row, and full
 * equality decides whether that row needs rebinding.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.syvodex.pilottraining.data.model.UserCourseGroup

class NestedDiffCallback(val context: Context) :
    DiffUtil.ItemCallback<UserCourseGroup>() {
    override fun areItemsTheSame(oldModel: UserCourseGroup, newModel: UserCourseGroup): Boolean {
        return oldModel.name == newModel.name
    }

    override fun areContentsTheSame(oldModel: UserCourseGroup, newModel: UserCourseGroup): Boolean {
        // Relies on UserCourseGroup's equals.
        return oldModel == newModel
    }
}

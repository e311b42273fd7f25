/*
 * Diff rules for study resource PDFs: entries are matched by title, so two resources with the same
 * title count as one row. A matched row is rebound only when the models differ by equals.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel

class ResourcePdfDiffCallback(val context: Context) :
    DiffUtil.ItemCallback<StudyResourceModel>() {
    override fun areItemsTheSame(
        oldModel: StudyResourceModel,
        newModel: StudyResourceModel
    ): Boolean {
        return oldModel.title == newModel.title
    }

    override fun areContentsTheSame(
        oldModel: StudyResourceModel,
        newModel: StudyResourceModel
    ): Boolean {
        return oldModel == newModel
    }
}

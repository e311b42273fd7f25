/*
 * Diff rules for related content: items with equal titles are the same row, so two entries that
 * share a title are treated as one. A matched row is rebound only when the models are unequal.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.syvodex.pilottraining.ui.videoplayer.RelatedContentModel

class RelatedContentDiffCallback(val context: Context) :
    DiffUtil.ItemCallback<RelatedContentModel>(){
    override fun areItemsTheSame(
        oldModel: RelatedContentModel,
        newModel: RelatedContentModel
    ): Boolean {
        return oldModel.title == newModel.title
    }

    override fun areContentsTheSame(
        oldModel: RelatedContentModel,
        newModel: RelatedContentModel
    ): Boolean {
        return oldModel == newModel
    }
}

/*
 * Compares AdapterModels for ListAdapter by converting both with toModel(context). Two items count
 * as the same when their titles are equal, and their contents match only when the whole converted
 * models are equal.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

class ThumbnailDiffCallback(val context: Context) : DiffUtil.ItemCallback<AdapterModel>() {

    override fun areItemsTheSame(
        oldModel: AdapterModel, newModel: AdapterModel
    ): Boolean {
        return oldModel.toModel(context).title == newModel.toModel(context).title
    }

    override fun areContentsTheSame(
        oldModel: AdapterModel, newModel: AdapterModel
    ): Boolean {
        return oldModel.toModel(context) == newModel.toModel(context)
    }
}

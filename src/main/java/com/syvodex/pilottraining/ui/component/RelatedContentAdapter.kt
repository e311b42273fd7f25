/*
 * Shows RelatedContentModel items, one item_related_content_view row each, diffed by title through
 * RelatedContentDiffCallback. Every row gets the same listener, whose onItemClicked receives a URL
 * string rather than the model.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.videoplayer.RelatedContentModel

class RelatedContentAdapter(
    val context: Context,
    val listener: RelatedContentListener
):ListAdapter<RelatedContentModel, RelatedContentViewHolder>(RelatedContentDiffCallback(context)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedContentViewHolder {
        val binding = DataBindingUtil.inflate<RelatedContentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_related_content_view,
            parent,
            false
        )
        return RelatedContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedContentViewHolder, position: Int) {
        val item = getItem(position)
        // The holder wraps this listener, so clicks from any row reach this single listener.
        holder.bind(item, listener)
    }
}

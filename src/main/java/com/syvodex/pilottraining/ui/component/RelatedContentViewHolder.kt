/*
 * Binds one related-content row. It sets the row's model and a listener wrapper that passes each
 * clicked URL straight to the adapter's listener, then applies the bindings at once.
 */
package com.syvodex.pilottraining.ui.component

import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.ui.videoplayer.RelatedContentModel

class RelatedContentViewHolder(private val binding: RelatedContentBinding):
RecyclerView.ViewHolder(binding.root){
    fun bind(model: RelatedContentModel, listener: RelatedContentListener){
        binding.item = model
        binding.listener =object : RelatedContentListener{
            override fun onItemClicked(url: String) {
               listener.onItemClicked(url)
            }

        }
        binding.executePendingBindings()
    }
}

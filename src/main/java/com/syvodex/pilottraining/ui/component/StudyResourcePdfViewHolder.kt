/*
 * Binds a study resource to its row and gives the layout a listener that passes clicked models on
 * to the caller's listener.
 */
package com.syvodex.pilottraining.ui.component

import androidx.recyclerview.widget.RecyclerView

import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel

class StudyResourcePdfViewHolder(private val binding: StudyResourceBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: StudyResourceModel, listener: StudyResourcePdfListener) {
        binding.item = model
        binding.listener = object : StudyResourcePdfListener {
            override fun onItemClicked(model: StudyResourceModel) {
                listener.onItemClicked(model)
            }
        }
        // Applies the bindings now instead of on the next frame, so a reused row shows the new
        // item before layout.
        binding.executePendingBindings()
    }
}

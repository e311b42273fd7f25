/*
 * Lists StudyResourceModel entries, inflating item_study_resource_pdf for each through data
 * binding and diffing them by title with ResourcePdfDiffCallback. Each StudyResourcePdfViewHolder
 * receives the item at its position and the adapter's single listener.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel

class StudyResourcePdfAdapter(
    val context: Context,
    val listener: StudyResourcePdfListener
):ListAdapter<StudyResourceModel, StudyResourcePdfViewHolder>(ResourcePdfDiffCallback(context)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyResourcePdfViewHolder {
        val binding = DataBindingUtil.inflate<StudyResourceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_study_resource_pdf,
            parent,
            false
        )
        return StudyResourcePdfViewHolder(binding)
    }

    override fun onBindViewHolder(holderPdf: StudyResourcePdfViewHolder, position: Int) {
        val item = getItem(position)
        // Runs again whenever a row is reused or its item changes, so each bind must overwrite the
        // row completely.
        holderPdf.bind(item, listener)
    }
}

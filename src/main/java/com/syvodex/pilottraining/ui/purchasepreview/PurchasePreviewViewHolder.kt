/*
 * Binds one UserCourse to its cell: bind stores the course as the layout's item and runs pending
 * bindings immediately, so a recycled row shows the new course before it is drawn.
 */
package com.syvodex.pilottraining.ui.purchasepreview

import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.data.model.UserCourse

/**
 * One course row of the purchase preview.
 */
internal class PurchasePreviewViewHolder(private val binding: PurchasePreviewCellBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(course: UserCourse) {
        binding.item = course
        binding.executePendingBindings()
    }
}

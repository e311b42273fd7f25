package com.syvodex.pilottraining.ui.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid of [columns] columns by [spacingPx] on every side; only the first row
 * gets a top margin, so rows are [spacingPx] apart.
 */
class MarginItemDecoration(private val spacingPx: Int, private val columns: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = spacingPx
        outRect.right = spacingPx
        outRect.bottom = spacingPx
        outRect.top = if (position in 0 until columns) spacingPx else 0
    }
}

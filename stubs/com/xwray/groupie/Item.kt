// Stand-in for Groupie (com.xwray:groupie): one row of a GroupAdapter, shown with the layout it names.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : GroupieViewHolder> {
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH
}

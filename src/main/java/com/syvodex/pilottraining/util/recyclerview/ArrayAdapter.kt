package com.syvodex.pilottraining.util.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items that is replaced as a whole.
 */
abstract class ArrayAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()

    fun getItems(): List<T> = items

    open fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItemAtPosition(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size
}

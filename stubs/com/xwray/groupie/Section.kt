// Stand-in for Groupie (com.xwray:groupie): a group of rows, an optional header followed by its children.
package com.xwray.groupie

class Section {
    private var header: Item<*>? = null
    private val children = mutableListOf<Item<*>>()

    fun setHeader(item: Item<*>) {
        header = item
    }

    fun add(item: Item<*>) {
        children.add(item)
    }

    /** Sections here carry no footer, so there is nothing to remove. */
    fun removeFooter() {
    }

    internal fun items(): List<Item<*>> = listOfNotNull(header) + children
}

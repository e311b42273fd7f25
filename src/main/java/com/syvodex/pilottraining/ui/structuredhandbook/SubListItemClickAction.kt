/*
 * Binds one child node to an item click callback, giving a no-argument action that passes that
 * node when run.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode

internal class SubListItemClickAction(
    private val onItemClick: (StructuredHandbookNode) -> Unit,
    private val child: StructuredHandbookNode
) : () -> Unit {

    override fun invoke() {
        onItemClick.invoke(child)
    }
}

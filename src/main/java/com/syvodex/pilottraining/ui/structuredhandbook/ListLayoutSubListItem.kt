/*
 * Renders one lazy-list item as SubListWithHeader for a stored handbook node and click callback.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode

class ListLayoutSubListItem(
    private val child: StructuredHandbookNode,
    private val onItemClick: (StructuredHandbookNode) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The node and callback pass through unchanged; the lazy item scope is not forwarded.
        SubListWithHeader(child, onItemClick)
    }
}

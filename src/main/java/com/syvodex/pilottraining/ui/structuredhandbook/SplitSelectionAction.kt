/*
 * Handles a tap in the two-pane layout: a leaf is shown on the current list level, and only a node
 * with children opens a new level.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.navigation.NavHostController
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode

internal class SplitSelectionAction(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController
) : (
    StructuredHandbookNode
) -> Unit {

    override fun invoke(selection: StructuredHandbookNode) {
        if (selection.children.isEmpty()) {
            // Leaf nodes are shown in the detail pane; the list route is rebuilt in place
            viewModel.updateTabletDisplayedNode(selection.id)
            // Popping before navigating keeps the back stack depth unchanged, so one list entry
            // stays one and back does not step through each leaf viewed.
            navController.popBackStack()
            navController.navigate("list")
        } else {
            // A parent node adds a list entry, so back returns to the previous level.
            viewModel.pushNodeId(selection.id)
            navController.navigate("list")
        }
    }
}

/*
 * Handles a tap in the single-pane list by recording the node id in the view model, then
 * navigating to a route chosen by whether the node has children.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.navigation.NavHostController
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode

internal class ListSelectionAction(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController
) : (
    StructuredHandbookNode
) -> Unit {

    override fun invoke(selection: StructuredHandbookNode) {
        // A leaf opens details, while a node with children opens another list entry on top, so
        // each level stays on the back stack.
        if (selection.children.isEmpty()) {
            viewModel.pushNodeId(selection.id)
            navController.navigate("details")
        } else {
            viewModel.pushNodeId(selection.id)
            navController.navigate("list")
        }
    }
}

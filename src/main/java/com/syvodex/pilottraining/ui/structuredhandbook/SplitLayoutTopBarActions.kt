package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Top bar actions for the split layout
 */
class SplitLayoutTopBarActions(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(topAppBar: RowScope) {
        // A stack size of 1 is the root list. Unlike the phone top bar, there is no route check
        // here.
        if (viewModel.uiState.nodeIdStack.size == 1) {
            // Only show filter if not in a sub-list folder
            FilterMenu(viewModel, navController)
        }
    }
}

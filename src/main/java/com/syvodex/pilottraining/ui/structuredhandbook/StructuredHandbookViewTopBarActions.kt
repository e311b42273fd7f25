/*
 * Fills the top app bar's action row according to the current navigation route: the list screen
 * may show the filter menu, and the details screen shows PhoneTopBarDetailButtons. The route comes
 * from the back stack entry state, and the list depth comes from the view model's node id stack.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The top bar actions change based on the active route
 */
class StructuredHandbookViewTopBarActions(
    private val backstackEntry: State<NavBackStackEntry?>,
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(topAppBar: RowScope) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null route or any other route string leaves the row empty.
            when (backstackEntry.value?.destination?.route) {
                "list" -> {
                    // A stack size of 1 shows FilterMenu, and a size of 2 or more shows nothing.
                    if (viewModel.uiState.nodeIdStack.size == 1) {
                        // Only show filter if not in a sub-list folder
                        FilterMenu(viewModel, navController)
                    }
                }
                "details" -> {
                    PhoneTopBarDetailButtons(viewModel, navController)
                }
            }
        }
    }
}

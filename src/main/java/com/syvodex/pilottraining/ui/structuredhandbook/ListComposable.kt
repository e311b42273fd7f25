/*
 * Renders the list route by installing a back handler that runs backPress, then showing
 * ListLayout, whose item clicks go to ListSelectionAction.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ListComposable(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
    private val activity: Activity?
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        BackPressHandler(
            onBackPressed = ListBackPressAction(
                viewModel, navController, activity
            )
        )
        // A new ListSelectionAction is built on each composition; it keeps no state of its own
        // beyond the view model and controller.
        ListLayout(
            viewModel = viewModel,
            onItemClick = ListSelectionAction(viewModel, navController)
        )
    }
}

/*
 * Renders the two-pane screen by installing a back handler that runs backPress, then showing
 * SplitLayout with the view model, controller and activity, and with SplitSelectionAction as the
 * item click handler.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class SplitComposable(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
    private val activity: Activity?
) {

    /**
     * backStackEntry is not read here; all state comes from the view model.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        BackPressHandler(
            onBackPressed = SplitBackPressAction(
                viewModel, navController, activity
            )
        )
        SplitLayout(
            viewModel, navController, activity,
            onItemClick = SplitSelectionAction(
                viewModel,
                navController
            )
        )
    }
}

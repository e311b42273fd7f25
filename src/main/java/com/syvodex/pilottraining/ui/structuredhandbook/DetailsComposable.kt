/*
 * Renders the details route by installing a back handler that runs backPress with the held view
 * model, controller and activity, then showing the view model's current node together with its
 * search keyword.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class DetailsComposable(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
    private val activity: Activity?
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        BackPressHandler(
            onBackPressed = DetailsBackPressAction(
                viewModel, navController, activity
            )
        )
        // backStackEntry is not read here; the shown content comes only from viewModel.uiState.
        DetailsView(viewModel.uiState.currentNode(), viewModel.uiState.searchKeyword)
    }
}

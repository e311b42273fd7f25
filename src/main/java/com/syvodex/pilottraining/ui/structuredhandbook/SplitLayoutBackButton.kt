/*
 * Draws an icon button whose click hands the view model, navigation controller and optional
 * activity to the shared backPress function.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Back button that navigates back in the active menu
 */
class SplitLayoutBackButton(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
    private val activity: Activity?,
) {

    @Composable
    operator fun invoke() {
        // The button's content comes from ComposableSingletons.lambda4, and activity may be null.
        IconButton(
            onClick = { backPress(viewModel, navController, activity) },
            content = ComposableSingletons.lambda4,
        )
    }

}

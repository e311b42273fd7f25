package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Selection goes through SplitSelectionAction, so tapping a leaf updates the displayed node in
 * place instead of opening the "details" route.
 */
internal class SplitComposable(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
    private val activity: Activity
) : @Composable (
    AnimatedContentScope, NavBackStackEntry
) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        BackPressHandler(
            onBackPress = SplitBackPressAction(
                viewModel, navController, activity
            )
        )
        SplitLayout(
            viewModel, navController, activity,
            onSelection = SplitSelectionAction(
                viewModel,
                navController
            )
        )
    }
}

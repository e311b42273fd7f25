/*
 * Registers the two navigation routes, "list" and "details", on a NavGraphBuilder. Each route
 * builds its screen object from the shared view model, controller and activity, then invokes it
 * with the back stack entry. These route strings must match the ones the selection actions pass to
 * navigate.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

internal class NavHostBuilderAction(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
    private val activity: Activity?
) : (
    NavGraphBuilder
) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable(
            route = "list",
            content = {
                ListComposable(
                    viewModel, navController, activity
                )(it)
            }
        )
        navHost.composable(
            route = "details",
            content = {
                DetailsComposable(
                    viewModel, navController, activity
                )(it)
            }
        )
    }
}

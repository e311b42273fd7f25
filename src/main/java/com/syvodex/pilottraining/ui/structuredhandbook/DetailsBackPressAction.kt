/*
 * Wraps the shared backPress call as a no-argument function object, so the details screen can hand
 * it to its back handler.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.navigation.NavHostController

internal class DetailsBackPressAction(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
    private val activity: Activity?
) : () -> Unit {

    override fun invoke() {
        backPress(viewModel, navController, activity)
    }
}

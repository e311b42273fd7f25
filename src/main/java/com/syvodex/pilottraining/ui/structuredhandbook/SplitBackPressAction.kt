/*
 * Function object for the split layout's back handler; it forwards to the shared backPress with
 * its held view model, controller and activity.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import androidx.navigation.NavHostController

internal class SplitBackPressAction(
    private val viewModel: StructuredHandbookViewModel,
    private val navController: NavHostController,
    private val activity: Activity?
) : () -> Unit {

    override fun invoke() {
        backPress(viewModel, navController, activity)
    }
}

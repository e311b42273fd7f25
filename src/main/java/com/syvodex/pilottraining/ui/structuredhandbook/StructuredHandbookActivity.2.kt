package com.syvodex.pilottraining.ui.structuredhandbook

import android.app.Activity
import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import com.syvodex.pilottraining.R

fun backPress(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController,
    activity: Activity?
) {
    // Runs on every back press, before the depth check, whether or not a pop follows.
    viewModel.refreshRoot()
    // More than one id means a child node is showing. The view-model stack and the navigation back
    // stack are popped together so both stay in step. At the root, the screen closes instead.
    if (viewModel.uiState.nodeIdStack.size > 1) {
        viewModel.popNodeId()
        navController.popBackStack()
    } else if (activity != null) {
        activity.finish()
    }
}

@Composable
fun StructuredHandbookView(
    application: Application, viewModel: StructuredHandbookViewModel, navController: NavHostController,
) {
    // Null when the composition context is not an Activity. Back at the root then does nothing.
    val activity = LocalContext.current as? Activity
    val backstackEntry = navController.currentBackStackEntryAsState()
    if (loaded(viewModel.uiState)) {
        // Phones get a top bar and the full graph. Tablets get only the "list" route with no bar.
        if (!application.resources.getBoolean(R.bool.tablet)) {
            Scaffold(
                topBar = {
                    TopAppBar(title = { titleBar(backstackEntry, viewModel) },
                        navigationIcon = { navigationIcon(viewModel, navController, activity) },
                        actions = { actions(backstackEntry, viewModel, navController) },
                        backgroundColor = colorResource(R.color.primary_blue),
                        elevation = 0.dp)
                }) { contentPadding ->
                NavHost(
                    navController = navController, startDestination = "list",
                    modifier = Modifier.padding(contentPadding),
                ) {
                    structuredHandbookGraph(this, viewModel, navController, activity)
                }
            }
        } else {
            NavHost(
                navController = navController, startDestination = "list"
            ) {
                composable(route = "list") {
                    structuredHandbookListScreen(viewModel, navController, activity)
                }
            }
        }
    } else {
        // Spinner shown until the ui state counts as loaded.
        Column(
            Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                CircularProgressIndicator(color = colorResource(R.color.primary_blue))

            }
        }
    }
}

package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.syvodex.pilottraining.R

@Composable
fun TabletTopBarButtons(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The view model changes first, then the current entry is popped and "list" is opened
        // again, so the rebuilt list shows the new state.
        IconButton(onClick = {
            viewModel.toggleBookmarkCurrentNodeTablet()
            navController.popBackStack()
            navController.navigate("list")
        }) {
            if (isTabletNodeBookmarked(viewModel.uiState)) {
                Icon(
                    painterResource(R.drawable.ic_bookmark_filled),
                    "",
                    modifier = Modifier
                        .padding(15.dp)
                        .size(24.dp),
                    tint = Color.White
                )
            } else {
                Icon(
                    painterResource(R.drawable.ic_bookmark_outline),
                    "",
                    modifier = Modifier
                        .padding(15.dp)
                        .size(24.dp),
                    tint = Color.White
                )
            }
        }
        IconButton(
            onClick = {
                viewModel.goUpTabletNode()
                navController.popBackStack()
                navController.navigate("list")
            },
            enabled = canGoUpTablet(viewModel.uiState)
        ) {
            Icon(
                painterResource(R.drawable.ic_chevron_up),
                "",
                modifier = Modifier
                    .padding(15.dp)
                    .size(24.dp),
                tint = if (canGoUpTablet(viewModel.uiState)) Color.White else Color.Gray
            )
        }
        IconButton(
            onClick = {
                viewModel.goDownTabletNode()
                navController.popBackStack()
                navController.navigate("list")
            },
            enabled = canGoDownTablet(viewModel.uiState)
        ) {
            Icon(
                painterResource(R.drawable.ic_chevron_down),
                "",
                modifier = Modifier
                    .padding(15.dp)
                    .size(24.dp),
                tint = if (canGoDownTablet(viewModel.uiState)) Color.White else Color.Gray
            )
        }
    }
}

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // The callback is built only once, so it reads the newest onBackPressed through this state;
    // capturing the lambda directly would keep calling the first one.
    val onBackPressedState = rememberUpdatedState(onBackPressed)
    // One callback instance survives recomposition, so remove() in onDispose detaches the same
    // object that was added.
    val backCallback = remember {
        // Created enabled, so while this composable is present every back press runs onBackPressed
        // instead of the default back action.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedState.value()
            }
        }
    }
    // Keyed on the dispatcher, so a new dispatcher unregisters the callback and registers it
    // again. With a null dispatcher nothing is added.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.syvodex.pilottraining.R

// The phone top bar's detail buttons: bookmark toggle, go up and go down
// navigation within the structured handbook.
@Composable
fun PhoneTopBarDetailButtons(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The view model is updated before navigating, so the rebuilt "details" screen reads the
        // new state. Popping before navigating replaces the top entry, so repeated taps don't
        // stack screens.
        IconButton(
            onClick = {
                viewModel.toggleBookmarkCurrentNode()
                navController.popBackStack()
                navController.navigate("details")
            }
        ) {
            // The filled or outline icon follows the bookmark state read from uiState when this
            // recomposes.
            if (isCurrentNodeBookmarked(viewModel.uiState)) {
                Icon(
                    painter = painterResource(R.drawable.ic_bookmark_filled),
                    contentDescription = "",
                    modifier = Modifier.padding(15.dp).size(24.dp),
                    tint = Color.White
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_bookmark_outline),
                    contentDescription = "",
                    modifier = Modifier.padding(15.dp).size(24.dp),
                    tint = Color.White
                )
            }
        }

        // Uses the same update, pop, then navigate order as the bookmark button, so details shows
        // the node moved to.
        IconButton(
            onClick = {
                viewModel.goUpNode()
                navController.popBackStack()
                navController.navigate("details")
            },
            enabled = canGoUpPhone(viewModel.uiState)
        ) {
            // The tint repeats the enabled check so a disabled button is drawn gray. Keep both
            // conditions in step.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_up),
                contentDescription = "",
                modifier = Modifier.padding(15.dp).size(24.dp),
                tint = if (canGoUpPhone(viewModel.uiState)) Color.White else Color.Gray
            )
        }

        IconButton(
            onClick = {
                viewModel.goDownNode()
                navController.popBackStack()
                navController.navigate("details")
            },
            enabled = canGoDownPhone(viewModel.uiState)
        ) {
            // The gray tint mirrors canGoDownPhone, as in the up button.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = "",
                modifier = Modifier.padding(15.dp).size(24.dp),
                tint = if (canGoDownPhone(viewModel.uiState)) Color.White else Color.Gray
            )
        }
    }
}

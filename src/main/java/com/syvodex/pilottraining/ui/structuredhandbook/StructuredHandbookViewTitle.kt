/*
 * Shows the handbook title with the current course filter, but only on the top level of the list
 * screen. Each time it composes, it reads the route of the current navigation back stack entry and
 * the depth of the view model's node id stack.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import com.syvodex.pilottraining.R

/**
 * Title text for the top of the Handbook
 */
class StructuredHandbookViewTitle(
    private val backstackEntry: State<NavBackStackEntry?>,
    private val viewModel: StructuredHandbookViewModel,
) {

    @Composable
    operator fun invoke() {
        // A missing entry or destination gives a null route, so nothing is drawn.
        val route = backstackEntry.value?.destination?.route
        // Both conditions must hold, so route "details" or a stack of size 2 leaves the title out.
        if (route == "list" && viewModel.uiState.nodeIdStack.size == 1) {
            // Only show title on top level list view
            Text(
                text = stringResource(id = R.string.far_title) + " (" + viewModel.uiState.courseFilter.string + ")",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

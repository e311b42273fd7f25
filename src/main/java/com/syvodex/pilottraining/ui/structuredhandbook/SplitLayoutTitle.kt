/*
 * Shows a one-line, centered, white heading that names the handbook and the view model's current
 * course filter.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.syvodex.pilottraining.R

/**
 * Title text for the top of the Handbook
 */
class SplitLayoutTitle(
    private val viewModel: StructuredHandbookViewModel,
) {

    @Composable
    operator fun invoke() {
        // The text is the far_title resource, a space, then the filter string in parentheses: a
        // resource "T" with filter string "F" gives "T (F)", and longer text is cut with an
        // ellipsis to fit one full-width line.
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

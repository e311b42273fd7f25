/*
 * Lays out the test-prep instructions as one top-arranged, left-aligned column of four title and
 * body pairs. All text comes from string resources. Titles use 16sp and bodies a light weight, so
 * each section reads as a heading followed by a paragraph.
 */
package com.syvodex.pilottraining.ui.testprep

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvodex.pilottraining.R

/**
 * Test prep info screen
 */

@Composable
fun InstructionView() {

        // Children stack in the order they are declared, so reordering the Text calls below
        // reorders the sections on screen.
        Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        Text(
            stringResource(id = R.string.title_test_prep_instructions_1),
            fontSize = 16.sp)
        Text(
            stringResource(id = R.string.info_test_prep_instructions_1),
            fontWeight = FontWeight.Light
        )

        // Only the second through fourth titles get 16dp top padding. The first title sits flush
        // at the top of the column, and the padding on the others separates each section from the
        // body above it.
        Text(
            stringResource(id = R.string.title_test_prep_instructions_2),
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 16.dp))
        Text(
            stringResource(id = R.string.info_test_prep_instructions_2),
            fontWeight = FontWeight.Light
        )

        Text(
            stringResource(id = R.string.title_test_prep_instructions_3),
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 16.dp))
        Text(
            stringResource(id = R.string.info_test_prep_instructions_3),
            fontWeight = FontWeight.Light
        )

        Text(
            stringResource(id = R.string.title_test_prep_instructions_4),
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 16.dp))
        Text(
            stringResource(id = R.string.info_test_prep_instructions_4),
            fontWeight = FontWeight.Light
        )
    }
}

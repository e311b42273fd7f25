/*
 * Holds four composable icon lambdas as properties of a single object, so a caller can pass the
 * same lambda instance each time instead of building a new one. Each draws one Material icon: two
 * are white back arrows, one is a black search icon, and one is an untinted close icon.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
	var lambda1: @Composable () -> Unit = { androidx.compose.material.Icon(
	imageVector = Icons.Filled.ArrowBack,
	contentDescription = "Back",
	tint = Color.White)}
	var lambda2: @Composable () -> Unit = { androidx.compose.material.Icon(
	imageVector = Icons.Default.Search,
	contentDescription = "search",
	tint = Color.Black)}
	/**
	 * Its content description is empty and it is given fixed padding and size, unlike the other
	 * three, which keep Icon's defaults.
	 */
	var lambda3: @Composable () -> Unit = { androidx.compose.material.Icon(
	imageVector = Icons.Default.Close,
	contentDescription = "",
	modifier = Modifier.padding(15.dp).size(24.dp))}
	var lambda4: @Composable () -> Unit = { androidx.compose.material.Icon(
	imageVector = Icons.Filled.ArrowBack,
	contentDescription = "Back",
	tint = Color.White)}
}

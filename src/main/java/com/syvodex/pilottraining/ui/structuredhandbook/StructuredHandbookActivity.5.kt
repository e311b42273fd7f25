package com.syvodex.pilottraining.ui.structuredhandbook

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode
import com.syvodex.pilottraining.data.structuredhandbook.model.highlightKeyword

// This file holds a section of the structured handbook screen's code: a sub-list
// that leaves out its header, a web view that shows a node's HTML with a keyword
// highlighted, and a filter drop-down menu with its state helpers.
@Composable
fun SubListWithoutHeader(
    headerNode: StructuredHandbookNode,
    onItemClick: (StructuredHandbookNode) -> Unit
) {
    // Only the children get rows; headerNode itself is never shown.
    LazyColumn {
        headerNode.children.forEach { node ->
            item {
                SubListWithoutHeaderItem(onClick = onItemClick, node = node)
            }
        }
    }
}

@Composable
fun DetailsView(node: StructuredHandbookNode?, highlightKeyword: String?) {
    val context = LocalContext.current

    // Kept across recompositions so the effect loads into the view that is shown
    val webView = remember {
        WebView(context).apply {
            clipToOutline = true
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    // Keyed on node only, so a new highlightKeyword with the same node does not reload the page.
    LaunchedEffect(node) {
        node?.let {
            val highlightNode = it.highlightKeyword(highlightKeyword)
            // Null or empty HTML skips loading, so the view keeps showing the previous node's
            // page.
            highlightNode?.html?.let { html ->
                if (html.isNotEmpty())
                    // A null base URL means relative links and resources in the HTML have no base
                    // to resolve against.
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
    }

    // The factory hands back the remembered view, so the effect above and this view share one
    // instance.
    AndroidView(factory = { webView })
}

@Composable
fun FilterMenu(
    viewModel: StructuredHandbookViewModel,
    navController: NavHostController
) {
    val dropdownVisible = remember { mutableStateOf(false) }
    // Both states are passed down as MutableState so the items can close the menu and change the
    // selection.
    val selectedIndex = remember { mutableStateOf(0) }
    IconButton(
        onClick = { dropdownVisible.value = true },
        modifier = Modifier
            .fillMaxHeight()
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_filter),
            contentDescription = "filter",
            modifier = Modifier
                .fillMaxHeight()
                .size(25.dp),
            tint = Color.White
        )
        // Placed inside the button's content so the menu opens anchored to the icon.
        DropdownMenu(
            expanded = dropdownVisible.value,
            onDismissRequest = { dropdownVisible.value = false },
            content = {
                FilterMenuDropdownItems(
                    viewModel = viewModel,
                    navController = navController,
                    dropdownVisible = dropdownVisible,
                    selectedIndex = selectedIndex
                )
            }
        )
    }
}

package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode

// Lays out the list for the current handbook level, switching between search results,
// bookmarks, a node's children and the root list.
@Composable
fun ListLayout(
    modifier: Modifier = Modifier,
    viewModel: StructuredHandbookViewModel,
    onItemClick: (StructuredHandbookNode) -> Unit
) {
    // This is read once per composition. Only the node-view branches use it.
    val node = currentNode(viewModel.uiState)

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The search bar appears only at the root of the navigation stack, above whichever list
        // follows.
        if (isStackRoot(viewModel.uiState))
        {
            SearchBar(
                viewModel
            )
        }

        // Search results take precedence over the bookmarks and node views. They come from
        // currentRootNode and are listed without a header.
        if (isShowingSearchResults(viewModel.uiState))
        {
            viewModel.uiState.currentRootNode?.let { SubListWithoutHeader(it, onItemClick) }
        }
        else
        {
            if (isShowingBookmarks(viewModel.uiState)) {

                val currentRootNode = viewModel.uiState.currentRootNode

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .background(colorResource(R.color.primary_blue))
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = "Bookmarks",
                            modifier = Modifier.padding(8.dp, 8.dp, 0.dp, 8.dp),
                            color = Color.White,
                            fontWeight = FontWeight.Light,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // The bookmarks branch expects currentRootNode to be set. An empty bookmark
                    // list shows the hint box instead of an empty list.
                    if (currentRootNode!!.children.isNotEmpty())
                    {
                        SubListWithoutHeader(currentRootNode, onItemClick)
                    }
                    else
                    {
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .background(colorResource(R.color.background3))
                        ) {

                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                            ) {

                                Text(
                                    text = "Use the flag button to bookmark any FAR",
                                    fontWeight = FontWeight.Light,
                                )
                            }
                        }
                    }
                }
            } else
            {
                // Below the root, a header shows the node's level and description before its
                // children.
                if (!isStackRoot(viewModel.uiState)) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.fillMaxWidth(1.0f)
                    ) {
                        Text(
                            text = "${node.labelLevel} - ${node.labelDescription}",
                            modifier = Modifier.padding(8.dp, 8.dp, 0.dp, 8.dp),
                            fontWeight = FontWeight.Bold
                        )
                    }

                    Divider()

                    // Only the first child is checked. If it is a leaf, every child goes into one
                    // flat list, even when later children have children of their own. For example,
                    // children [leaf, section] take this branch.
                    if ((node.children.isNotEmpty())
                        && node.children.first().children.isEmpty()
                    ) {
                        SubListWithoutHeader(node, onItemClick)
                    }
                    else
                    {

                        LazyColumn {
                            // Leaf children are gathered while the items are built. They are shown
                            // together after all expandable items, so their original position
                            // among the siblings is lost.
                            val childNodes = arrayListOf<StructuredHandbookNode>()

                            node.children.forEach { item ->
                                if (item.children.isNotEmpty())
                                {
                                    item { ExpandableNodeItem(item, onItemClick) }
                                }
                                else
                                {
                                    childNodes.add(item)
                                }
                            }
                            //Add node group for articles, when there's mixture of different type of children nodes
                            if (childNodes.isNotEmpty()) {
                                // This wraps the gathered leaves in one group node. AppendixItem
                                // uses its children; the other fields are fixed values and come
                                // from no real node.
                                val appendixNode = StructuredHandbookNode(
                                    0, "",
                                    "", "Appendix Description",
                                    listOf(""), childNodes,
                                    "", "",
                                    false
                                )
                                item { AppendixItem(appendixNode, onItemClick) }
                            }
                        }
                    }
                } else {
                    // At the root, each child is one NodeItem whatever its depth, with no grouping
                    // of leaves.
                    LazyColumn {
                        node.children.forEach { item ->
                            item { NodeItem(item, onItemClick) }
                        }
                    }
                }
            }
        }
    }
}

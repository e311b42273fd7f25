package com.syvodex.pilottraining.ui.structuredhandbook

import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbook
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode
import com.syvodex.pilottraining.data.structuredhandbook.model.bookmarks
import com.syvodex.pilottraining.data.structuredhandbook.model.children
import com.syvodex.pilottraining.data.structuredhandbook.model.findNodeById

fun StructuredHandbookUiState.loaded(): Boolean {
    return structuredHandbook != null
}

fun StructuredHandbookUiState.isShowingSearchResults(): Boolean {
    // Search results replace the normal view only from three characters on; one or two typed
    // characters keep the current list.
    return searchKeyword.length >= 3
}

fun StructuredHandbookUiState.isShowingBookmarks(): Boolean {
    return courseFilter == CourseFilter.BOOKMARKED
}

fun StructuredHandbookUiState.bookmarks(): StructuredHandbookNode? {
    return structuredHandbook?.let {
        structuredHandbook.bookmarks()
    }
}

/**
 * Checks if the node stack holds only a single entry, i.e. the current node is the root of the
 * navigation stack and there is no previous node to go back to.
 */
fun StructuredHandbookUiState.isStackRoot(): Boolean {
    return nodeIdStack.size == 1
}

fun StructuredHandbookUiState.getRootNode(): StructuredHandbookNode {
    // Throws while the handbook is not loaded and no current root is set, so callers should check
    // loaded() first.
    return currentRootNode ?: structuredHandbook!!.children()
}

fun StructuredHandbookUiState.currentNode(): StructuredHandbookNode {
    // Lookup order: the top stack id under the current root, then the current root itself, then
    // the id in the full handbook, then the handbook's top node. The result is never null, but an
    // empty nodeIdStack makes last() throw.
    return currentRootNode?.findNodeById(nodeIdStack.last()) ?: currentRootNode
        ?: structuredHandbook!!.children().findNodeById(nodeIdStack.last()) ?: structuredHandbook!!
            .children()
}

fun StructuredHandbookUiState.isCurrentNodeBookmarked(): Boolean {
    return currentNode().bookmarked
}

fun StructuredHandbookUiState.isTabletNodeBookmarked(): Boolean {
    return getTabletNode().bookmarked
}

fun StructuredHandbookUiState.getPreviousNodeInStack(): StructuredHandbookNode? {
    if (isStackRoot()) {
        return null
    }
    // The entry below the top of the stack is the node the current one was opened from.
    val previousNodeId = nodeIdStack[nodeIdStack.size - 2]
    // A root id is returned directly, and any other id is searched beneath the root.
    if (previousNodeId == getRootNode().id) {
        return getRootNode()
    } else {
        return getRootNode().findNodeById(previousNodeId)
    }
}

/**
 * Get the node currently displayed on a Tablet. This can be different from the current node,
 * falling back to the root node when the displayed node cannot be found.
 */
fun StructuredHandbookUiState.getTabletNode(): StructuredHandbookNode {
    return currentRootNode?.findNodeById(tabletDisplayedNode) ?: currentRootNode
    ?: structuredHandbook!!.children().findNodeById(tabletDisplayedNode) ?: structuredHandbook!!
        .children()
}

/**
 * Check if the "Up" Button is enabled on phones
 *
 * The button is enabled when the current node has a preceding sibling, either directly under the
 * previous node in the stack or under one of that node's children.
 */
fun StructuredHandbookUiState.canGoUpPhone(): Boolean {
    val previousNode = getPreviousNodeInStack() ?: return false
    // An index above 0 means a preceding sibling exists; both 0 (first child) and -1 (not found)
    // give false.
    if (previousNode.children.indexOf(currentNode()) > 0) {
        return true
    }
    // Also looks one level deeper, so a grandchild of the previous node counts.
    previousNode.children.forEach { child ->
        if (child.children.indexOf(currentNode()) > 0) {
            return true
        }
    }
    return false
}

fun StructuredHandbookUiState.canGoUpTablet(): Boolean {
    // Same check as on phones, but the current node acts as parent and the tablet node is the one
    // being stepped through.
    if (currentNode().children.indexOf(getTabletNode()) > 0) {
        return true
    }
    currentNode().children.forEach { child ->
        if (child.children.indexOf(getTabletNode()) > 0) {
            return true
        }
    }
    return false
}

/**
 * Check if the "Down" Button is enabled on phones
 *
 * The button is enabled when the current node has a following sibling, either directly under the
 * previous node in the stack or under one of that node's children.
 */
fun StructuredHandbookUiState.canGoDownPhone(): Boolean {
    val previousNode = getPreviousNodeInStack() ?: return false
    val currentNodeIndex = previousNode.children.indexOf(currentNode())
    // The -1 check is needed because -1 is below size - 1. With 3 children, index 2 (last) and -1
    // both give false.
    if (currentNodeIndex < previousNode.children.size - 1 && currentNodeIndex != -1) {
        return true
    }
    previousNode.children.forEach { child ->
        val currentNodeIndex = child.children.indexOf(currentNode())
        if (currentNodeIndex < child.children.size - 1 && currentNodeIndex != -1) {
            return true
        }
    }
    return false
}

fun StructuredHandbookUiState.canGoDownTablet(): Boolean {
    val currentNodeIndex = currentNode().children.indexOf(getTabletNode())
    if (currentNodeIndex < currentNode().children.size - 1 && currentNodeIndex != -1) {
        return true
    }
    currentNode().children.forEach { child ->
        val currentNodeIndex = child.children.indexOf(getTabletNode())
        if (currentNodeIndex < child.children.size - 1 && currentNodeIndex != -1) {
            return true
        }
    }
    return false
}

package com.syvodex.pilottraining.ui.structuredhandbook

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.syvodex.pilottraining.data.structuredhandbook.StructuredHandbookInteractor
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbook
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode
import com.syvodex.pilottraining.data.structuredhandbook.model.children
import com.syvodex.pilottraining.data.structuredhandbook.model.setBookmarks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import com.syvodex.pilottraining.data.structuredhandbook.model.bookmarks
import com.syvodex.pilottraining.data.structuredhandbook.model.findNodeById

class StructuredHandbookViewModel @Inject constructor(
    private val handbookInteractor: StructuredHandbookInteractor
) {

    /**
     * Explanation: State and data holders for the current UI
     */

    var uiState by mutableStateOf(StructuredHandbookUiState())
        private set

    private val disposables = CompositeDisposable()

    fun setupViewModel() {
        setupHandbook()
    }

    /**
     * Explanation: Handles the first loading and then liveupdates for the currently loaded handbook
     */

    private fun setupHandbook() {
        // Loading runs on the io scheduler, and results arrive on the main thread, so uiState is
        // only written there.
        disposables.add(handbookInteractor.getStructuredHandbook()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handbook ->
                // on first load
                if (!uiState.loaded()) {
                    // On first load the stack starts with the id of the handbook's top node.
                    pushNodeId(handbook.children().id)
                    // The tablet opens on the first node three levels below the top, so each of
                    // those levels needs at least one child.
                    updateTabletDisplayedNode(handbook.children().children[0].children[0].children[0].id)
                    updateHandbook(handbook)
                } else {//if live update
                    updateHandbook(handbook)
                    // While the bookmarked filter is shown without a search, a live update stores
                    // the new handbook but does not rebuild the view.
                    if (uiState.courseFilter != CourseFilter.BOOKMARKED || uiState.isShowingSearchResults()){
                        refreshRoot()
                    }
                }
            })
    }

    /**
     * Explanation: Refresh the current view if it was modified
     * Note: Uses current keyword if in search mode
     */

    fun refreshRoot(){
        if (uiState.currentRootNode != null){
            // Re-applying the stored filter rebuilds the root from the latest handbook.
            updateCourseFilter(uiState.courseFilter.index)
        }
        // Search runs after the filter, so its results replace the filtered root.
        if (uiState.isShowingSearchResults()){
            updateSearchResults(uiState.searchKeyword)
        }
    }

    // Pushes the provided node id onto the stack of ids in the tree hierarchy
    fun pushNodeId(id: Int) {
        // The push goes to a new deque, so the new state differs from the old one and Compose sees
        // the write.
        uiState = uiState.copy(nodeIdStack = ArrayDeque(uiState.nodeIdStack).apply { add(id) })
    }

    // Pops the latest hierarchical id from the list provided of hierarchical node ids
    fun popNodeId() {
        // Precondition: the stack must not be empty, since removeLast throws on an empty deque.
        uiState = uiState.copy(nodeIdStack = ArrayDeque(uiState.nodeIdStack).apply { removeLast() })
    }

    // Updates the loaded handbook
    private fun updateHandbook(handbook: StructuredHandbook) {
        uiState = uiState.copy(structuredHandbook = handbook)
    }

    // Updates the displayed node for the tablet layout
    fun updateTabletDisplayedNode(nodeId: Int) {
        // The root is refreshed before the new tablet id is stored.
        refreshRoot()
        uiState = uiState.copy(tabletDisplayedNode = nodeId)
    }


    // Updates the current scoped away nodes to the proper course document or the root
    fun updateCourseFilter(filterIndex: Int) {
        val course = CourseFilter.getFilter(filterIndex)
        val courseName = course.string
        var nextRoot: StructuredHandbookNode? = null
        when (course) {
            CourseFilter.PRIVATE -> nextRoot = handbookInteractor.getFilteredHandbook(
                courseName.uppercase(),
                uiState.structuredHandbook!!.children()
            )
            CourseFilter.INSTRUMENT -> nextRoot = handbookInteractor.getFilteredHandbook(
                courseName.uppercase(),
                uiState.structuredHandbook!!.children()
            )
            CourseFilter.COMMERCIAL -> nextRoot = handbookInteractor.getFilteredHandbook(
                courseName.uppercase(),
                uiState.structuredHandbook!!.children()
            )
            // ALL leaves currentRootNode null.
            CourseFilter.ALL -> nextRoot = null
            CourseFilter.BOOKMARKED -> nextRoot = uiState.bookmarks()
        }
        // The new root is set before the filter itself is stored.
        updateCurrentRootNode(nextRoot)
        uiState = uiState.copy(courseFilter = course)
    }

    // Updates the view for search results given a valid keyword
    fun updateSearchResults(keyword: String) {
        // Keywords under three characters, such as "VO", are only stored, and the view falls back
        // to refreshRoot.
        if (keyword.length >= 3) {
            val results = handbookInteractor.getKeywordHandbookNodes(keyword, uiState.structuredHandbook!!.children())
            uiState = uiState.copy(searchKeyword = keyword, currentRootNode = results)
        } else {
            uiState = uiState.copy(searchKeyword = keyword)
            refreshRoot()
        }
    }

    // Toggles the bookmark on the current node
    fun toggleBookmarkCurrentNode() {
        // Turning a bookmark off clears the flag in both the scoped root and the full tree before
        // the interactor call; turning one on changes no local flag here.
        if (uiState.currentNode().bookmarked) {
            uiState.getRootNode().setBookmarks(listOf(uiState.currentNode().id),false)
            uiState.structuredHandbook!!.children().setBookmarks(listOf(uiState.currentNode().id),false)
            disposables.add(handbookInteractor.toggleBookmarkOff(uiState.currentNode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())

        } else {
            disposables.add(handbookInteractor.toggleBookmarkOn(uiState.currentNode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }
    }

    // Toggles the bookmark on the node displayed in the tablet layout
    fun toggleBookmarkCurrentNodeTablet() {
        if (uiState.getTabletNode().bookmarked) {
            uiState.getRootNode().setBookmarks(listOf(uiState.getTabletNode().id),false)
            uiState.structuredHandbook!!.children().setBookmarks(listOf(uiState.getTabletNode().id),false)
            disposables.add(handbookInteractor.toggleBookmarkOff(uiState.getTabletNode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())

        } else {
            disposables.add(handbookInteractor.toggleBookmarkOn(uiState.getTabletNode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }
    }


    // Sets the current scope of the root node scoped away from the top
    fun updateCurrentRootNode(newRoot: StructuredHandbookNode?) {
        uiState = uiState.copy(currentRootNode = newRoot)
    }

    // Moves the user to the previous node on the same stack level
    fun goUpNode() {
        var nextNode = uiState.getPreviousNodeInStack()
        if (nextNode != null) {
            // The current node is looked for among the parent's children first, then one level
            // deeper.
            var index = nextNode.children.indexOf(uiState.currentNode())
            // Precondition: the current node must not be first among its siblings, because index -
            // 1 is read directly.
            if (index == -1) {
                for (child in nextNode.children) {
                    index = child.children.indexOf(uiState.currentNode())
                    if (index != -1) {
                        nextNode = child.children[index - 1]
                    }
                }
            } else {
                nextNode = nextNode.children[index - 1]
            }
            // Swapping the top id for the sibling's id keeps the stack depth the same.
            popNodeId()
            if (nextNode != null) pushNodeId(nextNode.id)
        }
        refreshRoot()
    }

    // Moves the tablet layout to the previous node
    fun goUpTabletNode() {
        // Tablet moves are relative to the current node; the id stack is not changed, only
        // tabletDisplayedNode.
        var currentNode = uiState.currentNode()
        var index = currentNode.children.indexOf(uiState.getTabletNode())
        if (index == -1) {
            for (child in currentNode.children) {
                index = child.children.indexOf(uiState.getTabletNode())
                if (index != -1) {
                    currentNode = child.children[index - 1]
                }
            }
        } else {
            currentNode = currentNode.children[index - 1]
        }
        if (currentNode != null) updateTabletDisplayedNode(currentNode.id)
        refreshRoot()
    }

    // Moves the user to the next node on the same stack level
    fun goDownNode() {
        var nextNode = uiState.getPreviousNodeInStack()
        if (nextNode != null) {
            var index = nextNode.children.indexOf(uiState.currentNode())
            if (index == -1) {
                for (child in nextNode.children) {
                    index = child.children.indexOf(uiState.currentNode())
                    if (index != -1) {
                        nextNode = child.children[index + 1]
                    }
                }
            } else {
                nextNode = nextNode.children[index + 1]
            }
            popNodeId()
            if (nextNode != null) pushNodeId(nextNode.id)
        }
        refreshRoot()
    }

    // Moves the tablet layout to the next node
    fun goDownTabletNode() {
        var currentNode = uiState.currentNode()
        // Precondition: the tablet node must not be last among its siblings, because index + 1 is
        // read directly.
        var index = currentNode.children.indexOf(uiState.getTabletNode())
        if (index == -1) {
            for (child in currentNode.children) {
                index = child.children.indexOf(uiState.getTabletNode())
                if (index != -1) {
                    currentNode = child.children[index + 1]
                }
            }
        } else {
            currentNode = currentNode.children[index + 1]
        }
        if (currentNode != null) updateTabletDisplayedNode(currentNode.id)
        refreshRoot()
    }
}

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

/*
 * Serves the handbook tree with bookmark flags applied, records bookmark changes, and builds
 * course-filtered and keyword-search views of the tree. Bookmarks are read and written in the
 * course progress store under the single source key "FAR". The tree itself comes from the
 * repository. The filter and search methods work only on the node passed in and use neither
 * dependency.
 */
package com.syvodex.pilottraining.data.structuredhandbook

import android.util.Log

import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbook
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode
import com.syvodex.pilottraining.data.structuredhandbook.model.updateWithBookmarkedContent

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class StructuredHandbookInteractor(
    val courseProgressStore: CourseProgressStore,
    val handbookRepository: StructuredHandbookRepository
) {

    /**
     * Pairs the parsed handbook with the bookmarked content ids and marks the matching nodes.
     * combineLatest emits nothing until both sources have emitted, then re-marks the tree on each
     * later emission from either.
     */
    fun getStructuredHandbook(): Observable<StructuredHandbook> {
        val handBookObservable = handbookRepository.createHandbook().toObservable()
        val bookmarkedContentIdsObservable = courseProgressStore
            .findBookmarkedContentForSource("FAR").toObservable()
        return Observable.combineLatest(
            handBookObservable,
            bookmarkedContentIdsObservable,
            BiFunction { handbook: StructuredHandbook, bookmarkedIds: List<Int> ->
                handbook.updateWithBookmarkedContent(bookmarkedIds)
            })
    }

    /**
     * The store write runs only when the Completable is subscribed. If it throws, the error ends
     * the chain and the logging step after andThen does not run.
     */
    fun toggleBookmarkOn(node: StructuredHandbookNode): Completable {
        return Completable.fromCallable {
            courseProgressStore.addBookmarkedContentForSource("FAR", node.id)
        }.andThen(CompletableSource {
            Log.d("add", "add")
            it.onComplete()
        })
    }

    /**
     * Same shape as toggleBookmarkOn, but removes node.id from the bookmarks under the same source
     * key.
     */
    fun toggleBookmarkOff(node: StructuredHandbookNode): Completable {
        return Completable.fromCallable {
            courseProgressStore.deleteBookmarkedContentForSource("FAR", node.id)
        }.andThen(CompletableSource {
            Log.d("delete", "delete")
            it.onComplete()
        })
    }

    /**
     * Keeps a child only if its courseFilters contain filterCourse, and recurses into each kept
     * child. An excluded child drops its whole subtree even if its descendants match. The starting
     * node itself is always kept, whatever its own filters say. Example: a root with children
     * A[PPL] and B[IR], filtered by PPL, gives the root with only a filtered copy of A.
     */
    fun getFilteredHandbook(
        filterCourse: String,
        startingHandbookNode: StructuredHandbookNode
    ): StructuredHandbookNode {
        var returnNode = startingHandbookNode.copy(children = mutableListOf())

        for (node in startingHandbookNode.children) {

            if (node.courseFilters.contains(filterCourse)) {
                returnNode = returnNode.copy(
                    children = (returnNode.children + getFilteredHandbook(
                        filterCourse,
                        node
                    )).toMutableList()
                )
            }

        }

        return returnNode
    }

    /**
     * Wraps the flat list of matching leaves as the children of a new root built from fixed
     * placeholder values, so the result has the same type as a handbook node.
     */
    fun getKeywordHandbookNodes(
        keyword: String,
        startingNode: StructuredHandbookNode
    ): StructuredHandbookNode {
        val keywordHandbookNodes = getKeywordHandbookNodesRecursive(keyword, startingNode)
        return StructuredHandbookNode(
            0,
            "",
            "",
            "",
            emptyList(),
            keywordHandbookNodes.toMutableList(),
            null,
            "",
            false
        )
    }

    private fun getKeywordHandbookNodesRecursive(
        keyword: String,
        startingNode: StructuredHandbookNode
    ): List<StructuredHandbookNode> {

        val outNodes = mutableListOf<StructuredHandbookNode>()

        for (node in startingNode.children) {
            // Only leaves are tested, and a leaf with null html never matches. With an empty
            // keyword, every leaf with html matches. Results come out flattened in depth-first
            // order.
            if (node.children.isEmpty()) {
                if (node.html?.contains(keyword, ignoreCase = true) == true) {
                    outNodes.add(node.copy());
                }
            } else {
                /**
                 * This node has children, so recurse though it and return any nodes that contain the keyword searched
                 */
                outNodes.addAll(getKeywordHandbookNodesRecursive(keyword, node));
            }
        }

        return outNodes
    }

}

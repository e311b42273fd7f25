package com.syvodex.pilottraining.data.structuredhandbook.model

/**
 * Builds a root with id 0 that skips the top level of both books and holds their children, book1's
 * first. The list is new on each call, but the nodes in it are the handbook's own.
 */
fun StructuredHandbook.children(): StructuredHandbookNode {
    return StructuredHandbookNode(
        0,
        "",
        "",
        "",
        emptyList(),
        (
            book1.children.flatMap {
                it.children
            } +
                book2.children.flatMap {
                    it.children
                }
            ).toMutableList(),
        null,
        "",
        false
    )
}

fun StructuredHandbook.updateWithBookmarkedContent(bookmarkedIds: List<Int>): StructuredHandbook {
    // Only leaf nodes whose id is in bookmarkedIds are flagged. Other leaves keep their flag. The
    // change goes into the handbook's own nodes.
    children().setBookmarks(bookmarkedIds, true)
    return this
}

fun StructuredHandbook.bookmarks(): StructuredHandbookNode {
    val children = children().gatherBookmarks()
    // "chapter.section" identifiers sort numerically; anything else sorts by identifier length
    children.sortWith { a, b ->
        val regex = "^(\\d+)\\.(\\d+)$".toRegex()
        val aMatch = regex.find(a.identifier)
        val bMatch = regex.find(b.identifier)

        if (aMatch != null && bMatch != null) {
            val (a1, a2) = aMatch.destructured
            val (b1, b2) = bMatch.destructured

            if (a1 != b1) {
                a1.toInt().compareTo(b1.toInt())
            } else {
                a2.toInt().compareTo(b2.toInt())
            }
        } else {
            a.identifier.length.compareTo(b.identifier.length)
        }
    }
    return StructuredHandbookNode(0, "", "", "", emptyList(), children, null, "", false)
}

fun StructuredHandbook.findNodeById(id: Int): StructuredHandbookNode? {
    children().children.forEach { child ->
        val foundNode = child.findNodeById(id)
        if (foundNode != null) return foundNode
    }
    return null
}

fun StructuredHandbookNode.highlightKeyword(keyword: String?): StructuredHandbookNode {
    if (keyword.isNullOrBlank()) return this

    // The match is literal and ignores case, but the keyword is inserted as typed. So "Wing"
    // searched as "wing" becomes "<mark>wing</mark>". Null html stays null.
    return copy(html = html?.replace(keyword, "<mark>$keyword</mark>", ignoreCase = true))
}

/**
 * Only leaves are collected. A node with children is never added itself, even when it is
 * bookmarked.
 */
fun StructuredHandbookNode.gatherBookmarks(): MutableList<StructuredHandbookNode> {
    val filteredChildren = mutableListOf<StructuredHandbookNode>()
    for (child in children) {
        if (child.children.isNotEmpty()) {
            val cgatherBookmarks = child.gatherBookmarks()
            filteredChildren.addAll(cgatherBookmarks)
        } else if (child.bookmarked) {
            filteredChildren.add(child.copy())
        }
    }
    return filteredChildren
}

fun StructuredHandbookNode.setBookmarks(ids: List<Int>, bookmarked: Boolean) {
    children.forEach { child ->
        if (child.children.isNotEmpty()) {
            child.setBookmarks(ids, bookmarked)
        } else if (ids.contains(child.id)) {
            child.bookmarked = bookmarked
        }
    }
}

/**
 * Depth-first search in list order; the first node with a matching id wins.
 */
fun StructuredHandbookNode.findNodeById(id: Int): StructuredHandbookNode? {
    for (child in children) {
        if (child.id == id) return child
        if (child.children.isNotEmpty()) {
            val foundNode = child.findNodeById(id)
            if (foundNode != null) return foundNode
        }
    }
    return null
}

fun StructuredHandbookNode.findParentNodeOfId(id: Int): StructuredHandbookNode? {
    for (child in children) {
        // Returns the direct parent. For a top-level child that is the receiver, such as the root
        // with id 0.
        if (child.id == id) return this
        if (child.children.isNotEmpty()) {
            val foundNode = child.findParentNodeOfId(id)
            if (foundNode != null) return foundNode
        }
    }
    return null
}

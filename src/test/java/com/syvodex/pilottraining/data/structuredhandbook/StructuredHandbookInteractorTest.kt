/*
 * Builds the handbook interactor on an in-memory Room progress store and the asset-backed
 * repository. It checks that the tree sorts its sections and that keyword search and filtering
 * return the expected node ids. It also checks that a toggled bookmark appears in the next
 * handbook emission.
 */
package com.syvodex.pilottraining.data.structuredhandbook

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.data.courseprogress.CourseProgressDatabase
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.structuredhandbook.model.bookmarks
import com.syvodex.pilottraining.data.structuredhandbook.model.children
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The regulations handbook (assets/resourceFiles/far.json) with its bookmarks in Room, as DataModule wires it. */
@RunWith(RobolectricTestRunner::class)
class StructuredHandbookInteractorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets the blocking calls run on the test thread.
     */
    private val store = CourseProgressStore(
        Room.inMemoryDatabaseBuilder(app, CourseProgressDatabase::class.java).allowMainThreadQueries().build(),
        premiumFeaturesAlwaysEnabled = false)
    private val handbook = StructuredHandbookInteractor(store, StructuredHandbookRepository(app))

    @Test
    fun sectionsSortAndAreSearchedFilteredAndBookmarked() {
        val root = handbook.getStructuredHandbook().blockingFirst().children()
        // the root holds the parts of both titles; sections sort by the number after the dot: 61.103 before 61.109
        assertEquals(listOf("61", "91", "830"), root.children.map { it.identifier })
        // Part 61's second child; its sections sort 103 before 109.
        assertEquals(listOf("61.103", "61.109"), root.children[0].children[1].children.map { it.identifier })
        // A keyword search returns matching nodes flat under one parent; here only node 4.
        assertEquals(listOf(4), handbook.getKeywordHandbookNodes("40 HOURS", root).children.map { it.id })
        assertEquals(listOf(6), handbook.getFilteredHandbook("INSTRUMENT", root).children[0].children.map { it.id })

        // The toggled node is section 61.109, which the next assertion shows has id 4.
        handbook.toggleBookmarkOn(root.children[0].children[1].children[1]).subscribe()
        assertEquals(listOf(4), handbook.getStructuredHandbook().blockingFirst().bookmarks().children.map { it.id })
    }
}

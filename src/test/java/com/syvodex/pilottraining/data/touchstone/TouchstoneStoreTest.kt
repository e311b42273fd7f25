/*
 * Reads the catalog asset through TouchstoneStore after initializeRealm and checks what its
 * queries return. The first test walks the course groups, then the PRIVATE course's volumes,
 * videos, related content, quizzes, questions, answers and resources. It also checks every catalog
 * file URL, which is built from the base-URL setting plus "files/". Figures are checked across the
 * whole catalog, and a course is looked up through its group. The second test covers matching a
 * group by part of its name and the error returned for an unknown course.
 */
package com.syvodex.pilottraining.data.touchstone

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.Settings
import com.syvodex.pilottraining.data.model.QuizFigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalog asset read through the Realm stand-in, with the store set up as DataModule provides it. */
@RunWith(RobolectricTestRunner::class)
class TouchstoneStoreTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * initializeRealm runs before any query; every lookup below depends on it.
     */
    private val store = TouchstoneStore(app, CourseResourcesStore(app)).apply { initializeRealm() }

    @Test
    fun catalogGivesGroupsCoursesVolumesQuizzesAndFigures() {
        val groups = store.getAllCourseGroups().blockingGet()
        assertEquals(listOf("Learn To Fly Course", "Instrument Rating", "Getting Started"), groups.map { it.name })
        // The first group, Learn To Fly Course, holds exactly one course.
        val private = groups[0].courses.single()
        // volumes by section id; an explicit video order wins, else the videos' section ids
        assertEquals(listOf("Aerodynamics", "Weather"), private.volumes.map { it.volumeDescription })
        assertEquals(listOf("Lift and Drag", "Stalls"), private.volumes[0].videos.map { it.videoDetail.name })
        assertEquals(listOf("Air Masses", "Fronts"), private.volumes[1].videos.map { it.videoDetail.name })
        assertEquals("Ground School", private.volumes[0].volumeGroup.name)
        // Kept as doc-1, 2, 10; string sorting would put 10 before 2.
        assertEquals(listOf("doc-1", "2", "10"), private.volumes[0].videos[0].relatedContent.map { it.id })
        assertEquals(listOf("q-1", "q-2"), private.volumes[0].quizzes.single().quiz.questions.map { it.uuid })

        val course = store.getCourseById("PRIVATE", true, true, true, true, true).blockingGet()
        // First question of the first category, with its answers in catalog order.
        val question = course.categories[0].associatedQuestions[0]
        assertEquals("Which force opposes thrust?", question.text)
        assertEquals(listOf("Lift" to false, "Drag" to true), question.associatedAnswers.map { it.text to it.isCorrect })
        // the catalog's files are named on the backend that the base-URL setting points at
        val files = Settings(ApplicationProvider.getApplicationContext()).baseUrl + "files/"
        // File URLs are the base URL, then "files/", then the catalog's file name.
        assertEquals(files + "private-figures.pdf", question.associatedAnswers[1].references.single().url)
        assertEquals(QuizFigure("Figure 1", files + "fig-1.jpg"), question.media.single())
        assertEquals(listOf("Airspace Guide", "Weight and Balance", "Weight and Balance Worksheet", "Airport Diagrams"),
            course.resources.map { it.title })
        assertEquals(listOf("Checkride Prep", "Private Pilot ACS", "Checkride Checklist", "FAA Checkride Tips and Tricks"),
            course.checkrideResources.map { it.title })
        assertEquals(listOf("Aviation Weather Handbook"), course.handbook.map { it.title })

        // Titles and file names are independent: Figure 3 points at fig-2.jpg.
        assertEquals(listOf(QuizFigure("Figure 1", files + "fig-1.jpg"), QuizFigure("Figure 3", files + "fig-2.jpg")),
            store.getAllFigures().blockingGet())
        // a course found through the group's backlink to its courses
        val group = store.getCourseGroupAndCourseByCourseId("INSTRUMENT", false, true, false, false, false, false).blockingGet()
        // The INSTRUMENT course leads back to a group holding only that course.
        assertEquals("Instrument Rating" to listOf("INSTRUMENT"), group.name to group.courses.map { it.webAppId })
    }

    @Test
    fun nameIsMatchedInPartAndAnUnknownCourseIsAnError() {
        // A partial name finds the group Instrument Rating.
        assertEquals("Instrument Rating", store.getCourseGroupByName("Instrument").blockingGet().name)
        // test().await() waits for the Single to end, so the failure is collected as an error, not
        // thrown.
        val errors = store.getCourseById("COMMERCIAL", false, false, false, false, false).test().await().errors()
        // An unknown course ends the Single with a NullPointerException.
        assertTrue(errors.single() is NullPointerException)
    }
}

/*
 * Robolectric tests of the Compose handbook screen, StructuredHandbookActivity. Helpers find the
 * Compose host in the view tree and force a measure and layout pass. They then flatten the
 * unmerged semantics tree into a list that tests search by text and act on through semantics
 * actions. One test searches, opens and bookmarks a section, then polls the progress store.
 * Another checks that pushing and popping a node each produce a different uiState. A third runs at
 * a tablet size and reads the HTML shown in the details web view.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.JobTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J18: the regulations handbook from the app's assets: searched, a section opened and bookmarked in Room; the tablet layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class StructuredHandbookJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    /**
     * Depth-first search for the first view that implements ViewRootForTest, the Compose host. It
     * returns null if none is found.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Pre-order flattening: each node comes before its children, so list order follows the tree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Joins a node's text values with ", ". It is null when the node has no Text property.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** What the screen shows, after the frame that the host draws (it measures and lays out what was composed). */
    private fun shown(screen: StructuredHandbookActivity): List<SemanticsNode> {
        val compose = root(screen.window.decorView)!!
        val view = compose.view
        // Forces a layout pass at the view's current size and bounds. Without it, the semantics
        // could lag behind the latest composition until a frame is drawn.
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
        return nodes(compose.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun searchedSectionOpensAndIsBookmarked() {
        val screen = Robolectric.buildActivity(StructuredHandbookActivity::class.java).setup().get()
        // The unfiltered list shows both Part 61 and Part 830.
        app.idleUntil { shown(screen).any { text(it) == "Part 61 - Certification: Pilots, Flight Instructors, and Ground Instructors" } }
        assertTrue(shown(screen).any { text(it) == "Part 830 - Notification and Reporting of Aircraft Accidents or Incidents" })

        // The first node with a SetText action is the search field. Typing "40 hours" filters the
        // list to matching sections.
        shown(screen).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("40 hours"))
        app.idleUntil { shown(screen).any { text(it) == "Aeronautical experience" } }
        // After filtering, no "Part " headings remain.
        assertFalse(shown(screen).any { text(it)?.startsWith("Part ") == true })

        // the result row opens the section's details; the bookmark goes to Room
        shown(screen).first { SemanticsActions.OnClick in it.config && it.children.any { c -> text(c) == "Aeronautical experience" } }
            .config[SemanticsActions.OnClick].action!!()
        // Opening the section pushes node id 4 onto the view model's stack.
        app.idleUntil { screen.viewModel.uiState.nodeIdStack.last() == 4 }
        screen.viewModel.toggleBookmarkCurrentNode()
        // The bookmark is written in the background, so the test polls the "FAR" bookmarks until
        // they read [4].
        val bookmarks = screen.structuredHandbookInteractor.courseProgressStore.findBookmarkedContentForSource("FAR")
        app.idleUntil { bookmarks.blockingFirst() == listOf(4) }
        assertEquals(listOf(4), bookmarks.blockingFirst())
    }

    @Test
    fun openingAndLeavingANodeGivesANewScreenState() {
        val screen = Robolectric.buildActivity(StructuredHandbookActivity::class.java).setup().get()
        app.idleUntil { screen.viewModel.uiState.loaded() }
        // Keeps each state object so that consecutive states can be compared with != below.
        val top = screen.viewModel.uiState
        screen.viewModel.pushNodeId(4)
        val opened = screen.viewModel.uiState
        screen.viewModel.popNodeId()
        // the frame that the writes ask for is drawn before the screen goes
        shadowOf(screen.mainLooper).idle()
        // each step's state differs from the one shown before it, so Compose does not drop the write
        assertTrue(opened != top && screen.viewModel.uiState != opened)
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    fun tabletShowsTheListBesideTheOpenedSection() {
        // The qualifiers give a 1024x768 screen with sw600dp, so the tablet layout is used.
        val screen = Robolectric.buildActivity(StructuredHandbookActivity::class.java).setup().get()
        // Depth-first search for the first WebView, the details pane. It returns null if there is
        // none.
        fun details(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { details(group.getChildAt(it)) } }
        // Polls until the details pane has loaded data with a base URL, which means a section is
        // open beside the list.
        app.idleUntil { details(screen.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }

        assertTrue(shown(screen).any { text(it) == "Part 61 - Certification: Pilots, Flight Instructors, and Ground Instructors" })
        // The section open by default is shown with its HTML as the loaded data.
        assertEquals("<p>A person who applies for an instrument rating must hold at least a private pilot certificate.</p>",
            shadowOf(details(screen.window.decorView)).lastLoadDataWithBaseURL.data)
    }
}

/*
 * Drives the study-session setup screen through real clicks and checks that each kind of session
 * ends by starting the quiz screen on the expected first page. Each test builds
 * StudySessionActivity from its buildIntent and steps through the type, mode, quantity or category
 * pages with the JobScreens helpers. It then turns the screen's next started Intent into a
 * QuizActivity and waits for the quiz's counter text. Category rows are composed, so check reaches
 * them through the semantics tree: shown lays out the Compose host, nodes flattens the tree and
 * check clicks the row's checkbox. The last test runs from the course screen instead and checks
 * that the free-session limit opens the purchase preview.
 */
package com.syvodex.pilottraining.ui.studysession

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens.await
import com.syvodex.pilottraining.app.JobScreens.click
import com.syvodex.pilottraining.app.JobScreens.texts
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.data.model.Category
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.ui.course.CourseActivity
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewFragment
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J11: a study session set up step by step on the catalog's course starts its quiz. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class StudySessionJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    /**
     * Runs after every test, so each test builds its own screens on a stopped and restarted
     * application.
     */
    @After
    fun tearDown() = app.stop()

    @Test
    fun randomSessionIsSetUpAndStartsItsQuiz() {
        // The positional flags of buildIntent are passed as shown; open() passes the same set,
        // with the sixth flag taken from its checkride argument.
        val screen = Robolectric.buildActivity(StudySessionActivity::class.java, StudySessionActivity.buildIntent(app,
            "PRIVATE", true, true, false, false, true, false, false, false)).setup().get()
        // The type list fills asynchronously, so the text positions read below are only meaningful
        // once this row is drawn.
        await(screen, "Random Questions")
        // the page reads from the title bar through its description and list down to Next
        val order = listOf("New Study Session", "Choose a study session type", "Random Questions", "Next").map { texts(screen).indexOf(it) }
        // texts gives one string, so these are character positions and indexOf yields -1 for
        // absent text. With order[0] found, sorting only leaves the list unchanged if every later
        // text is found and in sequence: [0, 3, 5, 9] passes, but [0, -1, 5, 9] sorts to [-1, 0,
        // 5, 9] and fails. The message prints the positions.
        assertTrue(order.toString(), order[0] >= 0 && order == order.sorted())
        click(screen, "Random Questions")
        click(screen, "Next")
        // Flashcards only appears on the mode page, so waiting for it confirms that Next changed
        // the page before Questions is clicked.
        await(screen, "Flashcards")
        click(screen, "Questions")
        click(screen, "Next")
        // The seek bar belongs to the next page; the safe call keeps polling while the view is not
        // yet inflated and findViewById returns null.
        app.idleUntil { screen.findViewById<SeekBar>(R.id.new_question_quantity_seek_bar)?.isShown == true }
        // Layout check: the text above the seek bar ends at or above the bar's top edge.
        assertTrue(screen.findViewById<View>(R.id.text).bottom <= screen.findViewById<View>(R.id.new_question_quantity_seek_bar).top)
        // Progress is set directly on the SeekBar rather than dragged; the quiz's "1 of 5" below
        // shows that this value becomes the question count.
        screen.findViewById<SeekBar>(R.id.new_question_quantity_seek_bar).progress = 5
        click(screen, "Start")
        // nextStartedActivity is the Intent the setup screen fired, so the quiz runs with exactly
        // the extras the session chose.
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        await(quiz, "1 of 5")
        // The quiz shows the session type it was started with.
        assertTrue(texts(quiz).contains("Random Questions"))
    }

    @Test
    fun categorySessionStartsOnTheCheckedCategory() {
        // open has already chosen the type and pressed Next, so this screen is on the mode page.
        val screen = open("Specific categories")
        click(screen, "Questions")
        click(screen, "Next")
        // Weather stands in the course's second category group
        check(screen, "Weather")
        click(screen, "Start")
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The checked category yields three questions in this catalog.
        await(quiz, "1 of 3")
        assertTrue(texts(quiz).contains("Learn by Category"))
    }

    @Test
    fun questionSearchStartsOnTheFoundQuestion() {
        // question search is a premium session: the course is paid for
        val users = app.injected().courseInteractor.userInteractor
        users.register("Ann", "Pilot", "search@example.com", "secret").blockingLast()
        app.server.grantPermission("search@example.com", "PRIVATE")
        users.authorize().blockingGet()
        // Row 5 is scrolled into view so that its text is bound before open waits for it.
        val screen = open("Question Search", 5)
        // Setting the text runs the field's text watchers, which start the search.
        screen.findViewById<TextView>(R.id.editTextSearchTerm).text = "stalls"
        await(screen, "What is the angle of attack at which the wing stalls called?")
        // the search field heads the found questions; the no-results panel stays hidden
        assertTrue(texts(screen).indexOf("Question Search") in 0 until texts(screen).indexOf("What is the angle"))
        assertTrue(!screen.findViewById<View>(R.id.textView2).isShown)
        // The order is: select the found question, Next to the mode page, choose Questions, then
        // Start. No quantity page comes between them.
        click(screen, "Select")
        click(screen, "Next")
        click(screen, "Questions")
        click(screen, "Start")
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // A single selected question gives a one-question quiz.
        await(quiz, "1 of 1")
        assertTrue(texts(quiz).contains("What is the angle of attack at which the wing stalls called?"))
    }

    @Test
    fun checkrideSessionIsFlashcardsOfTheOralCategories() {
        // a checkride session skips the mode: its flashcards draw on the PREP categories
        val screen = open("Specific categories", checkride = true)
        // No mode is clicked: the checkride flow goes straight from the type to the categories.
        check(screen, "Checkride Oral")
        click(screen, "Start")
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        await(quiz, "Which documents must be on board?")
    }

    /** Checks the composed category row showing [title]. */
    private fun check(screen: Activity, title: String) {
        // Declared outside the lambda so that the node found in the last poll is still available
        // after idleUntil returns.
        var checkbox: SemanticsNode? = null
        // Polls until the row is composed, reading the semantics tree again each round.
        app.idleUntil {
            // the rows' checkboxes and texts are siblings: the row's checkbox is the last one before its title
            checkbox = shown(screen).firstNotNullOfOrNull { node -> node.children.indexOfFirst { text(it) == title }
                .let { node.children.take(it.coerceAtLeast(0)) }.lastOrNull { SemanticsActions.OnClick in it.config } }
            checkbox != null
        }
        // Invokes the checkbox's OnClick semantics action directly instead of sending a touch
        // event.
        checkbox!!.config[SemanticsActions.OnClick].action!!()
    }

    /** The session setup on the catalog's course, with [type] (in list row [row]) chosen. */
    private fun open(type: String, row: Int = 0, checkride: Boolean = false): Activity {
        // The flags are the same as in the first test, with checkride in the sixth position.
        val screen = Robolectric.buildActivity(StudySessionActivity::class.java, StudySessionActivity.buildIntent(app,
            "PRIVATE", true, true, false, false, true, checkride, false, false)).setup().get()
        // Scrolls first so that a row below the fold is bound before await looks for its text; the
        // default row 0 leaves the list at its top.
        screen.findViewById<RecyclerView>(R.id.items).scrollToPosition(row)
        await(screen, type)
        click(screen, type)
        click(screen, "Next")
        return screen
    }

    /**
     * Depth-first search of the view tree for the first view implementing ViewRootForTest, which
     * is the Compose host. It returns null when the screen has none.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Pre-order flattening: each node comes before its descendants, so a row's node precedes its
     * checkbox and text.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Joins a node's text fragments with joinToString's default ", " separator; it is null for
     * nodes without a Text property.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The composed nodes, after the frame that the host draws. */
    private fun shown(screen: Activity): List<SemanticsNode> {
        // With no Compose host this returns an empty list, and check keeps polling.
        val compose = root(screen.window.decorView) ?: return emptyList()
        val view = compose.view
        view.forceLayout()
        // The spec is EXACTLY the current width and height, so the host is re-laid out at its
        // present size instead of being resized.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
        // The unmerged tree keeps each row's checkbox and text as separate siblings, which check
        // relies on.
        return nodes(compose.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun freeSessionLimitOpensThePurchasePreviewWhileUnpaid() {
        val services = app.injected()
        val email = "limit@example.com"
        // A registered user with no course permission granted, so the course counts as unpaid.
        services.courseInteractor.userInteractor.register("Ann", "Pilot", email, "secret").blockingLast()
        // Robolectric has no service to bind on its own, so a created ExoPlayerService's binder is
        // registered for the course screen's bind call.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        val course = Robolectric.buildActivity(CourseActivity::class.java, CourseActivity.buildIntent(app, "PRIVATE",
            true, true, true, true, true, true, true, false, false)).setup().get()
        // Opens the TEST PREP tab, where the study-session button lives.
        click(course, "TEST PREP")
        // Waits until the button has its click listener, clicks it, then idles the main looper so
        // the click's work runs before the caller checks what started.
        fun startLearning() {
            app.idleUntil { course.findViewById<View>(R.id.study_session_button)?.hasOnClickListeners() == true }
            course.findViewById<View>(R.id.study_session_button).performClick()
            shadowOf(course.mainLooper).idle()
        }
        startLearning()
        // nextStartedActivity also removes this Intent from the queue, so the later null check
        // only sees starts made by the second click.
        assertEquals(StudySessionActivity::class.java.name, shadowOf(course).nextStartedActivity.component!!.className)

        // the course allows two free sessions
        services.courseInteractor.courseProgressStore.saveQuizzes(email, listOf("quiz-1", "quiz-2").map {
            // Two finished quizzes for this user and course; blockingAwait stores them before the
            // second click checks the limit.
            Quiz(it, email, false, QuizMode.LEARN, "PRIVATE", 1_000L, 61_000L, 60_000L, 1, 1, 1,
                listOf(Category("cat-1", "Aerodynamics")), listOf(Question("q-1", it, "a-1-2", true, false)), "RANDOM_SESSION")
        }).blockingAwait()
        startLearning()
        // Past the limit no activity starts; the purchase preview fragment is added instead.
        assertNull(shadowOf(course).nextStartedActivity)
        assertTrue(course.supportFragmentManager.fragments.any { it is PurchasePreviewFragment })
    }
}


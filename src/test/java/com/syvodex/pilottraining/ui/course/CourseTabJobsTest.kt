/*
 * Robolectric tests that use the course screen's TEST PREP tab, learning history, progress panel,
 * certificates dialog and MANEUVERS tab as a signed-in user would, finding views by id or by
 * visible text and clicking them. Data is seeded first through the injected services: a user is
 * registered, then quizzes or video progress are saved to the course progress store. Only then is
 * the screen started, so its load picks that data up. The helpers poll app.idleUntil until a view
 * or dialog exists before acting on it, because loading and rendering finish asynchronously.
 * Started activities are read from the activity shadow to check their component and extras.
 */
package com.syvodex.pilottraining.ui.course

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.data.model.Category
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import com.syvodex.pilottraining.ui.figures.FigureActivity
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J13, J14, J15, J22: the course home's test prep, progress panel and maneuvers, as a signed-in user uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class CourseTabJobsTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()
    /**
     * This is the application's injected object graph, the one the screen also reads, so data
     * saved through it is what the screen loads.
     */
    private val services = app.injected()

    @After
    fun tearDown() = app.stop()

    private fun signIn(email: String) {
        // blockingLast waits for the registration stream to complete, so the user exists before
        // any store call or screen start that uses the same email.
        services.courseInteractor.userInteractor.register("Ann", "Pilot", email, "secret").blockingLast()
    }

    private fun start(): CourseActivity {
        // the host's part: the player service that the screen binds
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        // This is the same launch as CourseJobTest.openCourse, except that the seventh boolean is
        // true.
        return Robolectric.buildActivity(CourseActivity::class.java, CourseActivity.buildIntent(app, "PRIVATE",
            true, true, true, true, true, true, true, false, false)).setup().get()
    }

    /**
     * Collects visible text depth-first, one TextView per line. A hidden view returns an empty
     * string, so a whole subtree under a hidden ancestor drops out. The blank lines this leaves
     * are why callers filter with isNotBlank.
     */
    private fun texts(view: View): String = when {
        !view.isShown -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /**
     * Looks in the latest dialog first and then in the activity. It waits until the found view has
     * a click listener, because a view can exist before its listener is bound. The clicked view is
     * returned so callers can check its layout.
     */
    private fun click(screen: CourseActivity, id: Int): View {
        var view: View? = null
        app.idleUntil {
            view = ShadowDialog.getLatestDialog()?.findViewById<View>(id) ?: screen.findViewById<View>(id)
            view?.hasOnClickListeners() == true
        }
        view!!.performClick()
        return view!!
    }

    /** Clicks the shown text's clickable view (a tab, a card). */
    private fun clickText(screen: CourseActivity, text: String) {
        // Depth-first search for the first shown TextView whose text matches exactly.
        fun find(view: View): View? = if (view is TextView && view.isShown && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var view: View? = null
        app.idleUntil { view = find(screen.window.decorView); view != null }
        // Climbs from the label to its nearest clickable ancestor, because tabs and cards take
        // clicks on a container rather than on the text itself.
        while (!view!!.isClickable) view = view!!.parent as View
        view!!.performClick()
    }

    private fun confirm() {
        // Waits until an AlertDialog is the latest dialog, then presses its positive button.
        app.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The texts composed in the TEST PREP tab's instructions view. */
    private fun instructions(screen: CourseActivity): List<String> {
        clickText(screen, "TEST PREP")
        var compose: ViewRootForTest? = null
        // The popup's first child is taken as the Compose root. The poll repeats until that child
        // exists and implements ViewRootForTest.
        app.idleUntil { compose = screen.findViewById<ViewGroup>(R.id.popup_test_prep)?.getChildAt(0) as? ViewRootForTest; compose != null }
        assertTrue(compose!!.view.isShown)
        // Walks the unmerged semantics tree, taking each node's Text values before its children's,
        // so the list follows the tree's order.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        return texts(compose!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun testPrepShowsItsInstructionsUntilTheCourseHidesThem() {
        // The first instruction's title and body are read from resources, so the check follows the
        // string values.
        val first = listOf(app.getString(R.string.title_test_prep_instructions_1), app.getString(R.string.info_test_prep_instructions_1))
        val screen = start()
        assertTrue(instructions(screen).containsAll(first))
        // each card's rows stand in its card, title first; the course's quiz score card and the empty history stay hidden
        val page = screen.findViewById<View>(R.id.popup_test_prep).parent as View
        app.idleUntil { texts(page).contains("Video progress") }
        assertEquals(listOf("Video progress: 0%", "Practice test 1", "Target: 80%", "Practice test 2", "Target: 80%",
            "Knowledge test endorsement", "Complete the course to request an endorsement", "Study session",
            "FAA practice test", "View figures"),
            texts(page).lines().filter { it.isNotBlank() })
        // Marks this course's instructions as hidden in preferences. A screen started afterwards
        // must compose no text in the popup, while instructions() still asserts that the popup
        // view is shown.
        services.preferences.addTestPrepHiddenInstructions("PRIVATE")
        assertEquals(emptyList<String>(), instructions(start()))
    }

    @Test
    fun learningHistoryReviewsRetriesAndDeletesASession() {
        val email = "history@example.com"
        signIn(email)
        val store = services.courseInteractor.courseProgressStore
        // Seeds one finished quiz for this user in the PRIVATE course, with one category and one
        // answered question. It is saved before the screen starts so the history lists it.
        store.saveQuizzes(email, listOf(Quiz("quiz-1", email, false, QuizMode.TEST, "PRIVATE", 1_000L, 61_000L,
            60_000L, 10, 10, 8, listOf(Category("cat-1", "Aerodynamics")),
            listOf(Question("q-1", "quiz-1", "a-1-2", true, false)), "RANDOM_SESSION"))).blockingAwait()
        val screen = start()
        clickText(screen, "TEST PREP")
        // The TEST PREP tab is opened first, because click waits for a clickable view with this
        // id.
        click(screen, R.id.see_all_history_button)
        val list = screen.findViewById<View>(R.id.learning_history_layout)
        // A row's review button appearing means the list has bound its data, so its text can be
        // read.
        app.idleUntil { screen.findViewById<View>(R.id.review_button) != null }
        // "8" is one of the seeded quiz's values. The list's text is the failure message.
        assertTrue(texts(list), texts(list).contains("8"))
        // the history list has the width, and the loading spinner went with its hidden container
        assertTrue(list.findViewById<View>(R.id.history).width > 0 && !list.findViewById<View>(R.id.progress_bar).isShown)

        click(screen, R.id.review_button)
        // nextStartedActivity removes the intent it returns, so later peeks see only activities
        // started after this point.
        val review = shadowOf(screen).nextStartedActivity
        assertEquals(QuizActivity::class.java.name, review.component!!.className)
        assertEquals("quiz-1", review.getStringExtra("EXTRA_QUIZ_UUID"))

        click(screen, R.id.see_categories_button)
        // The categories list is read only once it is shown, because its width is checked and
        // would still be zero before layout.
        app.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.categories)?.isShown == true }
        val categories = ShadowDialog.getLatestDialog().findViewById<View>(R.id.categories)
        assertTrue(texts(categories), categories.width > 0 && texts(categories).contains("Aerodynamics"))
        ShadowDialog.getLatestDialog().dismiss()

        click(screen, R.id.start_new_session_button)
        // Starting a new session brings up the current-session button, and its width shows it was
        // laid out.
        assertTrue(click(screen, R.id.current_session_button).width > 0)
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        app.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("quiz-1", shadowOf(screen).nextStartedActivity.getStringExtra("EXTRA_QUIZ_UUID"))

        // Delete asks for confirmation, and confirm() presses the positive button.
        click(screen, R.id.delete_image_button)
        confirm()
        // taken is a stream from the store. blockingFirst is read again on each poll until the
        // deletion reaches it.
        val taken = store.findTakenQuizzesFromCourse("PRIVATE", email)
        app.idleUntil { taken.blockingFirst().isEmpty() }
        assertEquals(emptyList<Quiz>(), taken.blockingFirst())
    }

    @Test
    fun progressPanelShowsTheRequiredScoreAndTheWatchedVideos() {
        val email = "progress@example.com"
        signIn(email)
        // Saves one completed video for this user before the screen starts, so the panel counts
        // it.
        services.courseInteractor.courseProgressStore.saveVideoProgress(email, "video-1", 245_000L, true, "PRIVATE").blockingAwait()
        val screen = start()
        val progress = screen.findViewById<View>(R.id.course_progress_fragment).findViewById<ProgressBar>(R.id.progress_bar)
        // Waits for the bar to read 1 of a maximum of 4, the single seeded video.
        app.idleUntil { progress.progress == 1 }
        assertEquals(1, progress.progress)
        assertEquals(4, progress.max)
        // each section's title stands above its rows, the certificates button last
        assertEquals(listOf("Course progress", "Practice test 1", "Must score above 80%", "Practice test 2",
            "Must score above 80%", "Videos", "Watch every video of the course", "Certificates"),
            texts(screen.findViewById(R.id.course_progress_fragment)).lines().filter { it.isNotBlank() })
    }

    @Test
    fun completionCertificateRequestedFromTheServerAndOpened() {
        val email = "endorsed@example.com"
        signIn(email)
        val store = services.courseInteractor.courseProgressStore
        // Seeds four completed videos and two PRACTICE_TEST quizzes for this user, so the
        // endorsement card opens the certificates dialog.
        for (video in listOf("video-1", "video-2", "video-3", "video-4")) {
            store.saveVideoProgress(email, video, 1_000L, true, "PRIVATE").blockingAwait()
        }
        store.saveQuizzes(email, listOf("test-1", "test-2").map {
            Quiz(it, email, false, QuizMode.TEST, "PRIVATE", 1_000L, 61_000L, 60_000L, 10, 10, 9, emptyList(), emptyList(), "PRACTICE_TEST")
        }).blockingAwait()
        val screen = start()
        clickText(screen, "TEST PREP")
        // The endorsement card is on the TEST PREP tab opened just before.
        click(screen, R.id.knowledge_endorsement_card)
        // the certificates dialog opens with its congratulations above the certificate buttons
        app.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.titleCongratulations) != null }
        assertEquals(app.getString(R.string.congratulations),
            texts(ShadowDialog.getLatestDialog().window!!.decorView).lines().first { it.isNotBlank() })
        click(screen, R.id.completion_credit_button)
        // Pairs each form field id with the text to type. The same list drives both the typing and
        // the width check below.
        val form = listOf(R.id.firstname_input to "Ann", R.id.lastname_input to "Pilot", R.id.email_input to email,
            R.id.phone_number_input to "555", R.id.location_address_input to "1 Runway Rd", R.id.location_city_input to "Oshkosh",
            R.id.location_state_input to "WI", R.id.location_zip_input to "54901", R.id.location_country_input to "US")
        app.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.firstname_input) != null }
        for ((id, text) in form) ShadowDialog.getLatestDialog().findViewById<EditText>(id).setText(text)
        // the form's fields stand one below another across the dialog
        shadowOf(screen.mainLooper).idle()
        assertTrue(form.all { ShadowDialog.getLatestDialog().findViewById<View>(it.first).width > 0 })
        click(screen, R.id.register_button)

        app.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val certificate = shadowOf(screen).nextStartedActivity
        assertEquals(FigureActivity::class.java.name, certificate.component!!.className)
        // The request stored exactly one certificate, of type COURSE_COMPLETION, and its pdfUrl is
        // the url passed to FigureActivity.
        val saved = store.getCourseCertificates("PRIVATE").blockingFirst()
        assertEquals(listOf("COURSE_COMPLETION"), saved.map { it.certificateType })
        assertEquals(saved[0].pdfUrl, certificate.getStringExtra("url"))

        // once requested, the certificate opens again without a new request
        click(screen, R.id.knowledge_endorsement_card)
        click(screen, R.id.completion_credit_button)
        app.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(saved[0].pdfUrl, shadowOf(screen).nextStartedActivity.getStringExtra("url"))
        // An unchanged stored list shows that the second open reused the saved certificate instead
        // of requesting another.
        assertEquals(saved, store.getCourseCertificates("PRIVATE").blockingFirst())
    }

    @Test
    fun maneuverOpensItsVideo() {
        val screen = start()
        clickText(screen, "MANEUVERS")
        // Tapping a maneuver's title in the list starts the video player with its id and the
        // maneuver flag.
        clickText(screen, "1. Steep Turns")
        val video = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        assertEquals("man-1", video.getStringExtra("VIDEO_ID_TAG"))
        // The default is false, so this passes only if the extra is present and true.
        assertEquals(true, video.getBooleanExtra("EXTRA_IS_MANEUVER", false))
    }
}

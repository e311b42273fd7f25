/*
 * Robolectric tests that run QuizActivity in its learn, test, flashcard, volume and video modes,
 * tapping by visible text as a user would. Most tests build an intent with startIntent and open
 * the activity with start, which waits for a given text. From there, JobScreens' click and await
 * move through questions, dialogs and results. What the screen saved is then read back from the
 * injected course interactor and its progress store. Those writes land in the background, so reads
 * poll with app.idleUntil.
 */
package com.syvodex.pilottraining.ui.quiz

import android.app.Activity
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens.await
import com.syvodex.pilottraining.app.JobScreens.click
import com.syvodex.pilottraining.app.JobScreens.texts
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.model.Category
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import java.time.Duration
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

/** J12: quizzes, tests and flashcards on the catalog's exam category, taken as a user takes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class QuizJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()
    /**
     * Answer texts of the category's questions. The first test clicks whichever of them the
     * current question shows, so it works for either question.
     */
    private val correctAnswers = listOf("Drag", "Critical angle of attack")

    @After
    fun tearDown() = app.stop()

    /**
     * The intent targets the "PRIVATE" course and the single category "cat-1", for the given mode
     * and question count. The argument that the video quiz test fills with "video-1" is left empty
     * here.
     */
    private fun startIntent(mode: QuizMode, questions: Int): Intent = QuizActivity.buildStartIntent(app, mode, true,
        "PRIVATE", listOf(UserCategory("cat-1", "Aerodynamics", true, 2)), "", questions, SessionType.LEARN_CATEGORIES,
        true, ArrayList(), false)

    /**
     * Runs the activity through setup and returns it only once the text shown appears, for example
     * "1 of 1" after the questions have loaded.
     */
    private fun start(intent: Intent, shown: String): Activity =
        Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get().also { await(it, shown) }

    @Test
    fun learningQuizIsAnsweredMarkedAndGradedIntoTheHistory() {
        // A learn session of one question, so the counter reads "1 of 1".
        val screen = start(startIntent(QuizMode.LEARN, 1), "1 of 1")
        assertTrue(texts(screen).contains("Learn by Category"))
        // the question's page has room below the quiz's header
        assertTrue(screen.findViewById<View>(R.id.quiz_question).height > 0)
        // The bookmark makes this question the one marked question read back below.
        click(screen, "Bookmark")
        click(screen, correctAnswers.first { texts(screen).contains(it) })
        // the last answer prompts to grade the session
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // One correct answer out of one question grades to "100%".
        await(screen, "100%")
        // the results' title stands above their buttons
        assertTrue(texts(screen).run { indexOf("Results") in 0 until indexOf("Review all questions") })
        click(screen, "Review all questions")
        await(screen, "Review mode")

        val courses = app.injected().courseInteractor
        var history = emptyList<Int>()
        // The history is written in the background, so this polls until it is non-empty. One
        // graded session scoring 100 gives [100].
        app.idleUntil { history = courses.getAllQuizHistoryForCourse(true, "PRIVATE").blockingFirst().map { it.score }; history.isNotEmpty() }
        assertEquals(listOf(100), history)
        // Skips non-Content emissions. Exactly the question bookmarked above is marked.
        val marked = courses.getMarkedQuizQuestionsPairForCourse("PRIVATE", null, false).filter { it is Content }.blockingFirst()
        assertEquals(1, (marked as Content).content.quizQuestions.size)
    }

    @Test
    fun learningSessionAskingForMoreQuestionsThanTheCategoryHasTakesThemAll() {
        // Three questions are asked for, but the category yields two, so the counter reads "1 of
        // 2" rather than failing.
        start(startIntent(QuizMode.LEARN, 3), "1 of 2")
    }

    @Test
    fun testDisclaimerShowsTheCoursesPassingScore() {
        // TEST mode opens a disclaimer dialog before any question is shown.
        Robolectric.buildActivity(QuizActivity::class.java, startIntent(QuizMode.TEST, 0)).setup()
        // Waits until the dialog's start button is enabled before reading the disclaimer's texts.
        app.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.start_button)?.isEnabled == true }
        val disclaimer = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // the catalog maps the course's passing score to 80
        assertTrue(disclaimer, disclaimer.contains("Passing score: 80%"))
    }

    @Test
    fun questionDrawerJumpsToTheChosenQuestion() {
        val screen = start(startIntent(QuizMode.LEARN, 2), "1 of 2")
        // the question drawer opens from the toolbar, which heads the screen
        val top = { id: Int -> IntArray(2).also { screen.findViewById<View>(id).getLocationInWindow(it) }[1] }
        assertTrue(top(R.id.quiz_toolbar) < top(R.id.quiz_title))
        val menu = ArrayList<View>()
        // Finds the toolbar's menu item by its "Questions" content description. single() fails if
        // there is none or more than one.
        screen.findViewById<View>(R.id.quiz_toolbar).findViewsWithText(menu, "Questions", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        menu.single().performClick()
        // the drawer slides in as the screen is drawn
        repeat(3) {
            shadowOf(screen.mainLooper).idleFor(Duration.ofMillis(500))
            screen.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        }
        // The drawer lists entries as "Question n". Picking the second moves the counter to "2 of
        // 2".
        await(screen, "Question 2")
        click(screen, "Question 2")
        await(screen, "2 of 2")
    }

    @Test
    fun quizSavedAndQuitIsStoredInProgress() {
        val screen = start(startIntent(QuizMode.LEARN, 1), "1 of 1")
        click(screen, "Bookmark")
        // Closing a running learn session offers "Save and quit", which finishes the activity.
        screen.findViewById<View>(R.id.close_button).performClick()
        click(screen, "Save and quit")
        assertTrue(screen.isFinishing)
        // The empty argument matches the one startIntent passes. The store holds one quiz that is
        // still in progress, and its single question kept its bookmark: [true to true].
        val saved = app.injected().courseInteractor.courseProgressStore.findTakenQuizzesFromCourse("PRIVATE", "")
        app.idleUntil { saved.blockingFirst().isNotEmpty() }
        assertEquals(listOf(true to true), saved.blockingFirst().map { it.isInProgress to it.questions.single().bookmarked })
    }

    @Test
    fun testCountsDownAndIsGradedWhenTimeRunsOut() {
        val screen = Robolectric.buildActivity(QuizActivity::class.java, startIntent(QuizMode.TEST, 0)).setup().get()
        // the disclaimer shows the test's rules; starting it starts the 150-minute timer
        app.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.start_button)?.isEnabled == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.start_button).performClick()
        // The test timer starts at "2:30:00", 150 minutes. One minute later it reads 2:29:00,
        // which begins with "2:2".
        await(screen, "2:30:00")
        shadowOf(screen.mainLooper).idleFor(Duration.ofMinutes(1))
        await(screen, "2:2")
        // 150 more minutes run past the limit, so the test is graded with nothing answered and
        // scores "0%".
        shadowOf(screen.mainLooper).idleFor(Duration.ofMinutes(150))
        await(screen, "0%")
        // the unanswered questions count as incorrect: a new session retries them
        click(screen, "New study session")
        // The new-session choices show "New session" above "Incorrect questions".
        assertTrue(texts(screen).run { indexOf("New session") in 0 until indexOf("Incorrect questions") })
        click(screen, "Incorrect questions")
        // Both unanswered questions are retried, so the counter reads "1 of 2".
        await(screen, "1 of 2")
    }

    @Test
    fun quizResumesFromTheLauncherAfterTheProcessDies() {
        // The controller is kept so the activity can be paused and stopped, as when the user
        // leaves the app.
        val controller = Robolectric.buildActivity(QuizActivity::class.java, startIntent(QuizMode.LEARN, 1)).setup()
        await(controller.get(), "1 of 1")
        click(controller.get(), "Bookmark")
        // leaving the app stores the quiz; the launcher's course groups reopen it
        controller.pause().stop()
        // CourseGroupActivity binds ExoPlayerService. Robolectric hands it the binder of a real
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        val launcher = Robolectric.buildActivity(CourseGroupActivity::class.java).setup().get()
        // The launcher starts the saved quiz on its own. The test waits for "Remove bookmark",
        // which appears only because the reopened question kept its bookmark.
        val reload = shadowOf(launcher).nextStartedActivity
        val screen = start(reload, "Remove bookmark")
        assertTrue(texts(screen).contains("1 of 1"))
    }

    @Test
    fun flashcardIsFlippedAndMarkedCorrect() {
        val screen = Robolectric.buildActivity(QuizActivity::class.java, startIntent(QuizMode.FLASH, 1)).setup().get()
        // the disclaimer: flashcards are not graded
        app.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The flip button appears once the card is shown; before flipping, the card's text
        // includes "?".
        app.idleUntil { screen.findViewById<View>(R.id.flip_flashcard)?.isShown == true }
        assertTrue(texts(screen).contains("?"))
        screen.findViewById<View>(R.id.flip_flashcard).performClick()
        var back = ""
        // Polls, keeping the last texts read so the assert message shows them if no answer
        // appears.
        app.idleUntil { back = texts(screen); correctAnswers.any { back.contains(it) } }
        assertTrue(back, correctAnswers.any { back.contains(it) })
        // the score card that starts a session of the correct cards can be tapped
        assertTrue(screen.findViewById<View>(R.id.correct_score_card).height > 0)
        // Marking the only card correct and confirming grades the session to "100%".
        click(screen, "Mark correct")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await(screen, "100%")
        // a reviewed card is not marked again
        click(screen, "Review all questions")
        await(screen, "Review mode")
        // In review mode the card no longer offers "Mark correct".
        assertTrue(!texts(screen).contains("Mark correct"))
    }

    @Test
    fun gradedQuizReopensForReviewAndRetriesItsIncorrectQuestion() {
        val email = "review@example.com"
        val courses = app.injected().courseInteractor
        // Registers a user and saves a two-question graded quiz for them straight into the
        // progress store. blockingLast and blockingAwait make both writes finish before the screen
        // opens.
        courses.userInteractor.register("Ann", "Pilot", email, "secret").blockingLast()
        courses.courseProgressStore.saveQuizzes(email, listOf(Quiz("quiz-1", email, false, QuizMode.LEARN, "PRIVATE",
            1_000L, 61_000L, 60_000L, 2, 2, 1, listOf(Category("cat-1", "Aerodynamics")), listOf(
                Question("q-1", "quiz-1", "a-1-2", true, false), Question("q-2", "quiz-1", "a-2-2", false, false)),
            "LEARN_CATEGORIES"))).blockingAwait()

        // Reopening the saved quiz shows both of its questions for review.
        val review = start(QuizActivity.buildReopenIntent(app, QuizMode.LEARN, "quiz-1", "PRIVATE",
            SessionType.LEARN_CATEGORIES, true, true), "1 of 2")
        // a graded quiz is only reviewed: closing it goes straight back
        review.findViewById<View>(R.id.close_button).performClick()
        // Runs the work the close tap posted before isFinishing is checked.
        shadowOf(review.mainLooper).idle()
        assertTrue(review.isFinishing)
        // A REVIEW_INCORRECT session from the same quiz holds the one question answered wrong,
        // which is the stall question.
        val retry = start(QuizActivity.buildNewSessionStartIntent(app, QuizMode.LEARN, "quiz-1", "PRIVATE",
            SessionType.REVIEW_INCORRECT, true, true, false, false), "1 of 1")
        assertTrue(texts(retry).contains("What is the angle of attack at which the wing stalls called?"))
    }

    @Test
    fun volumeAndVideoQuizzesLoadTheirQuestions() {
        // Volume quiz "vq-1" of volume "vol-1" loads two questions.
        start(QuizActivity.buildVolumeQuizStartIntent(app, QuizMode.VOLUME_QUIZ, true, "vol-1", emptyList(),
            SessionType.LEARN_CATEGORIES, "vq-1", "PRIVATE"), "1 of 2")
        // The video quiz for "video-1", with 0 as its question count, loads one question.
        val video = start(QuizActivity.buildStartIntent(app, QuizMode.VIDEO_QUIZ, true, "PRIVATE", emptyList(),
            "video-1", 0, SessionType.LEARN_CATEGORIES, true, ArrayList(), false), "1 of 1")
        assertTrue(texts(video).contains("Which force opposes thrust?"))
    }
}

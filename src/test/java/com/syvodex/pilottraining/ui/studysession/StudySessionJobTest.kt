package com.syvodex.pilottraining.ui.studysession

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import org.junit.After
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

    @After
    fun tearDown() = app.stop()

    @Test
    fun randomSessionIsSetUpAndStartsItsQuiz() {
        val screen = Robolectric.buildActivity(StudySessionActivity::class.java, StudySessionActivity.buildIntent(app,
            "PRIVATE", true, true, false, false, true, false, false, false)).setup().get()
        await(screen, "Random Questions")
        click(screen, "Random Questions")
        click(screen, "Next")
        await(screen, "Flashcards")
        click(screen, "Questions")
        click(screen, "Next")
        app.idleUntil { screen.findViewById<SeekBar>(R.id.new_question_quantity_seek_bar)?.isShown == true }
        screen.findViewById<SeekBar>(R.id.new_question_quantity_seek_bar).progress = 5
        click(screen, "Start")
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        await(quiz, "1 of 5")
        assertTrue(texts(quiz).contains("Random Questions"))
    }

    private fun await(screen: Activity, text: String) {
        var shown = ""
        app.idleUntil { shown = texts(screen); shown.contains(text) }
        assertTrue(shown, shown.contains(text))
    }

    /** Clicks the view that shows [text], or the nearest parent that takes clicks. */
    private fun click(screen: Activity, text: String) {
        val found = ArrayList<View>()
        screen.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view = found.first { it.isShown && (it as TextView).text == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(screen.mainLooper).idle()
    }

    private fun texts(activity: Activity): String {
        val out = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return out.joinToString("\n")
    }
}


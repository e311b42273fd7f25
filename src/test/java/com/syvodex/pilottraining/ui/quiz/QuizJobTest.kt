package com.syvodex.pilottraining.ui.quiz

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12: a learning quiz on a catalog category leaves loading and shows the quiz screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class QuizJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun learningQuizLoadsAndShowsTheQuizScreen() {
        val screen = Robolectric.buildActivity(QuizActivity::class.java, QuizActivity.buildStartIntent(app, QuizMode.LEARN,
            false, "PRIVATE", listOf(UserCategory("cat-1", "Aerodynamics", true, 1)), "", 1,
            SessionType.LEARN_CATEGORIES, true, ArrayList(), false)).setup().get()
        var text = ""
        app.idleUntil { text = texts(screen); text.contains("Learn by Category") }
        assertTrue(text, text.contains("Learn by Category"))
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

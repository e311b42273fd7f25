/*
 * Drives the course screen in Robolectric tests by way of start, signUp, call, texts, await and
 * click. start registers the player service's binder before the activity is built. signUp and call
 * reach the app's interactors and the local server's HTTP endpoints. texts reads the visible view
 * tree. await and click build on texts and on idling the main looper, so a test can start a
 * screen, wait for a text, click by text and wait again.
 */
package com.syvodex.pilottraining.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.ui.course.CourseActivity
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test helpers: the course screen of PRIVATE as the app starts it, a user signed up, the stub server asked, screens read and clicked. */
object JobScreens {
    /** The host's part: the player service that the screen binds. */
    fun bindPlayer(app: JobTestApplication) = shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, ExoPlayerService::class.java),
        Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))

    fun start(app: JobTestApplication): CourseActivity {
        // The binding must be registered before buildActivity, because setup takes the activity
        // through create, start and resume at once.
        bindPlayer(app)
        return Robolectric.buildActivity(CourseActivity::class.java, CourseActivity.buildIntent(app, "PRIVATE",
            true, true, true, true, true, true, false, false, false)).setup().get()
    }

    /**
     * The filter skips any item that is not Content, and blockingFirst waits on the calling
     * thread. If the stream completes without a Content item, blockingFirst throws
     * NoSuchElementException.
     */
    fun signUp(app: JobTestApplication, email: String): User =
        (app.injected().courseInteractor.userInteractor.register("Ann", "Pilot", email, "secret")
            .filter { it is Content }.blockingFirst() as Content<User>).content

    /**
     * With json the request becomes a POST carrying a JSON body; without it, it is a plain GET.
     * Reading inputStream throws IOException on an error status, so callers only ever get success
     * bodies.
     */
    fun call(app: JobTestApplication, path: String, token: String? = null, json: String? = null): String =
        (URL(app.server.baseUrl + path).openConnection() as HttpURLConnection).run {
            // The token header is sent only when a token is given.
            token?.let { setRequestProperty("x-syvodex-token", it) }
            if (json != null) {
                // doOutput has to be set before outputStream is opened. Writing the body sends the
                // request, and the response is read afterwards.
                requestMethod = "POST"; doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(json.toByteArray()) }
            }
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }

    /**
     * Collects text depth first. A hidden view and its whole subtree give an empty string, a
     * TextView gives its text, and a group joins its children's results with newlines, empty ones
     * included.
     */
    fun texts(view: View): String = when {
        !view.isShown -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /** The texts that [activity] and its open dialogs show. */
    fun texts(activity: Activity): String = (listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).joinToString("\n") { texts(it) }

    /**
     * idleUntil gives up silently after 300 rounds, so the assert is where a timeout fails. It
     * uses the last collected text as its message, which shows what the screen held at that point.
     */
    fun await(screen: Activity, text: String) {
        var shown = ""
        (screen.application as JobTestApplication).idleUntil { shown = texts(screen); shown.contains(text) }
        assertTrue(shown, shown.contains(text))
    }

    /** Clicks the view that shows [text], or the nearest parent that takes clicks. */
    fun click(screen: Activity, text: String) {
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text contains the query, ignoring case. The
        // equality check below then keeps only a view showing exactly text.
        screen.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first throws NoSuchElementException when no shown view matches. The cast assumes every
        // match is a TextView.
        var view = found.first { it.isShown && (it as TextView).text == text }
        // Climbs parents until one takes clicks; the cast fails if the root's parent is reached
        // without finding one.
        while (!view.hasOnClickListeners() && !view.isClickable) view = view.parent as View
        view.performClick()
        // Runs the work the click posted to the main thread before returning.
        shadowOf(screen.mainLooper).idle()
    }
}

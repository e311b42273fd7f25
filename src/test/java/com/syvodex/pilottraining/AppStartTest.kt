package com.syvodex.pilottraining

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.MainApplication
import com.syvodex.pilottraining.app.VariantSettings
import com.syvodex.pilottraining.app.idleMainLooperUntil
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.SyvodexServer

/**
 * The app as a user starts it, under Robolectric as its host, with the stand-in server up.
 *
 * The start command (README): `mvn -B -q test -Dtest=AppStartTest` starts the launcher; add
 * `-Dstart.activity=<activity class>` and `-Dstart.extras=KEY=value,KEY=value` to start any activity. It follows
 * the activities the app starts, prints the text each screen shows and saves a picture of it in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStartTest.StartApplication::class)
class AppStartTest {

    /** The app with the stand-in server started first, so the base-URL setting points at it. */
    class StartApplication : MainApplication() {
        var server: SyvodexServer? = null

        override fun onCreate() {
            if (System.getProperty(VariantSettings.BASE_URL_PROPERTY) == null) {
                server = SyvodexServer(0).start()
                System.setProperty(VariantSettings.BASE_URL_PROPERTY, server!!.baseUrl)
            }
            super.onCreate()
        }
    }

    @Test
    fun startsFromTheLauncherAndShowsTheCourseGroups() {
        val screens = start(System.getProperty("start.activity"), System.getProperty("start.extras"))
        if (System.getProperty("start.activity") == null) {
            val last = screens.last()
            assertEquals(CourseGroupActivity::class.java, last.first.javaClass)
            var text = last.second
            idleMainLooperUntil { text = texts(last.first.window.decorView); text.contains("Private Pilot") }
            assertTrue(text, text.contains("Private Pilot"))
            // "Home purchased" shows the filter and the purchased list (signed out, the free course) in place of all
            // courses; "Home all" the reverse
            val home = last.first
            for ((button, purchased) in listOf(R.id.home_purchased_button to true, R.id.home_all_button to false)) {
                home.findViewById<View>(button).performClick()
                ShadowLooper.idleMainLooper()
                // the tile's picture comes from the server on Glide's threads; the list is laid out again once it is in
                idleMainLooperUntil { firstPicture(home.findViewById(if (purchased) R.id.courses_list_purchased else R.id.courses_list))
                    .let { it?.drawable != null && !it.isLayoutRequested } }
                assertEquals(listOf(!purchased, purchased, purchased), listOf(R.id.courses_list, R.id.filter_button,
                    R.id.courses_list_purchased).map { home.findViewById<View>(it).isShown })
                // the shown list has the room down to the screen's foot, and its first course tile's picture shows whole
                val list = home.findViewById<View>(if (purchased) R.id.courses_list_purchased else R.id.courses_list)
                val room = Rect()
                val shown = Rect()
                val picture = firstPicture(list)
                home.findViewById<View>(android.R.id.content).getGlobalVisibleRect(room)
                assertTrue(list.getGlobalVisibleRect(shown) && shown.bottom == room.bottom)
                assertTrue(picture != null && picture.height > 0 && picture.getGlobalVisibleRect(shown) && shown.height() == picture.height)
            }
        }
    }

    private fun start(activityName: String?, extras: String?): List<Pair<Activity, String>> {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // the host's part: the player service the screens bind to runs in this process
        val player = Robolectric.buildService(ExoPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ExoPlayerService::class.java), player.onBind(Intent()))
        var intent = if (activityName == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(app, Class.forName(activityName))
        }
        extras?.split(",")?.filter { it.contains("=") }?.forEach {
            val (key, value) = it.split("=", limit = 2)
            when {
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        val screens = mutableListOf<Pair<Activity, String>>()
        repeat(5) {
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
            ShadowLooper.idleMainLooper()
            Thread.sleep(300)
            ShadowLooper.idleMainLooper()
            val text = show(activity)
            screens.add(activity to text)
            intent = shadowOf(activity).nextStartedActivity ?: return screens
        }
        return screens
    }

    /** The text that [root] shows, one line a view. */
    private fun texts(root: View) = mutableListOf<String>().also { collectTexts(root, it) }.joinToString("\n")

    /** Prints the screen's text and saves its picture under target/screens. */
    private fun show(activity: Activity): String {
        val root = activity.window.decorView
        val text = texts(root)
        println("=== ${activity.javaClass.simpleName}\n$text")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/${activity.javaClass.simpleName}.png")
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("(picture: ${file.path})")
        }
        return text
    }

    /** The first picture of a course tile under [view]. */
    private fun firstPicture(view: View): ImageView? = if (view is ImageView) view else (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { firstPicture(group.getChildAt(it)) }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }
    }
}

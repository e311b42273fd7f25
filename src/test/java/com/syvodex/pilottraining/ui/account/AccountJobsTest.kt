package com.syvodex.pilottraining.ui.account

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens
import com.syvodex.pilottraining.app.JobTestApplication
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
import org.robolectric.shadows.ShadowLooper

/** J5 register, forgot password and sign in from the nav drawer, J6 device activation by a scanned claim code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class AccountJobsTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    /** Lets the last message time out: the snackbar queue outlives the test, and a message queued behind a stale one can be lost. */
    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        app.stop()
    }

    /** Fills the account dialog's current form, clicks [button] and waits until the dialog or [screen] shows [expected]. */
    private fun submit(account: AccountFragment, screen: View, expected: String, button: Int, vararg fields: Pair<Int, String>) {
        // A user takes seconds to fill the form: the last message has timed out by then (a message queued behind
        // a shown one is held only weakly and can be lost to a garbage collection)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val form = account.childFragmentManager.findFragmentByTag(AccountFragment.SIGN_IN_TAG)!!.requireView()
        fields.forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(button).performClick()
        var shown = ""
        app.idleUntil { shown = (account.view?.rootView?.let(JobScreens::texts) ?: "") + "\n" + JobScreens.texts(screen); shown.contains(expected) }
        assertTrue(shown, shown.contains(expected))
    }

    /** Whether the views [ids] of the account dialog's current form have width and stand one below the other in that order. */
    private fun inReadingOrder(account: AccountFragment, vararg ids: Int): Boolean {
        val form = account.childFragmentManager.findFragmentByTag(AccountFragment.SIGN_IN_TAG)!!.requireView()
        val tops = ids.map { id -> form.findViewById<View>(id).let { if (it.width > 0) IntArray(2).also(it::getLocationInWindow)[1] else -1 } }
        return tops.zipWithNext().all { (above, below) -> above in 0 until below }
    }

    @Test
    fun registerThenSignInShowTheAppsMessages() {
        val screen = JobScreens.start(app)
        fun open(entry: Int): AccountFragment {
            screen.findViewById<View>(entry).performClick()
            ShadowLooper.idleMainLooper()
            return screen.supportFragmentManager.findFragmentByTag("ACCOUNT_TAG") as AccountFragment
        }
        val root = screen.findViewById<View>(R.id.root_layout)
        val register = open(R.id.sign_up)
        assertTrue(inReadingOrder(register, R.id.first_name_input, R.id.register_button, R.id.sign_in_instructions, R.id.sign_in_button))
        val newUser = arrayOf(R.id.first_name_input to "Sam", R.id.last_name_input to "Flyer",
            R.id.email_input to "sam@example.com", R.id.password_input to "secret")
        // the confirmation left empty
        submit(register, root, app.getString(R.string.email_confirmation_error), R.id.register_button, *newUser)
        submit(register, root, app.getString(R.string.registration_success), R.id.register_button,
            R.id.email_confirmation_input to "sam@example.com")

        val signIn = open(R.id.sign_in)
        assertTrue(inReadingOrder(signIn, R.id.sign_in_instructions, R.id.username_input, R.id.password_input, R.id.sign_in_button))
        signIn.childFragmentManager.findFragmentByTag(AccountFragment.SIGN_IN_TAG)!!.requireView()
            .findViewById<View>(R.id.forgot_password_button).performClick()
        assertEquals(app.getString(R.string.forgot_password_url), shadowOf(screen).nextStartedActivity.dataString)
        submit(signIn, root, "Invalid email or password", R.id.sign_in_button, R.id.username_input to "sam@example.com",
            R.id.password_input to "wrong")
        submit(signIn, root, app.getString(R.string.sign_in_success), R.id.sign_in_button, R.id.password_input to "secret")
        assertEquals("sam@example.com", app.injected().preferences.getSavedUser().blockingFirst().email)
    }

    @Test
    fun activationSignsInFirstThenClaimsTheScannedCode() {
        val code = Regex("\"code\":\"(\\w+)\"").find(JobScreens.call(app, "api/mobile/v2/code"))!!.groupValues[1]
        val scan = Intent(Intent.ACTION_VIEW, Uri.parse("https://courses.pilotacademy.example/activate/$code"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(scan, 0)!!.activityInfo.name
        assertEquals(TVActivationActivity::class.java.name, target)
        val screen = Robolectric.buildActivity(TVActivationActivity::class.java, scan.setClassName(app, target)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val account = screen.supportFragmentManager.findFragmentByTag("ACCOUNT_TAG") as AccountFragment
        JobScreens.call(app, "api/mobile/public/v2/register", json = """{"firstName":"Tia","lastName":"Vee","email":"tv@example.com","password":"secret"}""")
        submit(account, screen.window.decorView, "", R.id.sign_in_button,
            R.id.username_input to "tv@example.com", R.id.password_input to "secret")
        app.idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertTrue(JobScreens.call(app, "api/mobile/v2/code/$code").contains("\"success\":true"))
    }

    @Test
    fun activationLeftBeforeTheSignInOpensShowsItOnReturn() {
        val scan = Intent(Intent.ACTION_VIEW, Uri.parse("https://courses.pilotacademy.example/activate/ABCD"))
        val controller = Robolectric.buildActivity(TVActivationActivity::class.java,
            scan.setClassName(app, TVActivationActivity::class.java.name)).setup()
        // the user leaves within the second before the sign-in dialog opens, and comes back
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("ACCOUNT_TAG") is AccountFragment)
    }

    @Test
    fun signInFormRemovedBeforeItHasAViewClosesQuietly() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).create().get().supportFragmentManager
        val form = SignInFragment()
        // the host is only created, so the form gets no view before it goes
        manager.beginTransaction().add(form, null).commitNow()
        manager.beginTransaction().remove(form).commitNow()
        assertEquals(emptyList<Any>(), manager.fragments)
    }
}

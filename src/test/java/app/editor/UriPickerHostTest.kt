/*
 * Robolectric tests of UriPickerHost.pickDocument, which returns an RxJava source whose outcome
 * comes from an activity result. The tests answer the started picker intent by hand through the
 * activity shadow. The main looper is idled both before the started intent is read and after the
 * result is delivered, so that work posted to it runs.
 */
package app.editor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UriPickerHostTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val host = UriPickerHost(activity, PermissionRequest(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0))

    /**
     * The source is subscribed with test() before anything else, so the result cannot be missed.
     * The helper then checks that the started intent carries the action and MIME type passed in,
     * and hands the given result code and data back.
     */
    private fun pickAndAnswer(resultCode: Int, data: Intent?) = host.pickDocument("application/pdf", Intent.ACTION_OPEN_DOCUMENT).test().also {
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertEquals("application/pdf", picker.intent.type)
        shadowOf(activity).receiveResult(picker.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePickedDocumentReachesTheHostAndThePickerLeaves() {
        val document = Uri.parse("content://com.example.documents/document/7")
        pickAndAnswer(Activity.RESULT_OK, Intent().setData(document)).assertValue(document)
        // After the result arrives, no fragment remains under UriPickerHost.TAG.
        assertNull(activity.supportFragmentManager.findFragmentByTag(UriPickerHost.TAG))
    }

    @Test
    fun backingOutOfThePickerCompletesEmpty() {
        // RESULT_CANCELED with null data ends as a plain completion with no value, not as an
        // error.
        pickAndAnswer(Activity.RESULT_CANCELED, null).assertComplete().assertNoValues()
    }
}

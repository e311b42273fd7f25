/*
 * Checks that a creator name confirmed in the dialog from CreatorDialogHost is written by
 * AnnotationModeHost.prepareAnnotation onto annotations it prepares afterwards. The host wraps a
 * PdfFragment attached to a Robolectric activity. A note prepared before the dialog keeps a null
 * creator, and the positive button stays disabled until the field holds text. Only after the click
 * and an idle main looper does a second note get the name, with its surrounding spaces trimmed.
 */
package app.annotation.editing

import android.content.DialogInterface
import android.graphics.RectF
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.ui.PdfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreatorDialogHostTest {
    @Test
    fun theNameTypedInTheCreatorDialogIsWrittenOnNewAnnotations() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PdfFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "pdf").commitNow()
        val host = AnnotationModeHost(fragment, null, null, null)
        val unnamed = NoteAnnotation(0, RectF(0f, 20f, 20f, 0f), "", "Note")
        host.prepareAnnotation(unnamed)
        assertNull(unnamed.creator)

        // The dialog is built in a context that layers the AppCompat theme over the activity.
        val dialog = CreatorDialogHost(host).show(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat))
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // A blank name can't be confirmed.
        assertFalse(ok.isEnabled)
        val field = dialog.window!!.decorView.findViewsOfType()
        field.setText("  Jane Pilot ")
        assertTrue(ok.isEnabled)
        ok.performClick()
        // Runs the work the click posted to the main looper before the next note is prepared.
        shadowOf(Looper.getMainLooper()).idle()

        val note = NoteAnnotation(0, RectF(0f, 20f, 20f, 0f), "", "Note")
        host.prepareAnnotation(note)
        assertEquals("Jane Pilot", note.creator)
    }

    /**
     * Depth-first search for the first EditText. A leaf that isn't one fails the cast, and a group
     * holding none fails first(). runCatching turns both failures into null, so the search moves
     * on to the next child.
     */
    private fun android.view.View.findViewsOfType(): EditText =
        if (this is EditText) this else (this as android.view.ViewGroup).let { group ->
            (0 until group.childCount).mapNotNull { runCatching { group.getChildAt(it).findViewsOfType() }.getOrNull() }.first()
        }
}

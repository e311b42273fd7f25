/*
 * Checks AnnotationEditorDialog's lifecycle against a PdfFragment. When shown, the dialog
 * registers as the fragment's annotation-updated listener. restoreAnnotation hands the annotation
 * to onAnnotationRestored, and a back key dismisses the dialog as not canceled and unregisters it.
 * NoteDialog supplies a plain view and records the restored annotation. The annotation is the
 * single widget of the "pilot" field on page 0 of a form written into a temporary folder.
 */
package dialog

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.document.AnnotationRef
import androidx.fragment.app.FragmentActivity
import app.forms.FormPdfs
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.forms.FormProviderFactory
import com.pspdfkit.ui.PdfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnnotationEditorDialogTest {
    /**
     * Gives each test a fresh directory for the form PDF, deleted after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** An editor as the viewer would subclass it: a plain view and the restored annotation kept. */
    class NoteDialog : AnnotationEditorDialog() {
        var restored: Annotation? = null

        // A bare View, so the dialog needs no layout resource.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = View(inflater.context)

        override fun onAnnotationRestored(annotation: Annotation) {
            restored = annotation
        }
    }

    @Test
    fun dialogFollowsTheFragmentsAnnotationsRestoresItsAnnotationAndClosesOnBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pdfFragment = PdfFragment()
        // commitNow adds the fragment synchronously, so it is attached before the dialog refers to
        // it.
        activity.supportFragmentManager.beginTransaction().add(pdfFragment, "pdf").commitNow()
        val document = FormPdfs.form(folder.root)
        // single() fails unless the field has exactly one form element.
        val widget = FormProviderFactory.createFromInternalDocument(document).formCache
            .fieldsByPage[0]["pilot"]!!.formElements.single().annotation

        val dialog = NoteDialog()
        dialog.pdfFragment = pdfFragment
        dialog.document = document
        dialog.annotation = AnnotationRef(widget)
        val dismissed = mutableListOf<Boolean>()
        // Records the canceled flag of each dismissal.
        dialog.setDismissListener { _, canceled -> dismissed.add(canceled) }
        dialog.show(activity.supportFragmentManager, "editor")
        // Runs the show transaction now, so the dialog is created and registered before the
        // listener check.
        activity.supportFragmentManager.executePendingTransactions()
        // The dialog must be the fragment's only annotation-updated listener.
        assertEquals(listOf(dialog), pdfFragment.annotationUpdatedListeners)

        dialog.restoreAnnotation()
        // Runs queued main-thread work before checking what was restored.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(widget, dialog.restored)

        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // dispatchKeyEvent returns true when the back key is handled.
        assertTrue(dialog.requireDialog().dispatchKeyEvent(back))
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one dismissal, and it was not canceled.
        assertEquals(listOf(false), dismissed)
        assertTrue(pdfFragment.annotationUpdatedListeners.isEmpty())
    }
}

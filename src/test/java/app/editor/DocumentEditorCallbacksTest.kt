/*
 * Robolectric tests that feed already-finished RxJava sources into the export, import, save and
 * redaction-warning callbacks. Each test checks what reaches a DocumentEditor and what happens to
 * the progress dialog. The editor's export listener and its insert lambda both append a string to
 * events, so one list assertion checks which calls happened and in what order. JUnit makes a new
 * instance for each test, so each test starts with an empty events list and a new editor.
 */
package app.editor

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class DocumentEditorCallbacksTest {
    /**
     * The activity is taken through its whole lifecycle and given an AppCompat theme, because a
     * test later reads an androidx AlertDialog shown from it.
     */
    private val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    }
    private val events = mutableListOf<String>()
    /**
     * The trailing lambda is the editor's insert callback, which receives a position. Together
     * with the two listener methods, it gives three ways an entry can reach events.
     */
    private val editor = DocumentEditor(object : DocumentExportListener {
        override fun onDocumentSaved() { events += "saved" }
        override fun onDocumentExported(exportedFileUri: Uri) { events += "exported $exportedFileUri" }
    }) { position -> events += "inserted at $position" }

    @Test
    fun exportImportAndSaveResultsReachTheEditorAndCloseTheProgress() {
        val progress = DocumentEditorProgressDialog()
        progress.showIndeterminateProgressDialog(activity, com.pspdfkit.R.string.pspdf__redaction_redacting)
        Maybe.just(Uri.parse("file:///out.pdf")).subscribe(DocumentExportCallback(editor, progress, activity))
        // Once the exported Uri arrives, the progress object holds no dialog any more, so the
        // export callback has closed it.
        assertNull(progress.dialog)
        // Two imported items at position 4 give one "inserted at 4" entry. The empty import at
        // position 7 on the next line adds nothing, since the expected list has no entry for 7.
        Maybe.just(listOf(1, 2)).subscribe(DocumentImportCallback(editor, 4))
        Maybe.empty<List<*>>().subscribe(DocumentImportCallback(editor, 7))
        Completable.complete().subscribe(DocumentSaveCallback(editor, progress, activity))
        assertEquals(listOf("exported file:///out.pdf", "inserted at 4", "saved"), events)
    }

    @Test
    fun aFailedSaveShowsTheErrorInsteadOfTellingTheListener() {
        val progress = DocumentEditorProgressDialog()
        // A save that fails leaves events empty, so the listener hears nothing. Instead, the
        // progress object ends up holding a dialog that is showing.
        Completable.error(java.io.IOException("disk full")).subscribe(DocumentSaveCallback(editor, progress, activity))
        assertTrue(events.isEmpty())
        assertTrue(progress.dialog!!.isShowing)
    }

    @Test
    fun aPendingRedactionAsksBeforeTheEditGoesOn() {
        var confirmed = 0
        // An empty Maybe means no redaction is pending, so the continuation runs at once and
        // confirmed becomes 1.
        Maybe.empty<Annotation>().subscribe(RedactionWarningCallback({ confirmed++ }, DocumentEditorProgressDialog(), activity))
        assertEquals(1, confirmed)
        val redaction: Annotation = com.pspdfkit.annotations.InkAnnotation(0)
        // When an annotation is present, the continuation waits. confirmed stays at 1 until the
        // positive button of the newest AlertDialog is clicked and the main looper has run.
        Maybe.just(redaction).subscribe(RedactionWarningCallback({ confirmed++ }, DocumentEditorProgressDialog(), activity))
        assertEquals(1, confirmed)
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, confirmed)
    }
}

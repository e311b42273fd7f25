/*
 * Checks what EditorDismissListener does when the annotation editor for a square is dismissed
 * through dismiss(true). The editor and an AnnotationEditorLauncher share a change listener that
 * records actions. After the dismissal and an idle main looper, the square's contents are cleared
 * and the square is still on page 0. No action was recorded.
 */
package app.annotation.selection

import adapter.document.AnnotatedPdfs
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.editor.AnnotationEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorDismissListenerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun dismissingTheEditorWithRemoveClearsAShapesContents() {
        val document = AnnotatedPdfs.annotated(folder.root)
        val square = document.annotationProvider.getAnnotations(0).first { it is SquareAnnotation }
        // Gives the square text so that clearing it can be observed.
        square.contents = "Check the oil"
        val records = mutableListOf<AnnotationActionRecord>()
        val listener = object : AnnotationChangeListener {
            override fun onAnnotationChanged(action: AnnotationActionRecord) {
                records += action
            }
        }
        val fragment = PdfFragment().apply { setDocument(document) }
        val launcher = AnnotationEditorLauncher(DocumentView(ApplicationProvider.getApplicationContext(), document), fragment, listener)
        val editor = AnnotationEditor.forAnnotation(square, fragment, listener)
        // The dismissal listener wraps the launcher, which holds the document view, the fragment
        // and the recording listener.
        editor.setOnDismissedListener(EditorDismissListener(launcher))
        editor.show(false)
        assertTrue(editor.isShown)

        editor.dismiss(true)
        // Lets the work the dismissal posted to the main looper finish before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // Only notes leave the page; a shape keeps its place and loses its text.
        assertNull(square.contents)
        assertEquals(listOf(square), document.annotationProvider.getAnnotations(0).filter { it is SquareAnnotation })
        // Neither the launcher nor the editor passed an action to the shared listener.
        assertTrue(records.isEmpty())
    }
}

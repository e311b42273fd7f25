/*
 * Checks DocumentAnnotationManager, reached both through
 * InternalDocumentFactory.createPageProvider and through the document's annotationProvider, on the
 * shared three-annotation PDF. Reads return annotations in page order with their PDF values
 * converted. Repeated lookups, even after invalidateCache, hand back the same objects. Each
 * editing call tried, and the reply lookup, throws the licence exception and leaves the page and
 * the unsaved-changes flag as they were.
 */
package adapter.document

import android.graphics.RectF
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.AnnotationZIndexMove
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import document.InternalDocumentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class DocumentAnnotationManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun pageAnnotationsAreReadInOrderAndKeptAsTheSameObjects() {
        val document = AnnotatedPdfs.annotated(folder.root)
        val manager = InternalDocumentFactory().createPageProvider(document) as DocumentAnnotationManager

        val annotations = manager.getAnnotations(0)
        // The note and its reply both come back as NOTE, in the order they were added to the page.
        assertEquals(listOf(AnnotationType.SQUARE, AnnotationType.NOTE, AnnotationType.NOTE), annotations.map { it.type })
        val square = annotations[0] as SquareAnnotation
        // The PDF rectangle at x 100, y 500, 200 wide and 100 high becomes left 100, top 600,
        // right 300, bottom 500.
        assertEquals(RectF(100f, 600f, 300f, 500f), square.boundingBox)
        assertEquals(0xFFFF0000.toInt(), square.color)
        assertEquals("sq-1", square.name)
        assertTrue(square.isAttached)
        assertEquals("Check fuel", annotations[1].contents)
        // The z-index follows list position, so the second annotation has index 1.
        assertEquals(1, manager.getZIndex(annotations[1]))

        // Lookups reuse the cached objects, also after the page is reloaded.
        assertSame(annotations[1], manager.findAnnotationByUuid(0, "note-1"))
        assertSame(square, manager.getAnnotation(0, square.objectNumber))
        // After the cache is dropped, rereading page 0 still yields the object held from before.
        manager.invalidateCache()
        assertSame(square, manager.getAnnotations(0)[0])
        // Searching by type finds the square alone, the only SQUARE on either page.
        assertEquals(listOf(square), manager.getAllAnnotationsOfType(EnumSet.of(AnnotationType.SQUARE)))
        assertFalse(manager.hasUnsavedChanges())

        // The document has pages 0 and 1, so page index 2 is out of range.
        assertThrows(IllegalArgumentException::class.java) { manager.getAnnotations(2) }
    }

    @Test
    fun editsAndRepliesStayBehindTheLicence() {
        val document = AnnotatedPdfs.annotated(folder.root)
        val manager = document.annotationProvider as DocumentAnnotationManager
        val note = manager.getAnnotations(0)[1] as NoteAnnotation

        assertThrows(InvalidPSPDFKitLicenseException::class.java) {
            manager.addAnnotationToPage(SquareAnnotation(0, RectF(10f, 60f, 50f, 20f)))
        }
        assertThrows(InvalidPSPDFKitLicenseException::class.java) { manager.removeAnnotationFromPage(note) }
        assertThrows(InvalidPSPDFKitLicenseException::class.java) { manager.moveAnnotation(note, AnnotationZIndexMove.MOVE_TO_BACK) }
        // Reading replies is refused as well, even though it changes nothing.
        assertThrows(InvalidPSPDFKitLicenseException::class.java) { manager.getAnnotationReplies(note) }
        assertThrows(InvalidPSPDFKitLicenseException::class.java) { manager.createAnnotationFromInstantJson("{}") }
        // The refused calls leave the original three annotations on page 0.
        assertEquals(3, manager.getAnnotations(0).size)
        assertFalse(manager.hasUnsavedChanges())
    }
}

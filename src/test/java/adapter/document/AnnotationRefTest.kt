/*
 * Checks that an AnnotationRef written to a Parcel and read back through its CREATOR keeps the
 * page index, name and object number. It also checks that the restored ref resolves to the very
 * annotation object the provider already handed out.
 */
package adapter.document

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotationRefTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun refSurvivesAParcelAndFindsItsAnnotationAgain() {
        val document = AnnotatedPdfs.annotated(folder.root)
        val note = document.annotationProvider.getAnnotations(0)[1]
        val parcel = Parcel.obtain()
        AnnotationRef(note).writeToParcel(parcel, 0)
        // Reading must start from position 0, where writing began; otherwise createFromParcel
        // would start past the written data.
        parcel.setDataPosition(0)
        val restored = AnnotationRef.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(0, restored.pageIndex)
        assertEquals("note-1", restored.uuid)
        assertEquals(note.objectNumber, restored.objectNumber)
        // assertSame, not assertEquals: resolving must return the provider's cached instance, and
        // afterwards the ref exposes that same instance as annotation.
        assertSame(note, restored.resolveAnnotation(document).blockingGet())
        assertSame(note, restored.annotation)

        // The cast selects the constructor that takes an annotation, and a null annotation is
        // refused with NullPointerException.
        assertThrows(NullPointerException::class.java) { AnnotationRef(null as com.pspdfkit.annotations.Annotation?) }
    }
}

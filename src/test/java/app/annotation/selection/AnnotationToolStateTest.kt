/*
 * Checks that AnnotationToolState survives a Parcel round trip and can find its annotations again
 * in a freshly opened document. The state is built around a square read from one PDF, written to a
 * parcel and read back through CREATOR. Its tool, variant, text selection and form state come back
 * as given. resolveAnnotations then matches the square in a second file built the same way and
 * returns that document's own instance.
 */
package app.annotation.selection

import android.graphics.RectF
import android.os.Parcel
import app.lorlatia.IntParcelable
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import document.PdfDocument2
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AnnotationToolStateTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each call writes a new file under the given name with the same Letter page and a square
     * named sq-1, so two calls give separate documents holding matching squares.
     */
    private fun documentWithSquare(name: String): PdfDocument2 {
        val file = File(folder.root, "$name.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle.LETTER)
            pdf.addPage(page)
            page.annotations.add(PDAnnotationSquare().apply { rectangle = PDRectangle(100f, 500f, 200f, 100f); annotationName = "sq-1" })
            pdf.save(file)
        }
        return PdfDocument2(NativeDocument(file, null), name)
    }

    @Test
    fun savedToolStateComesBackAndFindsItsAnnotationsInTheReopenedDocument() {
        val square = documentWithSquare("before").annotationProvider.getAnnotations(0)[0]
        val state = AnnotationToolState(AnnotationTool.SQUARE, AnnotationToolVariant.fromName("thick"), listOf(square), null,
            TextSelection(0, "Check fuel", listOf(RectF(72f, 710f, 160f, 698f))), IntParcelable(3))

        // The viewer saves its state and is recreated.
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Rewinds to the start, since after writing the parcel's position sits at the end and
        // reading there would find nothing.
        parcel.setDataPosition(0)
        val restored = AnnotationToolState.CREATOR.createFromParcel(parcel)
        // The restored state is still used after the parcel goes back to the pool.
        parcel.recycle()

        assertEquals(AnnotationTool.SQUARE, restored.tool)
        assertEquals(AnnotationToolVariant.fromName("thick"), restored.variant)
        assertEquals("Check fuel", restored.textSelection.text)
        assertEquals(3, restored.formState.value)
        assertNull(restored.widgetRef)

        // The same file opened again: the reference finds the square there.
        val reopened = documentWithSquare("after")
        // resolveAnnotations gives an asynchronous result, read here with blockingGet.
        val annotations = restored.resolveAnnotations(reopened).blockingGet()
        assertEquals(1, annotations.size)
        // The result is the reopened document's own square, not the instance from the first file.
        assertSame(reopened.annotationProvider.getAnnotations(0)[0], annotations[0])
        assertEquals(AnnotationType.SQUARE, annotations[0].type)
        // Without a document, or without a form element, nothing is resolved.
        assertTrue(restored.resolveAnnotations(null).blockingGet().isEmpty())
        assertNull(restored.resolveFormElement(reopened).blockingGet())
    }
}

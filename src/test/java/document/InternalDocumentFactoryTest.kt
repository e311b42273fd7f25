/*
 * Checks that the internal factory, given the two-page test document, builds page providers and
 * metadata readers over it. It also checks that an annotation created through the document's
 * native annotation manager can be reached from its platform handle. Each createPageProvider call
 * is expected to give a new manager, while the document's annotation provider stays the same
 * object.
 */
package document

import adapter.annotation.DocumentPdfMetadataImpl
import adapter.document.DocumentAnnotationManager
import adapter.document.NativeAnnotationHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InternalDocumentFactoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun factoryMakesTheDocumentsProvidersAndAnnotationsKeepTheirNativeHandles() {
        val document = TestPdfs.twoPages(folder.root)
        val factory = InternalDocumentFactory()

        val manager = factory.createPageProvider(document)
        assertTrue(manager is DocumentAnnotationManager)
        // Each call builds a new manager, so the two results are expected to be different objects.
        assertNotSame(manager, factory.createPageProvider(document))
        assertSame(document.annotationProvider, document.annotationProvider)
        // The title and keywords come from the Info dictionary that TestPdfs writes, and the
        // keywords "alpha, beta" come back as a list of two.
        assertEquals("Two pages", (factory.createTextExtractor(document) as DocumentPdfMetadataImpl).title)
        assertEquals(listOf("alpha", "beta"), factory.createTextExtractor(document).keywords)

        // A native annotation created on a page links back to the annotation the manager made for it.
        val native = document.annotationManager
        // pageIndex 1 puts the square on the second page, which the manager made above then
        // reports as its single annotation.
        val created = native.createAnnotationFromInstantJson(
            """{"type": "pspdfkit/shape/square", "pageIndex": 1, "bbox": [10, 20, 30, 40], "id": "sq-9"}""")!!
        val square = manager.getAnnotations(1).single()
        val handle = created.platformAnnotation as NativeAnnotationHandle
        assertSame(square, handle.annotationRef.get())
        // liveCount is a shared static counter, so the test asks only for at least one live
        // handle, not an exact number.
        assertTrue(NativeAnnotationHandle.liveCount.get() > 0)
    }
}

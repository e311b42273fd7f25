/*
 * Checks how AnnotationEventDispatcher relays annotation events. In the first test the dispatcher
 * is pointed at a document whose provider is a DocumentAnnotationManager. Adding a listener lets
 * provider updates reach it, and removing the last listener leaves the manager with none, after
 * which updates go nowhere. The second test checks that creation-mode settings changes are
 * delivered when dispatched on the main thread. From any other thread they are rejected with
 * IllegalStateException and don't reach the listener.
 */
package app.annotation.selection

import adapter.document.DocumentAnnotationManager
import android.os.Looper
import app.annotation.layout.ThreadManager
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import document.PdfDocument2
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AnnotationEventDispatcherTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Writes a one-page Letter PDF holding a single square annotation with PDFBox, then opens it
     * through NativeDocument so the test works on a real document provider.
     */
    private fun documentWithSquare(): PdfDocument2 {
        val file = File(folder.root, "square.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle.LETTER)
            pdf.addPage(page)
            // PDFBox's PDRectangle takes the lower-left x and y, then width and height, so the
            // square covers 100 to 300 by 500 to 600.
            page.annotations.add(PDAnnotationSquare().apply { rectangle = PDRectangle(100f, 500f, 200f, 100f) })
            pdf.save(file)
        }
        return PdfDocument2(NativeDocument(file, null), "square")
    }

    @Test
    fun providerEventsReachItsListenersOnlyWhileItHasAny() {
        val document = documentWithSquare()
        val manager = document.annotationProvider as DocumentAnnotationManager
        // The square is the only annotation on page 0.
        val square = manager.getAnnotations(0)[0]
        val dispatcher = AnnotationEventDispatcher(ThreadManager())
        // The dispatcher reaches the provider through this document.
        dispatcher.document = document
        val updated = mutableListOf<Annotation>()
        val listener = object : AnnotationProvider.OnAnnotationUpdatedListener {
            override fun onAnnotationCreated(annotation: Annotation) = Unit
            override fun onAnnotationUpdated(annotation: Annotation) { updated += annotation }
            override fun onAnnotationRemoved(annotation: Annotation) = Unit
            override fun onAnnotationZOrderChanged(pageIndex: Int, oldOrder: List<Annotation>, newOrder: List<Annotation>) = Unit
        }

        dispatcher.addOnAnnotationUpdatedListener(listener)
        // The document's provider tells the dispatcher, which hands the event on.
        manager.notifyAnnotationUpdated(square)
        // Runs anything posted to the main looper, so a delivered event is recorded before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(square), updated)

        // Without listeners of its own it leaves the provider.
        dispatcher.removeOnAnnotationUpdatedListener(listener)
        // An empty listener list shows that the dispatcher left the manager together with its last
        // listener.
        assertTrue(manager.listeners.listeners.isEmpty())
        manager.notifyAnnotationUpdated(square)
        shadowOf(Looper.getMainLooper()).idle()
        // Still one entry: the second update reached no one.
        assertEquals(listOf(square), updated)
    }

    @Test
    fun creationSettingsChangesAreToldOnTheMainThreadOnly() {
        // Under Robolectric the test body runs on the main looper's thread, so the direct dispatch
        // below counts as a main-thread call.
        val dispatcher = AnnotationEventDispatcher(ThreadManager())
        val told = mutableListOf<AnnotationCreationController>()
        dispatcher.addOnAnnotationCreationModeSettingsChangeListener(
            AnnotationManager.OnAnnotationCreationModeSettingsChangeListener { told += it })
        // The creation tool's controller, as the viewer hands it in.
        val controller = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnnotationCreationController::class.java)) { _, _, _ -> null } as AnnotationCreationController

        dispatcher.dispatchCreationModeSettingsChange(controller)
        assertEquals(1, told.size)
        assertSame(controller, told[0])

        var failure: Throwable? = null
        // runCatching keeps the exception thrown on the worker so it can be checked after join.
        val worker = Thread { failure = runCatching { dispatcher.dispatchCreationModeSettingsChange(controller) }.exceptionOrNull() }
        worker.start()
        worker.join()
        assertTrue(failure is IllegalStateException)
        // The rejected call reached no listener.
        assertEquals(1, told.size)
    }
}

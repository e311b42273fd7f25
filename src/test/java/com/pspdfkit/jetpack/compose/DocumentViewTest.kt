/*
 * Composes DocumentView and ImageDocumentView in a Robolectric activity and checks, once loading
 * finishes, which document is shown. It also checks which events reach the listeners passed in
 * through the document manager. Loading is asynchronous, so idleUntil advances the main looper in
 * small steps until the load callback has fired.
 */
package com.pspdfkit.jetpack.compose

import adapter.document.AnnotatedPdfs
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.document.connection.ComposePdfFragment
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.PdfDocument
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DocumentViewTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Polls up to 200 times and advances the main looper 20 ms between checks, about 4 s of looper
     * time. If the condition still fails after that, the test fails with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue("timed out", done())
    }

    @Test
    fun documentViewShowsTheDocumentInItsFragmentAndReportsItsEvents() {
        AnnotatedPdfs.annotated(folder.root)
        val uri = Uri.fromFile(File(folder.root, "annotated.pdf"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loaded = mutableListOf<PdfDocument>()
        val selected = mutableListOf<Annotation>()
        val pages = mutableListOf<Int>()
        // Assigned from inside the composition, so it is set only once setContent has composed.
        lateinit var state: DocumentState
        activity.setContent {
            state = rememberDocumentState(uri)
            val manager = getDefaultDocumentManager(
                documentListener = DocumentListener(onDocumentLoaded = { loaded += it }),
                annotationListener = DefaultListeners.annotationListeners(onAnnotationSelected = { annotation, _ -> selected += annotation })
            )
            // The manager carries the listeners, and loaded and selected record what they report.
            DocumentView(state, manager = manager)
        }
        idleUntil { loaded.isNotEmpty() }

        val fragment = state.documentConnection as ComposePdfFragment
        assertEquals(2, loaded.single().pageCount)
        val pdfFragment = fragment.requirePdfFragment()
        pdfFragment.addPageChangedListener { pages += it }
        // The list is checked without idling, so the page-change listener has to fire during
        // setPageIndex itself.
        state.documentConnection.setPageIndex(1)
        assertEquals(listOf(1), pages)

        // The first annotation on page 0; selecting it in the fragment has to reach the compose
        // annotation listener.
        val square = pdfFragment.document!!.annotationProvider.getAnnotations(0)[0]
        pdfFragment.setSelectedAnnotation(square)
        assertSame(square, selected.single())
    }

    @Test
    fun imageDocumentViewShowsTheImageAsAOnePageDocument() {
        val image = File(folder.root, "figure.png")
        // A 300 x 200 RGB PNG written with the JVM's ImageIO.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loaded = mutableListOf<PdfDocument>()
        activity.setContent {
            ImageDocumentView(Uri.fromFile(image), manager = getDefaultDocumentManager(DocumentListener(onDocumentLoaded = { loaded += it })))
        }
        idleUntil { loaded.isNotEmpty() }

        val document = loaded.single()
        assertEquals(1, document.pageCount)
        // The page width equals the image's 300 pixels.
        assertEquals(300f, document.getPageSize(0).width)
        // An image has no text to search.
        val fragment = activity.supportFragmentManager.fragments.single() as ComposePdfFragment
        // The viewer configuration is read back from the fragment's arguments under the key shown.
        assertEquals(false, fragment.requireArguments().getParcelable<PdfActivityConfiguration>("PdfUiFragment.configuration")!!.isSearchEnabled)
    }
}

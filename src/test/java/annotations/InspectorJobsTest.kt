/*
 * Tests three inspector helpers: a z-index completable observer, an inverse-zoom extension on the
 * PDF fragment, and the note configuration builder. The two observer tests share one events list,
 * which the hand-made inspector controller and its editing controller fill, so the order of the
 * strings is the order in which the observer calls them. The provider always reports z-index 5,
 * and that becomes the new index the observer records. The zoom test sets a 2x zoom and a (200,
 * 100) translation on page 1, then checks that the origin maps to (100, 50).
 */
package annotations

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import annotations2.NoteAnnotationConfigurationBuilder
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import annotations.PropertyInspectorUtils.applyInverseZoomScale

@RunWith(RobolectricTestRunner::class)
class InspectorJobsTest {
    /**
     * JUnit builds a fresh test instance for each test method, so every test starts with an empty
     * log.
     */
    private val events = mutableListOf<String>()
    private val controller = object : AnnotationInspectorController {
        override val editingController = object : AnnotationEditingController {
            override fun recordAnnotationZIndexEdit(annotation: Annotation, oldZIndex: Int, newZIndex: Int) {
                events.add("record $oldZIndex->$newZIndex")
            }

            override fun showEditedAnnotationPositionOnThePage(pageIndex: Int) {
                events.add("show page $pageIndex")
            }
        }

        override fun refreshAnnotation(annotation: Annotation) {
            events.add("refresh")
        }
    }
    /**
     * The page index 3 of this annotation is the page behind the expected "show page 3" entry.
     */
    private val annotation = FreeTextAnnotation(3, RectF(0f, 100f, 100f, 0f), "text")
    private val provider = object : AnnotationProvider {
        // Fixed at 5, so the recorded move always ends at 5, whatever old index the observer is
        // given (2 here).
        override fun getZIndex(annotation: Annotation) = 5
        override fun addOnAnnotationUpdatedListener(listener: AnnotationProvider.OnAnnotationUpdatedListener) = Unit
        override fun removeOnAnnotationUpdatedListener(listener: AnnotationProvider.OnAnnotationUpdatedListener) = Unit
    }

    @Test
    fun zIndexChangeShowsThePageThenRefreshesAndRecordsTheMove() {
        Completable.complete().subscribe(ZIndexCompletableObserver(controller, annotation, 2, provider))
        assertEquals(listOf("show page 3", "refresh", "record 2->5"), events)
    }

    @Test
    fun failedZIndexChangeRecordsNothing() {
        Completable.error(IllegalStateException("locked")).subscribe(ZIndexCompletableObserver(controller, annotation, 2, provider))
        // The page is shown even when the completable fails, but refresh and record come only on
        // completion.
        assertEquals(listOf("show page 3"), events)
    }

    @Test
    fun inverseZoomScaleTakesTheZoomOutOfThePageTransformation() {
        val fragment = PdfFragment()
        fragment.pageIndex = 1
        fragment.setZoomScale(1, 2f)
        fragment.setViewProjection { _, matrix -> matrix.setTranslate(200f, 100f) }
        val matrix = Matrix()
        fragment.applyInverseZoomScale(matrix)
        val point = floatArrayOf(0f, 0f)
        matrix.mapPoints(point)
        // Worked: translate(200, 100) moves the origin to (200, 100), and taking out the zoom of 2
        // leaves (100, 50).
        assertEquals(PointF(100f, 50f), PointF(point[0], point[1]))
    }

    @Test
    fun noteConfigurationSupportsTheNoteProperty() {
        val configuration = NoteAnnotationConfigurationBuilder().build()
        assertEquals(setOf(AnnotationProperty.ANNOTATION_NOTE), configuration.supportedProperties)
    }
}

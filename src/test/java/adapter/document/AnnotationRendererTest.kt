/*
 * Checks AnnotationRenderer's drawing paths under Robolectric's native graphics mode, which gives
 * Bitmap real pixel values. renderAsync and renderAnnotation draw the red square from the shared
 * PDF. A target filled with blue shows that renderAnnotation leaves the part the 20-pixel source
 * does not cover transparent. A detached annotation, and a generator that claims a stamp but
 * yields no data, both end in IllegalStateException. A declining generator leaves the stamp bitmap
 * cleared.
 */
package adapter.document

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator
import com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration
import com.pspdfkit.document.providers.DataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnnotationRendererTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * One configuration is shared by every call; none of its values is varied in these tests.
     */
    private val configuration = AnnotationRenderConfiguration(0, 0, 0, 0, false, false, false, false)

    @Test
    fun attachedAnnotationIsDrawnIntoAClearedBitmap() {
        val document = AnnotatedPdfs.annotated(folder.root)
        val square = document.annotationProvider.getAnnotations(0)[0]
        // Filled with blue beforehand so a cleared pixel can be told apart from an untouched one.
        val target = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

        // blockingGet waits for the asynchronous render, so the pixel check below sees the
        // finished bitmap.
        val drawn = AnnotationRenderer.renderAsync(document, square, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), configuration)
            .blockingGet()
        // The middle of the 20 by 20 bitmap must come out as the square's full red.
        assertEquals(Color.RED, drawn.getPixel(10, 10))

        // The 20 by 20 source covers only the left half of the 40 by 20 target, so x 5 lies inside
        // it and x 30 outside.
        AnnotationRenderer.renderAnnotation(square, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), configuration, target)
        assertEquals(Color.RED, target.getPixel(5, 5))
        // Outside the source bitmap's area the old blue is gone.
        assertEquals(Color.TRANSPARENT, target.getPixel(30, 5))

        // Built in code and never added to a page, so it is not attached and rendering it throws.
        val detached = SquareAnnotation(0, RectF(0f, 10f, 10f, 0f))
        assertThrows(IllegalStateException::class.java) {
            AnnotationRenderer.renderAnnotation(detached, target, configuration, target)
        }
    }

    @Test
    fun stampIsLeftClearWhenTheGeneratorDeclinesIt() {
        // A generator that declines every annotation and would return no data provider anyway.
        val declining = object : AppearanceStreamGenerator {
            override fun shouldUseGeneratorForAnnotation(annotation: Annotation) = false
            override fun getDataProviderForAnnotation(
                annotation: Annotation,
                options: EnumSet<AppearanceStreamGenerator.AppearanceStreamGenerationOptions>,
            ): DataProvider? = null
        }
        // Kotlin delegation reuses declining's null data provider and overrides only the decision.
        // This generator accepts the stamp but has nothing to draw it from, and renderStamp
        // rejects that with IllegalStateException.
        val accepting = object : AppearanceStreamGenerator by declining {
            override fun shouldUseGeneratorForAnnotation(annotation: Annotation) = true
        }
        val stamp = SquareAnnotation(0, RectF(0f, 10f, 10f, 0f))
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }

        // renderStamp hands back the bitmap it was given, now erased from green to transparent.
        assertSame(bitmap, AnnotationRenderer.renderStamp(declining, stamp, configuration, bitmap))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(4, 4))
        assertThrows(IllegalStateException::class.java) { AnnotationRenderer.renderStamp(accepting, stamp, configuration, bitmap) }
    }
}

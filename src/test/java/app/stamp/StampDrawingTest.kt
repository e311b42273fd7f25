/*
 * Exercises stamp rendering and stamp sources: a text drawable for predefined stamps, an overlay
 * that hands out pooled views for picture stamps, and an image source that turns a file into a
 * stamp and shares it through the clipboard. The drawable tests swap in a Canvas that records only
 * path and text calls, so layout is checked by the order and positions of those calls. The overlay
 * test ties a download object to the stamp and drives its state by hand. The share test polls the
 * clipboard because the clip may appear only after share returns.
 */
package app.stamp

import adapter.document.AnnotatedPdfs
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import app.core.SdkSingletons
import app.instant.AssetStore
import app.stamp2.ImageStampSource
import app.stamp3.StampDrawable
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.instant.ui.InstantPdfFragment
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy
import instant.asset.AssetDownload
import instant.asset.AssetState
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StampDrawingTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a stamp annotation from a predefined type on page 0; the subtitle, null by default,
     * goes to the builder unchanged.
     */
    private fun stamp(type: PredefinedStampType, subtitle: String? = null) =
        StampPickerItem.fromPredefinedType(context, type).withSubtitle(subtitle).build().createStampAnnotation(0)

    /**
     * A 40 by 20 bitmap; its width is what the image source test later reads back from the
     * resolved stamp.
     */
    private fun picture() = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)

    /** The paths and texts the drawable draws. */
    private fun drawn(stamp: StampAnnotation, width: Int, height: Int): List<Any> {
        val drawable = StampDrawable(context, stamp).apply { setBounds(0, 0, width, height) }
        val calls = mutableListOf<Any>()
        // Any other drawing call falls through to the plain Canvas and leaves no entry in the
        // list.
        drawable.draw(object : Canvas() {
            override fun drawPath(path: Path, paint: Paint) { calls += "path" }
            // Texts are recorded together with their x so the tests can check horizontal
            // placement.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { calls += text to x }
        })
        return calls
    }

    @Test
    fun acceptedIsACheckMarkAndASignatureStampWritesRightOfItsLeftFifth() {
        // An accepted stamp draws exactly two paths and no text at all.
        assertEquals(listOf("path", "path"), drawn(stamp(PredefinedStampType.ACCEPTED), 100, 100))
        val texts = drawn(stamp(PredefinedStampType.SIGN_HERE, "12/17/26"), 200, 70).filterIsInstance<Pair<String, Float>>()
        assertEquals(listOf("Sign Here", "12/17/26"), texts.map { it.first })
        // At width 200 the left fifth ends at 40, so every text must start at x 40 or further
        // right.
        assertTrue(texts.all { it.second >= 40f })
    }

    @Test(expected = IllegalArgumentException::class)
    fun aPictureStampIsNotDrawnAsText() {
        // Building the drawable for a bitmap stamp is expected to fail with
        // IllegalArgumentException.
        StampDrawable(context, StampPickerItem.fromBitmap(picture()).build().createStampAnnotation(0))
    }

    @Test
    fun pictureStampsGetPooledStampViewsThatWaitForTheirDownload() {
        val fragment = InstantPdfFragment().apply { setDocument(AnnotatedPdfs.annotated(folder.root)) }
        val overlay = StampAnnotationOverlay(context, fragment, PdfConfiguration(emptyList()))
        val stamp = StampPickerItem.fromBitmap(picture()).build().createStampAnnotation(0)
        val download = AssetDownload(AssetStore(), "stamp-image", stamp)
        // Attaching the download as the stamp's resource is what links the later state change to
        // the view.
        stamp.internal.annotationResource = download
        val strategy = AnnotationOverlayRenderStrategy.Strategy.AP_STREAM_RENDERING
        val view = overlay.createAnnotationView(stamp, strategy) as StampAnnotationView
        assertTrue(overlay.matchesStrategy(view))
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)

        // While the picture downloads, a progress bar shows and an early bitmap is not taken.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        var rendered = 0
        view.setOnRenderedListener { rendered++ }
        // This bitmap arrives while the download is not yet loaded, so the rendered count must
        // stay at 0.
        view.setBitmap(picture())
        assertEquals(0, rendered)
        val progress = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ProgressBar>().single()
        assertEquals(View.VISIBLE, progress.visibility)

        // Marking the download loaded lets the next bitmap through: the count goes to 1, the
        // progress bar is gone and the download has no observers left.
        download.state = AssetState.LOADED
        view.setBitmap(picture())
        assertEquals(1, rendered)
        assertEquals(View.GONE, progress.visibility)
        assertTrue(download.downloadObservers.isEmpty())

        // A removed stamp view goes back to the pool and serves the next picture stamp.
        overlay.removeView(view)
        // The pooled view is handed out again for a new picture stamp that has no download
        // attached.
        assertSame(view, overlay.createAnnotationView(StampPickerItem.fromBitmap(picture()).build().createStampAnnotation(0), strategy))
    }

    @Test
    fun anImageFileBecomesAStampThatIsSharedThroughTheClipboard() {
        SdkSingletons.initialize(context)
        // Writes the test bitmap as a PNG so the source reads a real image file.
        val file = File(folder.root, "logo.png").apply { outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val source = ImageStampSource(Uri.fromFile(file))
        assertTrue(source.hasStampContent())
        val stamp = source.resolveAnnotation() as StampAnnotation
        assertEquals(40, stamp.bitmap.width)
        // A second resolve returns the same annotation instance, so the result is kept, not
        // rebuilt.
        assertSame(stamp, source.resolveAnnotation())
        // A path that does not exist resolves to null instead of throwing.
        assertNull(ImageStampSource(Uri.fromFile(File(folder.root, "missing.png"))).resolveAnnotation())

        val shared = ImageStampSource(stamp)
        assertTrue(shared.share())
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Polls for up to five seconds, idling the main looper between short sleeps, because the
        // clip may be set only after share has returned.
        val deadline = System.currentTimeMillis() + 5000
        while (!clipboard.hasPrimaryClip() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        val sharedFile = File(clipboard.primaryClip!!.getItemAt(0).uri.path!!)
        // The shared copy is described as JPEG even though the source file was a PNG.
        assertEquals("image/jpeg", clipboard.primaryClipDescription!!.getMimeType(0))
        assertTrue(sharedFile.exists())
        // Clearing the share state deletes the copied file and leaves the source reporting no
        // stamp content.
        shared.clearShareState()
        assertFalse(sharedFile.exists())
        assertFalse(shared.hasStampContent())
    }
}

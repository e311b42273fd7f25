/*
 * Checks the measurement snapping helpers. SmartGuideHelper snaps a line's end onto a nearby 45°
 * angle guide or aligns it with an earlier point. It leaves points alone when smart guides are
 * turned off in the preferences. MeasurementSnapper snaps points to lines drawn on a PDF page, but
 * only once a page scale is set.
 */
package measurement

import android.graphics.PointF
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.preferences.PSPDFKitPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Context
import android.graphics.Matrix
import com.pspdfkit.internal.jni.NativeDocument
import document.PdfDocument2
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MeasurementSnappingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun snapsANearlyHorizontalLineOntoTheGuide() {
        val helper = SmartGuideHelper(context)
        helper.updateAngleGuide(PointF(0f, 0f), PointF(100f, 3f))
        val snap = helper.primarySnapPoint!!
        // From (0,0) to (100,3) the line is about 1.7° off horizontal. The snap keeps its length,
        // √(100²+3²) ≈ 100.04, and sets y to 0.
        assertEquals(100.04f, snap.x, 0.01f)
        assertEquals(0f, snap.y, 0.01f)
        // When a guide applies, snapToGuides returns the primary snap point object itself.
        assertSame(snap, helper.snapToGuides(PointF(100f, 3f), 0f, 0f))
        // Far from every 45° direction: no guide.
        helper.updateAngleGuide(PointF(0f, 0f), PointF(100f, 40f))
        assertNull(helper.primarySnapPoint)
    }

    @Test
    fun alignsTheEndPointWithAnEarlierPoint() {
        val helper = SmartGuideHelper(context)
        val points = arrayListOf(PointF(200f, 4f), PointF(50f, 50f), PointF(0f, 0f))
        // The earlier point (200,4) lies 4 units above the end (0,0), so the alignment snap takes
        // its y of 4.
        helper.updateGuideFromPoints(PointF(50f, 50f), PointF(0f, 0f), points)
        assertEquals(4f, helper.secondarySnapPoint!!.y, 0.01f)
    }

    @Test
    fun dropsTheAlignmentOnceTheEndPointMovesOffIt() {
        val helper = SmartGuideHelper(context)
        val start = PointF(50f, 50f)
        helper.updateGuideFromPoints(start, PointF(0f, 2f), arrayListOf(PointF(40f, 0f), start, PointF(0f, 2f)))
        // 6 px below the earlier point's line, at an angle of over 5°: no longer aligned.
        val end = PointF(0f, 6f)
        helper.updateGuideFromPoints(start, end, arrayListOf(PointF(40f, 0f), start, end))
        assertSame(end, helper.snapToGuides(end, 0f, 0f))
    }

    @Test
    fun leavesPointsAloneWhenGuidesAreTurnedOff() {
        // Smart guides are turned off before the helper is built; then neither snap point is set
        // and the input comes back unchanged.
        context.getSharedPreferences(PSPDFKitPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(PSPDFKitPreferences.KEY_SMART_GUIDES, false).commit()
        val helper = SmartGuideHelper(context)
        helper.updateAngleGuide(PointF(0f, 0f), PointF(100f, 3f))
        val input = PointF(100f, 3f)
        assertNull(helper.primarySnapPoint)
        assertSame(input, helper.snapToGuides(input, 0f, 0f))
    }

    @Test
    fun snapsToThePagesDrawnLinesOnceThePageHasAScale() {
        val file = File.createTempFile("snap", ".pdf")
        PDDocument().use { pdf ->
            val page = PDPage()
            pdf.addPage(page)
            // A 200-point horizontal line at y 100 on a default-size page gives the snapper a
            // segment to find.
            PDPageContentStream(pdf, page).use { it.moveTo(100f, 100f); it.lineTo(300f, 100f); it.stroke() }
            pdf.save(file)
        }
        // The identity Matrix leaves page and view coordinates equal.
        val snapper = MeasurementSnapper(context, 0, PdfDocument2(NativeDocument(file, null), "snap"), Matrix(),
            PSPDFKitPreferences.get(context))
        val point = PointF(103f, 98f)
        // No scale yet: the point stays.
        assertSame(point, snapper.snapPoint(point))
        snapper.pageScale = 1f
        // (103,98) is close to the line's end at (100,100) and snaps onto it.
        assertEquals(PointF(100f, 100f), snapper.snapPoint(point))
        val farAway = PointF(200f, 200f)
        // (200,200) is 100 units from the line, too far to snap, so the same object comes back.
        assertSame(farAway, snapper.snapPoint(farAway))
    }
}

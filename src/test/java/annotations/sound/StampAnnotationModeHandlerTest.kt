/*
 * Tests the stamp tool. stampTool builds the same host chain as the other handler tests, but first
 * installs a configuration registry that answers only for stamps. That registry offers picker
 * items made from the given predefined types. The activity gets an AppCompat theme before setup(),
 * while it is not yet created. A tap is a down and an up followed by 400 ms of looper time, which
 * lets tap confirmation and posted dialog work run. With one stamp offered, the tap places it
 * straight away. With a custom stamp among several, the tap opens the picker dialog, and nothing
 * is added until the custom editor's button is pressed.
 */
package annotations.sound

import adapter.document.AnnotatedPdfs
import android.graphics.RectF
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import app.annotation.editing.AnnotationModeHost
import app.annotations.touch.ModeHostView
import app.annotations.touch.PageRenderState
import app.annotations.touch.PageView2
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.StampAnnotationConfiguration
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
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
import velrofen.VelroFenDialogFragment

@RunWith(RobolectricTestRunner::class)
class StampAnnotationModeHandlerTest {
    @get:Rule
    val folder = TemporaryFolder()

    class HostFragment : PdfFragment() {
        val added = mutableListOf<Annotation>()
        // Keeps each added annotation and runs onAdded at once, so the change record follows
        // synchronously.
        override fun addAnnotationToPage(annotation: Annotation, selectAnnotation: Boolean, onAdded: Runnable?) {
            added += annotation
            onAdded?.run()
        }
    }

    private val fragment = HostFragment()
    private val records = mutableListOf<AnnotationActionRecord>()
    /**
     * Kept so the second test can find the picker dialog in this activity's fragment manager.
     */
    private lateinit var activity: FragmentActivity

    /** The stamp tool on page 0 of a letter-size page view 612 px wide (one pixel a point), offering the stamps. */
    private fun stampTool(vararg stamps: PredefinedStampType): AnnotationModeHandler {
        val document = AnnotatedPdfs.annotated(folder.root)
        fragment.setDocument(document)
        activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        // The items follow the vararg order, so CUSTOM comes first in the second test.
        val items = stamps.map { StampPickerItem.fromPredefinedType(activity, it).build() }
        fragment.setAnnotationConfiguration(object : AnnotationConfigurationRegistry {
            // Returns null for every other annotation type; the cast through configurationClass
            // satisfies the generic return type.
            override fun <T> get(type: AnnotationType, configurationClass: Class<T>): T? =
                if (type == AnnotationType.STAMP) configurationClass.cast(StampAnnotationConfiguration(items)) else null
        })
        activity.supportFragmentManager.beginTransaction().add(fragment, "pdf").commitNow()
        val host = AnnotationModeHost(fragment, object : AnnotationChangeListener {
            override fun onAnnotationChanged(action: AnnotationActionRecord) {
                records += action
            }
        }, null, null)
        host.setActiveTool(AnnotationTool.STAMP, AnnotationToolVariant.defaultVariant())
        val pageView = PageView2(activity, PageRenderState(document, document.getPageSize(0), 0, 1f, fragment.configuration, null))
        val modeHostView = ModeHostView(activity, null)
        pageView.addView(modeHostView)
        pageView.layout(0, 0, 612, 792)
        // The handler gets its page view before it is returned, the same order as in the other
        // handler tests.
        return host.createModeHandler().also { it.onPageViewReady(modeHostView) }
    }

    private fun tap(handler: AnnotationModeHandler, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        handler.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        handler.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The 400 ms after the up cover single-tap confirmation and the dialog transaction it
        // triggers.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theOnlyStampOfferedIsPlacedCentredOnTheTap() {
        val handler = stampTool(PredefinedStampType.ACCEPTED)
        assertTrue(handler is StampAnnotationModeHandler)
        tap(handler, 306f, 100f)

        val stamp = fragment.added.single() as StampAnnotation
        // 60 pt square around the tap, whose y counts up from the bottom of the 792 pt page.
        assertEquals(RectF(276f, 722f, 336f, 662f), stamp.boundingBox)
        // The predefined ACCEPTED type gives the title "Accepted".
        assertEquals("Accepted", stamp.title)
        assertSame(stamp, records.single().annotation)
    }

    @Test
    fun aCustomStampIsWrittenInThePickerAndPlacedWhereTheUserTapped() {
        val handler = stampTool(PredefinedStampType.CUSTOM, PredefinedStampType.ACCEPTED, PredefinedStampType.SIGN_HERE)
        tap(handler, 120f, 50f)
        val dialog = activity.supportFragmentManager
            .findFragmentByTag("com.pspdfkit.ui.dialog.stamps.VelroFenDialog.FRAGMENT_TAG") as VelroFenDialogFragment
        val picker = dialog.pickerView
        // The custom stamp heads the list; the others fill the grid.
        assertEquals(2, picker.itemsView.adapter.itemCount)
        picker.itemsView.findViewById<FrameLayout>(R.id.pspdf__custom_stamp_container)
            .findViewById<ImageView>(R.id.pspdf__icon).performClick()
        // Clicking the custom stamp's icon turns the picker to its editor page and adds nothing
        // yet.
        assertSame(picker.stampEditor, picker.currentPage)
        assertTrue(fragment.added.isEmpty())

        // With the time switch off, the subtitle written is the date alone, as the check below
        // shows.
        picker.stampEditor.timeSwitch.isChecked = false
        picker.stampEditor.textField.setText("Checked by CFI")
        // Lets the text change reach the editor before its button is pressed.
        ShadowLooper.idleMainLooper()
        picker.stampEditor.floatingButton.performClick()

        val stamp = fragment.added.single() as StampAnnotation
        assertEquals("Checked by CFI", stamp.title)
        // Only the date is written under the title.
        assertEquals(android.text.format.DateFormat.getDateFormat(activity).format(java.util.Date()), stamp.subtitle)
        // Worked: the tap at view (120, 50) is page (120, 742); a 200 x 70 pt box around it spans
        // x 20..220 and y 707..777.
        assertEquals(RectF(20f, 777f, 220f, 707f), stamp.boundingBox)

        // Back leads from the editor to the list, and from the list out of the picker.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press returns from the editor to the items view.
        picker.dispatchKeyEvent(back)
        assertSame(picker.itemsView, picker.currentPage)
        picker.dispatchKeyEvent(back)
        // The second back press dismisses the dialog; idling lets the removal run, so the tag
        // lookup finds nothing.
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.stamps.VelroFenDialog.FRAGMENT_TAG"))
    }
}

/*
 * Follows the signature tool's touch path from a tap to the signature picker. The host, built with
 * the signature tool active, yields a handler that is a FormElementOwner. Its gesture detector
 * holds exactly one FormElementTouchListener, which the test first calls directly and then reaches
 * through owner.onTouchEvent. If the up point lies beyond the touch slop from the down point, the
 * tap is consumed but opens no picker and leaves lastPoint null. A tap in place opens the picker
 * with the owner as its listener and stores the page point. The looper is idled so the posted
 * fragment work can run.
 */
package annotations.sound

import adapter.document.AnnotatedPdfs
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import app.annotation.editing.AnnotationModeHost
import app.annotations.touch.ModeHostView
import app.annotations.touch.PageRenderState
import app.annotations.touch.PageView2
import app.layout.PageLayoutProvider
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.signatures.SignaturePickerFragment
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

@RunWith(RobolectricTestRunner::class)
class FormElementTouchListenerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aTapOpensTheSignaturePickerForThePagePointAndADriftedTapOpensNothing() {
        // The host's part: the signature tool on page 0 of a letter-size page view, one pixel a point.
        val document = AnnotatedPdfs.annotated(folder.root)
        val fragment = PdfFragment().also { it.setDocument(document) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "pdf").commitNow()
        val host = AnnotationModeHost(fragment, object : AnnotationChangeListener {
            override fun onAnnotationChanged(action: AnnotationActionRecord) = Unit
        }, null, null)
        host.setActiveTool(AnnotationTool.SIGNATURE, AnnotationToolVariant.defaultVariant())
        val pageView = PageView2(activity, PageRenderState(document, document.getPageSize(0), 0, 1f, fragment.configuration, null))
        // Unlike the other handler tests, this mode host view gets a layout provider over the page
        // view.
        val modeHostView = ModeHostView(activity, PageLayoutProvider(pageView))
        pageView.addView(modeHostView)
        pageView.layout(0, 0, 612, 792)
        val owner = host.createModeHandler() as FormElementOwner
        owner.onPageViewReady(modeHostView)
        // single() fails the test if the detector holds any other listener.
        val listener = owner.gestureDetector.listeners.single() as FormElementTouchListener
        val time = SystemClock.uptimeMillis()
        // Every event shares one timestamp and y = 100, so only x differs between calls.
        fun event(action: Int, x: Float) = MotionEvent.obtain(time, time, action, x, 100f, 0)

        // A finger that drifted past the touch slop: handled, but no picker and no point.
        listener.onDown(event(MotionEvent.ACTION_DOWN, 100f))
        // The up lands at x 200, 100 px from the down at x 100.
        assertTrue(listener.onSingleTapConfirmed(event(MotionEvent.ACTION_UP, 200f)))
        // Runs any posted fragment transaction before the picker is looked up.
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag(SignaturePickerFragment.TAG))
        assertNull(owner.lastPoint)

        // A plain tap, with the licence granting no forms: the picker opens for the tool, at the page point.
        owner.onTouchEvent(event(MotionEvent.ACTION_DOWN, 306f))
        owner.onTouchEvent(event(MotionEvent.ACTION_UP, 306f))
        // Advances past the double-tap timeout so the single tap is confirmed, and the picker
        // transaction runs.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val picker = activity.supportFragmentManager.findFragmentByTag(SignaturePickerFragment.TAG) as SignaturePickerFragment
        assertSame(owner, picker.listener)
        // y counts up from the bottom of the 792 pt page.
        assertEquals(PointF(306f, 692f), owner.lastPoint)
    }
}

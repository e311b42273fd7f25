package annotations.sound

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.test.core.app.ApplicationProvider
import app.annotation.selection.TextSelectionController
import app.annotations.touch.ModeHostView
import app.annotations.touch.PageRenderState
import app.annotations.touch.PageView2
import com.pspdfkit.ui.PdfFragment
import document.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TextSelectionModeTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A press at the view point held for the given time, then the double-tap wait runs out. */
    private fun press(host: ModeHostView, x: Float, y: Float, holdMillis: Long) {
        val down = SystemClock.uptimeMillis()
        host.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS)
        host.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50L, TimeUnit.MILLISECONDS)
    }

    @Test
    fun aLongPressOnPageTextSelectsTheWordAndTheToolbarShowsOverItUntilATapClearsIt() {
        // Page 0 is a letter page (612 x 792 pt, one pixel a point) with "Hello page one" on y 700.
        val document = TestPdfs.twoPages(folder.root)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val fragment = PdfFragment()
        val pageView = PageView2(context, PageRenderState(document, document.getPageSize(0), 0, 1f, fragment.configuration, null))
        val hostView = ModeHostView(context, null)
        pageView.addView(hostView)
        pageView.layout(0, 0, 612, 792)
        // The viewer enters text selection on the page: the mode becomes the page's current mode.
        val controller = TextSelectionController(fragment)
        val mode = TextSelectionModeHandler(controller, 2f)
        hostView.currentMode = mode
        mode.onPageViewReady(hostView)
        hostView.refreshModes()

        // A long press on "page" (x 103 to 129 pt; 88 px from the top is 704 pt up).
        press(hostView, 116f, 88f, 1000)
        assertEquals("page", mode.textSelection.text)
        val toolbar = controller.textSelectionToolbar.value!!
        assertSame(mode, toolbar.controller)
        assertTrue(toolbar.isShowing)
        assertSame(toolbar, controller.activeToolbar)

        // A quick tap (confirmed once the double-tap wait runs out) is not followed while a handle is dragged,
        mode.dragState = DragState.DRAGGING_LEFT
        press(hostView, 300f, 400f, 50)
        assertEquals("page", mode.textSelection.text)
        // else it clears the selection on blank paper and the toolbar goes.
        mode.dragState = DragState.NO_DRAG
        press(hostView, 300f, 400f, 50)
        assertNull(mode.textSelection)
        assertFalse(toolbar.isShowing)
    }
}

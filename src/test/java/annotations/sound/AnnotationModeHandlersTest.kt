/*
 * Drives each annotation tool's mode handler with synthetic touch streams and checks what ends up
 * in the document. handlerFor builds the whole chain: a document, a fragment attached to an
 * activity, a mode host with a change listener and audio manager, an editor launcher, the active
 * tool, and a 612 x 792 page view holding a mode host view. It then asks the host for the handler
 * and gives it the page view. The capturing fragment collects added annotations, the listener
 * collects change records and the audio manager collects recordings, and each test asserts on
 * those lists. View y runs down while page y runs up, so page y = 792 - view y.
 */
package annotations.sound

import adapter.document.AnnotatedPdfs
import android.graphics.PointF
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import app.annotation.actions.AnnotationAction
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import app.annotation.editing.AnnotationModeHost
import app.annotation.selection.AnnotationEditorLauncher
import com.pspdfkit.internal.views.document.DocumentView
import app.annotations.touch.ModeHostView
import app.annotations.touch.PageRenderState
import app.annotations.touch.PageView2
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.HighlightAnnotation
import com.pspdfkit.annotations.PolylineAnnotation
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.ui.audio.AudioModeManager
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotationModeHandlersTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** The host's fragment: takes the new annotations (adding to the document waits behind the editing licence). */
    class HostFragment : PdfFragment() {
        val added = mutableListOf<Annotation>()
        // Keeps the annotation instead of passing it on, then runs onAdded at once, so anything
        // chained on it finishes before the touch call returns.
        override fun addAnnotationToPage(annotation: Annotation, selectAnnotation: Boolean, onAdded: Runnable?) {
            added += annotation
            onAdded?.run()
        }
    }

    private val fragment = HostFragment()
    /**
     * lateinit because it needs the activity that handlerFor builds.
     */
    private lateinit var documentView: DocumentView
    private val records = mutableListOf<AnnotationActionRecord>()
    private val recording = mutableListOf<SoundAnnotation>()
    /**
     * Every sound annotation can be recorded and none can be played; entering recording mode only
     * logs the annotation, so the sound test can check that recording started.
     */
    private val audio = object : AudioModeManager {
        override fun canPlay(annotation: SoundAnnotation) = false
        override fun canRecord(annotation: SoundAnnotation) = true
        override fun enterAudioPlaybackMode(annotation: SoundAnnotation) = Unit
        override fun enterAudioRecordingMode(annotation: SoundAnnotation) { recording += annotation }
    }

    /** The tool's handler on page 0 of a letter-size page view 612 px wide (one pixel a point). */
    private fun handlerFor(tool: AnnotationTool): AnnotationModeHandler {
        val document = AnnotatedPdfs.annotated(folder.root)
        fragment.setDocument(document)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, before the host is built on it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "pdf").commitNow()
        val host = AnnotationModeHost(fragment, object : AnnotationChangeListener {
            override fun onAnnotationChanged(action: AnnotationActionRecord) {
                records += action
            }
        }, audio, null)
        documentView = DocumentView(activity, document)
        // The launcher reports through the host's own change listener, so its changes land in the
        // same records list.
        host.annotationEditor = AnnotationEditorLauncher(documentView, fragment, host.changeListener)
        // The tool must be set before createModeHandler, because the handler's class follows it
        // (the square tool gives a SquareAnnotationModeHandler).
        host.setActiveTool(tool, AnnotationToolVariant.defaultVariant())
        val pageView = PageView2(activity, PageRenderState(document, document.getPageSize(0), 0, 1f, fragment.configuration, null))
        val modeHostView = ModeHostView(activity, null)
        pageView.addView(modeHostView)
        // Lays out at 612 x 792 with zoom 1, so view pixels equal page points apart from the
        // flipped y.
        pageView.layout(0, 0, 612, 792)
        val handler = host.createModeHandler()
        handler.onPageViewReady(modeHostView)
        // Creating the handler registers it with the host; exactly one is expected.
        assertEquals(listOf(handler), host.modeHandlers)
        return handler
    }

    /**
     * Down, then one move to the end point 50 ms later, then up at the end point 100 ms after the
     * down; equal start and end points make a tap.
     */
    private fun drag(handler: AnnotationModeHandler, x1: Float, y1: Float, x2: Float, y2: Float) {
        val time = SystemClock.uptimeMillis()
        handler.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0))
        handler.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x2, y2, 0))
        handler.onTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x2, y2, 0))
    }

    @Test
    fun draggingTheSquareToolAddsASquareInPagePointsWithTheDefaults() {
        val handler = handlerFor(AnnotationTool.SQUARE)
        assertTrue(handler is SquareAnnotationModeHandler)
        drag(handler, 100f, 100f, 200f, 250f)

        val square = fragment.added.single() as SquareAnnotation
        // sort() orders the edges, so the check ignores which corner the box is stored from.
        // Worked: view y 100..250 becomes page 792 - 250 = 542 to 792 - 100 = 692.
        val box = RectF(square.boundingBox).apply { sort() }
        // The view's y grows downwards, the page's upwards from the bottom of the 792 pt page.
        assertEquals(RectF(100f, 542f, 200f, 692f), box)
        // The colour and border width are the tool's defaults, since the test sets neither.
        assertEquals(0xFFFF0000.toInt(), square.color)
        assertEquals(5f, square.borderWidth)
        assertEquals(AnnotationAction.ADD_ANNOTATION, records.single().action)
    }

    @Test
    fun draggingTheHighlightToolMarksTheDraggedRectAndATapMarksNothing() {
        val handler = handlerFor(AnnotationTool.HIGHLIGHT)
        // A tap without a drag marks nothing.
        drag(handler, 50f, 50f, 50f, 50f)
        assertTrue(fragment.added.isEmpty())

        // Worked: view y 92..112 becomes page y 700..680, and x stays 50..300.
        drag(handler, 50f, 92f, 300f, 112f)
        val highlight = fragment.added.single() as HighlightAnnotation
        val rect = RectF(highlight.rects.single()).apply { sort() }
        assertEquals(RectF(50f, 680f, 300f, 700f), rect)
        assertEquals(highlight, records.single().annotation)
        // The plain highlight tool leaves the instant-comment flag unset, unlike the tool in the
        // last test.
        assertFalse(highlight.internal.isInstantCommentRoot)
    }

    @Test
    fun tappingWithTheSoundToolPlacesASoundAnnotationAndStartsRecordingIt() {
        val handler = handlerFor(AnnotationTool.SOUND)
        // A press that moves beyond the touch slop places nothing.
        drag(handler, 100f, 100f, 180f, 100f)
        assertTrue(fragment.added.isEmpty())

        drag(handler, 100f, 100f, 100f, 100f)
        val sound = fragment.added.single() as SoundAnnotation
        // A 20 x 15 pt box around the tapped point (100, 692 on the page).
        assertEquals(RectF(90f, 684.5f, 110f, 699.5f), RectF(sound.boundingBox).apply { sort() })
        assertEquals(listOf(sound), recording)
        assertEquals(AnnotationAction.ADD_ANNOTATION, records.single().action)
    }

    @Test
    fun thePolylineToolTakesAPointForEachPressUntilADoubleTapAddsIt() {
        val handler = handlerFor(AnnotationTool.POLYLINE)
        drag(handler, 100f, 100f, 200f, 100f)
        assertTrue(fragment.added.isEmpty())
        drag(handler, 200f, 200f, 200f, 200f)
        val time = SystemClock.uptimeMillis()
        // A second down 100 ms after a quick tap at the same spot completes a double tap, which
        // adds the polyline without any further up event.
        handler.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        handler.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 200f, 200f, 0))
        handler.onTouchEvent(MotionEvent.obtain(time + 100, time + 100, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        val polyline = fragment.added.single() as PolylineAnnotation
        // Page points: the view's y runs down from the top of the 792 pt page.
        assertEquals(listOf(PointF(100f, 692f), PointF(200f, 692f), PointF(200f, 592f)), polyline.points.distinct())
    }

    @Test
    fun theInstantCommentToolMarksItsHighlightAsCommentRoot() {
        // Same drag as the highlight test, but this tool sets the instant-comment root flag on its
        // highlight.
        val handler = handlerFor(AnnotationTool.INSTANT_HIGHLIGHT_COMMENT)
        drag(handler, 50f, 92f, 300f, 112f)
        assertTrue((fragment.added.single() as HighlightAnnotation).internal.isInstantCommentRoot)
    }
}

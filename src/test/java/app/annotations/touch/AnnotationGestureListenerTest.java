/*
 * Drives the annotation gesture listener and a tap handler against the page editor of a laid-out
 * page that holds one red square, and checks selection, moves, resizes and the edit records they
 * leave. setUp builds the document view, page view and editor, hooks a listener into the editor
 * that stores the before and after boxes of each recorded edit, and finds the square. A drag goes
 * onDown, then acceptsScroll, after which the editor has an edit target, then onScroll, and ends
 * in onUp or onCancel, which records the edit once. Other tests end an animation through its
 * callback and clear a selection with a tap on empty space.
 */
package app.annotations.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.views.document.DocumentView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapter.document.AnnotatedPdfs;
import document.PdfDocument2;

/**
 * The page editor of the first page of a PDF (612x792 points shown at 612x792 pixels, so one point is
 * one pixel, y flipped) with its red square at x 100..300, y 500..600: view y 192..292.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnotationGestureListenerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RedactionProcessorFragment editor;
    private Annotation square;
    private AnnotationGestureListener listener;
    /**
     * One array per recorded edit: index 0 holds the bounding box before it and index 1 the box
     * after it.
     */
    private final List<RectF[]> recorded = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PdfDocument2 document = AnnotatedPdfs.annotated(folder.getRoot());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DocumentView documentView = new DocumentView(activity, document);
        PageView2 pageView = new PageView2(activity, new PageRenderState(document, document.getPageSize(0), 0, 1f,
                new PdfConfiguration.Builder().build(), null));
        documentView.addView(pageView);
        activity.setContentView(documentView);
        pageView.measure(View.MeasureSpec.makeMeasureSpec(612, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(792, View.MeasureSpec.EXACTLY));
        pageView.layout(0, 0, 612, 792);
        editor = pageView.getPageEditor();
        editor.editRecordedListener = (annotation, before, after) -> recorded.add(new RectF[] {before, after});
        // Keeps the last SQUARE annotation on page 0; if there were none, square would stay null
        // and the tests would fail when they first use it.
        for (Annotation annotation : document.getAnnotationProvider().getAnnotations(0)) {
            if (annotation.getType() == AnnotationType.SQUARE) square = annotation;
        }
        listener = new AnnotationGestureListener(editor);
    }

    /**
     * Every event is a single-pointer ACTION_MOVE at time 0; the tests pass them to each gesture
     * step alike, so only the x, y position differs.
     */
    private static MotionEvent at(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
    }

    @Test
    public void aLongPressSelectsNothingWithoutTheEditingLicence() {
        // View 200,250 is page 200,542, inside the square's x 100..300 by y 500..600.
        MotionEvent press = at(200f, 250f);
        listener.onDown(press);
        // The square is a selectable type, so the press is taken, but the licence lets nothing be edited.
        assertTrue(listener.onLongPress(press));
        assertTrue(editor.selectedAnnotations.isEmpty());
        assertFalse(editor.isEditing);
    }

    @Test
    public void draggingTheSelectionMovesItAndAHandleResizesItEachRecordedOnce() {
        // Selected as the licensed selection would have done it.
        editor.selectAnnotations(square);
        assertTrue(editor.isEditing);
        // The container's top is 792 - 600 = 192, the square's page top flipped into view y.
        assertEquals(100, editor.annotationContainer.getLeft());
        assertEquals(192, editor.annotationContainer.getTop());

        MotionEvent down = at(200f, 250f);
        listener.onDown(down);
        assertTrue(listener.acceptsScroll(down));
        assertNotNull(editor.editTarget);
        // The finger goes 10 px right and 20 px up: distances are last minus current.
        assertTrue(listener.onScroll(down, at(210f, 230f), -10f, 20f));
        listener.onUp(at(210f, 230f));
        // Moving 20 px up in the view is 20 up in page space, so y 500..600 becomes 520..620 and x
        // 100..300 becomes 110..310; RectF keeps the page top, the larger y, in its top field.
        RectF moved = square.getBoundingBox();
        assertEquals(new RectF(110f, 620f, 310f, 520f), moved);
        // A single record covers the whole drag: the scroll moves the box, and the up ends the
        // edit and records it.
        assertEquals(1, recorded.size());
        assertEquals(new RectF(100f, 600f, 300f, 500f), recorded.get(0)[0]);
        assertEquals(moved, recorded.get(0)[1]);
        assertEquals(110, editor.annotationContainer.getLeft());

        // The bottom-right corner (view 310, 272) grabbed and pulled 30 px right: only the right edge moves.
        MotionEvent corner = at(310f, 272f);
        listener.onDown(corner);
        assertTrue(listener.acceptsScroll(corner));
        // Handle 3 is the one grabbed at the bottom-right corner: view y 272 is page 792 - 272 =
        // 520, the box's bottom after the move.
        assertEquals(Integer.valueOf(3), editor.editTarget.handle.resizeHandle);
        listener.onScroll(corner, at(340f, 272f), -30f, 0f);
        listener.onUp(at(340f, 272f));
        // Only right changes, 310 + 30 = 340; the other three edges stay where the move left them.
        assertEquals(new RectF(110f, 620f, 340f, 520f), square.getBoundingBox());
        assertEquals(2, recorded.size());
    }

    @Test
    public void aCancelledDragIsRecordedAndTheNextDragStartsItsOwnRecording() {
        editor.selectAnnotations(square);
        MotionEvent down = at(200f, 250f);
        listener.onDown(down);
        assertTrue(listener.acceptsScroll(down));
        listener.onScroll(down, at(210f, 250f), -10f, 0f);
        // onCancel closes the edit as onUp does: one record, whose before box is the square's
        // starting place.
        listener.onCancel(at(210f, 250f));
        assertEquals(1, recorded.size());
        assertEquals(new RectF(100f, 600f, 300f, 500f), recorded.get(0)[0]);

        // The second drag starts at 210, where the first one left the finger; its before box,
        // 110..310, shows that the cancelled move was kept.
        MotionEvent again = at(210f, 250f);
        listener.onDown(again);
        assertTrue(listener.acceptsScroll(again));
        listener.onScroll(again, at(220f, 250f), -10f, 0f);
        listener.onUp(at(220f, 250f));
        assertEquals(2, recorded.size());
        assertEquals(new RectF(110f, 600f, 310f, 500f), recorded.get(1)[0]);
    }

    @Test
    public void aScrollBesideTheSelectionLeavesItWhereItIs() {
        editor.selectAnnotations(square);
        // View 500,700 is page 500,92, well outside the square, so no edit target is chosen and
        // the scroll is refused.
        MotionEvent beside = at(500f, 700f);
        listener.onDown(beside);
        assertFalse(listener.acceptsScroll(beside));
        assertNull(editor.editTarget);
        assertFalse(listener.onScroll(beside, at(520f, 700f), -20f, 0f));
        assertEquals(new RectF(100f, 600f, 300f, 500f), square.getBoundingBox());
    }

    @Test
    public void theEndOfAnAnimationShowsTheViewsAgainAndTellsTheSelection() {
        // A new event dispatcher replaces the editor's, so the only selection listener is the one
        // below, which collects each annotation it is told about.
        editor.selectAnnotations(square);
        editor.annotationEvents = new app.annotation.selection.AnnotationEventDispatcher(app.core.SdkSingletons.getThreadManager());
        List<Annotation> told = new ArrayList<>();
        editor.annotationEvents.addOnAnnotationSelectedListener((annotation, created) -> told.add(annotation));
        app.geometry.points.AppearanceStreamAnnotationView view =
                new app.geometry.points.AppearanceStreamAnnotationView(editor.pageView.getContext(), null, null);
        view.setAnnotation(square);
        // The view starts hidden and the editor marked as animating, so the checks below can see
        // the callback undo both.
        view.setVisibility(View.INVISIBLE);
        editor.isAnimating = true;
        ArrayList<app.geometry.points.AnnotationView> views = new ArrayList<>();
        views.add(view);
        ArrayList<Annotation> annotations = new ArrayList<>();
        annotations.add(square);

        // Ending the animation clears the flag, shows the view again, tells the selection listener
        // about the square exactly once and leaves the angular guides inactive.
        new AnimationEndCallback(editor, views, annotations, false).onAnimationEnd();
        assertFalse(editor.isAnimating);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(java.util.Collections.singletonList(square), told);
        assertFalse(editor.editModeController.getDocumentView().angularGuidesHelper.isActive);
    }

    @Test
    public void aTapThatNothingElseTakesClearsTheSelection() {
        // The handler takes a tap only while something is selected: before the selection and again
        // after it is cleared, it refuses the same tap at view 500,700, which lies beside the
        // square.
        EditorGestureHandler handler = new EditorGestureHandler(editor.pageView);
        MotionEvent tap = at(500f, 700f);
        assertFalse(handler.acceptsTap(tap));
        editor.selectAnnotations(square);
        assertTrue(handler.acceptsTap(tap));
        // Confirming the tap ends editing and empties the selection, so the next identical tap is
        // refused.
        assertTrue(handler.onSingleTapConfirmed(tap));
        assertFalse(editor.isEditing);
        assertTrue(editor.selectedAnnotations.isEmpty());
        assertFalse(handler.acceptsTap(tap));
    }
}

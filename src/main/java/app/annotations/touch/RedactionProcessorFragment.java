package app.annotations.touch;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;

import annotationviews.EditTarget;
import app.annotation.selection.AnnotationEditorLauncher;
import app.annotation.selection.AnnotationEventDispatcher;
import app.geometry.points.AnnotationSelectionLayout;
import document.PdfDocument2;
import recording.AnnotationEditRecorder;

/**
 * The page editor of one page view: the annotations being edited (selected) on that page, with the
 * frame around them that touch gestures move and resize. Editing starts when annotations are added
 * or selected and ends when editing is finished, the selection is cleared or none of them is left on
 * the page.
 */
public class RedactionProcessorFragment {
    /** The annotation types a long press selects. */
    public static final EnumSet<AnnotationType> SELECTABLE_TYPES = EnumSet.of(
            AnnotationType.INK, AnnotationType.LINE, AnnotationType.POLYGON, AnnotationType.POLYLINE,
            AnnotationType.STAMP, AnnotationType.CIRCLE, AnnotationType.SQUARE, AnnotationType.FREETEXT,
            AnnotationType.NOTE, AnnotationType.FILE, AnnotationType.SOUND, AnnotationType.REDACT,
            AnnotationType.HIGHLIGHT, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE, AnnotationType.SQUIGGLY);

    public final PageView2 pageView;
    /** The page view, as the editing gestures name it. */
    public final PageView2 documentView;
    public final ArrayList<Annotation> annotations = new ArrayList<>();
    /** The edited annotations, as the editing gestures name them. */
    public final ArrayList<Annotation> selectedAnnotations = annotations;
    public boolean isEditing = false;
    private final Matrix matrix = new Matrix();

    /** Whether touches edit the selection; off, taps still reach the annotations. */
    public boolean enabled = true;
    public boolean gestureActive = false;
    public boolean isAnimating = false;
    public boolean isEditLayoutVisible = true;
    /** What the current drag edits; null when no drag is going on. */
    public EditTarget editTarget;
    public final EditModeController editModeController;
    public final AnnotationHitTester hitTester;
    /** The frame around the selection, a child of the page view. */
    public final AnnotationSelectionLayout annotationContainer;
    /** Set by the host: hears of each recorded move or resize. */
    public AnnotationEditRecorder.OnEditRecordedListener editRecordedListener;
    /** Set by the host: opens notes in the note editor. */
    public AnnotationEditorLauncher editorLauncher;
    /** Set by the host: tells the selection to its listeners. */
    public AnnotationEventDispatcher annotationEvents;

    public RedactionProcessorFragment(PageView2 pageView) {
        this.pageView = pageView;
        this.documentView = pageView;
        this.editModeController = new EditModeController(this);
        this.hitTester = new AnnotationHitTester(pageView);
        this.annotationContainer = new AnnotationSelectionLayout(pageView.getContext());
        pageView.addView(annotationContainer);
    }

    /** The page view's transform, as the editing gestures read it. */
    public Matrix getMatrix() {
        return matrix;
    }

    public PdfDocument2 getDocument() {
        return pageView.getState().document;
    }

    /** Selects the annotations (next to any already selected) and frames them. */
    public void selectAnnotations(Annotation... selected) {
        addAnnotations(selected);
        editModeController.refreshLayout();
    }

    /**
     * Clears the selection; returns whether anything was selected. The flags are the callers' and
     * leave the outcome the same.
     */
    public boolean clearSelection(boolean notify, boolean keepEditing, boolean animate) {
        boolean hadSelection = !annotations.isEmpty();
        finishEditing(notify, keepEditing, animate);
        annotationContainer.layout(0, 0, 0, 0);
        return hadSelection;
    }

    /** Starts editing the given annotations, next to any already edited. */
    public void addAnnotations(Annotation[] added) {
        for (Annotation annotation : added) {
            if (!annotations.contains(annotation)) {
                annotations.add(annotation);
            }
        }
        update(true, false, false);
    }

    /** Ends editing; returns whether anything was being edited. */
    public boolean finishEditing() {
        return finishEditing(false, false, false);
    }

    /** Ends editing; the flags are the callers' and leave the outcome the same. */
    public boolean finishEditing(boolean save, boolean ownHandler, boolean animate) {
        boolean wasEditing = isEditing;
        annotations.clear();
        isEditing = false;
        pageView.invalidate();
        return wasEditing;
    }

    /**
     * Drops the edited annotations that were taken off the page and redraws. Editing ends when
     * none is left.
     */
    public void update(boolean redraw, boolean relayout, boolean animate) {
        Iterator<Annotation> it = annotations.iterator();
        while (it.hasNext()) {
            if (!it.next().isAttached()) {
                it.remove();
            }
        }
        isEditing = !annotations.isEmpty();
        if (relayout) {
            pageView.requestLayout();
        }
        if (redraw) {
            pageView.invalidate();
        }
    }

    /** Whether the touch lands on an edited annotation, which then takes it. */
    public boolean handleTouch(MotionEvent event) {
        if (!isEditing) {
            return false;
        }
        pageView.applyTransform(matrix);
        RectF bounds = new RectF();
        for (Annotation annotation : Collections.unmodifiableList(annotations)) {
            matrix.mapRect(bounds, annotation.getBoundingBox());
            if (bounds.contains(event.getX(), event.getY())) {
                return true;
            }
        }
        return false;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }
}

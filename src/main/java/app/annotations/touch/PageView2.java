package app.annotations.touch;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.pspdfkit.utils.Size;

/**
 * One page in the document view. The document layout measures and places it; its render state
 * names the page it shows.
 */
public class PageView2 extends FrameLayout {
    private final PageRenderState state;
    private final RedactionProcessorFragment pageEditor;
    /** The page editor, as a tap outside the selection clears it. */
    public final RedactionProcessorFragment selectionState;
    /** The form element being edited on this page. */
    public final PageFormEditor annotationSelection = new PageFormEditor();
    /** Keeps the page's rendering in step with its edited annotations. */
    public final AnnotationRenderingCoordinator annotationRenderingCoordinator = new AnnotationRenderingCoordinator(this);
    /** The guides shown while an annotation is dragged, drawn by this view. */
    public final GuideOverlay guideOverlay = new GuideOverlay(this);
    public final AngularGuidesHelper angularGuidesHelper = new AngularGuidesHelper();
    /** Told when the page is clicked; the host sets it. */
    public ClickHandler clickHandler;
    /** Whether detail tiles are drawn over the low-res page (on while zooming is possible). */
    public boolean tilingEnabled = true;
    /** Set once the low-res page has been rendered. */
    public boolean lowResReady = false;

    public PageView2(Context context, PageRenderState state) {
        super(context);
        this.state = state;
        this.pageEditor = new RedactionProcessorFragment(this);
        this.selectionState = pageEditor;
    }

    public PageRenderState getState() {
        return state;
    }

    /** The editor of the annotations being edited on this page. */
    public RedactionProcessorFragment getPageEditor() {
        return pageEditor;
    }

    public PageFormEditor getFormEditor() {
        return annotationSelection;
    }

    /**
     * Writes into {@code destination} (a new matrix when null) the transform from PDF points (y
     * up, origin at the bottom left) to this view's pixels, and returns it.
     */
    public Matrix applyTransform(Matrix destination) {
        Matrix matrix = destination != null ? destination : new Matrix();
        Size pageSize = state.document.getPageSize(state.pageIndex);
        float scale = pageSize.width > 0 ? getWidth() / pageSize.width : 0f;
        matrix.setScale(scale, -scale);
        matrix.postTranslate(0f, pageSize.height * scale);
        return matrix;
    }

    /** The PDF-to-view transform, as the editing gestures read it; see applyTransform. */
    public Matrix getTransformation(Matrix destination) {
        return applyTransform(destination);
    }

    /** The document view that holds this page. */
    public com.pspdfkit.internal.views.document.DocumentView getParentView() {
        return (com.pspdfkit.internal.views.document.DocumentView) getParent();
    }

    /** Makes the page the current one of the document view that holds this page (a tap on it selects it). */
    public void selectPage(int pageIndex) {
        if (getParent() instanceof com.pspdfkit.internal.views.document.DocumentView) {
            getParentView().g(pageIndex);
        }
    }

    /** Redraws this page and everything drawn on it. */
    public void invalidateContent() {
        invalidate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** The part of this view on screen, in its own coordinates (empty when none is). */
    public Rect getLocalVisibleRect() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        return rect;
    }

    /**
     * The bounds, in this view's pixels, of the content block (a text column, an image) at the
     * point, which a double tap zooms into; null where no block is known. The blocks come from the
     * page renderer, which is not part of this tree, so none is known here.
     */
    public RectF getContentBounds(float x, float y) {
        return null;
    }

    /** Laid out, so that its page matrix is known. */
    public boolean isReady() {
        return getWidth() > 0;
    }

    /**
     * The matrix from this view's pixels to PDF page points, the inverse of applyTransform.
     * Written into out, or into a new matrix when out is null.
     */
    public Matrix getPageMatrix(Matrix out) {
        Matrix matrix = out != null ? out : new Matrix();
        applyTransform(null).invert(matrix);
        return matrix;
    }

    /** Whether part of the annotation is on screen. */
    public boolean isAnnotationVisible(com.pspdfkit.annotations.Annotation annotation) {
        RectF bounds = new RectF();
        applyTransform(null).mapRect(bounds, annotation.getBoundingBox());
        Rect visible = getLocalVisibleRect();
        return RectF.intersects(bounds, new RectF(visible));
    }
}

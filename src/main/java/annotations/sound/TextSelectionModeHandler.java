package annotations.sound;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.datastructures.TextSelectionRectangles;
import com.pspdfkit.internal.jni.NativeTextParser;

import java.util.Collections;
import java.util.List;

import app.annotation.editing.TextSelectionSpecialModeHandler;
import app.annotation.selection.TextSelectionController;
import app.annotations.touch.ModeHostView;
import app.annotations.touch.PageView2;
import document.PdfDocument2;
import gesture.TouchGestureDetector;

/**
 * The text selection mode on one page, hosted by the page's ModeHostView: the page's text, the
 * selection and which of its handles is dragged. Its gesture listener gets the touches in PDF page
 * points; the controller shows its toolbar over the selection.
 */
public class TextSelectionModeHandler extends TextSelectionSpecialModeHandler implements AnnotationModeHandler2 {
    public final TextSelectionController controller;
    public final TextSelectionGestureListener gestureListener = new TextSelectionGestureListener(this);
    public TouchGestureDetector gestureDetector;
    public ModeHostView hostView;
    public DragState dragState = DragState.NO_DRAG;
    public PageView2 pageView;
    public NativeTextParser pageText;
    /** How far from a glyph, in page points, a press still hits it. */
    public float hitArea;
    /** From the page view's pixels to page points. */
    public final Matrix viewToPage = new Matrix();
    public final Paint selectionPaint = new Paint();

    public TextSelectionModeHandler(TextSelectionController controller, float hitArea) {
        super(null);
        this.controller = controller;
        this.hitArea = hitArea;
        selectionPaint.setColor(Color.argb(80, 33, 150, 243));
    }

    public void setSelection(TextSelection selection, DragState dragState) {
        this.textSelection = selection;
        this.dragState = dragState;
        if (selection != null) {
            controller.showTextSelectionToolbar(this);
        } else {
            controller.dismissActiveToolbar();
        }
        if (hostView != null) {
            hostView.invalidate();
        }
    }

    @Override
    public void onPageViewReady(ModeHostView modeHostView) {
        hostView = modeHostView;
        pageView = modeHostView.getParentView();
        pageText = pageView.getState().document.loadPage(pageView.getState().pageIndex).getTextParser2();
        pageView.getPageMatrix(viewToPage);
        gestureDetector = new TouchGestureDetector(modeHostView.getContext(), gestureListener, 0);
        gestureDetector.setUp();
        gestureDetector.enable();
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        viewToPage.set(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent pageEvent = MotionEvent.obtain(event);
        pageEvent.transform(viewToPage);
        boolean handled = gestureDetector.onTouchEvent(pageEvent);
        pageEvent.recycle();
        return handled;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (textSelection != null) {
            Matrix pageToView = new Matrix();
            viewToPage.invert(pageToView);
            for (RectF block : textSelection.textBlocks) {
                RectF rect = new RectF();
                pageToView.mapRect(rect, block);
                canvas.drawRect(rect, selectionPaint);
            }
        }
    }

    /** The mode is left: its toolbar goes. */
    @Override
    public void deactivate() {
        controller.dismissActiveToolbar();
    }

    /** Back clears a selection first. */
    @Override
    public boolean onBackPressed() {
        if (textSelection == null) {
            return false;
        }
        setSelection(null, dragState);
        return true;
    }

    @Override
    public boolean isInProgress() {
        return dragState != DragState.NO_DRAG;
    }

    /** No tool's id (theirs are 3 to 20); nothing in the tree reads it. */
    @Override
    public int getModeId() {
        return 0;
    }

    /** The rects and text of the word whose glyph lies at (x, y) in page points, or null when no glyph is there. */
    public static TextSelectionRectangles getTextRectsAt(float x, float y, float hitArea, PdfDocument2 document, int pageIndex, NativeTextParser pageText) {
        String text = pageText.getGlyphText();
        List<RectF> rects = pageText.getGlyphRects();
        for (int i = 0; i < rects.size(); i++) {
            RectF box = rects.get(i);
            if (Character.isWhitespace(text.charAt(i)) || x < box.left - hitArea || x > box.right + hitArea
                    || y < box.bottom - hitArea || y > box.top + hitArea) {
                continue;
            }
            int start = i;
            int end = i + 1;
            while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
                end++;
            }
            RectF word = new RectF(rects.get(start));
            for (int j = start + 1; j < end; j++) {
                RectF glyph = rects.get(j);
                word.set(Math.min(word.left, glyph.left), Math.max(word.top, glyph.top), Math.max(word.right, glyph.right), Math.min(word.bottom, glyph.bottom));
            }
            return new TextSelectionRectangles(Collections.singletonList(word), text.substring(start, end));
        }
        return null;
    }
}

package annotations.sound;

import android.graphics.RectF;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.datastructures.TextSelectionRectangles;
import com.pspdfkit.internal.jni.NativeTextParser;

import java.util.Collections;
import java.util.List;

import app.annotation.editing.TextSelectionSpecialModeHandler;
import app.annotations.touch.PageView2;
import document.PdfDocument2;

/**
 * The text selection mode on one page: the page's text, the selection and which of its handles is
 * dragged. Its gestures arrive in PDF page points.
 */
public class TextSelectionModeHandler extends TextSelectionSpecialModeHandler {
    public DragState dragState = DragState.NO_DRAG;
    public PageView2 pageView;
    public NativeTextParser pageText;
    /** How far from a glyph, in page points, a press still hits it. */
    public float hitArea;

    public TextSelectionModeHandler(PageView2 pageView, float hitArea) {
        super(null);
        this.pageView = pageView;
        this.hitArea = hitArea;
        this.pageText = pageView.getState().document.loadPage(pageView.getState().pageIndex).getTextParser2();
    }

    public void setSelection(TextSelection selection, DragState dragState) {
        this.textSelection = selection;
        this.dragState = dragState;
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

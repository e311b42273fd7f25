// Stand-in for the PDF SDK's text selection rects (com.pspdfkit.datastructures.TextSelectionRectangles): the page
// rects of a run of text, with the text they cover.
package com.pspdfkit.datastructures;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class TextSelectionRectangles {
    public final List<RectF> rects;
    public final String text;

    public TextSelectionRectangles(List<RectF> rects, String text) {
        this.rects = new ArrayList<>(rects);
        this.text = text;
    }
}

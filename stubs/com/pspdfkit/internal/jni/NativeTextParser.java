// Stand-in for the PDF SDK's native core: the text of one page, extracted by Apache PDFBox.
package com.pspdfkit.internal.jni;

import android.graphics.RectF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

public final class NativeTextParser {
    private final PDDocument document;
    private final int pageIndex;
    private String text;
    private String glyphText;
    private List<RectF> glyphRects;

    NativeTextParser(PDDocument document, int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
    }

    public synchronized String getText() {
        if (text == null) {
            try {
                PDFTextStripper stripper = new PDFTextStripper();
                stripper.setStartPage(pageIndex + 1);
                stripper.setEndPage(pageIndex + 1);
                // PDFBox splits the first word of a turned page off by stream order; by position it reads in order.
                stripper.setSortByPosition(turned());
                synchronized (document) {
                    text = stripper.getText(document);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not extract the text of page " + pageIndex, e);
            }
        }
        return text;
    }

    /** The page's characters in reading order, each word followed by a newline; getGlyphRects holds their boxes. */
    public synchronized String getGlyphText() {
        loadGlyphs();
        return glyphText;
    }

    /** Each character's box in PDF points (y up: top above bottom); the newline after a word has an empty box. */
    public synchronized List<RectF> getGlyphRects() {
        loadGlyphs();
        return glyphRects;
    }

    private boolean turned() {
        synchronized (document) {
            return document.getPage(pageIndex).getRotation() % 360 != 0;
        }
    }

    private void loadGlyphs() {
        if (glyphRects != null) {
            return;
        }
        StringBuilder chars = new StringBuilder();
        List<RectF> rects = new ArrayList<>();
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void writeString(String word, List<TextPosition> positions) {
                    for (TextPosition position : positions) {
                        float baseline = position.getPageHeight() - position.getYDirAdj();
                        RectF box = new RectF(position.getXDirAdj(), baseline + position.getHeightDir(),
                                position.getXDirAdj() + position.getWidthDirAdj(), baseline);
                        for (char c : position.getUnicode().toCharArray()) {
                            chars.append(c);
                            rects.add(box);
                        }
                    }
                    chars.append('\n');
                    rects.add(new RectF());
                }
            };
            stripper.setStartPage(pageIndex + 1);
            stripper.setEndPage(pageIndex + 1);
            stripper.setSortByPosition(turned());
            synchronized (document) {
                stripper.getText(document);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not extract the glyphs of page " + pageIndex, e);
        }
        glyphText = chars.toString();
        glyphRects = rects;
    }
}

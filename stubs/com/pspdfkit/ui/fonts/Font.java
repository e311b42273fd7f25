// Stand-in for the PDF SDK's public font descriptor (com.pspdfkit.ui.fonts.Font): a font name and the
// typeface it is drawn with.
package com.pspdfkit.ui.fonts;

import android.graphics.Typeface;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class Font {
    private final String name;
    private final Typeface defaultTypeface;
    private final List<File> fontFiles;

    public Font(String name) {
        this(name, Typeface.DEFAULT);
    }

    public Font(String name, Typeface defaultTypeface) {
        this(name, defaultTypeface, Collections.emptyList());
    }

    /** A font family with its files, one per face, each named after its face. */
    public Font(String name, Typeface defaultTypeface, List<File> fontFiles) {
        this.name = name;
        this.defaultTypeface = defaultTypeface;
        this.fontFiles = fontFiles;
    }

    public String getName() {
        return name;
    }

    public Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    public List<File> getFontFiles() {
        return fontFiles;
    }
}

// Stand-in for the PDF SDK's public font type com.pspdfkit.ui.fonts.Font (absent): a named typeface.
package com.pspdfkit.ui.fonts;

import android.graphics.Typeface;

public class Font {
    private final String name;
    private final Typeface defaultTypeface;

    public Font(String name) {
        this(name, null);
    }

    public Font(String name, Typeface defaultTypeface) {
        this.name = name;
        this.defaultTypeface = defaultTypeface;
    }

    public String getName() { return name; }

    /** The typeface to draw with, or null while it isn't loaded. */
    public Typeface getDefaultTypeface() { return defaultTypeface; }
}

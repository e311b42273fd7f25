// Stand-in for the PDF SDK's public font descriptor (com.pspdfkit.ui.fonts.Font): a font name and the
// typeface it is drawn with.
package com.pspdfkit.ui.fonts;

import android.graphics.Typeface;

public class Font {
    private final String name;
    private final Typeface defaultTypeface;

    public Font(String name) {
        this(name, Typeface.DEFAULT);
    }

    public Font(String name, Typeface defaultTypeface) {
        this.name = name;
        this.defaultTypeface = defaultTypeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getDefaultTypeface() {
        return defaultTypeface;
    }
}

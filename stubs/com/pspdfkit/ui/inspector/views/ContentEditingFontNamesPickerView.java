// Stand-in for the PDF SDK's public content-editing font list
// (com.pspdfkit.ui.inspector.views.ContentEditingFontNamesPickerView): the font picker row over the given
// fonts, with the selected one.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import com.pspdfkit.ui.fonts.Font;

import java.util.List;

public class ContentEditingFontNamesPickerView extends FontPickerInspectorView {
    private final List<Font> fonts;
    private final Font selectedFont;

    public ContentEditingFontNamesPickerView(Context context, List<Font> fonts, Font selectedFont, FontPickerListener listener) {
        super(context, fonts, selectedFont, listener);
        this.fonts = fonts;
        this.selectedFont = selectedFont;
    }

    public List<Font> getFonts() { return fonts; }

    public Font getSelectedFont() { return selectedFont; }
}

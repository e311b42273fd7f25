// Stand-in for the PDF SDK's public font picker row of the property inspector
// (com.pspdfkit.ui.inspector.views.FontPickerInspectorView): the listeners its font and size lists report to.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.ui.fonts.Font;

public class FontPickerInspectorView {
    public interface FontPickerListener {
        void onFontSelected(Font font);
    }

    public interface FontSizePickerListener {
        void onFontSelected(int size);
    }
}

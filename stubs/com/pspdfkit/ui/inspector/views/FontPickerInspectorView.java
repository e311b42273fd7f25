// Stand-in for the PDF SDK's public font picker row of the property inspector
// (com.pspdfkit.ui.inspector.views.FontPickerInspectorView): the tree's own font list (app.ui.inspector.FontPickerAdapter)
// in a list view, and the listeners its font and size lists report to.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.ui.fonts.Font;

import java.util.List;

import app.ui.inspector.FontPickerAdapter;

public class FontPickerInspectorView extends BaseInspectorRow {
    public interface FontPickerListener {
        void onFontSelected(Font font);
    }

    public interface FontSizePickerListener {
        void onFontSelected(int size);
    }

    private final RecyclerView fontList;

    public FontPickerInspectorView(Context context, List<Font> fonts, Font font, FontPickerListener listener) {
        super(context, font.getName());
        fontList = new RecyclerView(context);
        fontList.setLayoutManager(new LinearLayoutManager(context));
        fontList.setAdapter(new FontPickerAdapter(context, fontList, font, fonts, selected -> {
            label.setText(selected.getName());
            listener.onFontSelected(selected);
        }));
        addView(fontList);
    }

    public RecyclerView getFontList() { return fontList; }
}

// Stand-in for the PDF SDK's internal style-box details view (com.pspdfkit.internal.annotations.note.ui.
// NoteEditorStyleBoxDetailsView): the note icons and colours to pick from, one plain row each; the selected icon is
// marked as selected.
package com.pspdfkit.internal.annotations.note.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import annotation.reply.AdapterCallbacks;

import java.util.List;

public class NoteEditorStyleBoxDetailsView extends LinearLayout {
    private AdapterCallbacks adapterCallbacks;

    public NoteEditorStyleBoxDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the icons by name and the colours as swatches. */
    public void a(List<String> icons, List<Integer> colors) {
        for (String icon : icons) {
            TextView row = new TextView(getContext());
            row.setText(icon);
            row.setTag(icon);
            addView(row);
        }
        for (Integer color : colors) {
            TextView swatch = new TextView(getContext());
            swatch.setBackgroundColor(color);
            swatch.setMinHeight(24);
            addView(swatch);
        }
    }

    public void setAdapterCallbacks(AdapterCallbacks adapterCallbacks) {
        this.adapterCallbacks = adapterCallbacks;
    }

    public AdapterCallbacks getAdapterCallbacks() {
        return adapterCallbacks;
    }

    public void setSelectedIconItem(String iconName) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(iconName != null && iconName.equals(getChildAt(i).getTag()));
        }
    }
}

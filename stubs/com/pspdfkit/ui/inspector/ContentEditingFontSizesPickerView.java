// Stand-in for the PDF SDK's public content-editing font size list
// (com.pspdfkit.ui.inspector.ContentEditingFontSizesPickerView): a label with the selected size (or the
// placeholder for a size not offered) above one row a size; a tapped size is reported to the listener.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pspdfkit.ui.inspector.views.BaseInspectorRow;
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;

import java.util.List;

public class ContentEditingFontSizesPickerView extends BaseInspectorRow {
    @Nullable private Integer selectedSize;

    public ContentEditingFontSizesPickerView(Context context, List<Integer> fontSizes, @Nullable Integer selectedSize,
                                             @Nullable String placeholder,
                                             FontPickerInspectorView.FontSizePickerListener listener) {
        super(context, selectedSize != null ? selectedSize.toString() : placeholder);
        this.selectedSize = selectedSize;
        for (int size : fontSizes) {
            TextView row = new TextView(context);
            row.setText(String.valueOf(size));
            row.setOnClickListener(v -> {
                this.selectedSize = size;
                label.setText(String.valueOf(size));
                listener.onFontSelected(size);
            });
            addView(row);
        }
    }

    @Nullable public Integer getSelectedSize() { return selectedSize; }
}

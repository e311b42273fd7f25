// Stand-in for the PDF SDK's page binding toggle of the document info view
// (com.pspdfkit.internal.ui.documentinfo.PageBindingView): a label for one binding edge, coloured when selected.
package com.pspdfkit.internal.ui.documentinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pspdfkit.document.PageBinding;

public class PageBindingView extends TextView {
    private PageBinding pageBinding = PageBinding.UNKNOWN;
    private int textColor;
    private int selectedColor;

    public PageBindingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageBinding getPageBinding() {
        return pageBinding;
    }

    public void setPageBinding(PageBinding pageBinding) {
        this.pageBinding = pageBinding;
        setText(pageBinding == PageBinding.LEFT_EDGE ? "\u2590 \u2591" : "\u2591 \u258C");
    }

    /** The colours of the hint, the label and the selected label. */
    public void a(int hintColor, int textColor, int selectedColor) {
        this.textColor = textColor;
        this.selectedColor = selectedColor;
        setHintTextColor(hintColor);
        setTextColor(isSelected() ? selectedColor : textColor);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? selectedColor : textColor);
    }
}

// Stand-in for the PDF SDK's step indicator of the comparison dialog (obfuscated, absent): a(step) marks the step
// reached, the number of alignment points picked so far on the document shown; it shows that step's number.
package com.pspdfkit.internal.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StepperView extends AppCompatTextView {
    private int step;

    public StepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int step) {
        this.step = step;
        setText(String.valueOf(step + 1));
    }

    public int getStep() {
        return step;
    }
}

// Stand-in for the PDF SDK's colour palette row (com.pspdfkit.internal.ui.inspector.ColorPaletteView); the tree
// only names it as the source of a picked colour.
package com.pspdfkit.internal.ui.inspector;

import android.content.Context;
import android.widget.LinearLayout;

public class ColorPaletteView extends LinearLayout {
    public ColorPaletteView(Context context) {
        super(context);
    }
}

// Stand-in for the PDF SDK's dialog style helper (com.pspdfkit.internal.ui.dialog.utils.f_2; the name is
// the SDK's own): the corner radius of its dialogs and their rounded backgrounds.
package com.pspdfkit.internal.ui.dialog.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class f_2 {
    private final int cornerRadius;

    public f_2(Context context) {
        cornerRadius = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** A full-screen dialog gets square corners; a windowed one rounded corners, its toolbar rounded at the top. */
    public static void setRoundedBackground(View dialogView, c_2 toolbar, int backgroundColor, int cornerRadius, boolean fullscreen) {
        float radius = fullscreen ? 0f : cornerRadius;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        dialogView.setBackground(background);
        GradientDrawable toolbarBackground = new GradientDrawable();
        toolbarBackground.setColor(c_2.BACKGROUND_COLOR);
        toolbarBackground.setCornerRadii(new float[] {radius, radius, radius, radius, 0f, 0f, 0f, 0f});
        toolbar.setBackground(toolbarBackground);
    }
}

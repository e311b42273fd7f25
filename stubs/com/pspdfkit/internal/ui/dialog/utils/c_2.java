// Stand-in for the PDF SDK's dialog toolbar (com.pspdfkit.internal.ui.dialog.utils.c_2; the name is the
// SDK's own): a back button and a title.
package com.pspdfkit.internal.ui.dialog.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pspdfkit.R;

public class c_2 extends LinearLayout {
    static final int BACKGROUND_COLOR = 0xFF455A64;
    private final ImageButton backButton;
    private final TextView titleView;
    private final int padding;

    public c_2(Context context, f_2 style) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(BACKGROUND_COLOR);
        padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        backButton = new ImageButton(context);
        backButton.setImageResource(R.drawable.pspdf__ic_arrow_back);
        backButton.setContentDescription("Back");
        addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        titleView.setPadding(padding, 0, padding, 0);
        addView(titleView);
    }

    public View getBackButton() {
        return backButton;
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /** Room for the status bar over a full-screen dialog. */
    public void setTopInset(int inset) {
        setPadding(padding, padding + inset, padding, padding);
    }

    public void showBackButton(boolean show, boolean animate) {
        backButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** Same as {@link #showBackButton}. */
    public void b(boolean show, boolean animate) {
        showBackButton(show, animate);
    }

    /** A full-screen dialog shows the back button, a windowed one not. */
    public void setFullscreen(boolean fullscreen, boolean animate) {
        showBackButton(fullscreen, animate);
    }
}

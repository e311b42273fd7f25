// Stand-in for the PDF SDK's visibility listener (com.pspdfkit.listeners.OnVisibilityChangedListener).
package com.pspdfkit.listeners;

import android.view.View;

public interface OnVisibilityChangedListener {
    void onShow(View view);

    void onHide(View view);
}

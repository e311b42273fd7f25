// Stand-in for the PDF SDK's content-editing styling bar (com.pspdfkit.ui.contentediting.ContentEditingStylingBar): a
// bar bound to the content-editing controller it styles text for; its buttons are not rebuilt.
package com.pspdfkit.ui.contentediting;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.ui.special_mode.controller.ContentEditingController;

public class ContentEditingStylingBar extends FrameLayout {
    @Nullable private ContentEditingController controller;

    public ContentEditingStylingBar(@NonNull Context context) {
        super(context);
    }

    public void bindController(@NonNull ContentEditingController controller) {
        this.controller = controller;
    }

    @Nullable
    public ContentEditingController getController() {
        return controller;
    }
}

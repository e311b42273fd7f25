// Stand-in for the PDF SDK's viewer chrome coordinator (com.pspdfkit.internal.ui.UserInterfaceCoordinator): whether the
// viewer's toolbars and bars show; hiding them hides the views it was given.
package com.pspdfkit.internal.ui;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class UserInterfaceCoordinator {
    private final List<View> views;
    private boolean userInterfaceVisible = true;

    public UserInterfaceCoordinator(@NonNull View... views) {
        this.views = Arrays.asList(views);
    }

    public void hideUserInterface() {
        userInterfaceVisible = false;
        for (View view : views) view.setVisibility(View.GONE);
    }

    public boolean isUserInterfaceVisible() {
        return userInterfaceVisible;
    }
}

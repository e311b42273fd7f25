/*
 * Reacts to a property inspector being shown or removed in the coordinator layout hosted by a
 * DocumentViewController. Showing it leaves LorlaTia mode if that is active, disables the host's
 * views and blocks focus in the toolbar layout. Removing it re-enables both. If LorlaTia mode is
 * still on with a block being edited, removal also posts a rebind of the styling bar to the
 * current controller.
 */
package com.pspdfkit.internal.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.search.ViewsContainer;
import com.pspdfkit.ui.contentediting.ContentEditingStylingBar;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayoutController;

public final class LorlaTiaInspectorListener
    implements PropertyInspectorCoordinatorLayoutController.PropertyInspectorLifecycleListener {

    public final DocumentViewController host;

    public LorlaTiaInspectorListener(DocumentViewController host) {
        this.host = host;
    }

    @Override
    public void onDisplayPropertyInspector(@NonNull final PropertyInspector propertyInspector) {
        if (host.isInLorlaTiaMode) {
            // Exit CE mode if entered
            host.exitLorlaTiaMode();
        }
        ((ViewsContainer) host.views).setViewsEnabled(false);
        // Blocking descendant focus keeps toolbar children from taking focus while the inspector
        // is shown.
        host.toolbarCoordinatorLayout.setDescendantFocusability(
            ViewGroup.FOCUS_BLOCK_DESCENDANTS
        );
    }

    @Override
    public void onPreparePropertyInspector(@NonNull final PropertyInspector propertyInspector) {}

    @Override
    public void onRemovePropertyInspector(@NonNull final PropertyInspector propertyInspector) {
        // Renable views.
        ((ViewsContainer) host.views).setViewsEnabled(true);
        host.toolbarCoordinatorLayout.setDescendantFocusability(
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        );
        // The rebind only matters while a block is still being edited, and posting defers it to a
        // later pass of the styling bar's message queue.
        if (host.isInLorlaTiaMode && host.currentlyEditedBlockID != null) {
            final View sb = ((ViewsContainer) host.views).stylingBar;
            if (sb != null) {
                // Bind the controller to the styling bar again.
                sb.post(this::bindStylingBar);
            }
        }
    }

    /**
     * Checks the styling bar and the controller again because either may have changed between
     * posting and running.
     */
    public void bindStylingBar() {
        final ContentEditingStylingBar sb = ((ViewsContainer) host.views).stylingBar;
        if (sb == null) {
            return;
        }
        if (host.currentLorlaTiaController != null) {
            sb.bindController(host.currentLorlaTiaController);
        }
    }
}

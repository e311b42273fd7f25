// Stand-in for the PDF SDK's inspector host (com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayoutController):
// only the listener told as an inspector is prepared, shown and removed.
package com.pspdfkit.ui.inspector;

import androidx.annotation.NonNull;

public final class PropertyInspectorCoordinatorLayoutController {
    private PropertyInspectorCoordinatorLayoutController() {}

    public interface PropertyInspectorLifecycleListener {
        void onPreparePropertyInspector(@NonNull PropertyInspector propertyInspector);

        void onDisplayPropertyInspector(@NonNull PropertyInspector propertyInspector);

        void onRemovePropertyInspector(@NonNull PropertyInspector propertyInspector);
    }
}

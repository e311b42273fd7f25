// Stand-in for the PDF SDK's public property inspector view (com.pspdfkit.ui.inspector.PropertyInspectorView):
// one row of the property inspector.
package com.pspdfkit.ui.inspector;

import android.view.View;

public interface PropertyInspectorView {
    View getView();

    void bindController(PropertyInspectorController controller);

    void unbindController();

    int getPropertyInspectorMaxHeight();

    int getPropertyInspectorMinHeight();

    int getSuggestedHeight();
}

// Stand-in for the PDF SDK's public free-text annotation preview row of the property inspector
// (com.pspdfkit.ui.inspector.views.FreeTextAnnotationPreviewInspectorView); the tree only tells it apart from other rows.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class FreeTextAnnotationPreviewInspectorView extends BaseInspectorRow {
    public FreeTextAnnotationPreviewInspectorView(Context context) {
        super(context, "");
    }

    /** Previews what the controller's current settings draw. */
    public FreeTextAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) {
        super(context, "");
    }
}

// Stand-in for the PDF SDK's public ink annotation preview row of the property inspector
// (com.pspdfkit.ui.inspector.views.InkAnnotationPreviewInspectorView); the tree only tells it apart from other rows.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class InkAnnotationPreviewInspectorView extends BaseInspectorRow {
    public InkAnnotationPreviewInspectorView(Context context) {
        super(context, "");
    }

    /** Previews what the controller's current settings draw. */
    public InkAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) {
        super(context, "");
    }
}

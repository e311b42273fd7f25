// Stand-in for the PDF SDK's public shape annotation preview row of the property inspector
// (com.pspdfkit.ui.inspector.views.ShapeAnnotationPreviewInspectorView); the tree only tells it apart from other rows.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class ShapeAnnotationPreviewInspectorView extends BaseInspectorRow {
    public ShapeAnnotationPreviewInspectorView(Context context) {
        super(context, "");
    }

    /** Previews what the controller's current settings draw. */
    public ShapeAnnotationPreviewInspectorView(Context context, AnnotationType annotationType, AnnotationCreationController controller) {
        super(context, "");
    }
}

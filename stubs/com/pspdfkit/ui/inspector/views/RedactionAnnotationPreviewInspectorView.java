// Stand-in for the PDF SDK's public redaction preview row of the property inspector
// (com.pspdfkit.ui.inspector.views.RedactionAnnotationPreviewInspectorView).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class RedactionAnnotationPreviewInspectorView extends BaseInspectorRow {
    public RedactionAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) {
        super(context, "");
    }
}

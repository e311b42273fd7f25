// Stand-in for the PDF SDK's public eraser preview row of the property inspector
// (com.pspdfkit.ui.inspector.views.EraserPreviewInspectorView).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class EraserPreviewInspectorView extends BaseInspectorRow {
    public EraserPreviewInspectorView(Context context, AnnotationCreationController controller,
                                      AnnotationThicknessConfiguration configuration) {
        super(context, "");
    }
}

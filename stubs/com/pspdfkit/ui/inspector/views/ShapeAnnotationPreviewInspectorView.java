// Stand-in for the PDF SDK's public shape annotation preview row of the property inspector
// (com.pspdfkit.ui.inspector.views.ShapeAnnotationPreviewInspectorView); the tree only tells it apart from other rows.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.inspector.PropertyInspectorController;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.inspector.PropertyInspectorView;

public class ShapeAnnotationPreviewInspectorView extends FrameLayout implements PropertyInspectorView {
    public ShapeAnnotationPreviewInspectorView(Context context) {
        super(context);
    }

    /** Previews what the controller's current settings draw. */
    public ShapeAnnotationPreviewInspectorView(Context context, AnnotationType annotationType, AnnotationCreationController controller) {
        super(context);
    }

    @Override public View getView() { return this; }

    @Override public void bindController(PropertyInspectorController controller) { }

    @Override public void unbindController() { }

    @Override public int getPropertyInspectorMaxHeight() { return getMeasuredHeight(); }

    @Override public int getPropertyInspectorMinHeight() { return getMeasuredHeight(); }

    @Override public int getSuggestedHeight() { return getMeasuredHeight(); }
}

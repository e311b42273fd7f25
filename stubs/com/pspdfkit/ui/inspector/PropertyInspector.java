// Stand-in for the PDF SDK's public property inspector (com.pspdfkit.ui.inspector.PropertyInspector): a vertical
// list of inspector views, decorated by item decorations.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PropertyInspector extends LinearLayout {
    private final List<PropertyInspectorView> inspectorViews = new ArrayList<>();

    public PropertyInspector(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addInspectorView(PropertyInspectorView view) {
        inspectorViews.add(view);
        addView(view.getView());
    }

    public int getInspectorViewCount() {
        return inspectorViews.size();
    }

    public PropertyInspectorView getInspectorView(int index) {
        return inspectorViews.get(index);
    }

    /** Adds offsets to inspector views and draws over the inspector. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, PropertyInspectorView view, PropertyInspector parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDrawOver(Canvas canvas, PropertyInspector parent) {
        }
    }
}

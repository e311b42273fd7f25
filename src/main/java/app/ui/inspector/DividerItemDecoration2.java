/*
 * Draws the theme's list divider under a leading annotation preview in a PropertyInspector and
 * reserves room for it. The divider drawable is read once from android.R.attr.listDivider; if the
 * theme gives none, both callbacks fall back to the base behaviour. getItemOffsets adds the
 * divider's height as bottom space to any shape, ink or free-text preview view. onDrawOver paints
 * the divider in that space, but only for the first view and only when more than one view is
 * shown.
 */
package app.ui.inspector;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.FreeTextAnnotationPreviewInspectorView;
import com.pspdfkit.ui.inspector.views.InkAnnotationPreviewInspectorView;
import com.pspdfkit.ui.inspector.views.ShapeAnnotationPreviewInspectorView;

public final class DividerItemDecoration2 extends PropertyInspector.ItemDecoration {
   public final Drawable divider;

   public DividerItemDecoration2(Context context) {
      // Resolved against the context's theme; the array is recycled straight away because only the
      // drawable is kept.
      TypedArray attributes = context.obtainStyledAttributes(null, new int[]{android.R.attr.listDivider});
      this.divider = attributes.getDrawable(0);
      attributes.recycle();
   }

   @Override
   public final void getItemOffsets(Rect outRect, PropertyInspectorView view, PropertyInspector parent) {
      super.getItemOffsets(outRect, view, parent);
      if (this.divider != null) {
         if (view instanceof ShapeAnnotationPreviewInspectorView || view instanceof InkAnnotationPreviewInspectorView || view instanceof FreeTextAnnotationPreviewInspectorView) {
            outRect.bottom = this.divider.getIntrinsicHeight();
         }
      }

   }

   @Override
   public final void onDrawOver(Canvas canvas, PropertyInspector parent) {
      if (this.divider == null) {
         super.onDrawOver(canvas, parent);
         return;
      }

      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();
      if (parent.getInspectorViewCount() > 1) {
         PropertyInspectorView firstView = parent.getInspectorView(0);
         // Draw the divider below a leading preview view.
         if (firstView instanceof ShapeAnnotationPreviewInspectorView || firstView instanceof InkAnnotationPreviewInspectorView || firstView instanceof FreeTextAnnotationPreviewInspectorView) {
            int top = firstView.getView().getBottom();
            // The divider spans the padded width and runs from the preview's bottom edge down by
            // its intrinsic height; for example, a bottom of 200 and a height of 2 give bounds
            // from 200 to 202.
            this.divider.setBounds(left, top, right, this.divider.getIntrinsicHeight() + top);
            this.divider.draw(canvas);
         }
      }

   }
}

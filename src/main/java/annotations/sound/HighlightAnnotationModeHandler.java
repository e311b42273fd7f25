/*
 * Highlight tool on the rects-based handler. The collected rectangles become one
 * HighlightAnnotation on the handler's current page, while getTool and getModeId identify the
 * mode.
 */
package annotations.sound;

import android.graphics.RectF;

import com.pspdfkit.annotations.HighlightAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;

import app.annotation.editing.AnnotationModeHost;

public class HighlightAnnotationModeHandler extends RectsModeHandler {
   public HighlightAnnotationModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
      super(host, variant);
   }

   @Override
   public HighlightAnnotation createAnnotation(ArrayList<RectF> rects) {
      return this.createHighlight(rects);
   }

   public HighlightAnnotation createHighlight(ArrayList rects) {
      // An empty list yields null instead of an annotation without rectangles.
      return rects.isEmpty() ? null : new HighlightAnnotation(super.pageIndex, rects);
   }

   @Override
   public AnnotationTool getTool() {
      return AnnotationTool.HIGHLIGHT;
   }

   @Override
   public final int getModeId() {
      return 7;
   }
}

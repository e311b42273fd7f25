/*
 * Squiggly tool on the rects-based handler: the collected rectangles become a SquigglyAnnotation
 * on the handler's current page.
 */
package annotations.sound;

import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.annotations.SquigglyAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;

import app.annotation.editing.AnnotationModeHost;

public final class SquigglyAnnotationModeHandler extends RectsModeHandler {
   public SquigglyAnnotationModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
      super(host, variant);
   }

   @Override
   public final BaseRectsAnnotation createAnnotation(ArrayList rects) {
      // An empty list returns null rather than an annotation with no rectangles.
      return rects.isEmpty() ? null : new SquigglyAnnotation(super.pageIndex, rects);
   }

   @Override
   public final AnnotationTool getTool() {
      return AnnotationTool.SQUIGGLY;
   }

   @Override
   public final int getModeId() {
      return 8;
   }
}

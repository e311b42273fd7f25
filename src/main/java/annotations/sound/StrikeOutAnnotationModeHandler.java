/*
 * Strikeout tool on the rects-based handler: the collected rectangles become a StrikeOutAnnotation
 * on the handler's current page.
 */
package annotations.sound;

import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.annotations.StrikeOutAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;

import app.annotation.editing.AnnotationModeHost;

public final class StrikeOutAnnotationModeHandler extends RectsModeHandler {
   public StrikeOutAnnotationModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
      super(host, variant);
   }

   @Override
   public final BaseRectsAnnotation createAnnotation(ArrayList rects) {
      // An empty list returns null rather than an annotation with no rectangles.
      return rects.isEmpty() ? null : new StrikeOutAnnotation(super.pageIndex, rects);
   }

   @Override
   public final AnnotationTool getTool() {
      return AnnotationTool.STRIKEOUT;
   }

   @Override
   public final int getModeId() {
      return 11;
   }
}

/*
 * Square tool. Each presenter is a RectShape drawn with the SQUARE marker. It takes color, fill,
 * thickness and alpha from the host defaults, but its border preset comes from
 * getBorderStylePreset.
 */
package annotations.sound;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import annotation.shape.RectShape;
import annotation.shape.ShapeBase;
import app.annotation.editing.AnnotationDefaults;
import app.annotation.editing.AnnotationModeHost;
import app.annotations.shape.MarkerShape;
import measurement.ResizeGuides;

public final class SquareAnnotationModeHandler extends BorderStyleModeHandler {
   public SquareAnnotationModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
      super(host, variant);
      PdfConfiguration configuration = host.getConfiguration();
      // Resize guides are added only when the configuration enables them, once per handler at
      // construction.
      if(configuration.getSelectedAnnotationResizeGuidesEnabled()) {
         this.addGuide(new ResizeGuides(configuration));
      }

   }

   @Override
   public final AnnotationTool getTool() {
      return AnnotationTool.SQUARE;
   }

   @Override
   public final ShapeBase createPresenter() {
      AnnotationDefaults defaults = super.host.defaults;
      return new RectShape(defaults.color, defaults.fillColor, defaults.thickness, defaults.alpha, this.getBorderStylePreset(), MarkerShape.SQUARE);
   }

   @Override
   public final int getModeId() {
      return 16;
   }
}

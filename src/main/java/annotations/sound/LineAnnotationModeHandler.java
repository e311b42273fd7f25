/*
 * Line tool. createPresenter builds a LineShape from the host's current defaults, including line
 * ends, and onLineDrawn writes the drawn start and end points into that shape.
 */
package annotations.sound;

import android.graphics.PointF;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import annotation.shape.LineShape;
import annotation.shape.ShapeBase;
import app.annotation.editing.AnnotationDefaults;
import app.annotation.editing.AnnotationModeHost;

public final class LineAnnotationModeHandler extends BaseAnnotationModeHandler {
   public LineAnnotationModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
      super(host, variant);
   }

   @Override
   public final void onLineDrawn(PointF start, PointF end) {
      ((LineShape) this.currentShape).setEndpoints(start, end);
   }

   @Override
   public final AnnotationTool getTool() {
      return AnnotationTool.LINE;
   }

   @Override
   public final ShapeBase createPresenter() {
      AnnotationDefaults defaults = super.host.defaults;
      // Defaults are read at each call, so a shape reflects the settings in force when it is
      // created.
      return new LineShape(defaults.color, defaults.fillColor, defaults.thickness, defaults.alpha, defaults.borderStylePreset, defaults.lineEnds);
   }

   @Override
   public final int getModeId() {
      return 15;
   }
}

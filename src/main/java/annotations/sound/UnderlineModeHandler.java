/*
 * Turns a list of rectangles into an underline annotation on the handler's page.
 */
package annotations.sound;

import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.annotations.UnderlineAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;

import app.annotation.editing.AnnotationModeHost;

public final class UnderlineModeHandler extends RectsModeHandler {
	public UnderlineModeHandler(AnnotationModeHost host, AnnotationToolVariant annotationToolVariant) {
		super(host, annotationToolVariant);
	}

	@Override
	public final AnnotationTool getTool() {
		return AnnotationTool.UNDERLINE;
	}

	@Override
	public final int getModeId() {
		return 9;
	}

	@Override
	public final BaseRectsAnnotation createAnnotation(ArrayList arrayList) {
		// An empty list yields null instead of an annotation with no rects, so callers must handle
		// null.
		return !arrayList.isEmpty() ? new UnderlineAnnotation(this.pageIndex, arrayList) : null;
	}
}

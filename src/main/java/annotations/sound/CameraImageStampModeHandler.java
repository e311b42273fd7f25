/*
 * Image stamp handler that takes its image from the camera instead of from a picked file.
 */
package annotations.sound;

import android.net.Uri;

import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import app.annotation.editing.AnnotationModeHost;

public final class CameraImageStampModeHandler extends ImageStampModeHandler {
	public CameraImageStampModeHandler(AnnotationModeHost host, AnnotationToolVariant annotationToolVariant) {
		super(host, annotationToolVariant);
	}

	@Override
	public final AnnotationTool getTool() {
		return AnnotationTool.CAMERA;
	}

	@Override
	public final String getFragmentTag() {
		// Appending the page index gives each page's handler its own fragment tag.
		return "com.pspdfkit.ui.CameraImageStampAnnotationModeHandler.FRAGMENT_TAG." + this.pageIndex;
	}

	@Override
	public final int getModeId() {
		return 14;
	}

	@Override
	public final void startImageCapture() {
		ImagePicker imagePicker = this.imagePicker;
		// The picker may not be set up yet; in that case the capture request is dropped without
		// effect.
		if (imagePicker != null) {
			imagePicker.startImageCapture();
		}
	}

	@Override
	public final void discardImage(Uri uri) {
		// Deletes the temporary file the capture produced when its image is not used.
		ImagePicker.deleteTemporaryFile(this.context, uri);
	}
}

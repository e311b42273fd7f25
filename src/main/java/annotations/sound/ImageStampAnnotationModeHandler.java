/*
 * Image stamp mode that opens the gallery through the inherited imagePicker and reports the IMAGE
 * tool.
 */
package annotations.sound;

import android.net.Uri;

import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import app.annotation.editing.AnnotationModeHost;

public final class ImageStampAnnotationModeHandler extends ImageStampModeHandler {
   public ImageStampAnnotationModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
      super(host, variant);
   }

   @Override
   public final AnnotationTool getTool() {
      return AnnotationTool.IMAGE;
   }

   @Override
   public final String getFragmentTag() {
      // Appending the page index gives each page its own tag, so the tag ending in .3 never
      // matches a fragment made for page 4.
      return "com.pspdfkit.ui.GalleryImageStampAnnotationModeHandler.FRAGMENT_TAG." + this.pageIndex;
   }

   @Override
   public final void openImagePicker() {
      ImagePicker imagePicker = this.imagePicker;
      // Nothing happens until the inherited picker has been created.
      if(imagePicker != null) {
         imagePicker.startImageGallery();
      }

   }

   @Override
   public final void onImagePicked(Uri uri) {
   }

   @Override
   public final int getModeId() {
      return 13;
   }
}

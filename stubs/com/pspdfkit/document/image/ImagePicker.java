// Stand-in for the PDF SDK's image picker (com.pspdfkit.document.image.ImagePicker): asks the system's gallery or
// camera for an image (a device, not rebuilt); the host hands the picked image's uri back through onImagePicked.
package com.pspdfkit.document.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class ImagePicker {
    public interface OnImagePickedListener {
        void onImagePicked(Uri uri);
    }

    private final Context context;
    private OnImagePickedListener listener;

    public ImagePicker(Context context) {
        this.context = context;
    }

    public void setOnImagePickedListener(OnImagePickedListener listener) {
        this.listener = listener;
    }

    public void startImageGallery() {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public void startImageCapture() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    private void start(Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The gallery or the camera gave the image. */
    public void onImagePicked(Uri uri) {
        if (listener != null) {
            listener.onImagePicked(uri);
        }
    }

    /** Deletes a picked image that is a temporary file in the app's cache; true when it was one. */
    public static boolean deleteTemporaryFile(Context context, Uri uri) {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        File file = new File(uri.getPath());
        return file.getAbsolutePath().startsWith(context.getCacheDir().getAbsolutePath()) && file.delete();
    }
}

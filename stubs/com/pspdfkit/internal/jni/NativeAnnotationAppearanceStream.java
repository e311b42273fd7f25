// Stand-in for the PDF SDK native core's appearance stream source (com.pspdfkit.internal.jni.NativeAnnotationAppearanceStream):
// an image, or a PDF whose first page is the appearance.
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;

public final class NativeAnnotationAppearanceStream {
    private final Bitmap image;
    private final NativeDataDescriptor dataDescriptor;

    public NativeAnnotationAppearanceStream(Bitmap image, NativeDataDescriptor dataDescriptor) {
        this.image = image;
        this.dataDescriptor = dataDescriptor;
    }
}

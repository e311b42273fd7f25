// Stand-in for the PDF SDK native core's result of a property update (com.pspdfkit.internal.jni).
package com.pspdfkit.internal.jni;

import android.graphics.RectF;

public final class NativeAnnotationUpdateResult {
    public final boolean hasError;
    public final String errorString;
    public final RectF updatedBoundingBox;

    public NativeAnnotationUpdateResult(boolean hasError, String errorString, RectF updatedBoundingBox) {
        this.hasError = hasError;
        this.errorString = errorString;
        this.updatedBoundingBox = updatedBoundingBox;
    }
}

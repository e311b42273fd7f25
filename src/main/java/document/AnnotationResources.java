package document;

import androidx.annotation.Nullable;

import com.pspdfkit.internal.jni.NativeAnnotation;

/**
 * Finds the resources a document's annotations embed: the image of a stamp or form widget, the
 * file, sound or media of the others. A resource is known by its id in the native document.
 */
public final class AnnotationResources {
    @Nullable
    public String findImageResource(NativeAnnotation annotation) {
        return annotation.getResourceId();
    }

    @Nullable
    public String findResource(NativeAnnotation annotation) {
        return annotation.getResourceId();
    }
}

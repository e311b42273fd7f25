package app.stamp2;

import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;

/**
 * A stamp held for pasting or sharing: an annotation, or content the annotation is built from on
 * demand.
 */
public abstract class StampSource {
    @Nullable
    public Annotation annotation;

    public void setAnnotation(@Nullable Annotation annotation) {
        this.annotation = annotation;
    }

    /** The annotation, built from the content if needed; null when there is none. */
    @Nullable
    public abstract Annotation resolveAnnotation();

    public boolean hasStampContent() {
        return annotation != null;
    }

    /** Drops the annotation and whatever was prepared to share it. */
    public abstract void clearShareState();

    /** Shares the stamp; false when there is nothing to share. */
    public abstract boolean share();
}

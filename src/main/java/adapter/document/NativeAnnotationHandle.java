/*
 * Platform-side handle for an annotation. It holds the annotation only weakly and counts live
 * handles in one static counter. The counter goes up on construction and down when the handle is
 * finalized.
 */
package adapter.document;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.jni.NativePlatformAnnotation;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public final class NativeAnnotationHandle extends NativePlatformAnnotation implements AnnotationPlatformReference {
    public static final AtomicInteger liveCount = new AtomicInteger();
    /**
     * Weak, so this handle alone does not keep the annotation reachable, and get() may return
     * null.
     */
    public final WeakReference<Annotation> annotationRef;

    public NativeAnnotationHandle(Annotation annotation) {
        this.annotationRef = new WeakReference<>(annotation);
        liveCount.incrementAndGet();
    }

    @Override
    public WeakReference<Annotation> getAnnotationReference() {
        return annotationRef;
    }

    @Override
    public final void flushProperties() {
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();

        liveCount.decrementAndGet();
    }
}

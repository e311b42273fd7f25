// Stand-in for the PDF SDK's public annotation provider (com.pspdfkit.annotations.AnnotationProvider): the
// annotations of a document; the tree's adapter.document.AnnotationManager2 extends it with the rest.
package com.pspdfkit.annotations;

import java.util.List;

public interface AnnotationProvider {
    /** The annotation's position in its page's drawing order, 0 at the back. */
    int getZIndex(Annotation annotation);

    void addOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener);

    void removeOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener);

    /** Told when annotations are created, changed, removed or reordered. */
    interface OnAnnotationUpdatedListener {
        void onAnnotationCreated(Annotation annotation);

        void onAnnotationUpdated(Annotation annotation);

        void onAnnotationRemoved(Annotation annotation);

        void onAnnotationZOrderChanged(int pageIndex, List<Annotation> oldOrder, List<Annotation> newOrder);
    }
}

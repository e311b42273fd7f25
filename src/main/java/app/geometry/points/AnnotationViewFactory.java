package app.geometry.points;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy;

/** Makes, checks and takes back the overlay views that show annotations over a page. */
public interface AnnotationViewFactory {
    AnnotationView createAnnotationView(Annotation annotation, AnnotationOverlayRenderStrategy.Strategy strategy);

    /** Whether the view is of the kind its annotation needs under the current render strategy. */
    boolean matchesStrategy(AnnotationView annotationView);

    /** Takes the view off its parent and back into its pool. */
    void removeView(AnnotationView annotationView);
}

// Stand-in for the PDF SDK's public overlay render strategy (com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy):
// the app decides per annotation whether an overlay view draws it itself or shows its appearance stream.
package com.pspdfkit.ui.rendering;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationOverlayRenderStrategy {
    enum Strategy { AP_STREAM_RENDERING, PLATFORM_RENDERING }

    Strategy getOverlayRenderStrategy(Annotation annotation);
}

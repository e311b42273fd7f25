// Stand-in for the PDF SDK's public appearance stream generator (com.pspdfkit.annotations.appearance.AppearanceStreamGenerator):
// apps implement it to give annotations their own appearance, as a PDF page.
package com.pspdfkit.annotations.appearance;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.providers.DataProvider;

import java.util.EnumSet;

public interface AppearanceStreamGenerator {
    enum AppearanceStreamGenerationOptions { KEEP_ASPECT_RATIO }

    boolean shouldUseGeneratorForAnnotation(Annotation annotation);

    DataProvider getDataProviderForAnnotation(Annotation annotation, EnumSet<AppearanceStreamGenerationOptions> options);
}

// Stand-in for the PDF SDK's public registry of per-type annotation settings
// (com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry, absent).
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationConfigurationRegistry {
    /** The configuration of that kind for the type, or null when there is none. */
    <T> T get(AnnotationType type, Class<T> configurationClass);

    /** The configuration of that kind for the tool's annotation type (every variant shares it), or null. */
    default <T> T get(AnnotationTool tool, AnnotationToolVariant variant, Class<T> configurationClass) {
        return get(tool.toAnnotationType(), configurationClass);
    }

    /** Whether the tool's configuration lists the property among its supported ones. */
    default boolean isAnnotationPropertySupported(AnnotationTool tool, AnnotationToolVariant variant, AnnotationProperty property) {
        AnnotationConfiguration configuration = get(tool, variant, AnnotationConfiguration.class);
        return configuration != null && configuration.getSupportedProperties().contains(property);
    }
}

// Stand-in for the PDF SDK's public registry of per-type annotation settings
// (com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry, absent).
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.AnnotationType;

public interface AnnotationConfigurationRegistry {
    /** The configuration of that kind for the type, or null when there is none. */
    <T> T get(AnnotationType type, Class<T> configurationClass);
}

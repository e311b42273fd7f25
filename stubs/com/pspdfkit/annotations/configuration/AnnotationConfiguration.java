// Stand-in for the PDF SDK's public annotation configuration (com.pspdfkit.annotations.configuration.AnnotationConfiguration):
// what a kind of annotation supports in the inspector.
package com.pspdfkit.annotations.configuration;

import java.util.EnumSet;

public interface AnnotationConfiguration {
    EnumSet<AnnotationProperty> getSupportedProperties();

    boolean getForceDefaults();

    boolean isZIndexEditingEnabled();
}

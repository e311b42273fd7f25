// Stand-in for the PDF SDK's public free-text settings
// (com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration, absent).
package com.pspdfkit.annotations.configuration;

public interface FreeTextAnnotationConfiguration extends AnnotationTextResizingConfiguration {
}

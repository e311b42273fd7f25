// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration): the range of thicknesses offered.
package com.pspdfkit.annotations.configuration;

public interface AnnotationThicknessConfiguration extends AnnotationConfiguration {
    float getMinThickness();

    float getMaxThickness();
}

// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration): the range of opacities offered.
package com.pspdfkit.annotations.configuration;

public interface AnnotationAlphaConfiguration extends AnnotationConfiguration {
    float getMinAlpha();

    float getMaxAlpha();
}

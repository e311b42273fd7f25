// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationTextSizeConfiguration): the range of text sizes offered.
package com.pspdfkit.annotations.configuration;

public interface AnnotationTextSizeConfiguration extends AnnotationConfiguration {
    float getMinTextSize();

    float getMaxTextSize();
}

// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationPreviewConfiguration): whether the inspector previews the annotation.
package com.pspdfkit.annotations.configuration;

public interface AnnotationPreviewConfiguration extends AnnotationConfiguration {
    boolean isPreviewEnabled();
}

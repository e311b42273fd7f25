// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationOverlayTextConfiguration): present when an overlay text can be set.
package com.pspdfkit.annotations.configuration;

public interface AnnotationOverlayTextConfiguration extends AnnotationConfiguration {
}

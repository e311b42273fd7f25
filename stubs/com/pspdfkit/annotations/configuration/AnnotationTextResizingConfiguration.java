// Stand-in for the PDF SDK's public text-box resizing settings
// (com.pspdfkit.annotations.configuration.AnnotationTextResizingConfiguration, absent).
package com.pspdfkit.annotations.configuration;

public interface AnnotationTextResizingConfiguration {
    boolean isHorizontalResizingEnabled();

    boolean isVerticalResizingEnabled();
}

// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationColorConfiguration): the colours offered.
package com.pspdfkit.annotations.configuration;

import java.util.List;

public interface AnnotationColorConfiguration extends AnnotationConfiguration {
    List<Integer> getAvailableColors();

    boolean customColorPickerEnabled();
}

// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationFillColorConfiguration): the fill colours offered.
package com.pspdfkit.annotations.configuration;

import java.util.List;

public interface AnnotationFillColorConfiguration extends AnnotationConfiguration {
    List<Integer> getAvailableFillColors();

    boolean customColorPickerEnabled();
}

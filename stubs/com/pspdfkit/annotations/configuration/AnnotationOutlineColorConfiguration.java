// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationOutlineColorConfiguration): the outline colours offered.
package com.pspdfkit.annotations.configuration;

import java.util.List;

public interface AnnotationOutlineColorConfiguration extends AnnotationConfiguration {
    List<Integer> getAvailableOutlineColors();

    boolean customColorPickerEnabled();
}

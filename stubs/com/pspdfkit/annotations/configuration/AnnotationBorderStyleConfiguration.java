// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationBorderStyleConfiguration): the border styles offered.
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;

public interface AnnotationBorderStyleConfiguration extends AnnotationConfiguration {
    List<BorderStylePreset> getBorderStylePresets();
}

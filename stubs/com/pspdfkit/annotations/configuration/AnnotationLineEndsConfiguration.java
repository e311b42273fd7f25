// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationLineEndsConfiguration): the line ends offered.
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.LineEndType;

import java.util.List;

public interface AnnotationLineEndsConfiguration extends AnnotationConfiguration {
    List<LineEndType> getAvailableLineEnds();
}

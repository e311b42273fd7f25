// Stand-in for the PDF SDK's public annotation configuration part (com.pspdfkit.annotations.configuration.AnnotationFontConfiguration): the fonts offered.
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.ui.fonts.Font;

import java.util.List;

public interface AnnotationFontConfiguration extends AnnotationConfiguration {
    List<Font> getAvailableFonts();

    Font getDefaultFont();
}

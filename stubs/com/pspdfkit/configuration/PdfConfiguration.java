// Stand-in for the PDF SDK's public viewer configuration com.pspdfkit.configuration.PdfConfiguration (absent):
// the settings the SDK host hands to the tree's code. Only the members the tree calls.
package com.pspdfkit.configuration;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollMode;

import java.util.ArrayList;
import java.util.List;

public class PdfConfiguration {
    private final List<AnnotationType> excludedAnnotationTypes;
    private final PageScrollMode scrollMode;
    private final PageLayoutMode layoutMode;

    public PdfConfiguration(List<AnnotationType> excludedAnnotationTypes) {
        this(new Builder().excludedAnnotationTypes(excludedAnnotationTypes));
    }

    protected PdfConfiguration(Builder builder) {
        this.excludedAnnotationTypes = new ArrayList<>(builder.excludedAnnotationTypes);
        this.scrollMode = builder.scrollMode;
        this.layoutMode = builder.layoutMode;
    }

    /** Annotation types that are neither rendered nor editable. */
    public List<AnnotationType> getExcludedAnnotationTypes() {
        return excludedAnnotationTypes;
    }

    public PageScrollMode getScrollMode() {
        return scrollMode;
    }

    public PageLayoutMode getLayoutMode() {
        return layoutMode;
    }

    public static class Builder {
        private List<AnnotationType> excludedAnnotationTypes = new ArrayList<>();
        private PageScrollMode scrollMode = PageScrollMode.PER_PAGE;
        private PageLayoutMode layoutMode = PageLayoutMode.AUTO;

        public Builder excludedAnnotationTypes(List<AnnotationType> excludedAnnotationTypes) {
            this.excludedAnnotationTypes = excludedAnnotationTypes;
            return this;
        }

        public Builder scrollMode(PageScrollMode scrollMode) {
            this.scrollMode = scrollMode;
            return this;
        }

        public Builder layoutMode(PageLayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public PdfConfiguration build() {
            return new PdfConfiguration(this);
        }
    }
}

// Stand-in for the PDF SDK's public configuration of file-like annotations
// (com.pspdfkit.annotations.configuration.FileAnnotationConfiguration) and its builder.
package com.pspdfkit.annotations.configuration;

public interface FileAnnotationConfiguration extends AnnotationConfiguration {
    interface Builder {
        FileAnnotationConfiguration build();
    }
}

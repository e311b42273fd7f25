/*
 * Answers configuration queries with a fixed set of one property, never forces defaults and always
 * allows z-order editing.
 */
package annotations2;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.configuration.AnnotationProperty;
import com.pspdfkit.annotations.configuration.FileAnnotationConfiguration;

import java.util.EnumSet;

/**
 * Configuration of a file-like annotation (a note): it supports the one property it was built with.
 */
public final class FileAnnotationConfigurationImpl implements FileAnnotationConfiguration {
    @NonNull
    private final EnumSet<AnnotationProperty> supportedProperties;

    public FileAnnotationConfigurationImpl(@NonNull AnnotationProperty property) {
        // EnumSet.of throws NullPointerException on a null property, so construction fails instead
        // of storing it.
        this.supportedProperties = EnumSet.of(property);
    }

    @NonNull
    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        // Returns a new copy on each call, so a caller that adds or removes properties leaves this
        // configuration's set unchanged.
        return EnumSet.copyOf(supportedProperties);
    }

    @Override
    public boolean getForceDefaults() {
        return false;
    }

    @Override
    public boolean isZIndexEditingEnabled() {
        return true;
    }
}

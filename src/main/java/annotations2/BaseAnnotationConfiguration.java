/*
 * Abstract AnnotationConfiguration whose three interface getters are final and throw
 * NotImplementedError. Subclasses therefore supply only createConfiguration, and any call to those
 * getters fails.
 */
package annotations2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.configuration.AnnotationConfiguration;

import java.util.EnumSet;

import kotlin.NotImplementedError;

public abstract class BaseAnnotationConfiguration implements AnnotationConfiguration {
    /**
     * The only member a subclass has to implement.
     */
    public abstract AnnotationConfiguration createConfiguration(@NonNull Context context);

    @NonNull
    @Override
    public final EnumSet getSupportedProperties() {
        throw new NotImplementedError();
    }

    @Override
    public final boolean getForceDefaults() {
        throw new NotImplementedError();
    }

    @Override
    public final boolean isZIndexEditingEnabled() {
        throw new NotImplementedError();
    }
}

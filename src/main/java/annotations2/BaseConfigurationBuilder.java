package annotations2;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.configuration.AnnotationConfiguration;
import com.pspdfkit.annotations.configuration.AnnotationProperty;

/**
 * Base of the annotation configuration builders: holds the property that the built configuration supports.
 */
public abstract class BaseConfigurationBuilder {
    @NonNull
    public final AnnotationProperty property;

    protected BaseConfigurationBuilder(@NonNull AnnotationProperty property) {
        this.property = property;
    }

    public abstract AnnotationConfiguration build();
}

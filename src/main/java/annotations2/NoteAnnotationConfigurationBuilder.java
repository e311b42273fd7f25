/*
 * Builder fixed to AnnotationProperty.ANNOTATION_NOTE through its superclass constructor. Each
 * call to build wraps the inherited property field in a new FileAnnotationConfigurationImpl.
 */
package annotations2;

import com.pspdfkit.annotations.configuration.AnnotationProperty;
import com.pspdfkit.annotations.configuration.FileAnnotationConfiguration;

public final class NoteAnnotationConfigurationBuilder extends BaseConfigurationBuilder implements FileAnnotationConfiguration.Builder {

    public NoteAnnotationConfigurationBuilder() {
        super(AnnotationProperty.ANNOTATION_NOTE);
    }

    @Override
    public final FileAnnotationConfiguration build() {
        return new FileAnnotationConfigurationImpl(this.property);
    }

}

// Stand-in for the PDF SDK native core's page rendering options (com.pspdfkit.internal.jni, absent).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.EnumSet;

public class NativePageRenderingConfig {
    public final int backgroundColor;
    public final NativeFormRenderingConfig formRenderingConfig;
    public final ArrayList<?> drawables;
    public final ArrayList<NativeAnnotationType> renderedAnnotationTypes;
    public final byte rotationOffset;
    public final EnumSet<NativePageRenderingFlags> flags;

    public NativePageRenderingConfig() {
        this(0, null, null, null, (byte) 0, EnumSet.noneOf(NativePageRenderingFlags.class));
    }

    public NativePageRenderingConfig(int backgroundColor, NativeFormRenderingConfig formRenderingConfig, ArrayList<?> drawables,
                                     ArrayList<NativeAnnotationType> renderedAnnotationTypes, byte rotationOffset,
                                     EnumSet<NativePageRenderingFlags> flags) {
        this.backgroundColor = backgroundColor;
        this.formRenderingConfig = formRenderingConfig;
        this.drawables = drawables;
        this.renderedAnnotationTypes = renderedAnnotationTypes;
        this.rotationOffset = rotationOffset;
        this.flags = flags;
    }
}

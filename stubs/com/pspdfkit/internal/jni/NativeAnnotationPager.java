// Stand-in for the PDF SDK native core's paged list of annotations (com.pspdfkit.internal.jni.NativeAnnotationPager).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.List;

public class NativeAnnotationPager {
    private final List<NativeAnnotation> annotations;

    public NativeAnnotationPager(List<NativeAnnotation> annotations) { this.annotations = annotations; }

    public int size() { return annotations.size(); }

    /** Up to count annotations from offset on. */
    public ArrayList<NativeAnnotation> get(int offset, int count) {
        return new ArrayList<>(annotations.subList(offset, Math.min(annotations.size(), offset + count)));
    }
}

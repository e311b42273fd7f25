/*
 * Builds a table once, when the class loads, that maps an AnnotationProperty ordinal to a switch
 * case number, with COLOR through THICKNESS taking the values 1 to 5.
 */
package annotations2;

import com.pspdfkit.annotations.configuration.AnnotationProperty;

public abstract class AnnotationPropertySwitchMap {
    /**
     * Indexed by ordinal. Every property not listed keeps the value 0; for example, COLOR maps to
     * 1 and any unlisted property maps to 0.
     */
    public static final int[] $SwitchMap$com$pspdfkit$annotations$configuration$AnnotationProperty;

    static {
        // Maps each property's ordinal to its case index; constants missing at runtime stay unmapped.
        int[] caseIndices = new int[AnnotationProperty.values().length];
        // Each assignment has its own try, so one missing constant still leaves the others filled
        // in.
        try {
            caseIndices[AnnotationProperty.COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[AnnotationProperty.FILL_COLOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[AnnotationProperty.OUTLINE_COLOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[AnnotationProperty.BORDER_STYLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[AnnotationProperty.THICKNESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pspdfkit$annotations$configuration$AnnotationProperty = caseIndices;
    }
}

package paging;

import androidx.annotation.NonNull;

public enum ShapeTemplate {
    /**
     * Represents template for rectangles.
     */
    RECTANGLE("PSPDFShapeTemplateIdentifierRectangle"),
    /**
     * Represents template for circles.
     */
    CIRCLE("PSPDFShapeTemplateIdentifierCircle"),
    /**
     * Represents template for lines.
     */
    LINE("PSPDFShapeTemplateIdentifierLine"),
    /**
     * Represents template for line with start arrow.
     */
    LINE_ARROW_START("PSPDFShapeTemplateIdentifierLineArrowStart"),
    /**
     * Represents template for line with end arrow.
     */
    LINE_ARROW_END("PSPDFShapeTemplateIdentifierLineArrowEnd"),
    /**
     * Represents template for curvy lines.
     */
    CURVE("PSPDFShapeTemplateIdentifierCurve"),
    /**
     * Used when no other template's identifier matches.
     */
    NO_TEMPLATE("");

    public final String identifier;

    ShapeTemplate(@NonNull String identifier) {
        this.identifier = identifier;
    }

    @NonNull
    public static ShapeTemplate fromIdentifier(@NonNull String identifier) {
        // Exact, case-sensitive comparison against each constant's identifier, checked in
        // declaration order.
        for (ShapeTemplate template : ShapeTemplate.values()) {
            if (template.identifier.equals(identifier)) {
                return template;
            }
        }

        // Unknown identifiers fall back to NO_TEMPLATE rather than throwing, so callers never
        // receive null.
        return NO_TEMPLATE;
    }
}

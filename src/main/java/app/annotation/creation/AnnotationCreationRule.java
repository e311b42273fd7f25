package app.annotation.creation;

/**
 * What the annotation creation toolbar groups: with MEASUREMENT_TOOLS it groups the tools by the
 * presets that have a measurement group.
 */
public enum AnnotationCreationRule {
    MEASUREMENT_TOOLS
}

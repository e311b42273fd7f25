package app.annotation.layout;

/**
 * Declares no members and cannot be instantiated.
 */
public abstract class VerticalTextAlignmentSwitchMap {
}

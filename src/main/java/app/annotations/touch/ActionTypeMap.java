/*
 * Gives each constant of two action-type enums a fixed small number, so that switch statements
 * elsewhere can branch on it without depending on the enum's declaration order. Each table is
 * indexed by ordinal and sized to the enum's value count. Slots for constants that are not listed
 * stay 0. Each assignment catches NoSuchFieldError, so a constant missing from the enum at runtime
 * leaves its slot at 0 and class initialization still succeeds.
 */
package app.annotations.touch;

import com.pspdfkit.annotations.actions.RenditionAction;
import com.pspdfkit.annotations.actions.RichMediaExecuteAction;

/**
 * Ordinal lookup tables for switches over rendition and rich media action types.
 */
public abstract class ActionTypeMap {
    /**
     * Indexed by RenditionActionType ordinal, holding values 1 to 6, for example PLAY maps to 1
     * and UNKNOWN maps to 6.
     */
    public static final int[] RENDITION_ACTION_TYPE = new int[RenditionAction.RenditionActionType.values().length];
    /**
     * Assigned in the static block after the rendition table is filled, and indexed by
     * RichMediaExecuteActionType ordinal with values 1 to 5.
     */
    public static final int[] RICH_MEDIA_EXECUTE_ACTION_TYPE;

    static {
        // The try/catch for each constant keeps one absent constant from blocking the assignments
        // after it.
        try {
            RENDITION_ACTION_TYPE[RenditionAction.RenditionActionType.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RENDITION_ACTION_TYPE[RenditionAction.RenditionActionType.PLAY_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RENDITION_ACTION_TYPE[RenditionAction.RenditionActionType.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            RENDITION_ACTION_TYPE[RenditionAction.RenditionActionType.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            RENDITION_ACTION_TYPE[RenditionAction.RenditionActionType.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            RENDITION_ACTION_TYPE[RenditionAction.RenditionActionType.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        RICH_MEDIA_EXECUTE_ACTION_TYPE = new int[RichMediaExecuteAction.RichMediaExecuteActionType.values().length];
        try {
            RICH_MEDIA_EXECUTE_ACTION_TYPE[RichMediaExecuteAction.RichMediaExecuteActionType.PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RICH_MEDIA_EXECUTE_ACTION_TYPE[RichMediaExecuteAction.RichMediaExecuteActionType.SEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RICH_MEDIA_EXECUTE_ACTION_TYPE[RichMediaExecuteAction.RichMediaExecuteActionType.REWIND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            RICH_MEDIA_EXECUTE_ACTION_TYPE[RichMediaExecuteAction.RichMediaExecuteActionType.PLAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            RICH_MEDIA_EXECUTE_ACTION_TYPE[RichMediaExecuteAction.RichMediaExecuteActionType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}

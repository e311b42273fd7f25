/*
 * Builds a lookup table from each AnnotationTriggerEvent ordinal to a fixed case number from 1 to
 * 7, so other code can switch on that number instead of on the enum constant.
 */
package annotations.actions;

import com.pspdfkit.annotations.actions.AnnotationTriggerEvent;

public abstract class AnnotationTriggerSwitchMap {

    /**
     * Indexed by ordinal; any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$pspdfkit$annotations$actions$AnnotationTriggerEvent;

    static {
        int[] switchMap = new int[AnnotationTriggerEvent.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // only leaves its slot at 0 instead of failing the whole static initializer.
        try {
            switchMap[AnnotationTriggerEvent.CURSOR_ENTERS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnnotationTriggerEvent.CURSOR_EXITS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnnotationTriggerEvent.MOUSE_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnnotationTriggerEvent.MOUSE_UP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnnotationTriggerEvent.RECEIVE_FOCUS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnnotationTriggerEvent.LOOSE_FOCUS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnnotationTriggerEvent.FIELD_FORMAT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$pspdfkit$annotations$actions$AnnotationTriggerEvent = switchMap;
    }
}

/*
 * Maps each LineEndType ordinal to a fixed case number from 1 to 10, filled once by the static
 * initializer. Each assignment sits in its own try block catching NoSuchFieldError, so a constant
 * missing from the LineEndType present at runtime is skipped while the others still load. Ordinals
 * that are never assigned keep the value 0.
 */
package app.annotations.shape;

import com.pspdfkit.annotations.LineEndType;

/**
 * Switch table over the ordinals of {@link LineEndType}.
 */
public abstract class LineEndMapping {
    /**
     * Sized from the constants present at runtime, so indexing by any ordinal stays in range.
     */
    public static final int[] $SwitchMap$com$pspdfkit$annotations$LineEndType = new int[LineEndType.values().length];

    static {
        try {
            // NONE maps to 1 whatever its ordinal, and DIAMOND to 10 below.
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.OPEN_ARROW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.BUTT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.SLASH.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.REVERSE_OPEN_ARROW.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.REVERSE_CLOSED_ARROW.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.CLOSED_ARROW.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.SQUARE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.CIRCLE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$pspdfkit$annotations$LineEndType[LineEndType.DIAMOND.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
    }
}

/*
 * Fills, at class load, a table indexed by TextInputFormat ordinal: NUMBER maps to 1, DATE to 2,
 * TIME to 3, and every other format to 0. Each entry is guarded, so a constant absent at run time
 * is skipped.
 */
package forms.format;

import com.pspdfkit.forms.TextInputFormat;

/**
 * Maps {@link TextInputFormat} constants to switch case indices.
 */
public abstract class TextInputFormatSwitchMap {
    public static final int[] $SwitchMap$com$pspdfkit$forms$TextInputFormat;

    static {
        int[] map = new int[TextInputFormat.values().length];
        try {
            map[TextInputFormat.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextInputFormat.DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextInputFormat.TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pspdfkit$forms$TextInputFormat = map;
    }
}

/*
 * Maps FormType ordinals to switch cases: CHECKBOX 1, TEXT 2, LISTBOX 3, COMBOBOX 4. Any other
 * form type keeps the array default of 0.
 */
package app.annotation.editing;

import com.pspdfkit.forms.FormType;

public abstract class FormTypeSwitchMap {

    public static final int[] $SwitchMap$com$pspdfkit$forms$FormType = new int[FormType.values().length];

    static {
        // Each assignment has its own try, so a constant missing at runtime skips only its own
        // entry and the rest are still filled.
        try {
            $SwitchMap$com$pspdfkit$forms$FormType[FormType.CHECKBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pspdfkit$forms$FormType[FormType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pspdfkit$forms$FormType[FormType.LISTBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pspdfkit$forms$FormType[FormType.COMBOBOX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}

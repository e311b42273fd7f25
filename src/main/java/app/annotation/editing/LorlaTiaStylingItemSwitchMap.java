/*
 * Maps ContentEditingStylingBarItem ordinals to switch cases: FONT_NAME 1, FONT_SIZE 2, FONT_COLOR
 * 3. Any other item stays 0.
 */
package app.annotation.editing;

import com.pspdfkit.ui.special_mode.controller.ContentEditingStylingBarItem;

public abstract class LorlaTiaStylingItemSwitchMap {

    public static final int[] $SwitchMap$com$pspdfkit$ui$special_mode$controller$ContentEditingStylingBarItem;

    static {
        // The array is filled in a local and assigned to the static field only after all three
        // entries have been tried.
        int[] map = new int[ContentEditingStylingBarItem.values().length];
        // A NoSuchFieldError for one constant is swallowed so the remaining entries are still
        // assigned.
        try {
            map[ContentEditingStylingBarItem.FONT_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContentEditingStylingBarItem.FONT_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ContentEditingStylingBarItem.FONT_COLOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pspdfkit$ui$special_mode$controller$ContentEditingStylingBarItem = map;
    }
}

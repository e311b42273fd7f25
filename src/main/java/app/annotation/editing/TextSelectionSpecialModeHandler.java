package app.annotation.editing;

import com.pspdfkit.datastructures.TextSelection;

/**
 * The text selection mode: the selected text, which the text selection toolbar acts on and shows
 * over.
 */
public class TextSelectionSpecialModeHandler {
    public TextSelection textSelection;

    public TextSelectionSpecialModeHandler(TextSelection textSelection) {
        this.textSelection = textSelection;
    }
}

/*
 * Extends TextSelectionManager and declares no additional methods of its own.
 */
package ui.special.managers;

import com.pspdfkit.ui.special_mode.manager.TextSelectionManager;

public interface ExtendedTextSelectionManager extends TextSelectionManager {
}

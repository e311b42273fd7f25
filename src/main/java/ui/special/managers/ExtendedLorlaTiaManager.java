/*
 * Extends ContentEditingManager and declares no additional methods of its own.
 */
package ui.special.managers;

import com.pspdfkit.ui.special_mode.manager.ContentEditingManager;

public interface ExtendedLorlaTiaManager extends ContentEditingManager {
}

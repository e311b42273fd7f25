/*
 * Extends FormManager and declares no additional methods of its own.
 */
package ui.special.managers;

import com.pspdfkit.ui.special_mode.manager.FormManager;

public interface ExtendedFormManager extends FormManager {
}

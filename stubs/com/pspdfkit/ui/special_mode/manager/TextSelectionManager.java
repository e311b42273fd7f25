// Stand-in for the PDF SDK's public viewer manager interface (com.pspdfkit.ui.special_mode.manager.TextSelectionManager); no member
// is called in this tree.
package com.pspdfkit.ui.special_mode.manager;

public interface TextSelectionManager {
}

// Stand-in for the PDF SDK's viewer menu contents (obfuscated com.pspdfkit.internal.ui.menu.a_2): which menu options
// are listed, which are enabled and which show as active; the tree's actionbar.ViewerMenuProvider implements it.
package com.pspdfkit.internal.ui.menu;

import java.util.List;

public interface a_2 {
    /** The menu options listed, in order. */
    List<Integer> a();

    /** Whether an option is enabled. */
    boolean b(int itemId);

    /** Whether an option shows as active. */
    boolean a(int itemId);
}

// Stand-in for an obfuscated PDF SDK UI controller (com.pspdfkit.internal.ui.l_2, absent): the window-inset
// listeners of an activity (d), its state (a), and starting (b) and stopping (c) inset tracking.
package com.pspdfkit.internal.ui;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final List<k_2> d = new ArrayList<>();
    public final y_2 a = new y_2();

    /** Starts tracking insets. */
    public void b() {
        a.l = true;
    }

    /** Stops tracking insets once no listener is left. */
    public void c() {
        if (d.isEmpty()) a.l = false;
    }
}

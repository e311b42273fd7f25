// Stand-in for an obfuscated PDF SDK UI state (com.pspdfkit.internal.ui.y_2, absent): l is true while insets are tracked.
package com.pspdfkit.internal.ui;

public class y_2 {
    public boolean l;
}

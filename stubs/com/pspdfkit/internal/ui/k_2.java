// Stand-in for an obfuscated PDF SDK window-inset listener (com.pspdfkit.internal.ui.k_2, absent).
package com.pspdfkit.internal.ui;

public class k_2 {
}

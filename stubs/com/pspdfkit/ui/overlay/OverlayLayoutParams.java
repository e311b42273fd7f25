// Stand-in for the PDF SDK's public overlay layout parameters (com.pspdfkit.ui.overlay.OverlayLayoutParams):
// only the sizing modes the tree's switch table names.
package com.pspdfkit.ui.overlay;

public class OverlayLayoutParams {
    public enum SizingMode { LAYOUT, SCALING }
}

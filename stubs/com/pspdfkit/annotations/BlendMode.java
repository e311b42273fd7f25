// Stand-in for the PDF SDK's public blend modes (com.pspdfkit.annotations.BlendMode): the blend modes
// of the PDF specification.
package com.pspdfkit.annotations;

public enum BlendMode {
    NORMAL, MULTIPLY, SCREEN, OVERLAY, DARKEN, LIGHTEN, COLOR_DODGE, COLOR_BURN, HARD_LIGHT, SOFT_LIGHT,
    DIFFERENCE, EXCLUSION, HUE, SATURATION, COLOR, LUMINOSITY;

    /** The name a PDF graphics state gives this mode, e.g. ColorDodge. */
    public String pdfName() {
        StringBuilder name = new StringBuilder();
        for (String word : name().split("_")) {
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase(java.util.Locale.ROOT));
        }
        return name.toString();
    }
}

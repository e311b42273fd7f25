// Stand-in for the PDF SDK's public border style enum (com.pspdfkit.annotations.BorderStyle).
package com.pspdfkit.annotations;

public enum BorderStyle {
    NONE, SOLID, DASHED, BEVELED, INSET, UNDERLINE
}

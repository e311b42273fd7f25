// Stand-in for the PDF SDK's public border effect enum (com.pspdfkit.annotations.BorderEffect).
package com.pspdfkit.annotations;

public enum BorderEffect {
    NO_EFFECT, CLOUDY
}

// Stand-in for the PDF SDK's viewer theme mode (com.pspdfkit.configuration.theming.ThemeMode).
package com.pspdfkit.configuration.theming;

public enum ThemeMode {
    DEFAULT, NIGHT
}

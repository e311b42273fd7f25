// Stand-in for the PDF SDK's settings menu entries (com.pspdfkit.configuration.settings.SettingsMenuItemType): one per
// setting the viewer's settings dialog offers (the values of the tree's ui.settings.SettingsOptions).
package com.pspdfkit.configuration.settings;

public enum SettingsMenuItemType {
    SCROLL_DIRECTION, SCROLL_MODE, PAGE_LAYOUT, THEME, SCREEN_TIMEOUT
}

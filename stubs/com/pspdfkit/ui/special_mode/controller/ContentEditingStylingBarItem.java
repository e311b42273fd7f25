// Stand-in for the PDF SDK's public content-editing styling bar items
// (com.pspdfkit.ui.special_mode.controller.ContentEditingStylingBarItem): the constants the tree's switch map names.
package com.pspdfkit.ui.special_mode.controller;

public enum ContentEditingStylingBarItem {
    FONT_NAME, FONT_SIZE, FONT_COLOR
}

/*
 * Maps each PSPDFKitViews.Type ordinal to a case number when the class loads. The thumbnail grid
 * maps to 1, outline to 2, reader to 3 and search to 4, and all other types stay 0.
 */
package com.pspdfkit.internal.ui;

import com.pspdfkit.ui.PSPDFKitViews;

// Switch indices for view types.
public abstract class ViewTypeMap {

    public static final int[] $SwitchMap$com$pspdfkit$ui$PSPDFKitViews$Type = new int[PSPDFKitViews.Type.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught so that only its
        // own entry stays 0.
        try {
            $SwitchMap$com$pspdfkit$ui$PSPDFKitViews$Type[PSPDFKitViews.Type.VIEW_THUMBNAIL_GRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pspdfkit$ui$PSPDFKitViews$Type[PSPDFKitViews.Type.VIEW_OUTLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pspdfkit$ui$PSPDFKitViews$Type[PSPDFKitViews.Type.VIEW_READER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pspdfkit$ui$PSPDFKitViews$Type[PSPDFKitViews.Type.VIEW_SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

// Stand-in for the PDF SDK's public API: the fill colours offered when content text is edited.
package com.pspdfkit.contentediting;

import java.util.List;

public interface ContentEditingFillColorConfiguration {
    boolean customColorPickerEnabled();

    List<Integer> getAvailableFillColors();

    int getDefaultFillColor();
}

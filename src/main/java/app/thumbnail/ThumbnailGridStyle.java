/*
 * Reads two colors for the thumbnail grid from the current theme: the selection-check background
 * and the item ripple background. The lookup goes through the grid style attribute and then the
 * default grid style, and uses fixed color resources when neither sets a value.
 */
package app.thumbnail;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

public final class ThumbnailGridStyle {
    public final int selectionCheckColor;
    public final int rippleColor;

    public ThumbnailGridStyle(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(null, R.styleable.pspdf__ThumbnailGrid, R.attr.pspdf__thumbnailGridStyle, R.style.PSPDFKit_ThumbnailGrid);
        this.selectionCheckColor = array.getColor(R.styleable.pspdf__ThumbnailGrid_pspdf__selectionCheckBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color));
        this.rippleColor = array.getColor(R.styleable.pspdf__ThumbnailGrid_pspdf__itemRippleBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__annotation_selection_border));
        // Recycling returns the TypedArray to the system, so it must happen only after both colors
        // have been read.
        array.recycle();
    }
}

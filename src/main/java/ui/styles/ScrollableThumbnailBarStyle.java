/*
 * Reads settings for the scrollable thumbnail bar from the current theme: the border colors for
 * normal and selected thumbnails, the thumbnail width and height in pixels, and whether thumbnails
 * follow the page aspect ratio. The style comes from pspdf__scrollableThumbnailBarStyle, or else
 * PSPDFKit_ScrollableThumbnailBar. The styleable, attribute and style ids are public static
 * constants.
 */
package ui.styles;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

public final class ScrollableThumbnailBarStyle {

    /**
     * The constructor's R.styleable.pspdf__ScrollableThumbnailBar_ indices are positions in this
     * array.
     */
    public final static int[] scrollableThumbnailBarStyleable = R.styleable.pspdf__ScrollableThumbnailBar;
    public final static int scrollableThumbnailBarStyleAttr = R.attr.pspdf__scrollableThumbnailBarStyle;
    public final static int scrollableThumbnailBarStyleRes = R.style.PSPDFKit_ScrollableThumbnailBar;

    /**
     * These instance fields are public and not final, so holders of the object can change them
     * after construction.
     */
    public int thumbnailBorderColor;
    public int thumbnailSelectedBorderColor;
    public int thumbnailWidth;
    public int thumbnailHeight;
    public boolean usePageAspectRatio;

    public ScrollableThumbnailBarStyle(@NonNull Context context) {
        TypedArray attrTypedArray = context.getTheme().obtainStyledAttributes(null,
                scrollableThumbnailBarStyleable,
                scrollableThumbnailBarStyleAttr,
                scrollableThumbnailBarStyleRes);

        // The unselected default comes from the framework's android.R.color.black, not a library
        // resource.
        thumbnailBorderColor = attrTypedArray.getColor(R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailBorderColor, ContextCompat.getColor(context, android.R.color.black));
        thumbnailSelectedBorderColor = attrTypedArray.getColor(R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailSelectedBorderColor, ContextCompat.getColor(context, R.color.pspdf__color));

        // Width and height are rounded pixel sizes, and a nonzero dimension gives at least one
        // pixel.
        thumbnailWidth = attrTypedArray.getDimensionPixelSize(R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailWidth, context.getResources().getDimensionPixelSize(R.dimen.pspdf__scrollable_thumbnail_width));
        thumbnailHeight = attrTypedArray.getDimensionPixelSize(R.styleable.pspdf__ScrollableThumbnailBar_pspdf__thumbnailHeight, context.getResources().getDimensionPixelSize(R.dimen.pspdf__scrollable_thumbnail_height));
        // True when the style leaves the attribute unset.
        usePageAspectRatio = attrTypedArray.getBoolean(R.styleable.pspdf__ScrollableThumbnailBar_pspdf__usePageAspectRatio, true);

        // Recycled after the last read, because a recycled TypedArray cannot be read.
        attrTypedArray.recycle();
    }
}

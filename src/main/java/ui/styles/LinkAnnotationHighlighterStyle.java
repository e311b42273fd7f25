/*
 * Resolves from the current theme how a highlighted link annotation is drawn. This covers the
 * background and border colors, the border width, the normal and animation padding, and the corner
 * radius settings. One styled-attribute array is read, from pspdf__linkAnnotationHighlighterStyle
 * or else PSPDFKit_LinkAnnotationHighlighter, and then recycled. Every value falls back to a
 * library resource except the corner ratio, which has a literal default.
 */
package ui.styles;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

public final class LinkAnnotationHighlighterStyle {

    @ColorInt
    public final int highlightedBackgroundColor;
    @ColorInt
    public final int highlightedBorderColor;
    @Px
    public final int highlightedBorderWidth;
    @Px
    public final int highlightedPadding;
    @Px
    public final int highlightedAnimationPadding;
    /**
     * A plain float, not a dimension, so it is not scaled by screen density. It is 0.1 when the
     * style leaves it unset.
     */
    public final float cornerRadiusRatio;
    /**
     * Pixel offsets from getDimensionPixelOffset, truncated like the padding fields.
     */
    @Px
    public final int minCornerRadius;
    @Px
    public final int maxCornerRadius;

    public LinkAnnotationHighlighterStyle(@NonNull Context context) {
        Resources resources = context.getResources();
        TypedArray highlighterTypedArray = context.getTheme().obtainStyledAttributes(
                null,
                R.styleable.pspdf__LinkAnnotationHighlighter,
                R.attr.pspdf__linkAnnotationHighlighterStyle,
                R.style.PSPDFKit_LinkAnnotationHighlighter);

        highlightedBackgroundColor = highlighterTypedArray.getColor(R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedBackgroundColor,
                ContextCompat.getColor(context, R.color.pspdf__color_highlight));
        highlightedBorderColor = highlighterTypedArray.getColor(R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedBorderColor,
                ContextCompat.getColor(context, R.color.pspdf__border_color_highlight));
        // getDimensionPixelSize rounds, and any nonzero width gives at least one pixel, so 0.4px
        // becomes 1.
        highlightedBorderWidth = highlighterTypedArray.getDimensionPixelSize(R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedBorderWidth,
                resources.getDimensionPixelSize(R.dimen.pspdf__highlighted_border_width));
        // getDimensionPixelOffset truncates, so 2.9px of padding becomes 2. The animation padding
        // below is read the same way.
        highlightedPadding = highlighterTypedArray.getDimensionPixelOffset(R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedLinkAnnotationPadding,
                resources.getDimensionPixelOffset(R.dimen.pspdf__highlighted_link_annotation_padding));
        highlightedAnimationPadding = highlighterTypedArray.getDimensionPixelOffset(R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedLinkAnnotationAnimationPadding,
                resources.getDimensionPixelOffset(R.dimen.pspdf__highlighted_link_annotation_animation_padding));
        // getFloat returns 0.1f only when the attribute is missing from the resolved style.
        cornerRadiusRatio = highlighterTypedArray.getFloat(R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedRectangleCornerRadiusToHeightRatio, 0.1f);
        minCornerRadius = highlighterTypedArray.getDimensionPixelOffset(R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedRectangleMinCornerRadius,
                resources.getDimensionPixelOffset(R.dimen.pspdf__highlighted_rectangle_min_corner_radius));
        maxCornerRadius = highlighterTypedArray.getDimensionPixelOffset(R.styleable.pspdf__LinkAnnotationHighlighter_pspdf__highlightedRectangleMaxCornerRadius,
                resources.getDimensionPixelOffset(R.dimen.pspdf__highlighted_rectangle_max_corner_radius));

        // Recycled after the last read, because a recycled TypedArray cannot be read again.
        highlighterTypedArray.recycle();
    }
}

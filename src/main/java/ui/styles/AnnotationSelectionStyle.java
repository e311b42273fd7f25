/*
 * Resolves how selected annotations are drawn from the current theme. This covers the border, the
 * scale and edit handle colors, the handle and background drawables, the padding, and the guide
 * lines, plus four colors for link annotations. Two styled-attribute arrays are read in turn. The
 * first holds the selection attributes and the second the annotation attributes. Each comes from a
 * theme attribute, with a library style used when the theme has none, and each is recycled before
 * the next one is read. Colors and sizes fall back to library resources when unset. Drawable
 * fields fall back to -1.
 */
package ui.styles;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

public final class AnnotationSelectionStyle {

    public final int borderColor;
    /**
     * A pixel count from getDimensionPixelSize. That call rounds, and any nonzero dimension gives
     * at least one pixel, so 0.4px becomes 1.
     */
    public final int borderWidth;
    public final int scaleHandleColor;
    /**
     * Holds -1 when the style defines no drawable, as do the other handle, rotation and background
     * drawable fields. -1 is not a valid resource id, so it cannot be handed to a resource lookup
     * as it is.
     */
    @DrawableRes
    public final int topLeftScaleHandleDrawable;
    @DrawableRes
    public final int topCenterScaleHandleDrawable;
    @DrawableRes
    public final int topRightScaleHandleDrawable;
    @DrawableRes
    public final int centerLeftScaleHandleDrawable;
    @DrawableRes
    public final int centerRightScaleHandleDrawable;
    @DrawableRes
    public final int bottomLeftScaleHandleDrawable;
    @DrawableRes
    public final int bottomCenterScaleHandleDrawable;
    @DrawableRes
    public final int bottomRightScaleHandleDrawable;
    @DrawableRes
    public final int rotationHandleDrawable;
    @DrawableRes
    public final int backgroundDrawable;
    public final int editHandleColor;
    /**
     * Read with getDimensionPixelOffset, which truncates instead of rounding, so 4.7px becomes 4.
     */
    public final int padding;
    public final int guideLineWidth;
    /**
     * The guide line values are read from the same selection array as the border and handle
     * values.
     */
    public final int guideLineColor;
    public final int guideLineIncrease;
    /**
     * This field and the three that follow come from the second array, the annotation style, not
     * from the selection style.
     */
    public final int linkAnnotationBackgroundColor;
    @ColorInt
    public final int linkAnnotationBorderColor;
    @ColorInt
    public final int linkAnnotationHighlightBackgroundColor;
    @ColorInt
    public final int linkAnnotationHighlightBorderColor;

    public AnnotationSelectionStyle(@NonNull Context context) {
        Resources resources = context.getResources();
        // A null AttributeSet means no layout attributes apply. Values come from the style named
        // by the theme attribute pspdf__annotationSelectionStyle, or from
        // PSPDFKit_AnnotationSelection when the theme does not set that attribute.
        TypedArray annotationSelectionTypedArray = context.getTheme().obtainStyledAttributes(null,
                R.styleable.pspdf__AnnotationSelection,
                R.attr.pspdf__annotationSelectionStyle,
                R.style.PSPDFKit_AnnotationSelection);

        // getColor returns the fallback only when the resolved style has no value for the index.
        // The fallback is a library color resource looked up through ContextCompat.
        borderColor = annotationSelectionTypedArray.getColor(R.styleable.pspdf__AnnotationSelection_pspdf__borderColor,
                ContextCompat.getColor(context, R.color.pspdf__annotation_selection_border));
        borderWidth = annotationSelectionTypedArray.getDimensionPixelSize(R.styleable.pspdf__AnnotationSelection_pspdf__borderWidth,
                resources.getDimensionPixelSize(R.dimen.pspdf__annotation_selection_border_width));
        scaleHandleColor = annotationSelectionTypedArray.getColor(R.styleable.pspdf__AnnotationSelection_pspdf__scaleHandleColor,
                ContextCompat.getColor(context, R.color.pspdf__annotation_selection_scalehandle));
        // The default -1 is used only when the attribute is absent. A style that names a drawable
        // yields that drawable's resource id.
        topLeftScaleHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__topLeftScaleHandleDrawable, -1);
        topCenterScaleHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__topCenterScaleHandleDrawable, -1);
        topRightScaleHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__topRightScaleHandleDrawable, -1);
        centerLeftScaleHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__centerLeftScaleHandleDrawable, -1);
        centerRightScaleHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__centerRightScaleHandleDrawable, -1);
        bottomLeftScaleHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__bottomLeftScaleHandleDrawable, -1);
        bottomCenterScaleHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__bottomCenterScaleHandleDrawable, -1);
        bottomRightScaleHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__bottomRightScaleHandleDrawable, -1);
        rotationHandleDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__rotationHandleDrawable, -1);
        backgroundDrawable = annotationSelectionTypedArray.getResourceId(R.styleable.pspdf__AnnotationSelection_pspdf__backgroundDrawable, -1);
        editHandleColor = annotationSelectionTypedArray.getColor(R.styleable.pspdf__AnnotationSelection_pspdf__editHandleColor,
                ContextCompat.getColor(context, R.color.pspdf__annotation_selection_edithandle));
        padding = annotationSelectionTypedArray.getDimensionPixelOffset(R.styleable.pspdf__AnnotationSelection_pspdf__padding,
                resources.getDimensionPixelOffset(R.dimen.pspdf__annotation_selection_padding));
        guideLineWidth = annotationSelectionTypedArray.getDimensionPixelSize(R.styleable.pspdf__AnnotationSelection_pspdf__guideLineWidth,
                resources.getDimensionPixelSize(R.dimen.pspdf__annotation_selection_guide_line_width));
        guideLineColor = annotationSelectionTypedArray.getColor(R.styleable.pspdf__AnnotationSelection_pspdf__guideLineColor,
                ContextCompat.getColor(context, R.color.pspdf__annotation_selection_guide_line_color));
        guideLineIncrease = annotationSelectionTypedArray.getDimensionPixelOffset(R.styleable.pspdf__AnnotationSelection_pspdf__guideLineIncrease,
                resources.getDimensionPixelSize(R.dimen.pspdf__annotation_selection_guide_line_increase));

        // Must come after every read from this array, because reading a recycled TypedArray
        // throws.
        annotationSelectionTypedArray.recycle();

        // Second lookup with the same resolution order, through pspdf__annotationStyle and then
        // PSPDFKit_Annotation, for the four link annotation colors.
        TypedArray annotationTypedArray = context.getTheme().obtainStyledAttributes(
                null,
                R.styleable.pspdf__Annotation,
                R.attr.pspdf__annotationStyle,
                R.style.PSPDFKit_Annotation);

        linkAnnotationBackgroundColor = annotationTypedArray.getColor(R.styleable.pspdf__Annotation_pspdf__linkAnnotationBackgroundColor,
                ContextCompat.getColor(context, R.color.pspdf__color_link_annotation_background));
        linkAnnotationBorderColor = annotationTypedArray.getColor(R.styleable.pspdf__Annotation_pspdf__linkAnnotationBorderColor,
                ContextCompat.getColor(context, R.color.pspdf__color_link_annotation_border));
        linkAnnotationHighlightBackgroundColor = annotationTypedArray.getColor(R.styleable.pspdf__Annotation_pspdf__linkAnnotationHighlightBackgroundColor,
                ContextCompat.getColor(context, R.color.pspdf__color_link_annotation_highlight_background));
        linkAnnotationHighlightBorderColor = annotationTypedArray.getColor(R.styleable.pspdf__Annotation_pspdf__linkAnnotationHighlightBorderColor,
                ContextCompat.getColor(context, R.color.pspdf__color_link_annotation_highlight_border));

        // Recycled last, after all four link colors have been read.
        annotationTypedArray.recycle();
    }
}

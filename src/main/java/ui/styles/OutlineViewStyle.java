/*
 * Resolves from the current theme the colors and icons of the outline view. This covers its
 * outline list, bookmarks list, annotations list, document info page and navigation tabs. One
 * styled-attribute array, from pspdf__outlineViewStyle or else PSPDFKit_OutlineView, is read into
 * final fields and then recycled. Colors the style leaves unset fall back to library color
 * resources, or to literal values for the bookmark delete icon and background. Drawables fall back
 * to library drawables, except the list item selector, which falls back to 0.
 */
package ui.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

public final class OutlineViewStyle {
    /**
     * An ARGB color int. Like the other unannotated int fields here that are not drawables, it
     * holds a color and not a resource id.
     */
    public final int backgroundColor;
    /**
     * 0 when the style sets no selector. 0 is never a valid resource id, so it has to be checked
     * before a drawable is loaded from it.
     */
    @DrawableRes public final int listItemSelector;
    public final int defaultTextColor;
    public final int bookmarksBarBackgroundColor;
    public final int bookmarksBarIconColor;
    public final int bookmarksCurrentPageColor;
    /**
     * The bookmark add, edit and done icons default to library drawables, so they are nonzero
     * unless the style itself sets 0.
     */
    @DrawableRes public final int bookmarksAddIcon;
    @DrawableRes public final int bookmarksEditIcon;
    @DrawableRes public final int bookmarksDoneIcon;
    /**
     * Color for the group indicator icon in the bookmarks list. It defaults to the library black
     * color resource.
     */
    public final int bookmarksGroupIndicatorIconColor;
    @DrawableRes public final int bookmarksDeleteIcon;
    /**
     * The delete icon color and delete background defaults are literal values, not resources, so
     * they do not change with resource qualifiers.
     */
    public final int bookmarksDeleteIconColor;
    public final int bookmarksDeleteBackgroundColor;
    @DrawableRes public final int bookmarksDragHandleIcon;
    public final int bookmarksDragHandleIconColor;
    /**
     * The annotations list has its own bar, icon and drag handle settings, separate from the
     * bookmarks ones even where the defaults match.
     */
    public final int annotationsBarBackgroundColor;
    public final int annotationsBarIconColor;
    @DrawableRes public final int annotationsDeleteIcon;
    public final int annotationsDeleteIconColor;
    @DrawableRes public final int annotationsEditIcon;
    @DrawableRes public final int annotationsDoneIcon;
    @DrawableRes public final int annotationsDragHandleIcon;
    public final int annotationsDragHandleIconColor;
    /**
     * The four navigation tab icons each have their own library drawable default.
     */
    @DrawableRes public final int navigationTabOutlineIcon;
    @DrawableRes public final int navigationTabBookmarksIcon;
    @DrawableRes public final int navigationTabAnnotationsIcon;
    @DrawableRes public final int navigationTabDocumentInfoIcon;
    /**
     * Unselected tab icons default to the library gray color. Selected icons default to
     * pspdf__color, the same resource used for the current bookmark page and the document info
     * button background.
     */
    public final int navigationTabIconsColor;
    public final int navigationTabIconsColorSelected;
    public final int navigationTabBackgroundColor;
    public final int documentInfoGroupTitleTextColor;
    public final int documentInfoItemTitleTextColor;
    public final int documentInfoItemValueTextColor;
    public final int documentInfoItemValueHintTextColor;
    public final int documentInfoGroupIconColor;
    /**
     * The content, changes and size icons default to the library drawables pspdf__ic_outline,
     * pspdf__ic_info and pspdf__ic_size.
     */
    @DrawableRes public final int documentInfoContentIcon;
    @DrawableRes public final int documentInfoChangesIcon;
    @DrawableRes public final int documentInfoSizeIcon;
    /**
     * Background, icon color and edit/done icons for the floating button on the document info
     * page. The edit and done icons reuse the same library defaults as the bookmark and annotation
     * edit and done icons.
     */
    public final int documentInfoFabBackgroundColor;
    public final int documentInfoFabIconColor;
    @DrawableRes public final int documentInfoFabEditIcon;
    @DrawableRes public final int documentInfoFabDoneIcon;

    public OutlineViewStyle(Context context) {
        // A null AttributeSet means no layout attributes apply. Only the theme attribute, and then
        // the default style, supply values.
        TypedArray outlineStyle = context.getTheme().obtainStyledAttributes(
                null, R.styleable.pspdf__OutlineView,
                R.attr.pspdf__outlineViewStyle,
                R.style.PSPDFKit_OutlineView);
        // getColor falls back to its second argument only when the resolved style has no value at
        // that index.
        backgroundColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__backgroundColor, ContextCompat.getColor(context, R.color.pspdf__color_white));
        // getResourceId returns 0 when the style has no value, matching the field's "none set"
        // value.
        listItemSelector = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__listItemSelector, 0);
        defaultTextColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__defaultTextColor, ContextCompat.getColor(context, R.color.pspdf__color_black));
        bookmarksBarBackgroundColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksBarBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color_white));
        bookmarksBarIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksBarIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black));
        bookmarksCurrentPageColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksCurrentPageColor, ContextCompat.getColor(context, R.color.pspdf__color));
        bookmarksAddIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksAddIcon, R.drawable.pspdf__ic_add);
        bookmarksEditIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksEditIcon, R.drawable.pspdf__ic_edit);
        bookmarksDoneIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksDoneIcon, R.drawable.pspdf__ic_done);
        bookmarksGroupIndicatorIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksGroupIndicatorIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black));
        bookmarksDeleteIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteIcon, R.drawable.pspdf__ic_delete);
        // Color.WHITE is a framework constant and needs no context lookup.
        bookmarksDeleteIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteIconColor, Color.WHITE);
        // A literal ARGB value, so this default stays the same in every configuration.
        bookmarksDeleteBackgroundColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteBackgroundColor, 0xffff0000);
        bookmarksDragHandleIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksDragHandleIcon, R.drawable.pspdf__ic_drag_handle);
        bookmarksDragHandleIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__bookmarksDragHandleIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black));
        annotationsBarBackgroundColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__annotationsBarBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color_white));
        annotationsBarIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__annotationsBarIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black));
        // Each read is independent of the others, so the order of these assignments does not need
        // to follow the order of the field declarations.
        annotationsEditIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsEditIcon, R.drawable.pspdf__ic_edit);
        annotationsDoneIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsDoneIcon, R.drawable.pspdf__ic_done);
        annotationsDeleteIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsDeleteIcon, R.drawable.pspdf__ic_delete);
        annotationsDeleteIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__annotationsDeleteIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black));
        annotationsDragHandleIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsDragHandleIcon, R.drawable.pspdf__ic_drag_handle);
        annotationsDragHandleIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__annotationsDragHandleIconColor, ContextCompat.getColor(context, R.color.pspdf__color_black));
        navigationTabOutlineIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabOutlineIcon, R.drawable.pspdf__ic_outline_view_outline);
        navigationTabBookmarksIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabBookmarksIcon, R.drawable.pspdf__ic_outline_view_bookmarks);
        navigationTabAnnotationsIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabAnnotationsIcon, R.drawable.pspdf__ic_outline_view_annotations);
        navigationTabDocumentInfoIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__navigationTabDocumentInfoIcon, R.drawable.pspdf__ic_outline_view_information);
        // The three navigation tab colors fall back to library color resources.
        navigationTabIconsColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__navigationTabIconsColor, ContextCompat.getColor(context, R.color.pspdf__color_gray));
        navigationTabIconsColorSelected = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__navigationTabIconsColorSelected, ContextCompat.getColor(context, R.color.pspdf__color));
        navigationTabBackgroundColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__navigationTabBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color_white));
        // The document info text colors each fall back to their own library color resource.
        documentInfoGroupTitleTextColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoGroupTitleTextColor, ContextCompat.getColor(context, R.color.pspdf__document_info_group_title_text_color));
        documentInfoItemTitleTextColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoItemTitleTextColor, ContextCompat.getColor(context, R.color.pspdf__document_info_item_title_text_color));
        documentInfoItemValueTextColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoItemValueTextColor, ContextCompat.getColor(context, R.color.pspdf__document_info_item_value_text_color));
        documentInfoItemValueHintTextColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoItemValueHintTextColor, ContextCompat.getColor(context, R.color.pspdf__document_info_item_value_hint_text_color));
        documentInfoGroupIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoGroupIconColor, ContextCompat.getColor(context, R.color.pspdf__color_gray));
        // The document info icons are resource ids, not colors.
        documentInfoContentIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoContentIcon, R.drawable.pspdf__ic_outline);
        documentInfoChangesIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoChangesIcon, R.drawable.pspdf__ic_info);
        documentInfoSizeIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoSizeIcon, R.drawable.pspdf__ic_size);
        documentInfoFabBackgroundColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__color));
        documentInfoFabIconColor = outlineStyle.getColor(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabIconColor, ContextCompat.getColor(context, R.color.pspdf__color_white));
        documentInfoFabEditIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabEditIcon, R.drawable.pspdf__ic_edit);
        // The last read; the array must not be used after the recycle below.
        documentInfoFabDoneIcon = outlineStyle.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabDoneIcon, R.drawable.pspdf__ic_done);

        // Recycled after all reads, because reading a recycled TypedArray throws.
        outlineStyle.recycle();
    }
}

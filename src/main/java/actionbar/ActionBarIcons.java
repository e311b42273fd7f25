/*
 * Reads the action bar icon set and its two tint colors from the current theme once, in the
 * constructor, and keeps them in public final fields for callers to read. Each value is looked up
 * in a styleable attribute set, so a theme can override any single icon while the rest fall back
 * to built-in drawables and to white. The constructor first collects every resource id, then
 * recycles the TypedArray, and only afterwards turns each id into a Drawable through
 * ViewUtils.loadWrappedDrawable. The fields are final, so picking up a different theme needs a new
 * instance.
 */
package actionbar;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

import app.annotation.layout.ViewUtils;

/**
 * Icons mostly come in pairs, a plain field and a matching Activated field; shareIcon and
 * printIcon have no Activated partner.
 */
public final class ActionBarIcons {
    /**
     * These two are color ints, not resource ids, and both fall back to the pspdf__color_white
     * resource when the theme leaves them unset, so by default plain and activated share one
     * color. They are only stored here and are not applied to the drawables.
     */
    public final int iconsColor;
    public final int iconsColorActivated;
    public final Drawable outlineIcon;
    public final Drawable outlineIconActivated;
    public final Drawable searchIcon;
    public final Drawable searchIconActivated;
    public final Drawable gridIcon;
    public final Drawable gridIconActivated;
    public final Drawable shareIcon;
    public final Drawable printIcon;
    public final Drawable editAnnotationsIcon;
    public final Drawable editAnnotationsIconActivated;
    public final Drawable editContentIcon;
    public final Drawable editContentIconActivated;
    public final Drawable settingsIcon;
    public final Drawable settingsIconActivated;
    public final Drawable signatureIcon;
    public final Drawable signatureIconActivated;
    public final Drawable readerViewIcon;
    public final Drawable readerViewIconActivated;
    public final Drawable infoViewIcon;
    public final Drawable infoViewIconActivated;

    /**
     * Takes an AppCompatActivity because its theme supplies the attributes and it also serves as
     * the Context for resolving colors and drawables.
     */
    public ActionBarIcons(@NonNull AppCompatActivity context) {
        // Passing null as the AttributeSet means values come only from the theme: first from the
        // style named by the pspdf__actionBarIconsStyle attribute, and if the theme does not set
        // that attribute, from the PSPDFKit_ActionBarIcons style.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(null, R.styleable.pspdf__ActionBarIcons, R.attr.pspdf__actionBarIconsStyle, R.style.PSPDFKit_ActionBarIcons);
        this.iconsColor = typedArray.getColor(R.styleable.pspdf__ActionBarIcons_pspdf__iconsColor, ContextCompat.getColor(context, R.color.pspdf__color_white));
        this.iconsColorActivated = typedArray.getColor(R.styleable.pspdf__ActionBarIcons_pspdf__iconsColorActivated, ContextCompat.getColor(context, R.color.pspdf__color_white));
        // getResourceId returns its second argument when the attribute is absent, so every id here
        // points at a real drawable even if the style defines nothing.
        int outlineIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__outlineIcon, R.drawable.pspdf__ic_outline);
        int searchIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__searchIcon, R.drawable.pspdf__ic_search);
        int gridIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__gridIcon, R.drawable.pspdf__ic_thumbnails);
        int editAnnotationsIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editAnnotationsIcon, R.drawable.pspdf__ic_edit_annotations);
        // Most Activated defaults reuse the plain drawable. With no override,
        // editAnnotationsIconActivated and editAnnotationsIcon both resolve to
        // pspdf__ic_edit_annotations and look the same.
        int editAnnotationsIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editAnnotationsIconActivated, R.drawable.pspdf__ic_edit_annotations);
        int editContentIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editContentIcon, R.drawable.pspdf__ic_edit_content);
        int editContentIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editContentIconActivated, R.drawable.pspdf__ic_edit_content);
        int signatureIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__signatureIcon, R.drawable.pspdf__ic_signature);
        int signatureIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__signatureIconActivated, R.drawable.pspdf__ic_signature);
        int shareIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__shareIcon, R.drawable.pspdf__ic_share);
        int printIconId = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__printIcon, R.drawable.pspdf__ic_print);
        int settingsIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__settingsIcon, R.drawable.pspdf__ic_settings);
        int outlineIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__outlineIconActivated, R.drawable.pspdf__ic_outline);
        int searchIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__searchIconActivated, R.drawable.pspdf__ic_search);
        // The grid pair is the only exception. With no override, gridIcon resolves to
        // pspdf__ic_thumbnails but gridIconActivated resolves to pspdf__ic_thumbnails_active, so
        // these two differ even under a theme that sets nothing.
        int gridIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__gridIconActivated, R.drawable.pspdf__ic_thumbnails_active);
        int settingsIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__settingsIconActivated, R.drawable.pspdf__ic_settings);
        int readerViewIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__readerViewIcon, R.drawable.pspdf__ic_reader_view);
        int readerViewIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__readerViewIconActivated, R.drawable.pspdf__ic_reader_view);
        int infoViewIcon = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__infoViewIcon, R.drawable.pspdf__ic_info);
        int infoViewIconActivated = typedArray.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__infoViewIconActivated, R.drawable.pspdf__ic_info);
        // Every read must come before this call, because a recycled TypedArray cannot be used
        // again. That is why the drawables below are loaded from the plain ints collected above.
        typedArray.recycle();
        // Each id goes through its own loadWrappedDrawable call, in an order that does not follow
        // the field order. Every final field must still be assigned exactly once here.
        Drawable drawable = ViewUtils.loadWrappedDrawable(context, gridIcon);
        this.gridIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, gridIconActivated);
        this.gridIconActivated = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, outlineIcon);
        this.outlineIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, outlineIconActivated);
        this.outlineIconActivated = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, searchIcon);
        this.searchIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, searchIconActivated);
        this.searchIconActivated = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, editAnnotationsIcon);
        this.editAnnotationsIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, editAnnotationsIconActivated);
        this.editAnnotationsIconActivated = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, editContentIcon);
        this.editContentIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, editContentIconActivated);
        this.editContentIconActivated = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, signatureIcon);
        this.signatureIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, signatureIconActivated);
        this.signatureIconActivated = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, shareIcon);
        this.shareIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, printIconId);
        this.printIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, settingsIcon);
        this.settingsIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, settingsIconActivated);
        this.settingsIconActivated = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, infoViewIcon);
        this.infoViewIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, infoViewIconActivated);
        this.infoViewIconActivated = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, readerViewIcon);
        this.readerViewIcon = drawable;
        drawable = ViewUtils.loadWrappedDrawable(context, readerViewIconActivated);
        this.readerViewIconActivated = drawable;
    }

}

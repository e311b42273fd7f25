/*
 * Stamp picker panel: a vertical layout with a toolbar on top and a frame container below. The
 * container shows either the stamp list or the custom stamp editor, chosen once by createMode in
 * initViews. A pick from either page reaches placeStamp on the delegate held by the callback's
 * dialog. The toolbar's back button and the Back key both call navigateBack. animateIn and
 * animateOut slide and fade a page into or out of the container.
 */
package velrofen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pspdfkit.R;
import com.pspdfkit.annotations.stamps.StampPickerItem;
import com.pspdfkit.internal.ui.dialog.utils.c_2;
import com.pspdfkit.internal.ui.dialog.utils.f_2;

import java.util.List;

import annotations.sound.StampAnnotationModeHandler;
import app.annotation.layout.ResourceUtils;
import app.annotation.layout.ThemeResolver;
import app.annotation.layout.ViewUtils;
import app.core.SdkSingletons;

public final class VelroFenView2 extends LinearLayout implements View.OnClickListener {

    /**
     * Styleable set, theme attribute and fallback style that obtainStyledAttributes and
     * getStyleResId use together.
     */
    public static final int[] STYLEABLE_ATTRS = R.styleable.pspdf__VelroFen;
    public static final int DEFAULT_STYLE_ATTR = R.attr.pspdf__velroFenStyle;
    public static final int DEFAULT_STYLE_RES = R.style.PSPDFKit_VelroFen;

    /**
     * Declared as VelroFenCallback but always a DialogBackNavigator, since the only constructor
     * assigns it from one. When null, back navigation and stamp placement do nothing.
     */
    @Nullable
    public final VelroFenCallback callback;

    public c_2 toolbar;
    public VelroFenView itemsView;
    public CustomStampCreatorView stampEditor;
    /**
     * Whichever of itemsView or stampEditor initViews put into the container; setFullscreen
     * compares it with stampEditor.
     */
    public ViewGroup currentPage;
    public FrameLayout container;
    public final boolean createMode;
    /**
     * Set to true at the end of initViews; fitSystemWindows passes the top inset on only while
     * this is true.
     */
    public boolean fullscreen = false;

    /**
     * Read from the theme, or white when the attribute is unset; used for the panel background and
     * the editor's page color.
     */
    @ColorInt
    public int backgroundColor;
    /**
     * Passed to the background setup in setFullscreen, and also used as the editor's corner radius
     * when not fullscreen.
     */
    @Dimension
    public int cornerRadius;

    public VelroFenView2(Context context, boolean createMode, @Nullable DialogBackNavigator callback) {
        // The context is wrapped with the resolved VelroFen style, so children built from
        // getContext() inherit it.
        super(new ContextThemeWrapper(context, getStyleResId(context)));
        this.callback = callback;
        this.createMode = createMode;
        initViews();
    }

    @Override
    public final boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Back is consumed on both down and up, so the host never handles it too. navigateBack
        // runs once, on ACTION_DOWN, and only when a callback exists. The cast holds because the
        // constructor only accepts a DialogBackNavigator.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && callback != null) {
                ((DialogBackNavigator) callback).navigateBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean fitSystemWindows(@NonNull Rect insets) {
        // Only in fullscreen does the toolbar take the top system inset; setFullscreen(false) puts
        // it back to 0.
        if (fullscreen) {
            toolbar.setTopInset(insets.top);
        }
        return super.fitSystemWindows(insets);
    }

    public StampPickerItem getCustomStampAnnotation() {
        return stampEditor.getCustomStamp();
    }

    public boolean getDateSwitchState() {
        return stampEditor.getDateSwitchState();
    }

    public List<StampPickerItem> getItems() {
        return itemsView.getItems();
    }

    public boolean getTimeSwitchState() {
        return stampEditor.getTimeSwitchState();
    }

    @Override
    public final void onClick(View view) {
        // Only the toolbar's back button is handled, and clicks from any other view are ignored.
        if (view == toolbar.getBackButton()) {
            if (callback != null) {
                ((DialogBackNavigator) callback).navigateBack();
            }
        }
    }

    public void setCustomStampAnnotation(StampPickerItem item) {
        stampEditor.setCustomStamp(item);
    }

    public void setDateSwitchState(boolean value) {
        stampEditor.setDateSwitchState(value);
    }

    public void setItems(List<StampPickerItem> items) {
        itemsView.setItems(items);
    }

    public void setTimeSwitchState(boolean value) {
        stampEditor.setTimeSwitchState(value);
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // The first argument is true when fullscreen or when the editor is the current page.
        toolbar.b(fullscreen || currentPage == stampEditor, false);
        if (!fullscreen) {
            toolbar.setTopInset(0);
        }
        f_2.setRoundedBackground(this, toolbar, backgroundColor, cornerRadius, fullscreen);
        // Fullscreen gives the editor a plain fill of its own color; otherwise it gets a shaped
        // background.
        if (fullscreen) {
            stampEditor.setBackgroundColor(stampEditor.backgroundColor);
        } else {
            float radius = cornerRadius;
            // The array puts cornerRadius in its last four entries and zero in the first four; a
            // radius of 16 gives {0,0,0,0,16,16,16,16}.
            ViewUtils.setRoundedBackground(stampEditor, stampEditor.backgroundColor,
                    new float[]{0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius});
        }
    }

    /**
     * Order matters. The style values are read before any child is built, the toolbar goes in at
     * index 0 and the container at 1, and setFullscreen runs last because it needs the toolbar,
     * stampEditor and currentPage.
     */
    public final void initViews() {
        f_2 styleHelper = new f_2(getContext());
        cornerRadius = styleHelper.getCornerRadius();

        // The TypedArray is recycled right after the single read, as its API requires.
        TypedArray theme = obtainStyledAttributes(getContext());
        backgroundColor = theme.getColor(R.styleable.pspdf__VelroFen_pspdf__backgroundColor, Color.WHITE);
        theme.recycle();

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        container = new FrameLayout(getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        toolbar = new c_2(getContext(), styleHelper);
        toolbar.setBackButtonOnClickListener(this);

        // Made focusable so the view itself can receive the Back key in dispatchKeyEvent.
        setFocusable(true);
        setFocusableInTouchMode(true);
        addView(toolbar, 0);

        // The editor reports through notifyStampPicked, which always passes false. The list
        // reports through notifyCustomStampPicked, which passes the item's own isCustomStamp flag.
        stampEditor = new CustomStampCreatorView(getContext(), this::notifyStampPicked);
        itemsView = new VelroFenView(getContext(), this::notifyCustomStampPicked);
        // Both pages exist in either mode, but only one is added. Create mode also shows the back
        // button through toolbar.b(true, false) and uses the create-stamp title.
        if (createMode) {
            Context context = getContext();
            toolbar.setTitle(SdkSingletons.getLocalization().getLocalizedString(context, R.string.pspdf__create_stamp, ResourceUtils.getLocale(context), this));
            toolbar.b(true, false);
            container.addView(stampEditor);
            currentPage = stampEditor;
        } else {
            Context context = getContext();
            toolbar.setTitle(SdkSingletons.getLocalization().getLocalizedString(context, R.string.pspdf__annotation_type_stamp, ResourceUtils.getLocale(context), this));
            container.addView(itemsView);
            currentPage = itemsView;
        }
        addView(container, 1);
        // Starts fullscreen, so the first system inset pass reaches the toolbar.
        setFullscreen(true);
    }

    public final void notifyCustomStampPicked(@NonNull StampPickerItem item) {
        // The pick is dropped when there is no callback, and also when the dialog has no delegate.
        if (callback != null) {
            boolean stampCreated = item.isCustomStamp();
            // The delegate must be a StampAnnotationModeHandler for the cast below to succeed.
            VelroFenDelegate listener = ((DialogBackNavigator) callback).dialog.velroFenDelegate;
            if (listener != null) {
                ((StampAnnotationModeHandler) listener).placeStamp(item, stampCreated);
            }
        }
    }

    /**
     * Direction 1 starts the page half the panel width to the left, and any other value starts it
     * to the right. It then slides to 0 while fading from 0 to 1. For example, a 600 px wide panel
     * starts it at -300 or 300.
     */
    public final void animateIn(@NonNull ViewGroup newPage, int direction) {
        /** Add the new page to the container and cancel any running animation on it. */
        container.addView(newPage);
        newPage.animate().cancel();
        /** Show the new page. */
        newPage.setVisibility(VISIBLE);
        /** Configure the animation, then slide the incoming view in from the left or right side. */
        ViewCompat.animate(newPage)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200L);
        // Integer division, so an odd width such as 601 gives 300.
        int translationOffset = getWidth() / 2;
        newPage.setTranslationX(direction == 1 ? (float) -translationOffset : translationOffset);
        ViewCompat.animate(newPage).translationX(0.0F);

        /** Start animating the alpha of the incoming view. */
        newPage.setAlpha(0f);
        ViewCompat.animate(newPage).alpha(1f);
    }

    /**
     * Mirrors animateIn: direction 1 moves the page out to the right and any other value to the
     * left, while it fades to 0.
     */
    public final void animateOut(final @NonNull ViewGroup oldPage, int direction) {
        /** Cancel any running animation as the animation from the view will overwrite any property to the view. */
        oldPage.animate().cancel();
        /** Configure the interpolator and duration of the outgoing animation. */
        ViewCompat.animate(oldPage)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200L);
        /** Start animating the translation of the outgoing view to left or right side. */
        int translationOffset = getWidth() / 2;
        oldPage.setTranslationX(0.0F);
        ViewCompat.animate(oldPage).translationX(direction == 1 ? (float) translationOffset : -translationOffset);
        /** Start animating the alpha of the outgoing view. */
        oldPage.setAlpha(1f);
        ViewCompat.animate(oldPage).alpha(0f);

        // Hiding and removal wait for the end action, so the page stays drawn while it slides
        // away.
        ViewCompat.animate(oldPage).withEndAction(() -> {
            oldPage.setVisibility(GONE);
            /** Clean up. Remove the old page from the container. */
            container.removeView(oldPage);
        });
    }

    /**
     * Handles picks from the editor and always reports the stamp as not newly created.
     */
    public final void notifyStampPicked(@NonNull StampPickerItem item) {
        if (callback != null) {
            VelroFenDelegate listener = ((DialogBackNavigator) callback).dialog.velroFenDelegate;
            if (listener != null) {
                ((StampAnnotationModeHandler) listener).placeStamp(item, false);
            }
        }
    }

    /**
     * No AttributeSet is passed, so values come from the theme's velroFenStyle, or else from
     * the default style resource.
     */
    public static TypedArray obtainStyledAttributes(@NonNull Context context) {
        return context.getTheme().obtainStyledAttributes(null, STYLEABLE_ATTRS, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
    }

    /**
     * Static because the constructor calls it before super(); resolves the style from the theme
     * attribute, falling back to DEFAULT_STYLE_RES.
     */
    public static int getStyleResId(Context context) {
        return ThemeResolver.resolveTheme(context, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
    }
}

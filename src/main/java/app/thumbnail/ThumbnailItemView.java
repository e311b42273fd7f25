/*
 * A grid cell built in code as a FrameLayout with three children. The page image is centred, the
 * label sits at the bottom centre, and a check view sits at the top end. ThumbnailAdapter2 drives
 * the check view through setChecked on each bind; the remaining setters and getters pass straight
 * through to the image or label views.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page thumbnail of the grid: the page image, its label, and the selection check mark.
 */
public class ThumbnailItemView extends FrameLayout {
    private final ImageView thumbnailView;
    private final TextView labelView;
    public final View checkBox;

    public ThumbnailItemView(Context context) {
        super(context);
        thumbnailView = new ImageView(context);
        addView(thumbnailView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        labelView = new TextView(context);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        checkBox = new View(context);
        checkBox.setVisibility(GONE);
        // The 24×24 size is in raw pixels, not density-independent units; the view stays GONE
        // until selection mode.
        addView(checkBox, new LayoutParams(24, 24, Gravity.TOP | Gravity.END));
    }

    /** Scales the view from one factor to another. */
    public static void animateScale(View view, float from, float to) {
        // The start scale is applied at once, so the animation always begins from it; the animator
        // then runs with its default duration around the view's centre.
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(to).scaleY(to);
    }

    public ImageView getThumbnailView() {
        return thumbnailView;
    }

    public Drawable getThumbnailDrawable() {
        return thumbnailView.getDrawable();
    }

    public void setThumbnailDrawable(Drawable drawable) {
        thumbnailView.setImageDrawable(drawable);
    }

    public String getItemLabelText() {
        return labelView.getText().toString();
    }

    public void setItemLabelText(String text) {
        labelView.setText(text);
    }

    public void setItemLabelStyle(int style) {
        // Zero means no style resource, so the label keeps its current text appearance.
        if (style != 0) labelView.setTextAppearance(style);
    }

    public void setItemLabelBackground(int background) {
        // Zero means no background resource, so the label keeps its current background.
        if (background != 0) labelView.setBackgroundResource(background);
    }

    /** A highlighted thumbnail (the current page) is drawn activated. */
    public void setHighlighted(boolean highlighted) {
        setActivated(highlighted);
    }

    /** Shows the check mark, activated when the page is selected. */
    public void setChecked(boolean selectionMode, boolean checked) {
        // GONE rather than INVISIBLE, so outside selection mode the check view takes up no layout
        // space.
        checkBox.setVisibility(selectionMode ? VISIBLE : GONE);
        checkBox.setActivated(checked);
    }
}

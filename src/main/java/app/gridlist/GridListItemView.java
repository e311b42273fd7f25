/*
 * A frame layout that inflates an icon, an icon background and a label from a layout resource and
 * exposes setters that forward to those child views. The constructor inflates at once, so the view
 * fields are set before any setter can run. setEnabled also dims the icon drawable.
 */
package app.gridlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pspdfkit.R;

/**
 * Single grid list item view containing icon and label.
 */
public final class GridListItemView extends FrameLayout {

    public ImageView iconView;

    public View iconBackgroundView;

    public TextView labelView;


    public GridListItemView(final Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates with attachToRoot true, so the children are added to this frame before they are
     * looked up by id. The layout params are then replaced with a full-width, wrap-height
     * LinearLayout entry of weight 1.
     */
    public final void initViews() {
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.pspdf__grid_list_item, this, true);

        labelView = (TextView) rootView.findViewById(R.id.pspdf__label);
        iconView = (ImageView) rootView.findViewById(R.id.pspdf__icon);
        iconBackgroundView = rootView.findViewById(R.id.pspdf__icon_background);

        // Set correct layout weight
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        setLayoutParams(params);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        final Drawable drawable = iconView.getDrawable();
        // Disabled icons draw at alpha 128 of 255. If no icon drawable is set yet, there is
        // nothing to dim.
        if (drawable != null) {
            drawable.setAlpha(enabled ? 255 : 128);
        }
    }

    /**
     * Setting a new icon does not re-apply the disabled alpha, so call setEnabled afterwards if
     * the item is disabled.
     */
    public void setIcon(@NonNull final Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setIconBackground(@NonNull final Drawable iconBackground) {
        iconBackgroundView.setBackground(iconBackground);
    }

    /**
     * The same padding, in pixels, is applied on all four sides of the icon.
     */
    public void setIconPadding(final int padding) {
        iconView.setPadding(padding, padding, padding, padding);
    }

    public void setLabel(@NonNull final String label) {
        labelView.setText(label);
    }

    public void setLabelTextColor(@ColorInt final int textColor) {
        labelView.setTextColor(textColor);
    }
}

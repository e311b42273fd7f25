/*
 * Looks up the title, page number and expand icon of one outline row, then gives the expand icon a
 * transparent background and an optional tint.
 */
package app.outline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.R;

import app.annotation.layout.ViewUtils;

public final class OutlineViewHolder extends RecyclerView.ViewHolder {
    public final ImageView expandIcon;
    public final TextView pageNumberView;
    public final View rootView;
    public final TextView titleView;

    public OutlineViewHolder(View view, int i) {
        super(view);
        this.rootView = view;
        this.titleView = (TextView) view.findViewById(R.id.pspdf__outline_text);
        this.pageNumberView = (TextView) view.findViewById(R.id.pspdf__outline_page_number);
        LinearLayout bookmarkItemContainer = (LinearLayout) view.findViewById(R.id.pspdf__outline_bookmark_item_container);
        ImageView imageView = (ImageView) view.findViewById(R.id.pspdf__outline_expand_group);
        this.expandIcon = imageView;
        imageView.setBackgroundColor(0);
        // A tint value of 0 keeps the icon's own colours; any other colour value is applied
        // through ViewUtils.tintDrawable.
        if (i != 0) {
            imageView.setImageDrawable(ViewUtils.tintDrawable(imageView.getDrawable(), i));
        }
    }
}

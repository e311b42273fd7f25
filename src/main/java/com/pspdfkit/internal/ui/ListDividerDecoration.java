/*
 * Draws the theme's list divider between the items of a RecyclerView laid out by a
 * LinearLayoutManager. The constructor reads the divider drawable once. getItemOffsets reserves
 * space for it before each item except the first, and onDrawOver paints it over the laid-out
 * children in that space. Vertical lists also get a divider at the bottom of the last visible
 * child. With no themed divider, both methods do only the default work.
 */
package com.pspdfkit.internal.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * May be null when the theme defines no listDivider, and both overrides check for that first.
     */
    public final Drawable divider;

    public ListDividerDecoration(Context context) {
        // A null AttributeSet makes listDivider resolve from the context's theme alone.
        final TypedArray styledAttributes = context.obtainStyledAttributes(null, new int[]{android.R.attr.listDivider});
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider == null) {
            return;
        }
        // Position 0 and views with no adapter position (NO_POSITION, -1) get no offset, so no gap
        // opens above the first item.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
        // The gap goes above the item in vertical lists and to its left in horizontal ones, sized
        // to the divider's intrinsic height or width.
        if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, @NonNull RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
        final int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

        if (orientation == LinearLayoutManager.VERTICAL) {
            final int left;
            final int right;
            final int childCount;
            // Dividers span the parent's width minus its left and right padding.
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            childCount = parent.getChildCount();
            // If only 1 item, draw a bottom divider.
            if (childCount == 1) {
                // This divider lies inside the child's own bottom edge and is drawn over it. For
                // example, bottom 300 and a 2 px divider give bounds 298 to 300.
                final View child = parent.getChildAt(0);
                final int bottom = child.getBottom();
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else {
                // Draw dividers above each child except the first, and below the last one.
                for (int i = 1; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Draw top items;
                    final int height = divider.getIntrinsicHeight();
                    // This places the divider in the gap reserved by getItemOffsets. For example,
                    // child top 100, top margin 4 and divider height 2 give top 94 and bounds 94
                    // to 96.
                    final int top = child.getTop() - params.topMargin - height;
                    divider.setBounds(left, top, right, top + height);
                    divider.draw(c);
                    // Special case for the last item -- draw a bottom divider.
                    if (i == childCount - 1) {
                        final int bottom = child.getBottom();
                        // As in the single-child case, this bottom divider lies inside the last
                        // child's bounds rather than in a reserved gap.
                        final int dividerTop = bottom - height;
                        divider.setBounds(left, dividerTop, right, bottom);
                        divider.draw(c);
                    }
                }
            }
        } else {
            final int top;
            final int bottom;
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            // Horizontal lists get only the dividers to the left of each child after the first,
            // with none after the last.
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int width = divider.getIntrinsicWidth();
                // For example, child left 200, left margin 0 and divider width 3 give bounds 197
                // to 200.
                final int left = child.getLeft() - params.leftMargin - width;
                divider.setBounds(left, top, left + width, bottom);
                divider.draw(c);
            }
        }
    }
}

/*
 * While item animations run after a swipe, fills the strip of list left uncovered between rows
 * sliding up and rows sliding down. It reads actionState from the shared BookmarkSwipeCallback and
 * draws nothing until paint is set.
 */
package bookmarks.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeGapDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    public final BookmarkSwipeCallback callback;

    public SwipeGapDecoration(BookmarkSwipeCallback bookmarkSwipeCallback) {
        this.callback=bookmarkSwipeCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // The decoration draws only when a paint exists, the callback's last state is swipe (1),
        // and the item animator is still running.
        if (this.paint == null || this.callback.actionState != 1 || !recyclerView.getItemAnimator().isRunning()) {
            return;
        }
        int width = recyclerView.getWidth();
        int childCount = recyclerView.getLayoutManager().getChildCount();
        View view = null;
        View view2 = null;
        // After the loop, view is the last child translated upward and view2 is the first child
        // translated downward.
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getLayoutManager().getChildAt(i);
            if (childAt.getTranslationY() < 0.0f) {
                view = childAt;
            } else if (childAt.getTranslationY() > 0.0f && view2 == null) {
                view2 = childAt;
            }
        }
        // Fill the gap left between the items moving up and the items moving down
        int top;
        int bottom = 0;
        // The gap runs from the moved-up row's current bottom to the moved-down row's current top.
        // For example, bottom 500 with translation -100 and top 600 with translation 50 fill 400
        // to 650.
        if (view != null && view2 != null) {
            top = view.getBottom() + ((int) view.getTranslationY());
            bottom = view2.getTop() + ((int) view2.getTranslationY());
        } else if (view != null) {
            top = view.getBottom() + ((int) view.getTranslationY());
            bottom = view.getBottom();
        } else if (view2 == null) {
            // With no translated rows, top and bottom are both 0, so the rectangle has no height.
            top = 0;
        } else {
            top = view2.getTop();
            bottom = view2.getTop() + ((int) view2.getTranslationY());
        }
        canvas.drawRect(0.0f, top, width, bottom, this.paint);
    }
}

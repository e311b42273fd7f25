/*
 * Lets the user reorder bookmarks by long-press drag and remove them by swiping left, but only
 * while interactionEnabled is true. onMove reorders the adapter's bookmark list in place and sets
 * showPageLabels. onSwiped then first reports every bookmark's current index to the view adapter
 * reached through the listener binding, if that flag is set and a listener exists. It then asks
 * that view adapter to remove the swiped bookmark. onChildDraw paints a background and icon behind
 * a row pulled left and records the action state that SwipeGapDecoration reads.
 */
package bookmarks.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.ui.outline.BookmarkViewAdapter;

import java.util.Collections;

import app.annotation.layout.ViewUtils;
import app.outline.BookmarkAdapter;
import app.outline.BookmarkListener;
import app.outline.BookmarkViewHolder;
import ui.docinfo.ListenerBinding;

public final class BookmarkSwipeCallback extends ItemTouchHelper.Callback {
    public final BookmarkMoveListener adapter;
    public Drawable swipeIcon;
    public Paint backgroundPaint;
    public boolean interactionEnabled = false;
    /**
     * Last action state passed to onChildDraw; SwipeGapDecoration draws only while it equals 1,
     * ItemTouchHelper's swipe state.
     */
    public int actionState = 0;

    /**
     * The field is typed as BookmarkMoveListener, but onMove and onSwiped cast it to
     * BookmarkAdapter, so the argument must stay a BookmarkAdapter.
     */
    public BookmarkSwipeCallback(BookmarkAdapter bookmarkAdapter) {
        this.adapter=bookmarkAdapter;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (this.interactionEnabled) {
            // Drag up and down, swipe to the left
            return ItemTouchHelper.Callback.makeMovementFlags(3, 4);
        }
        // With no directions set, ItemTouchHelper starts neither a drag nor a swipe on this row.
        return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean isItemViewSwipeEnabled() {
        return this.interactionEnabled;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean isLongPressDragEnabled() {
        return this.interactionEnabled;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int actionState, boolean isFirst) {
        this.actionState = actionState;
        // f is the horizontal offset, so only a row moving left gets the background and icon.
        if (f < 0.0f && (viewHolder instanceof BookmarkViewHolder)) {
            BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
            if (this.backgroundPaint != null) {
                // The rectangle spans the row's untranslated bounds and is drawn before super
                // moves the row, so the row covers it and uncovers more of it as it slides left.
                canvas.drawRect(bookmarkViewHolder.itemView.getLeft(), bookmarkViewHolder.itemView.getTop(), bookmarkViewHolder.itemView.getRight(), bookmarkViewHolder.itemView.getBottom(), this.backgroundPaint);
            }
            if (this.swipeIcon != null) {
                // Vertical centre of the row, used to centre the icon.
                int top = bookmarkViewHolder.itemView.getTop() + (bookmarkViewHolder.itemView.getHeight() / 2);
                int dpToPx = ViewUtils.dpToPx(recyclerView.getContext(), 8);
                // The icon sits flush against the right edge minus the margin. For example, with
                // right 1080, icon width 48 and a margin of 24 px, the bounds run horizontally
                // from 1008 to 1056.
                this.swipeIcon.setBounds(bookmarkViewHolder.itemView.getRight() - (this.swipeIcon.getIntrinsicWidth() + dpToPx), top - (this.swipeIcon.getIntrinsicHeight() / 2), bookmarkViewHolder.itemView.getRight() - dpToPx, top + (this.swipeIcon.getIntrinsicHeight() / 2));
                this.swipeIcon.draw(canvas);
            }
        }
        // Super applies the translation, so the row is painted over the background drawn above.
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, actionState, isFirst);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        BookmarkMoveListener moveListener = this.adapter;
        int fromPosition = viewHolder.getAdapterPosition();
        int targetPosition = viewHolder2.getAdapterPosition();
        BookmarkAdapter adapter = (BookmarkAdapter) moveListener;
        // Adjacent swaps shift every item in between by one place instead of exchanging the two
        // ends. For example, moving index 1 to 3 in [A,B,C,D] gives [A,C,B,D], then [A,C,D,B].
        if (fromPosition < targetPosition) {
            for (int position = fromPosition; position < targetPosition; position++) {
                Collections.swap(adapter.bookmarks, position, position + 1);
            }
        } else {
            for (int position = fromPosition; position > targetPosition; position--) {
                Collections.swap(adapter.bookmarks, position, position - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, targetPosition);
        // Marks that the order changed, which tells onSwiped to push the new positions before
        // removing.
        adapter.showPageLabels = true;
        // Returning true tells ItemTouchHelper the move was applied, so dragging continues from
        // the new slot.
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkMoveListener moveListener = this.adapter;
        // The position is read before any list change, so it still points at the swiped bookmark.
        int position = viewHolder.getAdapterPosition();
        BookmarkAdapter adapter = (BookmarkAdapter) moveListener;
        // The view adapter gets each bookmark's current index, so its order matches the reordered
        // list before the removal is requested.
        if (adapter.showPageLabels && adapter.listener!=null) {
            for (int newPos = 0; newPos < adapter.bookmarks.size(); newPos++) {
                BookmarkListener listener = adapter.listener;
                Bookmark bookmark = (Bookmark) adapter.bookmarks.get(newPos);
                // The listener must be a ListenerBinding, otherwise this cast throws.
                BookmarkViewAdapter viewAdapter = ((ListenerBinding) listener).target.bookmarkViewAdapter;
                if (viewAdapter != null) {
                    viewAdapter.onBookmarkPositionSet(bookmark, newPos);
                }
            }
        }
        Bookmark b = (Bookmark) adapter.bookmarks.get(position);
        BookmarkListener bookmarkListener = adapter.listener;
        if (bookmarkListener != null) {
            BookmarkViewAdapter viewAdapter = ((ListenerBinding) bookmarkListener).target.bookmarkViewAdapter;
            // The bookmark is dropped from the list only when the view adapter accepts the
            // removal.
            if (viewAdapter != null && viewAdapter.onBookmarkRemove(b)) {
                adapter.bookmarks.remove(position);
                adapter.notifyItemRemoved(position);
                return;
            }
        }
        // A refused or impossible removal rebinds the row so it returns from its swiped-away
        // position.
        adapter.notifyItemChanged(position);
    }
}

/*
 * Holds the views of one bookmark row and turns clicks on the row into actions on the bookmark
 * list bound through the adapter's listener. A click looks up the bookmark at the holder's current
 * adapter position. In selection mode it toggles that bookmark's selection when selection is
 * allowed; otherwise it passes the bookmark to the view adapter and hides the popup.
 */
package app.outline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.R;
import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.ui.outline.BookmarkViewAdapter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import ui.docinfo.BookmarkListView;
import ui.docinfo.ListenerBinding;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkAdapter adapter;
    public final CompositeDisposable disposables;
    public final View imageContainer;
    public int lastIndex;
    public int lastPosition;
    public final ImageView pageImage;
    public final TextView pageNumberView;
    public final TextView titleView;
    public final ImageView dragHandle;
    public final TextView descriptionView;

    public BookmarkViewHolder(BookmarkAdapter adapter, View view) {
        super(view);
        // Both indices start at -1, meaning no value has been recorded yet.
        this.lastPosition = -1;
        this.lastIndex = -1;
        this.disposables = new CompositeDisposable();
        this.adapter = adapter;
        this.imageContainer = view.findViewById(R.id.pspdf__bookmark_list_page_image_container);
        this.pageImage = (ImageView) view.findViewById(R.id.pspdf__bookmark_list_page_image);
        this.titleView = (TextView) view.findViewById(R.id.pspdf__bookmark_list_item_title);
        this.pageNumberView = (TextView) view.findViewById(R.id.pspdf__bookmark_list_item_page_number);
        this.descriptionView = (TextView) view.findViewById(R.id.pspdf__bookmark_list_item_description);
        this.dragHandle = (ImageView) view.findViewById(R.id.pspdf__bookmark_list_drag_handle);
        // The whole row view is clickable, not only its title or image.
        view.setOnClickListener(this::onItemClick);
    }

    public final void onItemClick(View view) {
        // Without a listener on the adapter, a click does nothing.
        if (this.adapter.listener != null) {
            int adapterPosition = getAdapterPosition();
            // The position is NO_POSITION while the holder is unbound or waiting for layout;
            // returning here avoids reading bookmarks at index -1.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            BookmarkAdapter bookmarkAdapter = this.adapter;
            BookmarkListener bookmarkListener = bookmarkAdapter.listener;
            Bookmark bookmark = (Bookmark) bookmarkAdapter.bookmarks.get(adapterPosition);
            // The listener must be a ListenerBinding; any other BookmarkListener implementation
            // fails this cast with ClassCastException.
            BookmarkListView listenerTarget = ((ListenerBinding) bookmarkListener).target;
            // In selection mode a click toggles the selection instead of opening the bookmark.
            if (listenerTarget.selectionMode) {
                // When selection is not allowed, a click in selection mode is ignored.
                if (listenerTarget.canSelect) {
                    listenerTarget.toggleSelection(bookmark, adapterPosition);
                    return;
                }
                return;
            }
            BookmarkViewAdapter bookmarkViewAdapter = listenerTarget.bookmarkViewAdapter;
            // The popup is hidden even when no view adapter is set.
            if (bookmarkViewAdapter != null) {
                bookmarkViewAdapter.onBookmarkClicked(bookmark);
            }
            listenerTarget.popup.hide();
        }
    }
}

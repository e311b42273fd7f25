/*
 * Feeds a RecyclerView of note cards with an optional style box card at the top and an optional
 * add-card footer at the end. While the style box shows, positions are shifted by one, so each
 * method converts a position to an item index the same way, and the footer is always the last
 * position. Stable ids let the list keep views across updates. A selection requested through
 * setItems asks the matching card for focus once, on its next bind.
 */
package app.noteeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.R;

import annotation.reply.AdapterCallbacks;
import annotation.reply.cards.AddCardData;
import annotation.reply.cards.StyleBoxData;
import annotation.reply.model.NoteItem;
import app.notes.text.StyleBoxViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NoteEditorAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final StyleBoxData styleBoxData;
    public final AddCardData addCardData;
    public final ArrayList items = new ArrayList<>();

    /**
     * Both flags shift the position mapping, so counts and ids stay consistent only if the data
     * set is renotified after they change.
     */
    public boolean showStyleBox;
    public boolean showFooter;

    public AdapterCallbacks editorState;
    /**
     * Compared by identity in onBindViewHolder and cleared after its first bind.
     */
    public NoteItem pendingSelection;

    public NoteEditorAdapter(Context context) {
        super();
        this.showStyleBox = true;
        this.showFooter = false;
        this.pendingSelection = null;
        this.setHasStableIds(true);
        this.context = Objects.requireNonNull(context);
        StyleBoxData styleBox = new StyleBoxData();
        this.styleBoxData = styleBox;
        this.addCardData = new AddCardData();
    }

    /**
     * With selectLast the list must be non-empty, since its last element is read directly; every
     * position is rebound afterwards.
     */
    public void setItems(List list, boolean selectLast) {
        this.items.clear();
        this.items.addAll(list);
        if (selectLast) {
            this.pendingSelection = (NoteItem) list.get(list.size() - 1);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: three items with both extras shown give 3 + 1 + 1 = 5 positions.
        int count = this.items.size();
        int footer = 0;
        byte styleBox;
        if (this.showStyleBox) {
            styleBox = 1;
        } else {
            styleBox = 0;
        }

        count += styleBox;
        if (this.showFooter) {
            footer = 1;
        }

        return count + footer;
    }

    @Override
    public long getItemId(int position) {
        int viewType = this.getItemViewType(position);
        long id;
        // The style box and footer use the fixed ids -2 and -3; card ids come from the items.
        // Example: with the style box shown, position 2 maps to item index 1.
        switch (viewType) {
            case 0:
                id = -2L;
                break;
            case 1:
                // The footer shares view type 1 with the cards, so it is told apart by being the
                // last position.
                if (this.showFooter && position == this.getItemCount() - 1) {
                    id = -3L;
                    return id;
                }

                id = ((NoteItem) this.items.get(position - (this.showStyleBox ? 1 : 0))).getId();
                break;
            default:
                id = position;
        }

        return id;
    }

    @Override
    public int getItemViewType(int position) {
        byte viewType;
        if (position == 0 && this.showStyleBox) {
            viewType = 0;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteEditorViewHolder editorHolder = (NoteEditorViewHolder) holder;
        switch (this.getItemViewType(position)) {
            case 0:
                ((StyleBoxViewHolder) editorHolder).bind(this.styleBoxData, this.editorState);
                break;
            case 1:
                app.notes.text.NoteEditorViewHolder cardHolder = (app.notes.text.NoteEditorViewHolder) editorHolder;
                NoteItem item;
                if (this.showFooter && position == this.getItemCount() - 1) {
                    item = this.addCardData;
                } else {
                    item = (NoteItem) this.items.get(position - (this.showStyleBox ? 1 : 0));
                }

                AdapterCallbacks callbacks = this.editorState;
                boolean selected;
                // An identity match requests focus for this card only; clearing pendingSelection
                // afterwards keeps later rebinds from refocusing it.
                if (this.pendingSelection == item) {
                    selected = true;
                } else {
                    selected = false;
                }

                cardHolder.setNeedsFocus(selected);
                cardHolder.bind(item, callbacks);
                if (this.pendingSelection == item) {
                    this.pendingSelection = null;
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new StyleBoxViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pspdf__note_editor_style_box_card_layout, parent, false));
            default:
                return new app.notes.text.NoteEditorViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pspdf__note_editor_item_card_layout, parent, false));
        }
    }

    public final void refreshStyleBox() {
        // Only position 0 is rebound, and only while the style box occupies it.
        if (this.showStyleBox) {
            this.notifyItemChanged(0);
        }

    }
}

/*
 * Forwards each edit of a note's text to the adapter listener and reports when the field switches
 * between empty and non-empty. beforeTextChanged records the old emptiness so that onTextChanged
 * can compare it with the new state.
 */
package app.notes.text;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import annotation.reply.AdapterCallbacks;
import annotation.reply.adapter.DefaultAdapterCallbacks;
import annotation.reply.model.NoteItem;

public final class NoteTextWatcher implements TextWatcher {
    public final NoteItem note;
    public final AdapterCallbacks updater;
    public final NoteEditorCallbacks adapter;
    public boolean wasEmpty;

    public NoteTextWatcher(NoteItem note, AdapterCallbacks updater, NoteEditorCallbacks adapter) {
        this.note = note;
        this.updater = updater;
        this.adapter = adapter;
        this.wasEmpty = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.wasEmpty = TextUtils.isEmpty(s);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // The updater must be a DefaultAdapterCallbacks; any other type throws ClassCastException.
        DefaultAdapterCallbacks callbacks = (DefaultAdapterCallbacks) this.updater;
        if (this.note.isEditable()) {
            callbacks.listener.updateText(this.note, text);
        }
        boolean isEmpty = TextUtils.isEmpty(text);
        // Fires only on a transition, e.g. from "" to "a" or back, and not from "a" to "ab".
        if (isEmpty != this.wasEmpty) {
            this.adapter.onEmptyStateChanged(isEmpty);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}

/*
 * Serves as a SearchView query listener, holding the owning SearchableListView and the subject it
 * feeds.
 */
package ui.docinfo;

import androidx.appcompat.widget.SearchView;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Forwards query changes to a subject and clears the search focus on submit.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {

    public final SearchableListView owner;
    public final PublishSubject subject;

    public QueryTextListener(SearchableListView view, PublishSubject publishSubject) {
        this.owner = view;
        this.subject = publishSubject;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        // Each change is emitted as it arrives; returning true marks it handled.
        this.subject.onNext(s);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String s) {
        // Submitting emits nothing extra, because the text already went out on change.
        owner.searchView.clearFocus();
        return true;
    }
}

package ui.docinfo;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A list view with a search box on top; the typed queries are published to queries.
 */
public class SearchableListView extends LinearLayout {
    public final SearchView searchView;
    public final PublishSubject<String> queries = PublishSubject.create();

    public SearchableListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        searchView = new SearchView(context);
        searchView.setOnQueryTextListener(new QueryTextListener(this, queries));
        addView(searchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}

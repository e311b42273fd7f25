/*
 * Backs a list of search results in which each row shows a page label and a text snippet with the
 * matched range highlighted. Rows are inflated from the given layout and reused through a
 * SearchItemHolder stored as the view's tag, so findViewById runs only once per inflated row. The
 * results list is public and filled by callers; nothing in this class calls notifyDataSetChanged.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.pspdfkit.R;
import com.pspdfkit.document.search.SearchResult;

import java.util.ArrayList;

import app.annotation.layout.ResourceUtils;
import app.core.SdkSingletons;

public final class SearchResultAdapter extends BaseAdapter {
    public final View parentView;
    public final LayoutInflater inflater;
    public final ArrayList<SearchResult> results = new ArrayList<>();
    public final BackgroundColorSpan backgroundSpan;
    public final ForegroundColorSpan foregroundSpan;
    public final SearchStyle style;
    public final int itemLayoutRes;
    public final boolean showPageLabels;

    public SearchResultAdapter(@NonNull final View parentView, final SearchStyle style, @LayoutRes final int itemLayoutRes, final boolean showPageLabels) {
        this.parentView = parentView;
        // The inflater comes from the parent view's context, so the inflated rows use that
        // context's theme.
        this.inflater = (LayoutInflater)parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.backgroundSpan = new BackgroundColorSpan(style.highlightBackgroundColor);
        this.foregroundSpan = new ForegroundColorSpan(style.highlightTextColor);
        this.style = style;
        this.itemLayoutRes = itemLayoutRes;
        this.showPageLabels = showPageLabels;
    }

    public int getCount() {
        return this.results.size();
    }

    public Object getItem(final int position) {
        return this.results.get(position);
    }

    public long getItemId(final int position) {
        // Ids come from the result's hashCode, so results with equal hashes share an id.
        return (long) this.results.get(position).hashCode();
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        final SearchItemHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
            convertView.setBackgroundColor(this.style.backgroundColor);
            // The holder is set only on freshly inflated views; recycled views keep theirs, and
            // the cast below relies on that.
            convertView.setTag(
                    new SearchItemHolder(convertView.findViewById(R.id.pspdf__search_item_page), convertView.findViewById(R.id.pspdf__search_item_snippet), this.style));
        }

        holder = (SearchItemHolder)convertView.getTag();
        final SearchResult result = this.results.get(position);
        final TextView pageView = holder.pageView;
        if (pageView != null) {
            // With page labels on, the document's label is used; when labels are off or the
            // document has none, a localized page number is shown instead, so pageIndex 4 appears
            // as page 5.
            final String pageLabel = this.showPageLabels ? result.document.getPageLabel(result.pageIndex, false) : null;
            String finalPageLabel;
            if (pageLabel != null) {
                finalPageLabel = pageLabel;
            } else {
                final Context context = this.parentView.getContext();
                finalPageLabel = SdkSingletons.getLocalizationListener().getLocalizedString(context, R.string.pspdf__page_with_number, ResourceUtils.getLocale(context), pageView, new Object[]{result.pageIndex + 1});
            }

            pageView.setText(finalPageLabel);
        }

        TextView textView = holder.snippetView;
        if (textView != null) {
            final SearchResult.TextSnippet snippet = result.snippet;
            if (snippet != null) {
                final SpannableString snippetSpanned = new SpannableString(snippet.text);
                final int startPosition = snippet.rangeInSnippet.getStartPosition();
                final int endPosition = snippet.rangeInSnippet.getEndPosition();
                // The background and text-color spans both cover exactly the range the snippet
                // reports as the match.
                snippetSpanned.setSpan(this.backgroundSpan, startPosition, endPosition, 18);
                snippetSpanned.setSpan(this.foregroundSpan, startPosition, endPosition, 33);
                holder.snippetView.setText(snippetSpanned);
            } else {
                // Clearing the text is needed because a recycled row would otherwise still show
                // the previous result's snippet.
                textView.setText("");
            }
        }

        return convertView;
    }
}

/*
 * Tab view that wraps a DocumentInfoListView filling its whole area. bindDocument builds a
 * DocumentInfoPresenter for the document, wraps it in a DocumentInfoController, copies the
 * listeners registered on this view into them, and hands the controller to the list. A null
 * document clears both and gives the list null. applyTheme pushes the style into the list and its
 * adapter.
 */
package ui.docinfo;

import android.content.Context;
import android.widget.LinearLayout;

import com.pspdfkit.R;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener;
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener;

import app.annotation.layout.ListenerList;
import app.annotation.layout.ResourceUtils;
import app.documentinfo.PageBindingAdapter;
import docinfo.DocumentInfoController;
import docinfo.DocumentInfoListView;
import docinfo.DocumentInfoPresenter;
import document.PdfDocument2;
import ui.styles.OutlineViewStyle;

public final class DocumentInfoView extends BaseInfoView {

    /**
     * Listeners are kept here and copied into each new controller or presenter at bind time, so
     * ones added after bindDocument are not forwarded by this class.
     */
    public final ListenerList viewModeListeners = new ListenerList();
    public final ListenerList saveListeners = new ListenerList();
    public final DocumentInfoListView contentView;
    public DocumentInfoController presenter;
    public DocumentInfoPresenter adapter;

    public DocumentInfoView(Context context) {
        super(context);
        this.contentView = new DocumentInfoListView(context);
        addView(this.contentView, new LinearLayout.LayoutParams(-1, -1));
    }

    @Override
    public final void bindDocument(final PdfDocument2 document, final PdfConfiguration pdfConfiguration) {
        if (document != null) {
            Context context = getContext();
            this.adapter = new DocumentInfoPresenter(context, document);
            DocumentInfoPresenter adapter = this.adapter;
            this.presenter = new DocumentInfoController(adapter);

            // View-mode listeners go to the controller, save listeners to the presenter's list.
            for (OnDocumentInfoViewModeChangeListener listener
                    : (Iterable<OnDocumentInfoViewModeChangeListener>) this.viewModeListeners) {
                this.presenter.viewModeListeners.add(listener);
            }

            for (OnDocumentInfoViewSaveListener listener
                    : (Iterable<OnDocumentInfoViewSaveListener>) this.saveListeners) {
                this.adapter.saveListeners.addListener(listener);
            }
        } else {
            this.presenter = null;
            this.adapter = null;
        }

        // Runs in both branches, so the list always gets the current controller or null.
        this.contentView.setPresenter(this.presenter);
    }

    @Override
    public int getTabButtonId() {
        return R.id.pspdf__menu_pdf_outline_view_document_info;
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(this.getContext(), R.string.pspdf__document_info);
    }

    @Override
    public final void applyTheme(final OutlineViewStyle outlineViewStyle) {
        DocumentInfoListView contentView = this.contentView;
        contentView.setBackgroundColor(outlineViewStyle.backgroundColor);
        // The style is stored before applyStyle runs, and notifyDataSetChanged rebinds the rows so
        // they pick up the adapter's new theme.
        contentView.style = outlineViewStyle;
        contentView.applyStyle(contentView.getContext(), outlineViewStyle);
        PageBindingAdapter listAdapter = contentView.adapter;
        listAdapter.setTheme(outlineViewStyle);
        listAdapter.notifyDataSetChanged();
    }
}

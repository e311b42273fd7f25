// Stand-in for the PDF SDK's public viewer activity (com.pspdfkit.ui.PdfActivity): a host for the tree's
// parts that keeps its open documents and the page shown; nothing is rendered. Opened with a document (the app's
// viewer intent), it shows the configured title and the page it opens at, of the document's page count (PDFBox).
package com.pspdfkit.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfActivity extends androidx.appcompat.app.AppCompatActivity implements PdfUi {
    // The viewer's menu options (menu item ids).
    public static final int MENU_OPTION_THUMBNAIL_GRID = 1;
    public static final int MENU_OPTION_SEARCH = 2;
    public static final int MENU_OPTION_OUTLINE = 3;
    public static final int MENU_OPTION_EDIT_ANNOTATIONS = 4;
    public static final int MENU_OPTION_SIGNATURE = 5;
    public static final int MENU_OPTION_SHARE = 6;
    public static final int MENU_OPTION_SETTINGS = 7;
    public static final int MENU_OPTION_READER_VIEW = 8;
    public static final int MENU_OPTION_DOCUMENT_INFO = 9;
    public static final int MENU_OPTION_EDIT_CONTENT = 10;

    private final DocumentCoordinator documentCoordinator = new DocumentCoordinator();
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            return;
        }
        Bundle settings = getIntent().getBundleExtra(PdfActivityIntentBuilder.EXTRA_CONFIGURATION);
        PdfActivityConfiguration configuration = PdfActivityConfiguration.fromBundle(settings != null ? settings : new Bundle());
        pageIndex = configuration.getPage();
        int pageCount = 0;
        try (InputStream in = getContentResolver().openInputStream(uri);
             PDDocument document = Loader.loadPDF(in.readAllBytes())) {
            pageCount = document.getNumberOfPages();
        } catch (Exception e) {
            // an unreadable document shows no pages
        }
        TextView view = new TextView(this);
        view.setText(configuration.getTitle() + "\nPage " + (pageIndex + 1) + " of " + pageCount);
        setContentView(view);
    }

    @NonNull
    @Override
    public DocumentCoordinator getDocumentCoordinator() {
        return documentCoordinator;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}

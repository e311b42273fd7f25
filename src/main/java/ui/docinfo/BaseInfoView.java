/*
 * Vertical LinearLayout base for a titled, tabbed view that subclasses bind to a document and
 * style; selection state drives the onPageActivated hook.
 */
package ui.docinfo;

import android.content.Context;
import android.widget.LinearLayout;

import com.pspdfkit.configuration.PdfConfiguration;

import document.PdfDocument2;
import ui.styles.OutlineViewStyle;

public abstract class BaseInfoView extends LinearLayout {
    public Hideable onHideListener;
    public boolean pageSelected;

    public BaseInfoView(final Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Runs the onPageActivated hook only while pageSelected is true; setPageSelected and refresh
     * both end here, so deselecting or refreshing an unselected view does nothing.
     */
    public final void updateVisibility() {
        if (this.pageSelected) {
            this.onPageActivated();
        }
    }

    public void setOnHideListener(final Hideable onHideListener) {
        this.onHideListener = onHideListener;
    }

    public void setPageSelected(final boolean pageSelected) {
        this.pageSelected = pageSelected;
        this.updateVisibility();
    }

    public void onPageActivated() {
    }

    public void onHide() {
    }

    public void refresh() {
        this.updateVisibility();
    }

    public abstract void bindDocument(PdfDocument2 document, final PdfConfiguration pdfConfiguration);

    public abstract void applyTheme(OutlineViewStyle outlineViewStyle);

    public abstract int getTabButtonId();

    public abstract String getTitle();
}

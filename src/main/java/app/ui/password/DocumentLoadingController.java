package app.ui.password;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Shows a progress bar and a loading picture over the document view until the document is shown.
 */
public class DocumentLoadingController {
    public boolean documentShown;
    public final ProgressBar progressBar;
    public final ImageView loadingView;

    public DocumentLoadingController(ProgressBar progressBar, ImageView loadingView) {
        this.progressBar = progressBar;
        this.loadingView = loadingView;
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A null drawable hides the loading picture. */
    public void setLoadingDrawable(Drawable drawable) {
        loadingView.setImageDrawable(drawable);
        loadingView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }
}

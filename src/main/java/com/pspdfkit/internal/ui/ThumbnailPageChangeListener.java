/*
 * Moves the host's fragment to pages picked in the thumbnail bar and groups quick successive picks
 * into one navigation. The first pick begins navigation, and each pick logs an analytics event.
 * Each pick also restarts a 500 ms timer whose expiry on the main thread ends navigation and
 * resets the flag.
 */
package com.pspdfkit.internal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import analytics.AnalyticsEventLogger;
import app.annotation.layout.DisposableUtils;
import app.core.SdkSingletons;
import com.pspdfkit.ui.PdfThumbnailBar;
import com.pspdfkit.ui.thumbnail.PdfThumbnailBarController;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class ThumbnailPageChangeListener implements PdfThumbnailBar.OnPageChangedListener {

    public final DocumentViewController host;

    /**
     * True from beginNavigation until the timer calls endNavigation, so only the first pick of a
     * burst begins one.
     */
    public boolean navigating;
    public Disposable pendingTimer;

    public ThumbnailPageChangeListener(final DocumentViewController host) {
        this.host = host;

        this.navigating = false;
        this.pendingTimer = null;
    }

    @Override
    public void onPageChanged(
        @NonNull final PdfThumbnailBarController thumbnailBarController,
        final int pageNumber
    ) {
        final AnalyticsEventLogger logger = SdkSingletons.getAnalyticsSubscriptions();
        final Bundle options = new Bundle();
        options.putInt("page_index", pageNumber);
        logger.logEvent("navigate_thumbnail_bar", options);

        if (!navigating) {
            host.fragment.beginNavigation();
            navigating = true;
        }

        host.fragment.setPageIndex(pageNumber);
        // Cancel running timer and restart it.
        DisposableUtils.dispose(pendingTimer);

        // For example, with picks at 0 ms and 300 ms, the first timer is cancelled and navigation
        // ends at 800 ms.
        pendingTimer = Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ignored -> {
                host.fragment.endNavigation();
                navigating = false;
            });
    }
}

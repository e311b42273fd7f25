/*
 * Completes a sharing flow described by a SharingState. Accepting clears the sharing flag and
 * starts sharing through DocumentSharingManager with the state's activity, document and action. It
 * keeps the returned controller in the state and logs a share analytics event naming the action.
 * Dismissing only clears the flag.
 */
package com.pspdfkit.internal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pspdfkit.document.sharing.DocumentSharingManager;
import com.pspdfkit.document.sharing.SharingOptions;
import analytics.AnalyticsEventLogger;
import app.annotation.editing.BundleFactory;
import app.core.SdkSingletons;
import com.pspdfkit.ui.dialog.DocumentSharingDialog;

public final class SharingStateListener implements DocumentSharingDialog.SharingDialogListener {

    public final SharingState state;

    public SharingStateListener(SharingState state) {
        this.state = state;
    }

    @Override
    public void onAccept(@NonNull final SharingOptions options) {
        state.sharing = false;
        FragmentActivity activity = state.activity;
        // With no activity, nothing is shared or logged, but the flag has already been cleared.
        if (activity != null) {
            state.controller = DocumentSharingManager.shareDocument(
                activity,
                state.document,
                state.shareAction,
                options
            );

            // Also log the event.
            final AnalyticsEventLogger logger = SdkSingletons.getAnalyticsSubscriptions();
            final Bundle bundle = BundleFactory.create(logger);
            bundle.putString("action", state.shareAction.name());
            logger.logEvent("share", bundle);
        }
    }

    @Override
    public void onDismiss() {
        state.sharing = false;
    }
}

// Stand-in for the PDF SDK's Instant progress value (com.pspdfkit.instant.client.InstantProgress): percent done and
// whether the transfer reached its end.
package com.pspdfkit.instant.client;

public final class InstantProgress {
    private final int currentProgress;
    private final boolean inFinalState;

    public InstantProgress(int currentProgress, boolean inFinalState) {
        this.currentProgress = currentProgress;
        this.inFinalState = inFinalState;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public boolean isInFinalState() {
        return inFinalState;
    }
}

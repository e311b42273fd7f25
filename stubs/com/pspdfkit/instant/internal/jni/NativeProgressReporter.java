// Stand-in for the native Instant client's progress reporter (com.pspdfkit.instant.internal.jni.NativeProgressReporter):
// the state of one transfer, which its observer is told about; it can be cancelled.
package com.pspdfkit.instant.internal.jni;

public final class NativeProgressReporter {
    private volatile double currentProgress;
    private volatile boolean finalState;
    private volatile boolean cancelled;

    /** Percent done, 0 to 100. */
    public double getCurrentProgress() {
        return currentProgress;
    }

    public boolean isInFinalState() {
        return finalState;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    void update(double progress, boolean finalState) {
        this.currentProgress = progress;
        this.finalState = finalState;
    }
}

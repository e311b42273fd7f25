/*
 * Relays the native reflow processor's cancel polls and page progress to the
 * ReflowProgressListener given at construction.
 */
package reflow;

import com.pspdfkit.internal.jni.NativeReflowProcessorDelegate;

public final class ReflowListenerAdapter extends NativeReflowProcessorDelegate {
    public final ReflowProgressListener listener;

    public ReflowListenerAdapter(ReflowProgressListener listener) {
        this.listener = listener;
    }

    @Override // com.pspdfkit.internal.jni.NativeReflowProcessorDelegate
    public boolean isCanceled() {
        // With a null listener, processing is never reported as canceled.
        ReflowProgressListener reflowProgressListener = this.listener;
        if (reflowProgressListener != null) {
            return reflowProgressListener.isCanceled();
        }
        return false;
    }

    @Override // com.pspdfkit.internal.jni.NativeReflowProcessorDelegate
    public void progress(int processedPageCount, int totalPageCount) {
        // Progress is dropped when no listener is set; otherwise the counts pass through
        // unchanged.
        ReflowProgressListener reflowProgressListener = this.listener;
        if (reflowProgressListener != null) {
            reflowProgressListener.progress(processedPageCount, totalPageCount);
        }
    }
}

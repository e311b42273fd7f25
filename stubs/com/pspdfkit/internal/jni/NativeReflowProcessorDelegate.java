// Stand-in for the PDF SDK's native core: the callbacks of a reflow run (progress and cancellation).
package com.pspdfkit.internal.jni;

public abstract class NativeReflowProcessorDelegate {
    public abstract boolean isCanceled();

    public abstract void progress(int processedPageCount, int totalPageCount);
}

// Stand-in for the PDF SDK's native core: the callbacks a document processing run reports to.
package com.pspdfkit.internal.jni;

public abstract class NativeProcessorDelegate {
    public abstract void progress(int currentPage, int totalPages);

    public abstract void completion(boolean success, String outputPath);

    public abstract void error(NativeProcessorErrorType type, String message);

    public abstract boolean isCanceled();
}

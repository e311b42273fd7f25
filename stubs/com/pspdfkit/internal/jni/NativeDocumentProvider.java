// Stand-in for the PDF SDK's native core: document providers. Rendering may open alternate copies of
// a document to render pages in parallel; by default one for every two processor cores.
package com.pspdfkit.internal.jni;

public final class NativeDocumentProvider {
    private NativeDocumentProvider() {
    }

    public static int getDefaultMaximumAlternateDocuments() {
        return Runtime.getRuntime().availableProcessors() / 2;
    }
}

// Stand-in for the PDF SDK's native core: the store that keeps per-document data.
package com.pspdfkit.internal.jni;

public class NativeDocumentDataStore {
}

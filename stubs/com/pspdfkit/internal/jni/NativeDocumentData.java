// Stand-in for the PDF SDK's native core: per-document data kept by the native data store.
package com.pspdfkit.internal.jni;

public class NativeDocumentData {
}

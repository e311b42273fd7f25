// Stand-in for the PDF SDK native core's document editor (com.pspdfkit.internal.jni.NativeDocumentEditor, absent).
package com.pspdfkit.internal.jni;

public abstract class NativeDocumentEditor {
}

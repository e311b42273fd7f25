// Stand-in for the PDF SDK native core's review states (com.pspdfkit.internal.jni.NativeAuthorState), in
// the order of com.pspdfkit.annotations.note.AuthorState, since the tree converts them by ordinal.
package com.pspdfkit.internal.jni;

public enum NativeAuthorState {
    NONE, ACCEPTED, REJECTED, CANCELLED, COMPLETED
}

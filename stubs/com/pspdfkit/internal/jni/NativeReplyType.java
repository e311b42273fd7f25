// Stand-in for the PDF SDK native core's reply kinds (com.pspdfkit.internal.jni.NativeReplyType).
package com.pspdfkit.internal.jni;

public enum NativeReplyType {
    TEXT, STATE, TEXT_AND_STATE
}

// Stand-in for the PDF SDK native core's script event (com.pspdfkit.internal.jni.NativeJSEvent): rc is false when a
// script rejected the event.
package com.pspdfkit.internal.jni;

public class NativeJSEvent {
    private final boolean rc;

    public NativeJSEvent(boolean rc) { this.rc = rc; }

    public boolean getRc() { return rc; }
}

// Stand-in for the PDF SDK's native core: the body of a thread the native side asks the platform to start.
package com.pspdfkit.internal.jni;

public abstract class NativeThreadFunc {
    public abstract void runThread();
}

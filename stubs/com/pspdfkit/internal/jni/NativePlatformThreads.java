// Stand-in for the PDF SDK's native core: the platform's thread factory, called by the native side.
package com.pspdfkit.internal.jni;

public abstract class NativePlatformThreads {
    public abstract void createThread(String name, NativeThreadFunc func, NativeThreadPriority priority);

    public abstract Boolean isMainThread();
}

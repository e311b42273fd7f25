// Stand-in for the PDF SDK native core's entry class com.pspdfkit.internal.jni.PSPDFKitNative (absent).
// The SDK's start hands it the platform callbacks (logger, threads) and what it found about the app
// (native libraries, cross-platform frameworks); the native stand-ins log through the logger.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class PSPDFKitNative {
    private static NativePlatformLogger platformLogger;
    private static NativePlatformThreads platformThreads;
    private static List<String> nativeLibraries = Collections.emptyList();
    private static Set<NativeAndroidHybridId> hybridIds = Collections.emptySet();

    private PSPDFKitNative() {}

    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static synchronized void initialize(NativePlatformLogger logger, NativePlatformThreads threads,
                                               ArrayList<String> libraries, Set<NativeAndroidHybridId> ids) {
        platformLogger = logger;
        platformThreads = threads;
        nativeLibraries = Collections.unmodifiableList(libraries);
        hybridIds = Collections.unmodifiableSet(ids);
    }

    public static synchronized Set<NativeAndroidHybridId> getHybridIds() {
        return hybridIds;
    }

    /** A message of the native core, to the registered platform logger; dropped before the start. */
    static void log(NativeLoggingLevel level, String component, String message) {
        NativePlatformLogger logger;
        synchronized (PSPDFKitNative.class) {
            logger = platformLogger;
        }
        if (logger != null) logger.log(level, component, message);
    }

    /** Whether the calling thread is the platform's main thread; false before the start. */
    static boolean isMainThread() {
        NativePlatformThreads threads;
        synchronized (PSPDFKitNative.class) {
            threads = platformThreads;
        }
        return threads != null && Boolean.TRUE.equals(threads.isMainThread());
    }
}

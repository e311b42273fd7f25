// Stand-in for the native Instant client's asset load state (com.pspdfkit.instant.internal.jni.NativeAssetLoadState).
package com.pspdfkit.instant.internal.jni;

public enum NativeAssetLoadState {
    LOCAL_ONLY, UPLOADING, REMOTE_ONLY, DOWNLOADING, LOADED
}

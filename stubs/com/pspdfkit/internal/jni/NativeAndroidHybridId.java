// Stand-in for the PDF SDK's native core: the cross-platform frameworks the native side can be told
// it runs inside.
package com.pspdfkit.internal.jni;

public enum NativeAndroidHybridId {
    FLUTTER,
    REACT_NATIVE,
    XAMARIN,
    CORDOVA,
    CAPACITOR,
    JETPACK_COMPOSE
}

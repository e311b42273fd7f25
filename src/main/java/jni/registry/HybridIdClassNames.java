/*
 * Builds a fixed, read-only table from each cross-platform framework id to the fully qualified
 * class names that indicate that framework.
 */
package jni.registry;

import com.pspdfkit.internal.jni.NativeAndroidHybridId;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * For each cross-platform framework, the classes whose presence shows that the app is built with it.
 */
public final class HybridIdClassNames {
    public static final Map<NativeAndroidHybridId, List<String>> classNamesById;

    static {
        // An EnumMap keys entries by the framework enum, so iteration follows the enum's
        // declaration order.
        EnumMap<NativeAndroidHybridId, List<String>> map = new EnumMap<>(NativeAndroidHybridId.class);
        map.put(NativeAndroidHybridId.FLUTTER, Arrays.asList("io.flutter.embedding.engine.FlutterEngine"));
        // React Native and Xamarin each list two class names; the others list one.
        map.put(NativeAndroidHybridId.REACT_NATIVE, Arrays.asList("com.facebook.react.ReactActivity", "com.facebook.react.bridge.ReactContext"));
        map.put(NativeAndroidHybridId.XAMARIN, Arrays.asList("mono.MonoRuntimeProvider", "mono.android.Runtime"));
        map.put(NativeAndroidHybridId.CORDOVA, Arrays.asList("org.apache.cordova.CordovaActivity"));
        map.put(NativeAndroidHybridId.CAPACITOR, Arrays.asList("com.getcapacitor.BridgeActivity"));
        map.put(NativeAndroidHybridId.JETPACK_COMPOSE, Arrays.asList("androidx.compose.runtime.Composer"));
        // Only the unmodifiable view escapes the local map, so the table can't change after class
        // initialisation.
        classNamesById = Collections.unmodifiableMap(map);
    }

    private HybridIdClassNames() {
    }
}

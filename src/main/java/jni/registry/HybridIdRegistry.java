/*
 * Returns the set of NativeAndroidHybridId keys from HybridIdClassNames.classNamesById for which
 * at least one listed class name resolves with Class.forName.
 */
package jni.registry;

import com.pspdfkit.internal.jni.NativeAndroidHybridId;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class HybridIdRegistry {
    public static HashSet findLoadableKeys() {
        HashSet hashSet = new HashSet();
        for (Map.Entry<NativeAndroidHybridId, List<String>> entry : HybridIdClassNames.classNamesById.entrySet()) {
            NativeAndroidHybridId key = entry.getKey();
            // The ID is kept if any of its classes can be loaded.
            for (String className : entry.getValue()) {
                // Any Throwable, such as a missing class or a linkage error, just skips that name.
                // Duplicate keys are absorbed by the set.
                try {
                    Class.forName(className);
                    hashSet.add(key);
                } catch (Throwable ignored) {
                }
            }
        }
        return hashSet;
    }
}

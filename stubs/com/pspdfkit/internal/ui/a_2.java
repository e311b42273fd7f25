// Stand-in for an obfuscated PDF SDK UI registry (com.pspdfkit.internal.ui.a_2, absent): per activity, a map of
// UI controllers by class, held weakly (read by app.annotation.layout.WindowInsetUtils).
package com.pspdfkit.internal.ui;

import java.util.Map;
import java.util.WeakHashMap;

public class a_2 {
    public final Map<Object, Map<Class<?>, Object>> a = new WeakHashMap<>();
}

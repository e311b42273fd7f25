/*
 * Maps classes to views, with keys weakly held as WeakHashMap does.
 */
package com.pspdfkit.internal.ui;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {

    public final WeakHashMap<Class<?>, View> entries = new WeakHashMap<>(2);

}

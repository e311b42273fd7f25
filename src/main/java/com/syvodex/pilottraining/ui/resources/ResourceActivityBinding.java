/*
 * Base binding type for the activity_resource layout. It exposes the root RelativeLayout and a
 * ResourceViewModel variable, and it offers static factories that inflate a new view or wrap an
 * existing one. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one.
 */
package com.syvodex.pilottraining.ui.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class ResourceActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout resourceRoot;

    /**
     * Written by the subclass's setVm and returned by getVm. The annotation makes it a
     * data-binding variable.
     */
    @Bindable
    protected ResourceViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots that the subclass may register.
     */
    protected ResourceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout resourceRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resourceRoot = resourceRoot;
    }

    /**
     * Each subclass decides whether setting the model also observes it and triggers a rebind.
     */
    public abstract void setVm(@Nullable ResourceViewModel vm);

    @Nullable
    public ResourceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ResourceActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourceActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_resource and returns its binding. When attachToRoot is true,
        // the view is added to root.
        return ViewDataBinding.<ResourceActivityBinding>inflateInternal(inflater, R.layout.activity_resource, root, attachToRoot, component);
    }

    @NonNull
    public static ResourceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourceActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the view is neither attached nor given layout
        // params from a parent.
        return ViewDataBinding.<ResourceActivityBinding>inflateInternal(inflater, R.layout.activity_resource, null, false, component);
    }

    public static ResourceActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourceActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_resource.
        return (ResourceActivityBinding)bind(component, view, R.layout.activity_resource);
    }
}

/*
 * Base binding type for the fragment_resource layout. It exposes a PhotoView named image, a
 * TestableProgressBar named progressBarContainer and a ResourceViewModel variable. Static
 * factories either inflate the layout or wrap an existing view, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.syvodex.pilottraining.ui.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class ResourceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView image;
    @NonNull
    public final com.syvodex.pilottraining.util.progress.TestableProgressBar progressBarContainer;

    /**
     * Written by the subclass's setVm and returned by getVm. The annotation makes it a
     * data-binding variable.
     */
    @Bindable
    protected ResourceViewModel mVm;

    /**
     * The two view references come from the subclass's bindings array and are kept as public final
     * fields.
     */
    protected ResourceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.github.chrisbanes.photoview.PhotoView image,
        com.syvodex.pilottraining.util.progress.TestableProgressBar progressBarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progressBarContainer = progressBarContainer;
    }

    /**
     * The subclass decides how setting the model registers for changes and schedules a rebind.
     */
    public abstract void setVm(@Nullable ResourceViewModel vm);

    @Nullable
    public ResourceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ResourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_resource. When attachToRoot is true, the view is added to
        // root.
        return ViewDataBinding.<ResourceFragmentBinding>inflateInternal(inflater, R.layout.fragment_resource, root, attachToRoot, component);
    }

    @NonNull
    public static ResourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the view is neither attached nor given layout
        // params from a parent.
        return ViewDataBinding.<ResourceFragmentBinding>inflateInternal(inflater, R.layout.fragment_resource, null, false, component);
    }

    public static ResourceFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_resource.
        return (ResourceFragmentBinding)bind(component, view, R.layout.fragment_resource);
    }
}

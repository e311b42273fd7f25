/*
 * Base binding type for the fragment_resources layout. It exposes a RecyclerView named resource
 * and a variable typed as CourseViewModel from the course package, not ResourceViewModel. Static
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
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class ResourcesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resource;

    /**
     * Written by the subclass's setVm and returned by getVm. The annotation makes it a
     * data-binding variable.
     */
    @Bindable
    protected CourseViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots that the subclass may register.
     */
    protected ResourcesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView resource) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resource = resource;
    }

    /**
     * The subclass decides whether setting the model observes it and triggers a rebind.
     */
    public abstract void setVm(@Nullable CourseViewModel vm);

    @Nullable
    public CourseViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_resources. When attachToRoot is true, the view is added to
        // root.
        return ViewDataBinding.<ResourcesFragmentBinding>inflateInternal(inflater, R.layout.fragment_resources, root, attachToRoot, component);
    }

    @NonNull
    public static ResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the view is neither attached nor given layout
        // params from a parent.
        return ViewDataBinding.<ResourcesFragmentBinding>inflateInternal(inflater, R.layout.fragment_resources, null, false, component);
    }

    public static ResourcesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unused")
    public static ResourcesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_resources.
        return (ResourcesFragmentBinding)bind(component, view, R.layout.fragment_resources);
    }
}

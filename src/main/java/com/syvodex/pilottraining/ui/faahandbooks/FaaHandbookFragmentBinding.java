/*
 * Abstract binding for fragment_handbook that exposes three views for direct use: a download-info
 * TextView, a zoomable PhotoView and a TestableProgressBar, plus a bindable FaaHandbookViewModel.
 * Its static inflate and bind overloads take the default component from DataBindingUtil and
 * delegate to ViewDataBinding with the fragment_handbook layout id. The subclass implements setVm
 * and decides how a new model triggers a rebind.
 */
package com.syvodex.pilottraining.ui.faahandbooks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.progress.TestableProgressBar;

public abstract class FaaHandbookFragmentBinding extends ViewDataBinding {
    public final TextView downloadInfo;
    public final PhotoView image;
    public final TestableProgressBar progressBarContainer;
     @Bindable
    protected FaaHandbookViewModel mVm;
    /**
     * The subclass passes in the three views after looking them up in the inflated tree; this
     * constructor only stores them.
     */
    protected FaaHandbookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView downloadInfo
        , PhotoView image
        , TestableProgressBar progressBarContainer
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadInfo = downloadInfo;
        this.image = image;
        this.progressBarContainer = progressBarContainer;
    }

        public abstract void setVm(FaaHandbookViewModel vm);
        public FaaHandbookViewModel getVm() {
        return mVm;
    }
        public static FaaHandbookFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbookFragmentBinding inflate(LayoutInflater inflater,
    Object component) {
  // A null parent with attachToRoot false means the caller must add the returned root to a
  // container.
  return ViewDataBinding.<FaaHandbookFragmentBinding>inflateInternal(inflater, R.layout.fragment_handbook, null, false, component);
}  
        public static FaaHandbookFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbookFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object component) {
  return ViewDataBinding.<FaaHandbookFragmentBinding>inflateInternal(inflater, R.layout.fragment_handbook, root, attachToRoot, component);
}  
        /**
         * Expects a view that was inflated from fragment_handbook.
         */
        public static FaaHandbookFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbookFragmentBinding bind(View view, Object component) {
  return (FaaHandbookFragmentBinding)bind(component, view, R.layout.fragment_handbook);
}
}

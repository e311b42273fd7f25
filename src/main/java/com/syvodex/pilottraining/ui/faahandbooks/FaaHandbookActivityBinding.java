/*
 * Abstract binding for the activity_faahandbook layout. It holds the root RelativeLayout and a
 * bindable view-model field, and leaves setVm to the concrete subclass. Every static inflate and
 * bind overload ends in ViewDataBinding's internal inflation or bind lookup for this one layout
 * id.
 */
package com.syvodex.pilottraining.ui.faahandbooks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class FaaHandbookActivityBinding extends ViewDataBinding {
    public final RelativeLayout handbookRoot;
     @Bindable
    protected FaaHandbookViewModel mVm;
    protected FaaHandbookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout handbookRoot
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.handbookRoot = handbookRoot;
    }

        public abstract void setVm(FaaHandbookViewModel vm);
        public FaaHandbookViewModel getVm() {
        return mVm;
    }
        /**
         * Takes the default component from DataBindingUtil and inflates without a parent, so the
         * caller must attach the returned root view itself.
         */
        public static FaaHandbookActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbookActivityBinding inflate(LayoutInflater inflater,
    Object component) {
  return ViewDataBinding.<FaaHandbookActivityBinding>inflateInternal(inflater, R.layout.activity_faahandbook, null, false, component);
}  
        /**
         * If attachToRoot is true, the inflated root is added to root; if false, root only
         * supplies layout parameters.
         */
        public static FaaHandbookActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbookActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object component) {
  return ViewDataBinding.<FaaHandbookActivityBinding>inflateInternal(inflater, R.layout.activity_faahandbook, root, attachToRoot, component);
}  
        /**
         * Expects a view that was inflated from activity_faahandbook, since the lookup is tied to
         * that layout id.
         */
        public static FaaHandbookActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbookActivityBinding bind(View view, Object component) {
  return (FaaHandbookActivityBinding)bind(component, view, R.layout.activity_faahandbook);
}
}

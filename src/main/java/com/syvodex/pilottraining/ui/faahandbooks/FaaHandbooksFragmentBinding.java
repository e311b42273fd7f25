/*
 * Abstract binding for fragment_faahandbooks whose single exposed view is a RecyclerView of
 * handbooks, bound to a CourseViewModel rather than a handbook model. Its static inflate and bind
 * overloads fetch the default component and delegate to ViewDataBinding with the
 * fragment_faahandbooks layout id. The concrete subclass implements setVm and the rebind logic.
 */
package com.syvodex.pilottraining.ui.faahandbooks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class FaaHandbooksFragmentBinding extends ViewDataBinding {
    public final RecyclerView handbook;
     @Bindable
    protected CourseViewModel mVm;
    protected FaaHandbooksFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView handbook
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.handbook = handbook;
    }

        public abstract void setVm(CourseViewModel vm);
        public CourseViewModel getVm() {
        return mVm;
    }
        /**
         * Inflates without a parent, so the returned root is not attached to any container.
         */
        public static FaaHandbooksFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbooksFragmentBinding inflate(LayoutInflater inflater,
    Object component) {
  return ViewDataBinding.<FaaHandbooksFragmentBinding>inflateInternal(inflater, R.layout.fragment_faahandbooks, null, false, component);
}  
        public static FaaHandbooksFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbooksFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object component) {
  return ViewDataBinding.<FaaHandbooksFragmentBinding>inflateInternal(inflater, R.layout.fragment_faahandbooks, root, attachToRoot, component);
}  
        /**
         * The view must have been inflated from fragment_faahandbooks.
         */
        public static FaaHandbooksFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FaaHandbooksFragmentBinding bind(View view, Object component) {
  return (FaaHandbooksFragmentBinding)bind(component, view, R.layout.fragment_faahandbooks);
}
}

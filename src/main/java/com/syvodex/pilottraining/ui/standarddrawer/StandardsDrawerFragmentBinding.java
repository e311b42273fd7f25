/*
 * Gives typed access to the table-of-contents list in layout fragment_standards_drawer and to the
 * StandardsViewModel bound to it. Each static inflate or bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout, and a concrete
 * subclass fills the view field and implements setVm.
 */
package com.syvodex.pilottraining.ui.standarddrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.standards.StandardsViewModel;

/**
 * Typed view holder for R.layout.fragment_standards_drawer: the table of contents list.
 */
public abstract class StandardsDrawerFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it names the same view for the binding's whole
   * life.
   */
  @NonNull
  public final RecyclerView tableOfContents;

  /**
   * Holds the last value passed to setVm and stays null until the first call.
   */
  @Bindable
  protected StandardsViewModel mVm;

  protected StandardsDrawerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView tableOfContents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableOfContents = tableOfContents;
  }

  /**
   * The subclass must store the value in mVm, or getVm keeps returning the old one.
   */
  public abstract void setVm(@Nullable StandardsViewModel vm);

  @Nullable
  public StandardsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StandardsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandardsDrawerFragmentBinding>inflateInternal(inflater, R.layout.fragment_standards_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static StandardsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StandardsDrawerFragmentBinding>inflateInternal(inflater, R.layout.fragment_standards_drawer, null, false, component);
  }

  public static StandardsDrawerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardsDrawerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because bind in ViewDataBinding returns the base type.
    return (StandardsDrawerFragmentBinding)bind(component, view, R.layout.fragment_standards_drawer);
  }
}

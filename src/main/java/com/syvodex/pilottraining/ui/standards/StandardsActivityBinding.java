/*
 * Gives typed access to the drawer layout and toolbar of layout activity_standards and to the
 * StandardsViewModel bound to it. All static inflate and bind methods route to ViewDataBinding
 * with that layout, and a concrete subclass supplies both views to the constructor and implements
 * setVm.
 */
package com.syvodex.pilottraining.ui.standards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvodex.pilottraining.R;

/**
 * Typed view holder for R.layout.activity_standards: the drawer that holds the table of contents, and the toolbar.
 */
public abstract class StandardsActivityBinding extends ViewDataBinding {
  /**
   * The drawer is also the root view of this layout, since the subclass passes slot 0 here.
   */
  @NonNull
  public final DrawerLayout tableOfContentsDrawerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through setVm; getVm returns it, and it is null before the first call.
   */
  @Bindable
  protected StandardsViewModel mVm;

  protected StandardsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      DrawerLayout tableOfContentsDrawerLayout,
      Toolbar toolbar) {
    // The local field count is passed on unchanged; the subclass gives 1 for the vm.
    super(_bindingComponent, _root, _localFieldCount);
    this.tableOfContentsDrawerLayout = tableOfContentsDrawerLayout;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable StandardsViewModel vm);

  @Nullable
  public StandardsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StandardsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandardsActivityBinding>inflateInternal(inflater, R.layout.activity_standards, root, attachToRoot, component);
  }

  @NonNull
  public static StandardsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the drawer gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StandardsActivityBinding>inflateInternal(inflater, R.layout.activity_standards, null, false, component);
  }

  public static StandardsActivityBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_standards; the cast in the two-argument form
    // narrows the base type returned by ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StandardsActivityBinding)bind(component, view, R.layout.activity_standards);
  }
}

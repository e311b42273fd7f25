/*
 * Gives typed access to the web view of layout fragment_standards and to the StandardsViewModel
 * bound to it. The static inflate and bind methods all reach ViewDataBinding with that layout; a
 * concrete subclass supplies the web view and implements setVm.
 */
package com.syvodex.pilottraining.ui.standards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Typed view holder for R.layout.fragment_standards: the web view that shows the current page.
 */
public abstract class StandardsFragmentBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from slot 1 of the mapped views.
   */
  @NonNull
  public final WebView webView;

  /**
   * Updated only by setVm in the subclass; null until the first call.
   */
  @Bindable
  protected StandardsViewModel mVm;

  protected StandardsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setVm(@Nullable StandardsViewModel vm);

  @Nullable
  public StandardsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StandardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and then follows the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandardsFragmentBinding>inflateInternal(inflater, R.layout.fragment_standards, root, attachToRoot, component);
  }

  @NonNull
  public static StandardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached and the caller adds it.
    return ViewDataBinding.<StandardsFragmentBinding>inflateInternal(inflater, R.layout.fragment_standards, null, false, component);
  }

  public static StandardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for the fragment_standards layout.
    return (StandardsFragmentBinding)bind(component, view, R.layout.fragment_standards);
  }
}

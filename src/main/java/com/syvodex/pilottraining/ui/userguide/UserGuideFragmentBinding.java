/*
 * Gives typed access to the WebView of the fragment_user_guide layout and carries a
 * UserGuideViewModel variable. The binding is created either by inflating that layout or by
 * wrapping an existing view. The model is stored by the subclass's setVm and read back by getVm.
 */
package com.syvodex.pilottraining.ui.userguide;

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

public abstract class UserGuideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Null until setVm stores a model.
   */
  @Bindable
  protected UserGuideViewModel mVm;

  /**
   * Keeps the WebView the subclass pulled from the hierarchy; _localFieldCount sizes the
   * observed-field tracking in ViewDataBinding.
   */
  protected UserGuideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setVm(@Nullable UserGuideViewModel vm);

  @Nullable
  public UserGuideViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserGuideFragmentBinding>inflateInternal(inflater, R.layout.fragment_user_guide, root, attachToRoot, component);
  }

  /**
   * Returns a detached hierarchy; the caller must attach getRoot() or return it as the fragment's
   * view.
   */
  @NonNull
  public static UserGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserGuideFragmentBinding>inflateInternal(inflater, R.layout.fragment_user_guide, null, false, component);
  }

  public static UserGuideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding.bind result for fragment_user_guide, so the view should be that
   * layout's root.
   */
  @Deprecated
  public static UserGuideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserGuideFragmentBinding)bind(component, view, R.layout.fragment_user_guide);
  }
}

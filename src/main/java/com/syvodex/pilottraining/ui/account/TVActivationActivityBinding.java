/*
 * Abstract binding for the activity_tv_activation layout, holding an AccountViewModel in mVm and
 * offering static inflate and bind entry points. The inflate and bind forms without a component
 * pass the default component from DataBindingUtil. The deprecated forms take a component directly
 * and call inflateInternal or bind with the layout id. A concrete subclass supplies setVm.
 */
package com.syvodex.pilottraining.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class TVActivationActivityBinding extends ViewDataBinding {
  /**
   * Bindable field read by getVm and written by the subclass's setVm.
   */
  @Bindable
  protected AccountViewModel mVm;

  protected TVActivationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AccountViewModel vm);

  @Nullable
  public AccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TVActivationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TVActivationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TVActivationActivityBinding>inflateInternal(inflater, R.layout.activity_tv_activation, root, attachToRoot, component);
  }

  @NonNull
  public static TVActivationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TVActivationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that attach the view themselves.
    return ViewDataBinding.<TVActivationActivityBinding>inflateInternal(inflater, R.layout.activity_tv_activation, null, false, component);
  }

  public static TVActivationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TVActivationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_tv_activation.
    return (TVActivationActivityBinding)bind(component, view, R.layout.activity_tv_activation);
  }
}

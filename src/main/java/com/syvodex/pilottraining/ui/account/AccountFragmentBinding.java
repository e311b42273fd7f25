package com.syvodex.pilottraining.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Base binding for the fragment_account layout. It exposes the toolbar, title and fragment
 * container, plus the vm variable. The binding logic lives in the Impl subclass.
 */
public abstract class AccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AccountViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The Impl passes 1, for vm.
   */
  protected AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable AccountViewModel vm);

  @Nullable
  public AccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if compilation fails for
   * another reason.
   *
   * <p><strong>Deprecated.</strong> Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no
   * DataBindingComponent is required, or pass an instance of DataBindingComponent as the third
   * parameter. Using an Object instead of DataBindingComponent allows compilation to continue, if
   * passed an incompatible instance, but this won't work anyway at runtime.
   */
  @NonNull
  @Deprecated
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_account and returns the binding for its root. root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if compilation fails for
   * another reason.
   *
   * <p><strong>Deprecated.</strong> Use {@link #inflate(LayoutInflater)} if no
   * DataBindingComponent is required, or pass an instance of DataBindingComponent as the second
   * parameter. Using an Object instead of DataBindingComponent allows compilation to continue, if
   * passed an incompatible instance, but this won't work anyway at runtime.
   */
  @NonNull
  @Deprecated
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, no parent layout params are applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * @param view view
   * @return AccountFragmentBinding, set to DataBindingUtil.getDefaultComponent()
   */
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view view
   * @param component Deprecated - Use {@link #bind(View)} if no DataBindingComponent is
   *     required, or pass an instance of DataBindingComponent as the second parameter.
   * @return The component variable is intended to be an instance of DataBindingComponent but was
   *     changed to type Object in order to avoid causing too many compilation errors if compilation
   *     fails for another reason. Using an Object allows compilation to continue, but will crash
   *     on an incompatible instance at runtime.
   */
  @Nullable
  @Deprecated
  public static AccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_account layout for this cast to hold.
    return (AccountFragmentBinding)bind(component, view, R.layout.fragment_account);
  }
}

package com.syvodex.pilottraining.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputLayout;
import com.syvodex.pilottraining.R;

/**
 * Base binding for the fragment_sign_in layout. It exposes its views and the vm variable. A
 * subclass supplies the binding logic.
 */
public abstract class SignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final EditText passwordInput;

  /**
   * This is the wrapping TextInputLayout, kept separate from passwordInput, which is the EditText
   * inside it.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final CircularProgressButton signInButton;

  @NonNull
  public final TextView signInInstructions;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final EditText usernameInput;

  @Bindable
  protected AccountViewModel mVm;

  /**
   * The view parameters are in alphabetical order. A subclass must pass its views in exactly this
   * order, because several share a type and a swap would still compile.
   */
  protected SignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createAccountButton, View divider1, View divider2, Guideline endGuideline,
      Button forgotPasswordButton, EditText passwordInput, TextInputLayout passwordInputLayout,
      CircularProgressButton signInButton, TextView signInInstructions, Guideline startGuideline,
      EditText usernameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountButton = createAccountButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.endGuideline = endGuideline;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.signInButton = signInButton;
    this.signInInstructions = signInInstructions;
    this.startGuideline = startGuideline;
    this.usernameInput = usernameInput;
  }

  /**
   * Implementations register vm for observation and request a rebind.
   */
  public abstract void setVm(@Nullable AccountViewModel vm);

  @Nullable
  public AccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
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
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sign_in. root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  /**
   * @param view view
   * @return SignInFragmentBinding, set to DataBindingUtil.getDefaultComponent()
   */
  @NonNull
  public static SignInFragmentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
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
  public static SignInFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sign_in layout for this cast to hold.
    return (SignInFragmentBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}

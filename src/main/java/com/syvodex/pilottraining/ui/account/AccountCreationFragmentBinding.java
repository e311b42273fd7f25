/*
 * Declares the typed binding for the fragment_account_creation layout: it exposes each named view
 * as a final field, keeps the bindable AccountViewModel, and routes every inflate and bind
 * overload through ViewDataBinding with that one layout id. A subclass must implement setVm.
 */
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
import com.syvodex.pilottraining.R;

public abstract class AccountCreationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText emailConfirmationInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final EditText passwordInput;

  /**
   * Typed as the library's CircularProgressButton, so callers get its API without casting.
   */
  @NonNull
  public final CircularProgressButton registerButton;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signInInstructions;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Set through the abstract setVm and read back by getVm; null until a model is set.
   */
  @Bindable
  protected AccountViewModel mVm;

  /**
   * Views arrive in alphabetical order of field name and are stored unchanged; a subclass must
   * pass them in exactly this order, since neighbouring EditText parameters would accept each
   * other's views without a type error.
   */
  protected AccountCreationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, EditText emailConfirmationInput,
      EditText emailInput, Guideline endGuideline, EditText firstNameInput, EditText lastNameInput,
      EditText passwordInput, CircularProgressButton registerButton, Button signInButton,
      TextView signInInstructions, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.emailConfirmationInput = emailConfirmationInput;
    this.emailInput = emailInput;
    this.endGuideline = endGuideline;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
    this.signInButton = signInButton;
    this.signInInstructions = signInInstructions;
    this.startGuideline = startGuideline;
  }

  public abstract void setVm(@Nullable AccountViewModel vm);

  @Nullable
  public AccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountCreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component overload; root and attachToRoot follow LayoutInflater rules, so with
    // attachToRoot true the inflated form is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is intended for internal Android library use only. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static AccountCreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the no-parent variant below both inflate
    // R.layout.fragment_account_creation, so every inflate path yields the same layout.
    return ViewDataBinding.<AccountCreationFragmentBinding>inflateInternal(inflater, R.layout.fragment_account_creation, root, attachToRoot, component);
  }

  @NonNull
  public static AccountCreationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is intended for internal Android library use only. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static AccountCreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot in the hierarchy itself.
    return ViewDataBinding.<AccountCreationFragmentBinding>inflateInternal(inflater, R.layout.fragment_account_creation, null, false, component);
  }

  @NonNull
  public static AccountCreationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is intended for internal Android library use only. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static AccountCreationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of an inflated fragment_account_creation layout;
    // the cast relies on the layout id choosing this binding type.
    return (AccountCreationFragmentBinding) bind(component, view, R.layout.fragment_account_creation);
  }
}

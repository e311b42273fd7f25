/*
 * Typed binding for the restore-purchase screen layout, holding its progress bar, two buttons,
 * header image and instruction text plus the bound RestorePurchaseViewModel. Every static inflate
 * and bind helper resolves to R.layout.fragment_restore_purchase through ViewDataBinding, and the
 * overloads without a component fill in DataBindingUtil's default one. A subclass supplies setVm
 * and pushes view-model values into these views.
 */
package com.syvodex.pilottraining.ui.purchases;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.progress.TestableProgressBar;

public abstract class RestorePurchaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TestableProgressBar progressBar;

  @NonNull
  public final Button restoreExtraWhiteButton;

  @NonNull
  public final ImageView restoreImageHeader;

  @NonNull
  public final Button restorePrimaryBlueButton;

  @NonNull
  public final TextView restoreTextView;

  /**
   * Backing field for the binding variable; getVm returns it as is, so it is null until setVm has
   * bound a view model.
   */
  @Bindable
  protected RestorePurchaseViewModel mVm;

  /**
   * The view fields arrive already found in the inflated layout; _localFieldCount tells the base
   * class how many observable objects this binding can watch.
   */
  protected RestorePurchaseFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TestableProgressBar progressBar, Button restoreExtraWhiteButton,
      ImageView restoreImageHeader, Button restorePrimaryBlueButton, TextView restoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.restoreExtraWhiteButton = restoreExtraWhiteButton;
    this.restoreImageHeader = restoreImageHeader;
    this.restorePrimaryBlueButton = restorePrimaryBlueButton;
    this.restoreTextView = restoreTextView;
  }

  public abstract void setVm(@Nullable RestorePurchaseViewModel vm);

  @Nullable
  public RestorePurchaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RestorePurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root, though root still supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestorePurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RestorePurchaseFragmentBinding>inflateInternal(inflater, R.layout.fragment_restore_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static RestorePurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestorePurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view has no layout parameters until it is added
    // to a container.
    return ViewDataBinding.<RestorePurchaseFragmentBinding>inflateInternal(inflater, R.layout.fragment_restore_purchase, null, false, component);
  }

  public static RestorePurchaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestorePurchaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_restore_purchase; the
    // cast assumes that layout.
    return (RestorePurchaseFragmentBinding)bind(component, view, R.layout.fragment_restore_purchase);
  }
}

/*
 * Typed binding for the fragment_test_disclaimer layout that exposes three views and a
 * QuizViewModel variable, leaving setVm to a concrete subclass. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_test_disclaimer, and bind wraps a view already inflated
 * from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class TestDisclaimerDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout becauseItsInADialogFragment;

  @NonNull
  public final ImageView closebutton;

  @NonNull
  public final Button startButton;

  @Bindable
  protected QuizViewModel mVm;

  /**
   * A subclass passes in views it has already located in the inflated layout; _localFieldCount
   * tells ViewDataBinding how many observed fields to track.
   */
  protected TestDisclaimerDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout becauseItsInADialogFragment, ImageView closebutton,
      Button startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.becauseItsInADialogFragment = becauseItsInADialogFragment;
    this.closebutton = closebutton;
    this.startButton = startButton;
  }

  public abstract void setVm(@Nullable QuizViewModel Vm);

  @Nullable
  public QuizViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TestDisclaimerDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestDisclaimerDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TestDisclaimerDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_test_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static TestDisclaimerDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestDisclaimerDialogFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TestDisclaimerDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_test_disclaimer, null, false, component);
  }

  @NonNull
  public static TestDisclaimerDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestDisclaimerDialogFragmentBinding bind(@NonNull View view, Object component) {
    // The cast fails if the binding found for view is not of this type.
    return (TestDisclaimerDialogFragmentBinding)bind(component, view, R.layout.fragment_test_disclaimer);
  }
}

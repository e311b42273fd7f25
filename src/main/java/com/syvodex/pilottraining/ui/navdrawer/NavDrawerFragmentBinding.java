/*
 * Abstract binding for the fragment_nav_drawer layout. It exposes the layout's views as public
 * final fields and keeps a NavDrawerViewModel in mVm. The protected constructor receives every
 * view as a separate argument in a fixed order and stores each one in the field of the same name,
 * so a subclass must pass them in exactly that order; swapping two arguments of the same type
 * would still compile but bind the wrong view. The inflate and bind overloads all resolve
 * R.layout.fragment_nav_drawer through ViewDataBinding, the overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(), and the subclass must implement setVm.
 */
package com.syvodex.pilottraining.ui.navdrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.syvodex.pilottraining.R;

public abstract class NavDrawerFragmentBinding extends ViewDataBinding {
  /**
   * The annotation promises a non-null view, but the constructor stores whatever it receives
   * without checking, so a non-null value for this field and each field below depends on the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final TextView accountSubTitle;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ConstraintLayout appHelpContainer;

  @NonNull
  public final TextView appInfo;

  /**
   * Typed as SwitchCompat, so callers can read and set its checked state directly; autoAudioText
   * is a separate TextView field, not the switch's own text.
   */
  @NonNull
  public final SwitchCompat autoAudioSwitch;

  @NonNull
  public final TextView autoAudioText;

  /**
   * Paired in the same way as the audio fields: a SwitchCompat for the checked state and the
   * separate autoVideoText view.
   */
  @NonNull
  public final SwitchCompat autoVideoSwitch;

  @NonNull
  public final TextView autoVideoText;

  /**
   * A LinearLayout, unlike the ConstraintLayout containers around it, so any layout params applied
   * to its children must be of the LinearLayout kind.
   */
  @NonNull
  public final LinearLayout courseContainer;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; helpDivider and
   * moreInfoDivider are held the same way.
   */
  @NonNull
  public final View courseDivider;

  @NonNull
  public final ConstraintLayout courseGroupContainer;

  @NonNull
  public final TextView courseTitle;

  /**
   * Held as a TextView rather than a Button, and this class attaches no click handling to it or to
   * the other TextView entries, so callers must add any listeners.
   */
  @NonNull
  public final TextView crashButton;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ConstraintLayout detailsLabel;

  @NonNull
  public final TextView devSettings;

  @NonNull
  public final TextView emailAddress;

  /**
   * The only FrameLayout among the fields; the other containers are ConstraintLayout or
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout emailContainer;

  @NonNull
  public final TextView gettingStarted;

  @NonNull
  public final View helpDivider;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final ConstraintLayout mediaPlaybackContainer;

  @NonNull
  public final TextView mediaPlaybackTitle;

  @NonNull
  public final ConstraintLayout moreInfoContainer;

  @NonNull
  public final View moreInfoDivider;

  @NonNull
  public final TextView moreInfoTitle;

  /**
   * The only field of a Material component type; this class sets up neither its menu nor its item
   * selection listener.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ConstraintLayout purchasesContainer;

  @NonNull
  public final TextView purchasesTitle;

  @NonNull
  public final TextView restorePurchases;

  @NonNull
  public final TextView shareProgress;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView syvodexInfo;

  /**
   * A ConstraintLayout Guideline is not drawn; it is exposed so that code can move the views
   * constrained to it, for example with setGuidelineBegin.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView userGuide;

  @NonNull
  public final ConstraintLayout userGuideContainer;

  /**
   * Protected so that the subclass's setVm can store the model; getVm returns it as it is, which
   * is null until setVm runs.
   */
  @Bindable
  protected NavDrawerViewModel mVm;

  protected NavDrawerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountContainer, TextView accountSubTitle, TextView accountTitle,
      ConstraintLayout appHelpContainer, TextView appInfo, SwitchCompat autoAudioSwitch,
      TextView autoAudioText, SwitchCompat autoVideoSwitch, TextView autoVideoText,
      LinearLayout courseContainer, View courseDivider, ConstraintLayout courseGroupContainer,
      TextView courseTitle, TextView crashButton, TextView customerService, TextView detailTitle,
      ConstraintLayout detailsLabel, TextView devSettings, TextView emailAddress,
      FrameLayout emailContainer, TextView gettingStarted, View helpDivider, TextView helpTitle,
      ConstraintLayout mediaPlaybackContainer, TextView mediaPlaybackTitle,
      ConstraintLayout moreInfoContainer, View moreInfoDivider, TextView moreInfoTitle,
      NavigationView navView, ConstraintLayout purchasesContainer, TextView purchasesTitle,
      TextView restorePurchases, TextView shareProgress, TextView signIn, TextView signUp,
      TextView syvodexInfo, Guideline startGuideline, TextView userGuide,
      ConstraintLayout userGuideContainer) {
    // The local field count tells the base class how many observed slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.accountSubTitle = accountSubTitle;
    this.accountTitle = accountTitle;
    this.appHelpContainer = appHelpContainer;
    this.appInfo = appInfo;
    this.autoAudioSwitch = autoAudioSwitch;
    this.autoAudioText = autoAudioText;
    this.autoVideoSwitch = autoVideoSwitch;
    this.autoVideoText = autoVideoText;
    this.courseContainer = courseContainer;
    this.courseDivider = courseDivider;
    this.courseGroupContainer = courseGroupContainer;
    this.courseTitle = courseTitle;
    this.crashButton = crashButton;
    this.customerService = customerService;
    this.detailTitle = detailTitle;
    this.detailsLabel = detailsLabel;
    this.devSettings = devSettings;
    this.emailAddress = emailAddress;
    this.emailContainer = emailContainer;
    this.gettingStarted = gettingStarted;
    this.helpDivider = helpDivider;
    this.helpTitle = helpTitle;
    this.mediaPlaybackContainer = mediaPlaybackContainer;
    this.mediaPlaybackTitle = mediaPlaybackTitle;
    this.moreInfoContainer = moreInfoContainer;
    this.moreInfoDivider = moreInfoDivider;
    this.moreInfoTitle = moreInfoTitle;
    this.navView = navView;
    this.purchasesContainer = purchasesContainer;
    this.purchasesTitle = purchasesTitle;
    this.restorePurchases = restorePurchases;
    this.shareProgress = shareProgress;
    this.signIn = signIn;
    this.signUp = signUp;
    this.syvodexInfo = syvodexInfo;
    this.startGuideline = startGuideline;
    this.userGuide = userGuide;
    this.userGuideContainer = userGuideContainer;
  }

  public abstract void setVm(@Nullable NavDrawerViewModel vm);

  @Nullable
  public NavDrawerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NavDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated view, and the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<NavDrawerFragmentBinding>inflateInternal(inflater, R.layout.fragment_nav_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static NavDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and keeps only the
    // params declared in its layout.
    return ViewDataBinding.<NavDrawerFragmentBinding>inflateInternal(inflater, R.layout.fragment_nav_drawer, null, false, component);
  }

  public static NavDrawerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavDrawerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_nav_drawer on the given view and casts the
    // result, so the view passed should be that layout's root.
    return (NavDrawerFragmentBinding)bind(component, view, R.layout.fragment_nav_drawer);
  }
}

/*
 * Declares the binding base for the fragment_certificates layout: it holds typed references to the
 * layout's buttons, dividers and congratulation texts, plus the bound CertificatesViewModel. The
 * static inflate and bind factories turn a LayoutInflater or an existing view into a concrete
 * binding through ViewDataBinding, and a subclass supplies setVm.
 */
package com.syvodex.pilottraining.ui.certificates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class CertificatesFragmentBinding extends ViewDataBinding {
  public final Button completionCreditButton;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final Button endorsementCancelButton;

  public final Button examEndorsementButton;

  public final Button groundTrainingCreditButton;

  public final TextView subtitleCongratulations;

  public final TextView titleCongratulations;

  public final Button wingsCreditButton;

  /**
   * Bindable view model. getVm reads it, and setVm in the concrete subclass is expected to assign
   * it.
   */
  @Bindable
  protected CertificatesViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding tracks.
   * The view references are final, so they are set only here.
   */
  protected CertificatesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button completionCreditButton, View divider1, View divider2, View divider3, View divider4,
      View divider5, Button endorsementCancelButton, Button examEndorsementButton,
      Button groundTrainingCreditButton, TextView subtitleCongratulations,
      TextView titleCongratulations, Button wingsCreditButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completionCreditButton = completionCreditButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.endorsementCancelButton = endorsementCancelButton;
    this.examEndorsementButton = examEndorsementButton;
    this.groundTrainingCreditButton = groundTrainingCreditButton;
    this.subtitleCongratulations = subtitleCongratulations;
    this.titleCongratulations = titleCongratulations;
    this.wingsCreditButton = wingsCreditButton;
  }

  public abstract void setVm(@Nullable CertificatesViewModel vm);

  @Nullable
  public CertificatesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CertificatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers without custom binding adapters
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object instead of DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CertificatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_certificates into root, attaching it only when
    // attachToRoot is true, and returns the binding generated for that layout.
    return ViewDataBinding.<CertificatesFragmentBinding>inflateInternal(inflater, R.layout.fragment_certificates, root, attachToRoot, component);
  }

  @NonNull
  public static CertificatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object instead of DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CertificatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a view tree that is not attached to any parent,
    // so the caller adds it wherever needed.
    return ViewDataBinding.<CertificatesFragmentBinding>inflateInternal(inflater, R.layout.fragment_certificates, null, false, component);
  }

  @NonNull
  public static CertificatesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as Object instead of DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CertificatesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id tells ViewDataBinding which generated
    // binding to build for fragment_certificates.
    return (CertificatesFragmentBinding)bind(component, view, R.layout.fragment_certificates);
  }
}

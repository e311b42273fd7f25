/*
 * Gives the certificate request screen typed references to its views and a slot for the
 * CertificatesViewModel it shows. A binding comes either from inflating the layout or from
 * attaching to a view already inflated from it. Every inflate and bind overload ends in one of two
 * ViewDataBinding entry points with the same layout id, and the shorter overloads supply the
 * default binding component. After that the screen hands in its model through setVm and can read
 * it back through getVm.
 */
package com.syvodex.pilottraining.ui.certificates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.syvodex.pilottraining.R;

/**
 * Typed view holder for R.layout.fragment_certificate_request: the certificate request form (name, email, phone and
 * address fields) and its send button.
 */
public abstract class CertificateRequestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final EditText emailInput;

  /**
   * Guidelines only position other views and draw nothing; both are kept here so code can reach
   * them like any other view.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final EditText firstnameInput;

  @NonNull
  public final EditText lastnameInput;

  @NonNull
  public final EditText locationAddressInput;

  @NonNull
  public final EditText locationCityInput;

  @NonNull
  public final EditText locationCountryInput;

  @NonNull
  public final EditText locationStateInput;

  @NonNull
  public final EditText locationZipInput;

  @NonNull
  public final EditText phoneNumberInput;

  /**
   * The form's send button is a CircularProgressButton from the loading-button library rather than
   * a plain Button.
   */
  @NonNull
  public final CircularProgressButton registerButton;

  @NonNull
  public final TextView signInInstructions;

  @NonNull
  public final Guideline startGuideline;

  /**
   * This is a LinearLayout, not a text field; the state and ZIP fields are the separate EditTexts
   * declared above.
   */
  @NonNull
  public final LinearLayout stateAndZipInput;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CertificatesViewModel mVm;

  /**
   * Only stores views the subclass has already found. Nine parameters are EditTexts and two are
   * Guidelines, so arguments passed in the wrong order would still compile but attach the wrong
   * view to a field.
   */
  protected CertificateRequestFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      View divider1,
      EditText emailInput,
      Guideline endGuideline,
      EditText firstnameInput,
      EditText lastnameInput,
      EditText locationAddressInput,
      EditText locationCityInput,
      EditText locationCountryInput,
      EditText locationStateInput,
      EditText locationZipInput,
      EditText phoneNumberInput,
      CircularProgressButton registerButton,
      TextView signInInstructions,
      Guideline startGuideline,
      LinearLayout stateAndZipInput,
      TextView title,
      Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed objects, which the subclass fills
    // by registering them.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.emailInput = emailInput;
    this.endGuideline = endGuideline;
    this.firstnameInput = firstnameInput;
    this.lastnameInput = lastnameInput;
    this.locationAddressInput = locationAddressInput;
    this.locationCityInput = locationCityInput;
    this.locationCountryInput = locationCountryInput;
    this.locationStateInput = locationStateInput;
    this.locationZipInput = locationZipInput;
    this.phoneNumberInput = phoneNumberInput;
    this.registerButton = registerButton;
    this.signInInstructions = signInInstructions;
    this.startGuideline = startGuideline;
    this.stateAndZipInput = stateAndZipInput;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here; what storing a model triggers is up to the implementing subclass.
   */
  public abstract void setVm(@Nullable CertificatesViewModel vm);

  @Nullable
  public CertificatesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CertificateRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated layout is added to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificateRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single inflation path for the overloads that take a parent; when attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<CertificateRequestFragmentBinding>inflateInternal(inflater, R.layout.fragment_certificate_request, root, attachToRoot, component);
  }

  @NonNull
  public static CertificateRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificateRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout parameters until the caller adds
    // it somewhere.
    return ViewDataBinding.<CertificateRequestFragmentBinding>inflateInternal(inflater, R.layout.fragment_certificate_request, null, false, component);
  }

  public static CertificateRequestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificateRequestFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from fragment_certificate_request; the cast assumes the
    // returned binding belongs to that layout.
    return (CertificateRequestFragmentBinding)bind(component, view, R.layout.fragment_certificate_request);
  }
}

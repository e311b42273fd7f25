/*
 * Gives typed access to the title text view of layout item_standards and to the String title bound
 * to it. Every static inflate and bind method reaches ViewDataBinding with that layout, and a
 * concrete subclass implements setTitle and writes the title into the view.
 */
package com.syvodex.pilottraining.ui.standards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Typed view holder for R.layout.item_standards: a section title row of the table of contents.
 */
public abstract class StandardsItemBinding extends ViewDataBinding {
  /**
   * Final and set in the constructor; the subclass writes mTitle into it on each dirty pass.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Last value passed to setTitle; null until then, and a null title is still written to the view.
   */
  @Bindable
  protected String mTitle;

  protected StandardsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * The subclass must store the value in mTitle, since getTitle reads that field.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static StandardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandardsItemBinding>inflateInternal(inflater, R.layout.item_standards, root, attachToRoot, component);
  }

  @NonNull
  public static StandardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StandardsItemBinding>inflateInternal(inflater, R.layout.item_standards, null, false, component);
  }

  public static StandardsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding returned for a view holding item_standards.
    return (StandardsItemBinding)bind(component, view, R.layout.item_standards);
  }
}

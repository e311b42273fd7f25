/*
 * Declares the typed view holder for the item_standards_content layout. It exposes the five
 * laid-out views as final fields and keeps the two bound variables, a UserStandardsContent and a
 * StandardsAdapter.ClickListener. Static inflate and bind entry points route through
 * ViewDataBinding and DataBindingUtil using the layout resource id. Subclasses supply the setters,
 * which decide when the views refresh, while the getters only read back the last stored values.
 */
package com.syvodex.pilottraining.ui.standards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserStandardsContent;
import com.syvodex.pilottraining.ui.standarddrawer.StandardsAdapter;

public abstract class StandardsItemContentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView section;

  @NonNull
  public final View selectionHighlighter;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout tableOfContentItem;

  /**
   * Holds the item currently shown; getUsc reads it back, and it is changed through the subclass
   * setUsc so that a rebind gets scheduled.
   */
  @Bindable
  protected UserStandardsContent mUsc;

  /**
   * Receives the row's clicks; the abstract setter accepts null, so readers must allow for a
   * missing listener.
   */
  @Bindable
  protected StandardsAdapter.ClickListener mClickListener;

  /**
   * Called by a subclass after the views have been located in the inflated hierarchy; each view
   * argument is stored as given and _localFieldCount is passed on to the base class.
   */
  protected StandardsItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, TextView section, View selectionHighlighter, Guideline startGuideline,
      ConstraintLayout tableOfContentItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.section = section;
    this.selectionHighlighter = selectionHighlighter;
    this.startGuideline = startGuideline;
    this.tableOfContentItem = tableOfContentItem;
  }

  public abstract void setUsc(@Nullable UserStandardsContent usc);

  public UserStandardsContent getUsc() {
    return mUsc;
  }

  public abstract void setClickListener(@Nullable StandardsAdapter.ClickListener clickListener);

  public StandardsAdapter.ClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; root may be null, and attachToRoot keeps its usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static StandardsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandardsItemContentBinding>inflateInternal(inflater, R.layout.item_standards_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static StandardsItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StandardsItemContentBinding>inflateInternal(inflater, R.layout.item_standards_content, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the overload below relies on the view having come
   * from item_standards_content.
   */
  public static StandardsItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardsItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StandardsItemContentBinding)bind(component, view, R.layout.item_standards_content);
  }
}

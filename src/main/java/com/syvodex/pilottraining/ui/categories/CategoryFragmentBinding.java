/*
 * Holds references to the views of the category screen, the fragment_category layout, and to the
 * CourseViewModel bound to it. Every static inflate method ends in inflateInternal with that
 * layout, and bind wraps a view already inflated from it; both give a concrete subclass whose
 * constructor fills these fields. The screen has a toolbar, a title, a RecyclerView of categories,
 * select-all, deselect-all and start buttons, and a purchase preview panel. This class sets no
 * listeners on any of them.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class CategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonWrapper;

  @NonNull
  public final RecyclerView categoryItems;

  @NonNull
  public final Button deselectAllButton;

  @NonNull
  public final ConstraintLayout purchasePreviewModal;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * View model last passed to setVm; null until one is set.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * Stores the located child views; a subclass must pass them in the order of these parameters.
   */
  protected CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonWrapper, RecyclerView categoryItems, Button deselectAllButton,
      ConstraintLayout purchasePreviewModal, Button selectAllButton, Button startButton,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonWrapper = buttonWrapper;
    this.categoryItems = categoryItems;
    this.deselectAllButton = deselectAllButton;
    this.purchasePreviewModal = purchasePreviewModal;
    this.selectAllButton = selectAllButton;
    this.startButton = startButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Left to the concrete subclass; getVm returns only what is held in mVm.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  /**
   * For a fragment's view, pass the container and false, leaving the fragment to attach the
   * returned root.
   */
  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default; the other inflate overloads end
   * here or in the parentless variant below.
   */
  @NonNull
  @Deprecated
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_category, using the default binding component.
   */
  public static CategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here picks the binding class for the view, and the result is cast to this
   * type.
   */
  @Deprecated
  public static CategoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryFragmentBinding)bind(component, view, R.layout.fragment_category);
  }
}

/*
 * Declares the typed view holder for the fragment_learning_history layout: a toolbar, a
 * RecyclerView for the history list, a progress bar inside its container and five guidelines, plus
 * the single layout variable vm. It follows the same pattern as HistoryItemDetailBinding. Callers
 * obtain it through an inflate overload, or through bind on an existing view, and then call setVm,
 * which a concrete subclass implements. getVm returns the last stored value, or null.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;

public abstract class LearningHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView history;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Written only through the subclass's setVm, so it is null until a view model is supplied.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * Receives views the subclass has already located in the inflated fragment layout; none are
   * checked for null here.
   */
  protected LearningHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, Guideline endGuideline, RecyclerView history,
      Guideline middleGuideline, ProgressBar progressBar, RelativeLayout progressBarContainer,
      Guideline startGuideline, Toolbar toolbar, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.history = history;
    this.middleGuideline = middleGuideline;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.topGuideline = topGuideline;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LearningHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearningHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating fragment_learning_history and returning its
    // binding.
    return ViewDataBinding.<LearningHistoryFragmentBinding>inflateInternal(inflater, R.layout.fragment_learning_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LearningHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LearningHistoryFragmentBinding>inflateInternal(inflater, R.layout.fragment_learning_history, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new one.
   */
  public static LearningHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class choose the binding type for that layout.
    return (LearningHistoryFragmentBinding)bind(component, view, R.layout.fragment_learning_history);
  }
}

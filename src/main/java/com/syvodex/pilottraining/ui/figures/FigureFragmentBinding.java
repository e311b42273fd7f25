/*
 * Binds the fragment_figure layout to a FigureViewModel and exposes four of its views as public
 * final fields, so callers can reach them directly. The constructor fills these fields once, from
 * views the concrete subclass pulls out of the inflated hierarchy. The inflate and bind overloads
 * mirror the activity binding: the shorter forms supply DataBindingUtil.getDefaultComponent() and
 * cast the base-class result.
 */
package com.syvodex.pilottraining.ui.figures;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.progress.TestableProgressBar;

public abstract class FigureFragmentBinding extends ViewDataBinding {
  @Bindable
  protected FigureViewModel mVm;

  @NonNull
  public final View divider;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final TestableProgressBar progressBarContainer;

  @NonNull
  public final TextView questionText;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the concrete
   * subclass passes 1, for the model.
   */
  protected FigureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, PhotoView image, TestableProgressBar progressBarContainer,
      TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.image = image;
    this.progressBarContainer = progressBarContainer;
    this.questionText = questionText;
  }

  /**
   * The concrete binding registers the model for change callbacks here and schedules a rebind.
   */
  public abstract void setVm(@Nullable FigureViewModel Vm);

  @Nullable
  public FigureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FigureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FigureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FigureFragmentBinding)inflateInternal(inflater, R.layout.fragment_figure, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FigureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FigureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without attaching to any parent, so the caller adds the returned root to a
    // hierarchy itself.
    return (FigureFragmentBinding)inflateInternal(inflater, R.layout.fragment_figure, null, false, bindingComponent);
  }

  public static FigureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FigureFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_figure layout, since the layout id passed here is
    // fixed.
    return (FigureFragmentBinding)bind(bindingComponent, view, R.layout.fragment_figure);
  }
}

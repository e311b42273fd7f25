/*
 * Declares the view-holder type for the new-study-session screen. It keeps final references to the
 * two guidelines, the next button, the root CoordinatorLayout and the toolbar, and holds the bound
 * CourseViewModel in mVm. Static inflate and bind helpers create or wrap an instance for
 * R.layout.fragment_new_study_session. A concrete subclass passes the views in through the
 * protected constructor and implements setVm.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class NewStudySessionBinding extends ViewDataBinding {
  public final Guideline endGuideline;

  public final Button nextButton;

  public final CoordinatorLayout rootLayout;

  public final Guideline startGuideline;

  public final Toolbar toolbar;

  /**
   * Null until setVm is called; getVm returns it unchanged.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * _localFieldCount is passed on to the base class as the number of observable objects the
   * subclass may register.
   */
  protected NewStudySessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Button nextButton, CoordinatorLayout rootLayout,
      Guideline startGuideline, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NewStudySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewStudySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true.
    return ViewDataBinding.<NewStudySessionBinding>inflateInternal(inflater, R.layout.fragment_new_study_session, root, attachToRoot, component);
  }

  @NonNull
  public static NewStudySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewStudySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned detached and without parent layout parameters.
    return ViewDataBinding.<NewStudySessionBinding>inflateInternal(inflater, R.layout.fragment_new_study_session, null, false, component);
  }

  @NonNull
  public static NewStudySessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static NewStudySessionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast expects that view to come from
    // fragment_new_study_session.
    return (NewStudySessionBinding)bind(component, view, R.layout.fragment_new_study_session);
  }
}

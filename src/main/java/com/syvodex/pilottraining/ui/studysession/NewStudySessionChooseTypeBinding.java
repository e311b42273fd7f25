/*
 * Declares the typed view handle for the fragment_new_study_session_choose_type layout: five
 * views, among them the RecyclerView items, stored once in the constructor, plus a bindable
 * CourseViewModel slot. setVm is abstract so a subclass can register for the model's changes;
 * getVm returns the stored field. Every static inflate and bind factory reaches
 * ViewDataBinding.inflateInternal or bind with this one layout resource and returns whatever
 * subclass the library maps to it.
 */
package com.syvodex.pilottraining.ui.studysession;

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
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class NewStudySessionChooseTypeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView pageDescriptionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Null until a subclass's setVm stores a model; getVm returns whatever is held here.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass will track.
   */
  protected NewStudySessionChooseTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, RecyclerView items,
      TextView pageDescriptionText, ConstraintLayout rootLayout, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.items = items;
    this.pageDescriptionText = pageDescriptionText;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
  }

  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root supplies layout parameters without the view being added to it.
   */
  @NonNull
  public static NewStudySessionChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewStudySessionChooseTypeBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_choose_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply and the caller must attach
   * the view.
   */
  @NonNull
  public static NewStudySessionChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewStudySessionChooseTypeBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_choose_type, null, false, component);
  }

  /**
   * view must be the root of this same layout so that the base bind yields this type.
   */
  public static NewStudySessionChooseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewStudySessionChooseTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewStudySessionChooseTypeBinding)bind(component, view, R.layout.fragment_new_study_session_choose_type);
  }
}

/*
 * Declares the typed view handle for the fragment_new_study_session_choose_mode layout, which
 * holds two panels, questionMode and flashcardMode, each with an icon, a title and a description.
 * The constructor stores eleven views once. A bindable CourseViewModel slot and the abstract setVm
 * let the subclass react when the model is replaced. Every static inflate and bind factory reaches
 * ViewDataBinding.inflateInternal or bind with the same layout resource and returns whatever
 * subclass the library maps to it.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class NewStudySessionChooseModeBinding extends ViewDataBinding {
  /**
   * The guidelines serve only as layout anchors; the subclass ties no data or listener to them.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * flashcardMode and questionMode are the clickable panels, and the subclass gives each its own
   * click listener. The icon, title and description views are not bound to any data.
   */
  @NonNull
  public final ConstraintLayout flashcardMode;

  @NonNull
  public final TextView flashcardModeDesc;

  @NonNull
  public final ImageView flashcardModeIcon;

  @NonNull
  public final TextView flashcardModeTitle;

  @NonNull
  public final TextView pageDescriptionText;

  @NonNull
  public final ConstraintLayout questionMode;

  @NonNull
  public final TextView questionModeDesc;

  @NonNull
  public final ImageView questionModeIcon;

  @NonNull
  public final TextView questionModeTitle;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Null until setVm is called; while it is null, taps on either panel do nothing.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots; the mode subclass passes 1.
   */
  protected NewStudySessionChooseModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, ConstraintLayout flashcardMode,
      TextView flashcardModeDesc, ImageView flashcardModeIcon, TextView flashcardModeTitle,
      TextView pageDescriptionText, ConstraintLayout questionMode, TextView questionModeDesc,
      ImageView questionModeIcon, TextView questionModeTitle, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.flashcardMode = flashcardMode;
    this.flashcardModeDesc = flashcardModeDesc;
    this.flashcardModeIcon = flashcardModeIcon;
    this.flashcardModeTitle = flashcardModeTitle;
    this.pageDescriptionText = pageDescriptionText;
    this.questionMode = questionMode;
    this.questionModeDesc = questionModeDesc;
    this.questionModeIcon = questionModeIcon;
    this.questionModeTitle = questionModeTitle;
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
  public static NewStudySessionChooseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionChooseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewStudySessionChooseModeBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_choose_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply and the caller must attach
   * the view.
   */
  @NonNull
  public static NewStudySessionChooseModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionChooseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewStudySessionChooseModeBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_choose_mode, null, false, component);
  }

  /**
   * view must be the root of this same layout so that the base bind yields this type.
   */
  public static NewStudySessionChooseModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewStudySessionChooseModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewStudySessionChooseModeBinding)bind(component, view, R.layout.fragment_new_study_session_choose_mode);
  }
}

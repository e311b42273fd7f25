/*
 * Declares the view references and model holder for the question-search layout, and offers static
 * factories that inflate or bind the fragment_new_study_session_question_search layout. The
 * abstract setVm is left to a subclass, which registers for model changes and writes to the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class NewStudySessionQuestionSearchBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextInputEditText editTextSearchTerm;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView questionSearchItems;

  @NonNull
  public final TextView selectSearchQuestionsSubTitle;

  @NonNull
  public final TextView selectSearchQuestionsTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Written by the subclass's setVm and returned unchanged by getVm. It stays null until a model
   * is set.
   */
  @Bindable
  protected CourseViewModel mVm;

  protected NewStudySessionQuestionSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, TextInputEditText editTextSearchTerm,
      Guideline endGuideline, ConstraintLayout header, ImageView imageView2,
      RecyclerView questionSearchItems, TextView selectSearchQuestionsSubTitle,
      TextView selectSearchQuestionsTitle, Guideline startGuideline, TextView textView2,
      Guideline topGuideline) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.editTextSearchTerm = editTextSearchTerm;
    this.endGuideline = endGuideline;
    this.header = header;
    this.imageView2 = imageView2;
    this.questionSearchItems = questionSearchItems;
    this.selectSearchQuestionsSubTitle = selectSearchQuestionsSubTitle;
    this.selectSearchQuestionsTitle = selectSearchQuestionsTitle;
    this.startGuideline = startGuideline;
    this.textView2 = textView2;
    this.topGuideline = topGuideline;
  }

  /**
   * Implementations store vm, observe it for changes and schedule a rebind.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NewStudySessionQuestionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewStudySessionQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the search layout and returns its binding; when attachToParent is true the root is
    // added to parent.
    return ViewDataBinding.<NewStudySessionQuestionSearchBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_question_search, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static NewStudySessionQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's own layout parameters are not applied.
    return ViewDataBinding.<NewStudySessionQuestionSearchBinding>inflateInternal(inflater, R.layout.fragment_new_study_session_question_search, null, false, component);
  }

  @NonNull
  public static NewStudySessionQuestionSearchBinding bind(@NonNull View view) {
    // Binds to an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudySessionQuestionSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the view, then casts it to this type.
    return (NewStudySessionQuestionSearchBinding)bind(component, view, R.layout.fragment_new_study_session_question_search);
  }
}

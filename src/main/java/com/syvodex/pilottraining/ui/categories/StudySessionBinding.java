/*
 * Describes the study-session screen for code that uses it. It holds typed references to the views
 * of R.layout.fragment_studysession and the CourseViewModel variable. It also provides static
 * factories that either inflate that layout or bind a view already inflated from it. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Because
 * the class is abstract, the object they return is always a concrete subclass. That subclass
 * supplies setVm and the binding logic, and callers reach the views through the public final
 * fields.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

/**
 * Each view field is final and assigned once in the constructor, so replacing the view model later
 * never changes which views these fields point to.
 */
public abstract class StudySessionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout flashcardMode;

  @NonNull
  public final TextView flashcardModeDesc;

  @NonNull
  public final TextView flashcardModeTitle;

  @NonNull
  public final ConstraintLayout incorrectQuestions;

  @NonNull
  public final TextView incorrectQuestionsDesc;

  @NonNull
  public final TextView incorrectQuestionsTitle;

  /**
   * The four lock images share one visibility value, which StudySessionBindingImpl.executeBindings
   * computes from the view model and applies to all four at once.
   */
  @NonNull
  public final ImageView lockBookmarked;

  @NonNull
  public final ImageView lockFlashcard;

  @NonNull
  public final ImageView lockIncorrect;

  @NonNull
  public final ImageView lockSmartstudy;

  @NonNull
  public final ConstraintLayout markedQuestions;

  @NonNull
  public final TextView markedQuestionsDesc;

  @NonNull
  public final TextView markedQuestionsTitle;

  @NonNull
  public final ConstraintLayout randomQuestions;

  @NonNull
  public final TextView randomQuestionsDesc;

  @NonNull
  public final TextView randomQuestionsTitle;

  /**
   * The outermost view of the layout; StudySessionBindingImpl fills it from bindings[0], the same
   * view it receives as root.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ConstraintLayout smartStudy;

  @NonNull
  public final TextView smartStudyDesc;

  @NonNull
  public final TextView smartStudyTitle;

  /**
   * The card for choosing specific categories; StudySessionBindingImpl routes its clicks to
   * onSpecificCategorySelected through source id 1.
   */
  @NonNull
  public final ConstraintLayout specifcCategories;

  @NonNull
  public final TextView specificCategoriesDesc;

  @NonNull
  public final TextView specificCategoriesTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setVm runs; the subclass reads it both when rebinding and at the moment a
   * card is clicked.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * The view parameters come in the same order as the fields they fill. _localFieldCount is the
   * number of observable slots the subclass may register, and StudySessionBindingImpl passes 1 for
   * the view model.
   */
  protected StudySessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, ConstraintLayout flashcardMode, TextView flashcardModeDesc,
      TextView flashcardModeTitle, ConstraintLayout incorrectQuestions,
      TextView incorrectQuestionsDesc, TextView incorrectQuestionsTitle, ImageView lockBookmarked,
      ImageView lockFlashcard, ImageView lockIncorrect, ImageView lockSmartstudy,
      ConstraintLayout markedQuestions, TextView markedQuestionsDesc, TextView markedQuestionsTitle,
      ConstraintLayout randomQuestions, TextView randomQuestionsDesc, TextView randomQuestionsTitle,
      CoordinatorLayout rootLayout, ConstraintLayout smartStudy, TextView smartStudyDesc,
      TextView smartStudyTitle, ConstraintLayout specifcCategories,
      TextView specificCategoriesDesc, TextView specificCategoriesTitle, Guideline startGuideline,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.flashcardMode = flashcardMode;
    this.flashcardModeDesc = flashcardModeDesc;
    this.flashcardModeTitle = flashcardModeTitle;
    this.incorrectQuestions = incorrectQuestions;
    this.incorrectQuestionsDesc = incorrectQuestionsDesc;
    this.incorrectQuestionsTitle = incorrectQuestionsTitle;
    this.lockBookmarked = lockBookmarked;
    this.lockFlashcard = lockFlashcard;
    this.lockIncorrect = lockIncorrect;
    this.lockSmartstudy = lockSmartstudy;
    this.markedQuestions = markedQuestions;
    this.markedQuestionsDesc = markedQuestionsDesc;
    this.markedQuestionsTitle = markedQuestionsTitle;
    this.randomQuestions = randomQuestions;
    this.randomQuestionsDesc = randomQuestionsDesc;
    this.randomQuestionsTitle = randomQuestionsTitle;
    this.rootLayout = rootLayout;
    this.smartStudy = smartStudy;
    this.smartStudyDesc = smartStudyDesc;
    this.smartStudyTitle = smartStudyTitle;
    this.specifcCategories = specifcCategories;
    this.specificCategoriesDesc = specificCategoriesDesc;
    this.specificCategoriesTitle = specificCategoriesTitle;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
  }

  /**
   * getVm returns only mVm, so any implementation has to store the model there;
   * StudySessionBindingImpl.setVm does this right after registering the model for change
   * callbacks.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  /**
   * As with LayoutInflater.inflate, when attachToRoot is false the root supplies only layout
   * parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static StudySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static StudySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudySessionBinding>inflateInternal(inflater, R.layout.fragment_studysession, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static StudySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static StudySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudySessionBinding>inflateInternal(inflater, R.layout.fragment_studysession, null, false, component);
  }

  /**
   * The view must be the root of a fragment_studysession hierarchy, because the layout id passed
   * on decides which binding is built.
   */
  public static StudySessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compile time dependencies.
   */
  @Deprecated
  public static StudySessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is called with this class's own layout id.
    return (StudySessionBinding)bind(component, view, R.layout.fragment_studysession);
  }
}

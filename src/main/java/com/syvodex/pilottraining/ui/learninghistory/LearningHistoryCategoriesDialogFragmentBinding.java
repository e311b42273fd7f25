/*
 * Holds references to the views of the fragment_learning_history_categories layout, plus two
 * bindable variables, a CourseViewModel and a UserQuiz, that drive what those views show. The
 * static inflate and bind helpers create an instance from a LayoutInflater or an already inflated
 * view and return the concrete subclass that ViewDataBinding picks for this layout. Callers then
 * assign the variables through setVm and setItem, and the subclass writes their values into the
 * views.
 */
package com.syvodex.pilottraining.ui.learninghistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuiz;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

/**
 * Exposes each view with an id in the layout as a final public field, so callers can reach views
 * directly without findViewById, and leaves the work of writing variable values into them to a
 * subclass.
 */
public abstract class LearningHistoryCategoriesDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final ConstraintLayout categoryHeader;

  @NonNull
  public final TextView categoryHeaderTitle;

  @NonNull
  public final TextView completedOn;

  @NonNull
  public final TextView correct;

  @NonNull
  public final TextView correctLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelQuestionCount;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline middleGuidelineTitle;

  @NonNull
  public final TextView score;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Current view model; a setter updates it, and the getter below returns whatever was last
   * assigned, including null.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * Quiz whose summary and category list the layout shows; it may be null before the first
   * assignment.
   */
  @Bindable
  protected UserQuiz mItem;

  /**
   * Called only by a subclass, which passes views it has already located, in the order of this
   * parameter list; _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected LearningHistoryCategoriesDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, RecyclerView categories,
      ConstraintLayout categoryHeader, TextView categoryHeaderTitle, TextView completedOn,
      TextView correct, TextView correctLabel, View divider, Guideline endGuideline,
      TextView labelDate, TextView labelQuestionCount, Guideline middleGuideline,
      Guideline middleGuidelineTitle, TextView score, Guideline startGuideline, TextView text,
      Toolbar toolbar, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.categories = categories;
    this.categoryHeader = categoryHeader;
    this.categoryHeaderTitle = categoryHeaderTitle;
    this.completedOn = completedOn;
    this.correct = correct;
    this.correctLabel = correctLabel;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.labelDate = labelDate;
    this.labelQuestionCount = labelQuestionCount;
    this.middleGuideline = middleGuideline;
    this.middleGuidelineTitle = middleGuidelineTitle;
    this.score = score;
    this.startGuideline = startGuideline;
    this.text = text;
    this.toolbar = toolbar;
    this.topGuideline = topGuideline;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable UserQuiz item);

  @Nullable
  public UserQuiz getItem() {
    return mItem;
  }

  /**
   * Uses the app-wide default binding component; attachToRoot behaves as in
   * LayoutInflater.inflate, and root may be null when attachToRoot is false.
   */
  @NonNull
  public static LearningHistoryCategoriesDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LearningHistoryCategoriesDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LearningHistoryCategoriesDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_learning_history_categories, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static LearningHistoryCategoriesDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearningHistoryCategoriesDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LearningHistoryCategoriesDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_learning_history_categories, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static LearningHistoryCategoriesDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for the view against this layout id and casts it to this type.
   */
  @Deprecated
  public static LearningHistoryCategoriesDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LearningHistoryCategoriesDialogFragmentBinding)bind(component, view, R.layout.fragment_learning_history_categories);
  }
}

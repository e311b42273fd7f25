/*
 * Holds typed references to the views of the fragment_test_prep layout and to the CourseViewModel
 * variable that layout binds, and offers static ways to create the binding. The inflate overloads
 * create that layout through ViewDataBinding.inflateInternal, while the bind overloads wrap a view
 * that already holds it. Both return this abstract type, and a concrete subclass fills the fields
 * and implements setVm. Callers reach views directly through the public final fields and set the
 * view model with setVm after creating the binding.
 */
package com.syvodex.pilottraining.ui.testprep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public abstract class TestPrepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allStudyHistory;

  /**
   * The start and end guidelines are zero-size ConstraintLayout anchors that only position other
   * views and show no content.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CardView faaPracticeTest1Card;

  @NonNull
  public final ImageView faaPracticeTest1Checkmark;

  @NonNull
  public final ImageView faaPracticeTest1Icon;

  @NonNull
  public final ImageButton faaPracticeTest1InfoButton;

  @NonNull
  public final TextView faaPracticeTest1Label;

  @NonNull
  public final TextView faaPracticeTest1ScoreLabel;

  @NonNull
  public final TextView faaPracticeTest1TargetLabel;

  @NonNull
  public final CardView faaPracticeTest2Card;

  @NonNull
  public final ImageView faaPracticeTest2Checkmark;

  @NonNull
  public final ImageView faaPracticeTest2Icon;

  @NonNull
  public final ImageButton faaPracticeTest2InfoButton;

  @NonNull
  public final TextView faaPracticeTest2Label;

  @NonNull
  public final TextView faaPracticeTest2ScoreLabel;

  @NonNull
  public final TextView faaPracticeTest2TargetLabel;

  @NonNull
  public final Button faaPracticeTestButton;

  @NonNull
  public final CardView faaPracticeTestCard;

  @NonNull
  public final TextView faaPracticeTestMax;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final CardView knowledgeEndorsementCard;

  @NonNull
  public final ImageView knowledgeEndorsementIcon;

  @NonNull
  public final TextView knowledgeEndorsementLabel;

  @NonNull
  public final TextView knowledgeEndorsementRequestLabel;

  @NonNull
  public final ImageButton knowledgeTestEndorsementInfoButton;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast; its concrete class
   * comes from the layout.
   */
  @NonNull
  public final View learningHistoryModeCard;

  @NonNull
  public final CardView newStudySessionCard;

  /**
   * A ComposeView, so its content is set with Compose rather than through child views declared in
   * the layout.
   */
  @NonNull
  public final ComposeView popupTestPrep;

  @NonNull
  public final CardView quizProgressCard;

  @NonNull
  public final ImageView quizProgressIcon;

  @NonNull
  public final TextView quizProgressLabel;

  @NonNull
  public final ProgressBar quizProgressProgressBar;

  @NonNull
  public final Button seeAllHistoryButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView studyHistoryLabel;

  @NonNull
  public final Button studySessionButton;

  @NonNull
  public final TextView studySessionMax;

  @NonNull
  public final ConstraintLayout topSectionBackground;

  @NonNull
  public final CardView videoProgressCard;

  @NonNull
  public final ImageView videoProgressIcon;

  @NonNull
  public final TextView videoProgressLabel;

  @NonNull
  public final ProgressBar videoProgressProgressBar;

  @NonNull
  public final Button viewFiguresButton;

  @NonNull
  public final CardView viewFiguresCard;

  @Bindable
  protected CourseViewModel mVm;

  /**
   * Takes the views the subclass pulled out of the inflated hierarchy and stores each in its final
   * field, so each field points at the same view for the life of the binding. _localFieldCount
   * tells ViewDataBinding how many observable slots to track.
   */
  protected TestPrepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allStudyHistory, Guideline endGuideline, CardView faaPracticeTest1Card,
      ImageView faaPracticeTest1Checkmark, ImageView faaPracticeTest1Icon,
      ImageButton faaPracticeTest1InfoButton, TextView faaPracticeTest1Label,
      TextView faaPracticeTest1ScoreLabel, TextView faaPracticeTest1TargetLabel,
      CardView faaPracticeTest2Card, ImageView faaPracticeTest2Checkmark,
      ImageView faaPracticeTest2Icon, ImageButton faaPracticeTest2InfoButton,
      TextView faaPracticeTest2Label, TextView faaPracticeTest2ScoreLabel,
      TextView faaPracticeTest2TargetLabel, Button faaPracticeTestButton,
      CardView faaPracticeTestCard, TextView faaPracticeTestMax, LinearLayout history,
      ConstraintLayout historyContainer, CardView knowledgeEndorsementCard,
      ImageView knowledgeEndorsementIcon, TextView knowledgeEndorsementLabel,
      TextView knowledgeEndorsementRequestLabel,
      ImageButton knowledgeTestEndorsementInfoButton, View learningHistoryModeCard,
      CardView newStudySessionCard, ComposeView popupTestPrep, CardView quizProgressCard,
      ImageView quizProgressIcon, TextView quizProgressLabel,
      ProgressBar quizProgressProgressBar, Button seeAllHistoryButton, Guideline startGuideline,
      TextView studyHistoryLabel, Button studySessionButton, TextView studySessionMax,
      ConstraintLayout topSectionBackground, CardView videoProgressCard,
      ImageView videoProgressIcon, TextView videoProgressLabel,
      ProgressBar videoProgressProgressBar, Button viewFiguresButton, CardView viewFiguresCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allStudyHistory = allStudyHistory;
    this.endGuideline = endGuideline;
    this.faaPracticeTest1Card = faaPracticeTest1Card;
    this.faaPracticeTest1Checkmark = faaPracticeTest1Checkmark;
    this.faaPracticeTest1Icon = faaPracticeTest1Icon;
    this.faaPracticeTest1InfoButton = faaPracticeTest1InfoButton;
    this.faaPracticeTest1Label = faaPracticeTest1Label;
    this.faaPracticeTest1ScoreLabel = faaPracticeTest1ScoreLabel;
    this.faaPracticeTest1TargetLabel = faaPracticeTest1TargetLabel;
    this.faaPracticeTest2Card = faaPracticeTest2Card;
    this.faaPracticeTest2Checkmark = faaPracticeTest2Checkmark;
    this.faaPracticeTest2Icon = faaPracticeTest2Icon;
    this.faaPracticeTest2InfoButton = faaPracticeTest2InfoButton;
    this.faaPracticeTest2Label = faaPracticeTest2Label;
    this.faaPracticeTest2ScoreLabel = faaPracticeTest2ScoreLabel;
    this.faaPracticeTest2TargetLabel = faaPracticeTest2TargetLabel;
    this.faaPracticeTestButton = faaPracticeTestButton;
    this.faaPracticeTestCard = faaPracticeTestCard;
    this.faaPracticeTestMax = faaPracticeTestMax;
    this.history = history;
    this.historyContainer = historyContainer;
    this.knowledgeEndorsementCard = knowledgeEndorsementCard;
    this.knowledgeEndorsementIcon = knowledgeEndorsementIcon;
    this.knowledgeEndorsementLabel = knowledgeEndorsementLabel;
    this.knowledgeEndorsementRequestLabel = knowledgeEndorsementRequestLabel;
    this.knowledgeTestEndorsementInfoButton = knowledgeTestEndorsementInfoButton;
    this.learningHistoryModeCard = learningHistoryModeCard;
    this.newStudySessionCard = newStudySessionCard;
    this.popupTestPrep = popupTestPrep;
    this.quizProgressCard = quizProgressCard;
    this.quizProgressIcon = quizProgressIcon;
    this.quizProgressLabel = quizProgressLabel;
    this.quizProgressProgressBar = quizProgressProgressBar;
    this.seeAllHistoryButton = seeAllHistoryButton;
    this.startGuideline = startGuideline;
    this.studyHistoryLabel = studyHistoryLabel;
    this.studySessionButton = studySessionButton;
    this.studySessionMax = studySessionMax;
    this.topSectionBackground = topSectionBackground;
    this.videoProgressCard = videoProgressCard;
    this.videoProgressIcon = videoProgressIcon;
    this.videoProgressLabel = videoProgressLabel;
    this.videoProgressProgressBar = videoProgressProgressBar;
    this.viewFiguresButton = viewFiguresButton;
    this.viewFiguresCard = viewFiguresCard;
  }

  /**
   * Abstract, so the concrete subclass decides what storing a new view model does. Until it is
   * called, getVm returns null because mVm starts unset.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  /**
   * Returns whatever was last given to setVm, or null if setVm was never called or was given null.
   */
  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  /**
   * Passes DataBindingUtil's default component for callers without a custom one. If attachToRoot
   * is true the new hierarchy is added to root; if false, root only supplies layout parameters and
   * may be null.
   */
  @NonNull
  public static TestPrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_test_prep through inflateInternal, which creates the view hierarchy and the
   * binding together and returns the binding typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static TestPrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestPrepFragmentBinding>inflateInternal(inflater, R.layout.fragment_test_prep, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the XML root's layout attributes have no
   * parent to apply to, and the caller must place binding.getRoot() in a container itself.
   */
  @NonNull
  public static TestPrepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the three-argument form with root null and attachToRoot false, but takes an
   * explicit component.
   */
  @NonNull
  @Deprecated
  public static TestPrepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestPrepFragmentBinding>inflateInternal(inflater, R.layout.fragment_test_prep, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_test_prep hierarchy, using the default component.
   */
  public static TestPrepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the result, so the view
   * passed in should be the root of this layout.
   */
  @Deprecated
  public static TestPrepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestPrepFragmentBinding)bind(component, view, R.layout.fragment_test_prep);
  }
}

/*
 * Declares the typed binding for the fragment_volumes layout, bound to a CourseViewModel rather
 * than a VolumeViewModel. It exposes direct references to the views of several cards (two
 * practice-test cards, an endorsement card, and quiz and video progress cards), plus a
 * ConstraintLayout and a RecyclerView. The constructor only stores the views a subclass maps from
 * the inflated tree. The static inflate and bind overloads all resolve to the fragment_volumes
 * resource, and a subclass implements setVm and the binding logic.
 */
package com.syvodex.pilottraining.ui.volume;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

/**
 * Every view field is final and declared non-null, so a subclass must supply each of these views
 * when it calls the constructor.
 */
public abstract class VolumesFragmentBinding extends ViewDataBinding {
  /**
   * Views of the first practice-test card: the card, a check-mark image, an icon, an info button
   * and three text labels.
   */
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

  /**
   * The same seven views for the second practice-test card, in the same field order, which the
   * constructor parameters mirror.
   */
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

  /**
   * Views of the endorsement card: the card, an icon, two labels and an info button whose field
   * name uses a different prefix from the card's.
   */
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
   * Quiz progress card: the card, an icon, a label and a ProgressBar.
   */
  @NonNull
  public final CardView quizProgressCard;

  @NonNull
  public final ImageView quizProgressIcon;

  @NonNull
  public final TextView quizProgressLabel;

  @NonNull
  public final ProgressBar quizProgressProgressBar;

  /**
   * Plain ConstraintLayout reference kept alongside the card views.
   */
  @NonNull
  public final ConstraintLayout topSectionBackground;

  /**
   * Video progress card, made of the same kinds of views as the quiz card: the card, an icon, a
   * label and a ProgressBar.
   */
  @NonNull
  public final CardView videoProgressCard;

  @NonNull
  public final ImageView videoProgressIcon;

  @NonNull
  public final TextView videoProgressLabel;

  @NonNull
  public final ProgressBar videoProgressProgressBar;

  /**
   * The only list view in this binding.
   */
  @NonNull
  public final RecyclerView volumes;

  /**
   * The bound CourseViewModel; it is null until setVm is called, and getVm returns it as is.
   */
  @Bindable
  protected CourseViewModel mVm;

  /**
   * Parameters are positional: a subclass must pass all 29 views in exactly this order, and
   * because several share a type such as TextView, a swap compiles but wires the wrong view to a
   * field.
   */
  protected VolumesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView faaPracticeTest1Card, ImageView faaPracticeTest1Checkmark,
      ImageView faaPracticeTest1Icon, ImageButton faaPracticeTest1InfoButton,
      TextView faaPracticeTest1Label, TextView faaPracticeTest1ScoreLabel,
      TextView faaPracticeTest1TargetLabel, CardView faaPracticeTest2Card,
      ImageView faaPracticeTest2Checkmark, ImageView faaPracticeTest2Icon,
      ImageButton faaPracticeTest2InfoButton, TextView faaPracticeTest2Label,
      TextView faaPracticeTest2ScoreLabel, TextView faaPracticeTest2TargetLabel,
      CardView knowledgeEndorsementCard, ImageView knowledgeEndorsementIcon,
      TextView knowledgeEndorsementLabel, TextView knowledgeEndorsementRequestLabel,
      ImageButton knowledgeTestEndorsementInfoButton, CardView quizProgressCard,
      ImageView quizProgressIcon, TextView quizProgressLabel,
      ProgressBar quizProgressProgressBar, ConstraintLayout topSectionBackground,
      CardView videoProgressCard, ImageView videoProgressIcon, TextView videoProgressLabel,
      ProgressBar videoProgressProgressBar, RecyclerView volumes) {
    // The base class receives the observable slot count first; the fields are assigned after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.knowledgeEndorsementCard = knowledgeEndorsementCard;
    this.knowledgeEndorsementIcon = knowledgeEndorsementIcon;
    this.knowledgeEndorsementLabel = knowledgeEndorsementLabel;
    this.knowledgeEndorsementRequestLabel = knowledgeEndorsementRequestLabel;
    this.knowledgeTestEndorsementInfoButton = knowledgeTestEndorsementInfoButton;
    this.quizProgressCard = quizProgressCard;
    this.quizProgressIcon = quizProgressIcon;
    this.quizProgressLabel = quizProgressLabel;
    this.quizProgressProgressBar = quizProgressProgressBar;
    this.topSectionBackground = topSectionBackground;
    this.videoProgressCard = videoProgressCard;
    this.videoProgressIcon = videoProgressIcon;
    this.videoProgressLabel = videoProgressLabel;
    this.videoProgressProgressBar = videoProgressProgressBar;
    this.volumes = volumes;
  }

  @Nullable
  public CourseViewModel getVm() {
    return mVm;
  }

  /**
   * A subclass stores the model here and decides how its changes reach the views.
   */
  public abstract void setVm(@Nullable CourseViewModel vm);

  @NonNull
  public static VolumesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload for the default component: delegates with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, and both are fixed to
    // R.layout.fragment_volumes.
    return ViewDataBinding.<VolumesFragmentBinding>inflateInternal(inflater, R.layout.fragment_volumes, root, attachToRoot, component);
  }

  @NonNull
  public static VolumesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, for callers that add the root view themselves.
    return ViewDataBinding.<VolumesFragmentBinding>inflateInternal(inflater, R.layout.fragment_volumes, null, false, component);
  }

  public static VolumesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VolumesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_volumes and casts the result to this type.
    return (VolumesFragmentBinding)bind(component, view, R.layout.fragment_volumes);
  }
}

/*
 * Binds a CourseViewModel to a scrolling screen of progress cards, two practice test cards and a
 * knowledge endorsement card. A view model setter or property change sets bits in mDirtyFlags
 * under the object's lock and requests a rebind. executeBindings later takes and clears those
 * bits, calls only the view model getters whose bits are set, and writes the results to the
 * matching views. Bit 0x2000, set by invalidateAll, forces every branch to run, including
 * attaching the three click listeners. Clicks return through _internalCallbackOnClick, which
 * passes each one by source id to the current view model.
 */
package com.syvodex.pilottraining.ui.volume;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserCourse;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.ui.course.CourseViewModel;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

/**
 * Implements OnClickListener.Listener so that the three listener objects built in the constructor
 * can call back into _internalCallbackOnClick, each with its own source id.
 */
public class VolumesFragmentBindingImpl extends VolumesFragmentBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings finds them by id and stores
     * them at indices 24 to 29 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The null passed with sIncludes tells mapBindings that there is nothing to inflate from
        // included layouts.
        sIncludes = null;

        // Keys are view ids and values are slots in the bindings array. Those slots must match the
        // casts in the private constructor, where for example index 29 becomes the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.faa_practice_test1_label, 24);
        sViewsWithIds.put(R.id.faa_practice_test2_label, 25);
        sViewsWithIds.put(R.id.knowledge_endorsement_icon, 26);
        sViewsWithIds.put(R.id.knowledge_endorsement_label, 27);
        sViewsWithIds.put(R.id.knowledge_test_endorsement_info_button, 28);
        sViewsWithIds.put(R.id.volumes, 29);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each listener holds a source id: mCallback22 is 1, mCallback23 is 2 and mCallback24 is 3.
     * The switch in _internalCallbackOnClick uses that id to choose the view model action.
     */
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Public entry point. It resolves every view of the layout into an Object array, then hands
     * that array to the private constructor.
     */
    public VolumesFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size, so indices run from 0 to 29. Index 0 is the root scroll view, and
        // indices 24 to 29 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the resolved views, passes them to the base class, then sets up the root, the
     * listeners and the first dirty state.
     */
    private VolumesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the view model takes slot 0. The
        // array elements after it are cast in the order the base class fields expect, so changing
        // the layout means changing these indices as well.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageButton) bindings[20]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (androidx.cardview.widget.CardView) bindings[22]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageButton) bindings[28]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        );
        // Clears the tag on each view that carries a binding expression, so the tags used to find
        // views during mapping do not stay on them.
        this.faaPracticeTest1Card.setTag(null);
        this.faaPracticeTest1Checkmark.setTag(null);
        this.faaPracticeTest1Icon.setTag(null);
        this.faaPracticeTest1InfoButton.setTag(null);
        this.faaPracticeTest1ScoreLabel.setTag(null);
        this.faaPracticeTest1TargetLabel.setTag(null);
        this.faaPracticeTest2Card.setTag(null);
        this.faaPracticeTest2Checkmark.setTag(null);
        this.faaPracticeTest2Icon.setTag(null);
        this.faaPracticeTest2InfoButton.setTag(null);
        this.faaPracticeTest2ScoreLabel.setTag(null);
        this.faaPracticeTest2TargetLabel.setTag(null);
        this.knowledgeEndorsementCard.setTag(null);
        this.knowledgeEndorsementRequestLabel.setTag(null);
        // The root scroll view is kept only here and not in the base class, because no expression
        // reads it. It still has its tag cleared like the others.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.quizProgressCard.setTag(null);
        this.quizProgressIcon.setTag(null);
        this.quizProgressLabel.setTag(null);
        this.quizProgressProgressBar.setTag(null);
        this.topSectionBackground.setTag(null);
        this.videoProgressCard.setTag(null);
        this.videoProgressIcon.setTag(null);
        this.videoProgressLabel.setTag(null);
        this.videoProgressProgressBar.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        // Listeners are created once and reused. executeBindings attaches them only when bit
        // 0x2000 is set.
        mCallback22 = new OnClickListener(this, 1);
        // Sets bit 0x2000, so the first executeBindings runs every branch and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Marks the whole layout stale. Every view update mask in executeBindings includes bit 0x2000,
     * so the next pass refreshes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any single-property bits already pending. That
            // is harmless because 0x2000 already covers every branch.
            mDirtyFlags = 8192L;
        }
        // Only schedules a pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings, which clears them all
     * in one step.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers use, so a bit being set on another thread is
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets code set the view model by numeric variable id. Only id 216 is accepted; any other id
     * returns false and nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps in a new view model, which may be null. A null model makes every getter branch fall
     * back to defaults such as false, 0 and null, and clicks are ignored.
     */
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Registers the new model as observable slot 0, so its property changes reach
        // onFieldChange with localFieldId 0. Replacing the model moves the registration to the new
        // object.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is part of every getter mask, so a new model recomputes every value on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 216 changed, then schedules the rebind.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    /**
     * Receives property changes from registered observables. Only slot 0, the view model, is
     * registered, so any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id from the view model into a dirty bit, and returns true so the caller
     * schedules a rebind. Unknown ids return false and leave the views as they are. Field id 0
     * marks the whole model as changed with bit 0x1.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    mDirtyFlags |= 0x1ffeL;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's update pass. It reads view model state for each dirty bit, then writes
     * only the views whose masks match. A value that is skipped keeps a placeholder, but its view
     * is never written in that pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // new bits and leads to another pass, and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so every branch in this pass sees the same object
        // even if setVm runs meanwhile.
        CourseViewModel vm = mVm;
        String videoProgressText = null;
        boolean endorsementsEnabled;
        String testTwoScoreText;
        String testOneScoreText;
        boolean testTwoNotPassed;
        boolean testOneNotPassed;
        int testTwoPassedVisibility;
        int testOnePassedVisibility;
        int showProgressVisibility;
        boolean showQuizProgress;
        int testTwoCompleteColor;
        int testTwoNotPassedVisibility;
        Drawable testTwoCompleteImage;
        int trainingProgress;
        int testOneScore;
        boolean showVideoProgress;
        String testOneTargetText;
        int endorsementRequestColor;
        int showTestsVisibility;
        int endorsementsEnabledVisibility;
        String endorsementRequestText;
        String quizScoreText;
        String testTwoTargetText;
        int testOneNotPassedVisibility;
        Drawable testOneCompleteImage;
        int testOneCompleteColor;
        Drawable videoCompleteImage;
        // Mask 0x3fff covers bits 0 through 13, which is every bit that can be set from outside.
        // If none are set, the else branch gives every value a default and no view update below
        // runs.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // Reads the getter only when bit 0x20, 0x1 or 0x2000 is set and a model exists;
            // otherwise the value is false.
            showVideoProgress = (dirtyFlags & 0x2021L) != 0L && vm != null ? vm.getShowVideoProgress() : false;
            long endorsementsDirty = dirtyFlags & 0x2101L;
            if (endorsementsDirty != 0L) {
                endorsementsEnabled = vm != null ? vm.getEndorsementsEnabled() : false;
                if (endorsementsDirty != 0L) {
                    // Records which branch was taken in high bits of the local flags. These bits
                    // are local and go away when the method returns.
                    dirtyFlags |= endorsementsEnabled ? 0x8000000L : 0x4000000L;
                }
                // Endorsements off removes the endorsement card from the layout with GONE, instead
                // of hiding it with INVISIBLE.
                endorsementsEnabledVisibility = endorsementsEnabled ? View.VISIBLE : View.GONE;
            } else {
                // 0 is View.VISIBLE. It is still safe here, because the card's visibility is set
                // only under mask 0x2101, and that mask is exactly when this value was computed.
                endorsementsEnabledVisibility = 0;
                endorsementsEnabled = false;
            }
            long showTestsDirty = dirtyFlags & 0x2041L;
            if (showTestsDirty != 0L) {
                boolean showTests = vm != null ? vm.getShowTests() : false;
                if (showTestsDirty != 0L) {
                    dirtyFlags |= showTests ? 2097152L : 1048576L;
                }
                // Shared by both practice test cards, which always show or hide together.
                showTestsVisibility = showTests ? View.VISIBLE : View.GONE;
            } else {
                showTestsVisibility = 0;
            }
            long showProgressDirty = dirtyFlags & 0x2003L;
            if (showProgressDirty != 0L) {
                boolean showProgress = vm != null ? vm.getShowProgress() : false;
                if (showProgressDirty != 0L) {
                    dirtyFlags |= showProgress ? 131072L : 65536L;
                }
                showProgressVisibility = showProgress ? View.VISIBLE : View.GONE;
            } else {
                showProgressVisibility = 0;
            }
            long endorsementsAvailableDirty = dirtyFlags & 0x3001L;
            if (endorsementsAvailableDirty != 0L) {
                // Chooses between the request text in primary color and the complete-to-request
                // text in gray. For example, false gives the gray prompt label.
                boolean endorsementsAvailable = vm != null ? vm.getEndorsementsAvailable() : false;
                if (endorsementsAvailableDirty != 0L) {
                    dirtyFlags |= endorsementsAvailable ? 2181038080L : 1090519040L;
                }
                endorsementRequestText = knowledgeEndorsementRequestLabel.getResources()
                        .getString(endorsementsAvailable ? R.string.knowledge_test_endorsements_request_label
                        : R.string.knowledge_test_endorsements_complete_to_request_label);
                endorsementRequestColor = endorsementsAvailable
                        ? getColorFromResource(knowledgeEndorsementRequestLabel, R.color.colorPrimary)
                        : getColorFromResource(knowledgeEndorsementRequestLabel, R.color.type_gray);
            } else {
                endorsementRequestText = null;
                endorsementRequestColor = 0;
            }
            if ((dirtyFlags & 0x2009L) != 0L) {
                // An id of 0, which includes the null model case, gives a null drawable, so the
                // icon is cleared and no resource is looked up.
                int videoCompleteImageId = vm != null ? vm.getVideoCompleteImageId() : 0;
                videoCompleteImage = videoCompleteImageId != 0 ? ContextCompat.getDrawable(getRoot().getContext(), videoCompleteImageId) : null;
            } else {
                videoCompleteImage = null;
            }
            testTwoCompleteImage = (dirtyFlags & 0x2401L) != 0L && vm != null ? vm.getTestTwoCompleteImageId() : null;
            testOneCompleteImage = (dirtyFlags & 0x2081L) != 0L && vm != null ? vm.getTestOneCompleteImageId() : null;
            testOneCompleteColor = (dirtyFlags & 0x2201L) != 0L && vm != null ? vm.getTestOneCompleteColor() : 0;
            // Same rule as the other getters: the value is false unless bit 0x4, 0x1 or 0x2000 is
            // set and a model exists.
            if ((dirtyFlags & 0x2005L) != 0L && vm != null) {
                showQuizProgress = vm.getShowQuizProgress();
            } else {
                showQuizProgress = false;
            }
            // Mask 0x2111 includes bit 0x100 as well as the course bit 0x10. A change to
            // endorsementsEnabled alone still reads the course, because the info buttons need the
            // pass state.
            if ((dirtyFlags & 0x2111L) != 0L) {
                UserCourse course = vm != null ? vm.getCourse() : null;
                // Course text and progress values are rebuilt only under mask 0x2011. A change to
                // the endorsement bit alone keeps them as null and 0, and those views are not
                // written.
                long courseDirty = dirtyFlags & 0x2011L;
                if (courseDirty != 0L) {
                    int testTwoScore;
                    String webAppId;
                    int testPassingScore;
                    // A null course produces a zero score, progress and passing score, so the
                    // labels are formatted with 0 and not left empty.
                    if (course != null) {
                        webAppId = course.getWebAppId();
                        trainingProgress = course.getTrainingProgress();
                        testPassingScore = course.getTestPassingScore();
                        testTwoScore = course.getTestTwoScore();
                        testOneScore = course.getTestOneScore();
                    } else {
                        webAppId = null;
                        trainingProgress = 0;
                        testPassingScore = 0;
                        testTwoScore = 0;
                        testOneScore = 0;
                    }
                    // A null webAppId counts as not commercial, so no optional marker is added.
                    boolean isCommercial = webAppId != null ? webAppId.equals("COMMERCIAL") : false;
                    if (courseDirty != 0L) {
                        dirtyFlags |= isCommercial ? 8388608L : 4194304L;
                    }
                    // Both target labels are formatted with the same passing score, as the only
                    // format argument of the shared string resource.
                    testOneTargetText = String.format(faaPracticeTest1TargetLabel.getResources()
                            .getString(R.string.faa_practice_test_target_label), Integer.valueOf(testPassingScore));
                    testTwoTargetText = String.format(faaPracticeTest2TargetLabel.getResources()
                            .getString(R.string.faa_practice_test_target_label), Integer.valueOf(testPassingScore));
                    testTwoScoreText = String.format(faaPracticeTest2ScoreLabel.getResources()
                            .getString(R.string.faa_practice_test_score_label), Integer.valueOf(testTwoScore));
                    testOneScoreText = String.format(faaPracticeTest1ScoreLabel.getResources()
                            .getString(R.string.faa_practice_test_score_label), Integer.valueOf(testOneScore));
                    quizScoreText = String.format(quizProgressLabel.getResources().getString(R.string.quiz_score),
                            Integer.valueOf(testOneScore));
                    // commercial courses mark the video progress as optional
                    String optionalText = isCommercial
                            ? " " + videoProgressLabel.getResources().getString(R.string.optional) : "";
                    // Two arguments: the optional suffix, then progress. A commercial course at 40
                    // gives a space plus the optional string, then 40; any other course gives an
                    // empty string, then 40.
                    videoProgressText = String.format(videoProgressLabel.getResources().getString(R.string.video_progress),
                            optionalText, Integer.valueOf(trainingProgress));
                } else {
                    testTwoTargetText = null;
                    quizScoreText = null;
                    testOneTargetText = null;
                    testTwoScoreText = null;
                    testOneScoreText = null;
                    trainingProgress = 0;
                    testOneScore = 0;
                }
                boolean testTwoPassed;
                boolean testOnePassed;
                // A null course counts as both tests not passed. With endorsements enabled, that
                // shows both target labels and both info buttons.
                if (course != null) {
                    testTwoPassed = course.isTestTwoPassed();
                    testOnePassed = course.isTestOnePassed();
                } else {
                    testTwoPassed = false;
                    testOnePassed = false;
                }
                if ((dirtyFlags & 0x2011L) != 0L) {
                    dirtyFlags |= testTwoPassed ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x2011L) != 0L) {
                    dirtyFlags |= testOnePassed ? 524288L : 262144L;
                }
                testTwoNotPassed = !testTwoPassed;
                testOneNotPassed = !testOnePassed;
                if ((dirtyFlags & 0x2011L) != 0L) {
                    dirtyFlags |= testTwoNotPassed ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x2111L) != 0L) {
                    dirtyFlags |= testTwoNotPassed ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x2011L) != 0L) {
                    dirtyFlags |= testOneNotPassed ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x2111L) != 0L) {
                    dirtyFlags |= testOneNotPassed ? 137438953472L : 68719476736L;
                }
                long passedDirty = dirtyFlags & 0x2011L;
                if (passedDirty != 0L) {
                    // A test that is not passed shows its target label; a passed test shows its
                    // checkmark and score label. The two groups always take opposite visibilities.
                    testTwoNotPassedVisibility = testTwoNotPassed ? View.VISIBLE : View.GONE;
                    testOneNotPassedVisibility = testOneNotPassed ? View.VISIBLE : View.GONE;
                } else {
                    testTwoNotPassedVisibility = 0;
                    testOneNotPassedVisibility = 0;
                }
                if (passedDirty != 0L) {
                    testTwoPassedVisibility = testTwoPassed ? View.VISIBLE : View.GONE;
                    testOnePassedVisibility = testOnePassed ? View.VISIBLE : View.GONE;
                } else {
                    testTwoPassedVisibility = 0;
                    testOnePassedVisibility = 0;
                }
            } else {
                testTwoTargetText = null;
                quizScoreText = null;
                testOneTargetText = null;
                testTwoScoreText = null;
                testOneScoreText = null;
                testTwoPassedVisibility = 0;
                testOnePassedVisibility = 0;
                trainingProgress = 0;
                testTwoNotPassed = false;
                testOneNotPassed = false;
                testOneScore = 0;
                testTwoNotPassedVisibility = 0;
                testOneNotPassedVisibility = 0;
            }
            // Reads the color only when bit 0x800, 0x1 or 0x2000 is set and a model exists;
            // otherwise the value is 0.
            if ((dirtyFlags & 0x2801L) != 0L && vm != null) {
                testTwoCompleteColor = vm.getTestTwoCompleteColor();
            } else {
                testTwoCompleteColor = 0;
            }
        } else {
            // Nothing changed in this pass. The defaults below are never written, because every
            // view mask below includes a bit from 0x3fff.
            testTwoTargetText = null;
            testOneTargetText = null;
            quizScoreText = null;
            videoProgressText = null;
            testTwoScoreText = null;
            testOneScoreText = null;
            endorsementRequestText = null;
            testTwoCompleteImage = null;
            testOneCompleteImage = null;
            videoCompleteImage = null;
            testOneNotPassedVisibility = 0;
            showTestsVisibility = 0;
            testTwoNotPassedVisibility = 0;
            testOneScore = 0;
            testTwoPassedVisibility = 0;
            testOnePassedVisibility = 0;
            showVideoProgress = false;
            endorsementRequestColor = 0;
            endorsementsEnabled = false;
            endorsementsEnabledVisibility = 0;
            testOneCompleteColor = 0;
            trainingProgress = 0;
            testTwoNotPassed = false;
            testOneNotPassed = false;
            showProgressVisibility = 0;
            showQuizProgress = false;
            testTwoCompleteColor = 0;
        }
        // the info buttons need endorsementsEnabled even when only the course changed
        if ((dirtyFlags & 0x2200000000L) != 0L) {
            if (vm != null) {
                endorsementsEnabled = vm.getEndorsementsEnabled();
            }
            if ((dirtyFlags & 0x2101L) != 0L) {
                dirtyFlags |= endorsementsEnabled ? 0x8000000L : 0x4000000L;
            }
        }
        long infoButtonsDirty = dirtyFlags & 0x2111L;
        int testTwoInfoButtonVisibility;
        int testOneInfoButtonVisibility;
        if (infoButtonsDirty != 0L) {
            // An info button shows only for a test that is not passed while endorsements are
            // enabled. For example, a passed first test hides its button whatever the endorsement
            // setting is.
            boolean testTwoInfoButtonVisible = testTwoNotPassed ? endorsementsEnabled : false;
            boolean testOneInfoButtonVisible = testOneNotPassed ? endorsementsEnabled : false;
            if (infoButtonsDirty != 0L) {
                dirtyFlags |= testTwoInfoButtonVisible ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x2111L) != 0L) {
                dirtyFlags |= testOneInfoButtonVisible ? 536870912L : 268435456L;
            }
            testTwoInfoButtonVisibility = testTwoInfoButtonVisible ? View.VISIBLE : View.GONE;
            testOneInfoButtonVisibility = testOneInfoButtonVisible ? View.VISIBLE : View.GONE;
        } else {
            testOneInfoButtonVisibility = 0;
            testTwoInfoButtonVisibility = 0;
        }
        // Each view update below uses the same mask as the computation of its value. Placeholder
        // values such as 0, which is View.VISIBLE, therefore never reach a view.
        if ((dirtyFlags & 0x2041L) != 0L) {
            this.faaPracticeTest1Card.setVisibility(showTestsVisibility);
            this.faaPracticeTest2Card.setVisibility(showTestsVisibility);
        }
        // One mask writes all the course-derived text, visibility and progress together, so labels
        // and bars stay consistent with one course snapshot.
        if ((dirtyFlags & 0x2011L) != 0L) {
            this.faaPracticeTest1Checkmark.setVisibility(testOnePassedVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest1ScoreLabel, testOneScoreText);
            this.faaPracticeTest1ScoreLabel.setVisibility(testOnePassedVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest1TargetLabel, testOneTargetText);
            this.faaPracticeTest1TargetLabel.setVisibility(testOneNotPassedVisibility);
            this.faaPracticeTest2Checkmark.setVisibility(testTwoPassedVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest2ScoreLabel, testTwoScoreText);
            this.faaPracticeTest2ScoreLabel.setVisibility(testTwoPassedVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest2TargetLabel, testTwoTargetText);
            this.faaPracticeTest2TargetLabel.setVisibility(testTwoNotPassedVisibility);
            TextViewBindingAdapter.setText(this.quizProgressLabel, quizScoreText);
            this.quizProgressProgressBar.setProgress(testOneScore);
            TextViewBindingAdapter.setText(this.videoProgressLabel, videoProgressText);
            this.videoProgressProgressBar.setProgress(trainingProgress);
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest1Icon, testOneCompleteImage);
        }
        // member variable OnClick
        if ((dirtyFlags & 0x2000L) != 0) {
            this.faaPracticeTest1InfoButton.setOnClickListener(mCallback22);
            this.faaPracticeTest2InfoButton.setOnClickListener(mCallback23);
            this.knowledgeEndorsementCard.setOnClickListener(mCallback24);
        }
        // Covers both the course bit and the endorsement bit, matching the inputs of the info
        // button visibility computed above.
        if ((dirtyFlags & 0x2111L) != 0L) {
            this.faaPracticeTest1InfoButton.setVisibility(testOneInfoButtonVisibility);
            this.faaPracticeTest2InfoButton.setVisibility(testTwoInfoButtonVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0L) {
            this.faaPracticeTest1ScoreLabel.setTextColor(testOneCompleteColor);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest2Icon, testTwoCompleteImage);
        }
        if ((dirtyFlags & 0x2801L) != 0L) {
            this.faaPracticeTest2ScoreLabel.setTextColor(testTwoCompleteColor);
        }
        // Shows or hides the endorsement card, which also carries the click listener for the
        // endorsement action.
        if ((dirtyFlags & 0x2101L) != 0L) {
            this.knowledgeEndorsementCard.setVisibility(endorsementsEnabledVisibility);
        }
        // Text and color change together, so the label never shows the request text in the gray
        // color.
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(this.knowledgeEndorsementRequestLabel, endorsementRequestText);
            this.knowledgeEndorsementRequestLabel.setTextColor(endorsementRequestColor);
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            ViewAdapters.setVisible(this.quizProgressCard, showQuizProgress);
        }
        // The quiz and video cards share one drawable. A null drawable clears both icons.
        if ((dirtyFlags & 0x2009L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.quizProgressIcon, videoCompleteImage);
            ImageViewBindingAdapter.setImageDrawable(this.videoProgressIcon, videoCompleteImage);
        }
        if ((dirtyFlags & 0x2003L) != 0L) {
            this.topSectionBackground.setVisibility(showProgressVisibility);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            ViewAdapters.setVisible(this.videoProgressCard, showVideoProgress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Chooses the action by source id: 1 is the first test info button, 2 the second, and 3
        // the endorsement card.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean vmNotNull = false;
                // Copies mVm once, so the null check and the call use the same object even if
                // setVm runs on another thread.
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;

                vmNotNull = (vm) != (null);
                if (vmNotNull) {



                    // A null model means the click is ignored with no error. The same holds for
                    // the other two cases.
                    vm.onTestOneInfoButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean vmNotNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;

                vmNotNull = (vm) != (null);
                if (vmNotNull) {



                    // Reached only through mCallback23, which executeBindings attaches to the
                    // second test info button.
                    vm.onTestTwoInfoButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean vmNotNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;

                vmNotNull = (vm) != (null);
                if (vmNotNull) {



                    // Reached only through mCallback24, which is attached to the whole endorsement
                    // card rather than to a button.
                    vm.onEndorsementClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

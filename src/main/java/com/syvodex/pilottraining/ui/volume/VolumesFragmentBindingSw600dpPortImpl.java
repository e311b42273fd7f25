/*
 * Binds a CourseViewModel to a scroll view of progress cards, two practice-test cards and a
 * knowledge-endorsement card, and sends taps on three of those views back to the view model. setVm
 * registers the view model for change callbacks. onChangeVm turns each reported property id into
 * one bit in mDirtyFlags, and requestRebind later leads to executeBindings. executeBindings copies
 * and clears those bits, then recomputes and pushes only the values whose masks overlap them. Bit
 * 0x1 (the view model itself) and bit 0x2000 (set by invalidateAll) are in every mask, so swapping
 * the view model or invalidating refreshes every bound view.
 */
package com.syvodex.pilottraining.ui.volume;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserCourse;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.ui.course.CourseViewModel;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

/**
 * Acts as its own click handler: the three OnClickListener objects built in the constructor call
 * back into _internalCallbackOnClick with source ids 1, 2 and 3.
 */
public class VolumesFragmentBindingSw600dpPortImpl extends VolumesFragmentBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views are located by id into slots 24 to 29 of the 30-slot bindings array; slots 0
        // to 23 hold the root scroll view and the views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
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
    /**
     * Click listeners for the test one info button (source id 1), the test two info button (id 2)
     * and the endorsement card (id 3); executeBindings attaches them only when bit 0x2000 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback174;
    @Nullable
    private final View.OnClickListener mCallback175;
    @Nullable
    private final View.OnClickListener mCallback173;

    /**
     * mapBindings walks root and returns a 30-slot array of views, which the private constructor
     * casts into the base class fields.
     */
    public VolumesFragmentBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private VolumesFragmentBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields; only the view model,
        // registered at local id 0 in setVm, is observed. The cast order must match the slot
        // numbers, e.g. slot 29 is the RecyclerView and slots 24 to 28 are the id-mapped views.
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
        // Resets the tag of every view that executeBindings later updates, plus the root; the
        // id-mapped views in slots 24 to 29 are left as they are.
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
        // The root scroll view has no base class field, so it is kept here; executeBindings never
        // updates it.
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
        setRootTag(root);
        // listeners
        mCallback174 = new OnClickListener(this, 2);
        mCallback175 = new OnClickListener(this, 3);
        mCallback173 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2000 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x2000 is in every mask that executeBindings tests, so any
        // other pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        // requestRebind schedules executeBindings rather than binding at once, so bits set before
        // that pass runs are handled together in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including the all-ones starting value, until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 216 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false. An object under id 216 that is not a CourseViewModel makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Registers Vm under local field id 0, so its property-change callbacks arrive in
        // onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new view model refreshes every
            // bound view. With null, every getter is skipped and the defaults (false, 0, null)
            // reach the views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 216 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered; returning false for anything else tells the base
        // class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id reported by the view model to one dirty bit and returns true so that a
     * rebind follows; unknown ids return false. No single id maps to the course bit 0x10, so
     * course changes reach the views through id 0, id 27, setVm or invalidateAll.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // marks every property of the view model as changed
            synchronized(this) {
                    // 0x1ffe covers bits 1 to 12, but not bit 0 or the invalidate-all bit 0x2000.
                    mDirtyFlags |= 0x1ffeL;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock, so a change reported while this pass
        // runs sets fresh bits and triggers another pass instead of being lost. Values are
        // computed first, then pushed into views under the same masks.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so a concurrent setVm cannot swap it mid-pass; every getter call is
        // guarded by a null check on this copy.
        CourseViewModel vm = mVm;
        // When vm is null the getters are skipped and these defaults reach the views; e.g.
        // showTests stays false, so both test cards become GONE.
        boolean showVideoProgress = false;
        boolean endorsementsEnabled = false;
        int endorsementsVisibility = 0;
        int testsVisibility = 0;
        int topSectionVisibility = 0;
        String endorsementRequestText = null;
        int endorsementRequestColor = 0;
        Drawable videoCompleteDrawable = null;
        Drawable testTwoCompleteDrawable = null;
        Drawable testOneCompleteDrawable = null;
        int testOneCompleteColor = 0;
        int testTwoCompleteColor = 0;
        boolean showQuizProgress = false;
        int trainingProgress = 0;
        int testOneScore = 0;
        String testOneTargetText = null;
        String testTwoTargetText = null;
        String testOneScoreText = null;
        String testTwoScoreText = null;
        String quizScoreText = null;
        String videoProgressText = null;
        boolean testTwoNotPassed = false;
        boolean testOneNotPassed = false;
        int testOneTargetVisibility = 0;
        int testTwoTargetVisibility = 0;
        int testOnePassedVisibility = 0;
        int testTwoPassedVisibility = 0;
        int testOneInfoVisibility = 0;
        int testTwoInfoVisibility = 0;

        // 0x3fff covers bits 0 to 13, which are all the input bits; the higher bits ORed into the
        // local copy below record which branch was taken.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x2021L) != 0) {
                if (vm != null) {
                    // read vm.showVideoProgress
                    showVideoProgress = vm.getShowVideoProgress();
                }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (vm != null) {
                    // read vm.endorsementsEnabled
                    endorsementsEnabled = vm.getEndorsementsEnabled();
                }
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (endorsementsEnabled) {
                            // Of the recorded branch bits, only 0x200000000 and 0x2000000000, the
                            // two not-passed bits, are tested again later in this pass.
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden card takes no layout space.
                endorsementsVisibility = endorsementsEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                boolean showTests = false;
                if (vm != null) {
                    // read vm.showTests
                    showTests = vm.getShowTests();
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    dirtyFlags |= showTests ? 0x200000L : 0x100000L;
                }
                testsVisibility = showTests ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2003L) != 0) {
                boolean showProgress = false;
                if (vm != null) {
                    // read vm.showProgress
                    showProgress = vm.getShowProgress();
                }
                if ((dirtyFlags & 0x2003L) != 0) {
                    dirtyFlags |= showProgress ? 0x20000L : 0x10000L;
                }
                topSectionVisibility = showProgress ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                boolean endorsementsAvailable = false;
                if (vm != null) {
                    // read vm.endorsementsAvailable
                    endorsementsAvailable = vm.getEndorsementsAvailable();
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    dirtyFlags |= endorsementsAvailable ? 0x82000000L : 0x41000000L;
                }
                // Picks both the string and the colour from the same flag. Available gives the
                // request label in colorPrimary; unavailable gives the complete-to-request label
                // in type_gray. The label's own resources resolve both.
                endorsementRequestText = knowledgeEndorsementRequestLabel.getResources()
                        .getString(endorsementsAvailable ? R.string.knowledge_test_endorsements_request_label
                        : R.string.knowledge_test_endorsements_complete_to_request_label);
                endorsementRequestColor = endorsementsAvailable
                        ? getColorFromResource(knowledgeEndorsementRequestLabel, R.color.colorPrimary)
                        : getColorFromResource(knowledgeEndorsementRequestLabel, R.color.type_gray);
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                int videoCompleteImageId = 0;
                if (vm != null) {
                    // read vm.videoCompleteImageId
                    videoCompleteImageId = vm.getVideoCompleteImageId();
                }
                // A zero id means no image: the drawable stays null, and the final
                // setImageDrawable clears both the quiz and the video icons. A nonzero id is
                // resolved against the root view's context.
                videoCompleteDrawable = videoCompleteImageId != 0
                        ? ContextCompat.getDrawable(getRoot().getContext(), videoCompleteImageId) : null;
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                if (vm != null) {
                    // read vm.testTwoCompleteImageId
                    testTwoCompleteDrawable = vm.getTestTwoCompleteImageId();
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (vm != null) {
                    // read vm.testOneCompleteImageId
                    testOneCompleteDrawable = vm.getTestOneCompleteImageId();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (vm != null) {
                    // read vm.testOneCompleteColor
                    testOneCompleteColor = vm.getTestOneCompleteColor();
                }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                if (vm != null) {
                    // read vm.showQuizProgress
                    showQuizProgress = vm.getShowQuizProgress();
                }
            }
            // Entered for course changes (0x10) and also for endorsementsEnabled changes (0x100),
            // because the info-button visibility needs the passed flags. The inner 0x2011 check
            // keeps a change to 0x100 alone from reformatting the labels.
            if ((dirtyFlags & 0x2111L) != 0) {
                UserCourse course = null;
                if (vm != null) {
                    // read vm.course
                    course = vm.getCourse();
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    String courseWebAppId = null;
                    int courseTestPassingScore = 0;
                    int courseTestTwoScore = 0;
                    // A null course leaves every score and progress value at 0 and both tests
                    // unpassed. The target labels then show a passing score of 0, and the
                    // checkmarks and score labels are hidden.
                    if (course != null) {
                        courseWebAppId = course.getWebAppId();
                        trainingProgress = course.getTrainingProgress();
                        courseTestPassingScore = course.getTestPassingScore();
                        courseTestTwoScore = course.getTestTwoScore();
                        testOneScore = course.getTestOneScore();
                    }
                    boolean courseWebAppIdEqualsCOMMERCIAL = false;
                    // read vm.course.webAppId.equals("COMMERCIAL")
                    if (courseWebAppId != null) {
                        courseWebAppIdEqualsCOMMERCIAL = courseWebAppId.equals("COMMERCIAL");
                    }
                    if ((dirtyFlags & 0x2011L) != 0) {
                        dirtyFlags |= courseWebAppIdEqualsCOMMERCIAL ? 0x800000L : 0x400000L;
                    }
                    // Both target labels format the same passing score into the same template;
                    // e.g. a passing score of 70 is given to test one and test two alike.
                    testOneTargetText = String.format(faaPracticeTest1TargetLabel.getResources()
                            .getString(R.string.faa_practice_test_target_label), courseTestPassingScore);
                    testTwoTargetText = String.format(faaPracticeTest2TargetLabel.getResources()
                            .getString(R.string.faa_practice_test_target_label), courseTestPassingScore);
                    testTwoScoreText = String.format(faaPracticeTest2ScoreLabel.getResources()
                            .getString(R.string.faa_practice_test_score_label), courseTestTwoScore);
                    testOneScoreText = String.format(faaPracticeTest1ScoreLabel.getResources()
                            .getString(R.string.faa_practice_test_score_label), testOneScore);
                    quizScoreText = String.format(quizProgressLabel.getResources().getString(R.string.quiz_score),
                            testOneScore);
                    // For a COMMERCIAL course with trainingProgress 40, the video_progress
                    // template gets a space plus the optional string as its first argument and 40
                    // as its second. Any other course gets an empty string and 40.
                    String optionalText = courseWebAppIdEqualsCOMMERCIAL
                            ? " " + videoProgressLabel.getResources().getString(R.string.optional) : "";
                    videoProgressText = String.format(videoProgressLabel.getResources().getString(R.string.video_progress),
                            optionalText, trainingProgress);
                }
                // Read outside the 0x2011 block because the info-button visibility below also
                // needs these flags when only endorsementsEnabled changed.
                boolean courseTestTwoPassed = false;
                boolean courseTestOnePassed = false;
                if (course != null) {
                    courseTestTwoPassed = course.isTestTwoPassed();
                    courseTestOnePassed = course.isTestOnePassed();
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    dirtyFlags |= courseTestTwoPassed ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    dirtyFlags |= courseTestOnePassed ? 0x80000L : 0x40000L;
                }
                testTwoNotPassed = !courseTestTwoPassed;
                testOneNotPassed = !courseTestOnePassed;
                if ((dirtyFlags & 0x2011L) != 0) {
                    dirtyFlags |= testTwoNotPassed ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x2111L) != 0) {
                    dirtyFlags |= testTwoNotPassed ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    dirtyFlags |= testOneNotPassed ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0x2111L) != 0) {
                    dirtyFlags |= testOneNotPassed ? 0x2000000000L : 0x1000000000L;
                }
                // Per test, the target label and the checkmark-plus-score pair are exclusive: an
                // unpassed test shows its target, a passed one its checkmark and score.
                if ((dirtyFlags & 0x2011L) != 0) {
                    testTwoTargetVisibility = testTwoNotPassed ? View.VISIBLE : View.GONE;
                    testOneTargetVisibility = testOneNotPassed ? View.VISIBLE : View.GONE;
                    testTwoPassedVisibility = courseTestTwoPassed ? View.VISIBLE : View.GONE;
                    testOnePassedVisibility = courseTestOnePassed ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (vm != null) {
                    // read vm.testTwoCompleteColor
                    testTwoCompleteColor = vm.getTestTwoCompleteColor();
                }
            }
        }
        // an unpassed test needs vm.endorsementsEnabled even if only the course changed
        if ((dirtyFlags & 0x2200000000L) != 0) {
            // The earlier read of endorsementsEnabled sits behind mask 0x2101, which lacks 0x10,
            // so without this read a course-only change would compute the info buttons with false.
            // If both tests are passed the value is not needed, because each info button is hidden
            // anyway.
            if (vm != null) {
                // read vm.endorsementsEnabled
                endorsementsEnabled = vm.getEndorsementsEnabled();
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (endorsementsEnabled) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // An info button shows only for a test not yet passed while endorsements are enabled. E.g.
        // with test one passed, test two failed and endorsements on, test one's button is GONE and
        // test two's is VISIBLE.
        if ((dirtyFlags & 0x2111L) != 0) {
            // read !course.testTwoPassed ? vm.endorsementsEnabled : false
            boolean testTwoInfoVisible = testTwoNotPassed ? endorsementsEnabled : false;
            // read !course.testOnePassed ? vm.endorsementsEnabled : false
            boolean testOneInfoVisible = testOneNotPassed ? endorsementsEnabled : false;
            dirtyFlags |= testTwoInfoVisible ? 0x8000000000L : 0x4000000000L;
            if ((dirtyFlags & 0x2111L) != 0) {
                dirtyFlags |= testOneInfoVisible ? 0x20000000L : 0x10000000L;
            }
            testTwoInfoVisibility = testTwoInfoVisible ? View.VISIBLE : View.GONE;
            testOneInfoVisibility = testOneInfoVisible ? View.VISIBLE : View.GONE;
        }

        // Each setter runs only when its mask overlapped the dirty copy, so views whose inputs did
        // not change are not touched.
        if ((dirtyFlags & 0x2041L) != 0) {
            this.faaPracticeTest1Card.setVisibility(testsVisibility);
            this.faaPracticeTest2Card.setVisibility(testsVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            this.faaPracticeTest1Checkmark.setVisibility(testOnePassedVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest1ScoreLabel, testOneScoreText);
            this.faaPracticeTest1ScoreLabel.setVisibility(testOnePassedVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest1TargetLabel, testOneTargetText);
            this.faaPracticeTest1TargetLabel.setVisibility(testOneTargetVisibility);
            this.faaPracticeTest2Checkmark.setVisibility(testTwoPassedVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest2ScoreLabel, testTwoScoreText);
            this.faaPracticeTest2ScoreLabel.setVisibility(testTwoPassedVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest2TargetLabel, testTwoTargetText);
            this.faaPracticeTest2TargetLabel.setVisibility(testTwoTargetVisibility);
            TextViewBindingAdapter.setText(this.quizProgressLabel, quizScoreText);
            // ProgressBar clamps these raw values to its own range, 0 to its max.
            this.quizProgressProgressBar.setProgress(testOneScore);
            TextViewBindingAdapter.setText(this.videoProgressLabel, videoProgressText);
            this.videoProgressProgressBar.setProgress(trainingProgress);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest1Icon, testOneCompleteDrawable);
        }
        // Bit 0x2000 comes from invalidateAll, so the listeners are attached on the first pass and
        // after any later invalidateAll, not on ordinary property changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.faaPracticeTest1InfoButton.setOnClickListener(this.mCallback173);
            this.faaPracticeTest2InfoButton.setOnClickListener(this.mCallback174);
            this.knowledgeEndorsementCard.setOnClickListener(this.mCallback175);
        }
        // Uses the visibilities computed from the passed flags combined with endorsementsEnabled.
        if ((dirtyFlags & 0x2111L) != 0) {
            this.faaPracticeTest1InfoButton.setVisibility(testOneInfoVisibility);
            this.faaPracticeTest2InfoButton.setVisibility(testTwoInfoVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            this.faaPracticeTest1ScoreLabel.setTextColor(testOneCompleteColor);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest2Icon, testTwoCompleteDrawable);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.faaPracticeTest2ScoreLabel.setTextColor(testTwoCompleteColor);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            this.knowledgeEndorsementCard.setVisibility(endorsementsVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.knowledgeEndorsementRequestLabel, endorsementRequestText);
            this.knowledgeEndorsementRequestLabel.setTextColor(endorsementRequestColor);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            // This card, and the video card below, go through ViewAdapters.setVisible with the raw
            // boolean instead of a precomputed visibility constant.
            ViewAdapters.setVisible(this.quizProgressCard, showQuizProgress);
        }
        // One drawable, from the single videoCompleteImageId, goes to both the quiz icon and the
        // video icon.
        if ((dirtyFlags & 0x2009L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.quizProgressIcon, videoCompleteDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.videoProgressIcon, videoCompleteDrawable);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            this.topSectionBackground.setVisibility(topSectionVisibility);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            ViewAdapters.setVisible(this.videoProgressCard, showVideoProgress);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener in the constructor; a null
        // view model turns the tap into a no-op.
        switch(sourceId) {
            // Id 1: the test one info button.
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                if (vm != null) {
                    // vm.onTestOneInfoButtonClicked()
                    vm.onTestOneInfoButtonClicked();
                }
                break;
            }
            // Id 2: the test two info button.
            case 2: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                if (vm != null) {
                    // vm.onTestTwoInfoButtonClicked()
                    vm.onTestTwoInfoButtonClicked();
                }
                break;
            }
            // Id 3: the knowledge endorsement card.
            case 3: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                if (vm != null) {
                    // vm.onEndorsementClicked()
                    vm.onEndorsementClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.showProgress
        flag 2 (0x4L): vm.showQuizProgress
        flag 3 (0x8L): vm.videoCompleteImageId
        flag 4 (0x10L): vm.course
        flag 5 (0x20L): vm.showVideoProgress
        flag 6 (0x40L): vm.showTests
        flag 7 (0x80L): vm.testOneCompleteImageId
        flag 8 (0x100L): vm.endorsementsEnabled
        flag 9 (0x200L): vm.testOneCompleteColor
        flag 10 (0x400L): vm.testTwoCompleteImageId
        flag 11 (0x800L): vm.testTwoCompleteColor
        flag 12 (0x1000L): vm.endorsementsAvailable
        flag 13 (0x2000L): invalidate all
        higher flags: branches taken while evaluating the bindings
    flag mapping end*/
}

/*
 * Tracks changes to a CourseViewModel and copies its values onto a course-progress screen. The
 * screen has progress cards, two practice-test cards and a knowledge-endorsement card. setVm
 * registers the view model for observation, and each property change reported through
 * onFieldChange and onChangeVm sets a bit in the shared mDirtyFlags word, guarded by
 * synchronized(this). executeBindings takes a snapshot of that word and clears it under the lock.
 * It then recomputes only the values whose bits are set and writes them to the matching views.
 * Three click listeners send taps back to the view model through _internalCallbackOnClick. The
 * constructor ends with invalidateAll, so the first binding pass writes every view and attaches
 * the listeners.
 */
package com.syvodex.pilottraining.ui.volume;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;

/**
 * Binds one CourseViewModel, held in mVm by the superclass, to a fixed set of views that the
 * superclass exposes as fields. The class also receives the numbered click callbacks that its
 * three OnClickListener instances forward.
 */
public class VolumesFragmentBindingSw600dpLandImpl extends VolumesFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 24 to 29 of the bindings array. These views are located by id rather
     * than by tag and are passed to the superclass without being bound to any value here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sIncludes is null because this layout has no included layouts needing separate binding
        // objects.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Each callback field wraps this instance with its own source id (1, 2 or 3), so the three
     * clickable views share one dispatch method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;

    /**
     * Public entry point that takes the inflated root. mapBindings walks the hierarchy into a
     * 30-slot array before the private constructor casts each slot.
     */
    public VolumesFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private VolumesFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which is used as local field 0 for the view model in
        // updateRegistration and onFieldChange. The bindings indices must match the view order
        // expected by the superclass constructor. Slots 24 to 29 come from sViewsWithIds, and slot
        // 0, the root scroll view, is kept separately below.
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
        // Clears the tags that mapBindings used to find each bound view, so those tags do not stay
        // on the views afterwards.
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
        // Slot 0 is the root NestedScrollView. It is not part of the superclass field list, so it
        // is cast and stored here.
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
        // Associates this binding object with the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 3);
        // Listener ids 1, 2 and 3 correspond to the cases in _internalCallbackOnClick: test one
        // info, test two info and the endorsement card.
        mCallback99 = new OnClickListener(this, 2);
        mCallback98 = new OnClickListener(this, 1);
        // Must run after the listener fields are assigned. The first executeBindings attaches them
        // only when bit 0x2000 is set.
        invalidateAll();
    }

    /**
     * Requests a full rebind by setting only bit 0x2000. Every mask executeBindings tests against
     * the incoming flags includes 0x2000, so all values are recomputed and the click listeners are
     * reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x2000 already forces every group
                // that the other bits would select.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change has been recorded since the last executeBindings cleared the
     * flags. The flags are read under the same lock that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the binding framework. Variable id 216 is the only one accepted, and
     * it routes to setVm. Any other id returns false so the caller knows the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Starts observing the new view model as local field 0, replacing any earlier
        // registration. Later property changes on it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 stands for a new view model and is part of every property mask in
            // executeBindings, so every value is re-read from the new instance.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 216 as setVariable, so observers of this binding learn that its vm
        // variable changed.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    /**
     * Dispatches change notifications by observed slot. Only slot 0, the view model, exists. A
     * false return means nothing was marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a view-model property id into the dirty bit for the views that depend on it.
     * Returning true tells the caller that a rebind is needed. Unknown ids return false and cause
     * no rebind.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit setVm uses, so every property group is recomputed.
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
            // 0x1ffe sets bits 0x2 through 0x1000, which are all the single-property bits. Only
            // 0x1 and 0x2000 are left out, so every group is recomputed without counting as a
            // view-model swap.
            synchronized(this) {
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
        // Ids not listed here do not affect this screen and leave the flags untouched.
        return false;
    }

    /**
     * Applies pending changes in two phases. The first computes local values only for dirty
     * groups. The second writes to views only where the same mask is set. Locals for groups that
     * are not dirty get placeholder defaults that are never written, because each view write
     * checks the mask used to compute its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step. A change that arrives while the views
        // are being updated sets fresh bits, which the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once so the whole pass uses a single view-model reference, even if setVm runs
        // concurrently.
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        java.lang.String videoProgressText = null;
        boolean endorsementsEnabled;
        java.lang.String testTwoScoreText;
        java.lang.String testOneScoreText;
        boolean testTwoIncomplete;
        boolean testOneIncomplete;
        int testTwoPassedVisibility;
        int testOnePassedVisibility;
        int topSectionVisibility;
        boolean showQuizProgress;
        int testTwoCompleteColor;
        int testTwoTargetVisibility;
        android.graphics.drawable.Drawable testTwoCompleteDrawable;
        int trainingProgress;
        int testOneScore;
        boolean showVideoProgress;
        java.lang.String testOneTargetText;
        int endorsementRequestColor;
        int testsVisibility;
        int endorsementCardVisibility;
        java.lang.String endorsementRequestText;
        java.lang.String quizScoreText;
        java.lang.String testTwoTargetText;
        int testOneTargetVisibility;
        android.graphics.drawable.Drawable testOneCompleteDrawable;
        int testOneCompleteColor;
        android.graphics.drawable.Drawable videoCompleteDrawable;

        // 0x3fff covers every change bit from 0x1 through 0x2000. When none are set, the else
        // branch fills in defaults and no view writes run.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each property is read only when its own bit, 0x1 or 0x2000 is set and the view model
            // is present. With a null view model every flag resolves to false, so the card is
            // hidden.
            showVideoProgress = ((dirtyFlags & 0x2021L) != 0 && vm != null) ? vm.getShowVideoProgress() : false;

            if ((dirtyFlags & 0x2101L) != 0) {
                endorsementsEnabled = (vm != null) ? vm.getEndorsementsEnabled() : false;
                // Bits above 0x2000 are written only to the local copy and record which branch of
                // a condition was taken. They never reach mDirtyFlags. Two of them are read again
                // when the info-button visibility is computed.
                if(endorsementsEnabled) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
                endorsementCardVisibility = (endorsementsEnabled) ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders used when the endorsement group is clean. The card-visibility write
                // below checks the same 0x2101 mask, so these are not applied.
                endorsementCardVisibility = 0;
                endorsementsEnabled = false;
            }

            if ((dirtyFlags & 0x2041L) != 0) {
                boolean showTests = (vm != null) ? vm.getShowTests() : false;
                if(showTests) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
                testsVisibility = (showTests) ? View.VISIBLE : View.GONE;
            } else {
                testsVisibility = 0;
            }

            if ((dirtyFlags & 0x2003L) != 0) {
                boolean showProgress = (vm != null) ? vm.getShowProgress() : false;
                if(showProgress) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
                topSectionVisibility = (showProgress) ? View.VISIBLE : View.GONE;
            } else {
                topSectionVisibility = 0;
            }

            // Bit 0x1000 alone selects this group. A change in endorsement availability updates
            // only the request label's text and color.
            if ((dirtyFlags & 0x3001L) != 0) {
                boolean endorsementsAvailable = (vm != null) ? vm.getEndorsementsAvailable() : false;
                if(endorsementsAvailable) {
                        dirtyFlags |= 0x82000000L;
                } else {
                        dirtyFlags |= 0x41000000L;
                }
                // Picks the request text by availability: the request label when endorsements are
                // available, otherwise the label asking to complete first. The text color below
                // follows the same choice, colorPrimary or type_gray.
                endorsementRequestText = knowledgeEndorsementRequestLabel.getResources().getString(endorsementsAvailable ? R.string.knowledge_test_endorsements_request_label : R.string.knowledge_test_endorsements_complete_to_request_label);
                if(endorsementsAvailable) {
                    endorsementRequestColor = getColorFromResource(knowledgeEndorsementRequestLabel, R.color.colorPrimary);
                } else {
                    endorsementRequestColor = getColorFromResource(knowledgeEndorsementRequestLabel, R.color.type_gray);
                }
            } else {
                endorsementRequestText = null;
                endorsementRequestColor = 0;
            }

            if ((dirtyFlags & 0x2009L) != 0) {
                int videoCompleteImageId = (vm != null) ? vm.getVideoCompleteImageId() : 0;
                // A resource id of 0 means there is no image, which gives a null drawable and
                // clears both icons that use it. Any other id is loaded through the root view's
                // context.
                videoCompleteDrawable = (videoCompleteImageId != 0) ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), videoCompleteImageId) : null;
            } else {
                videoCompleteDrawable = null;
            }
            // The values returned by these getters are used directly as drawables and colors. With
            // a null view model they become null or 0.
            testTwoCompleteDrawable = ((dirtyFlags & 0x2401L) != 0 && vm != null) ? vm.getTestTwoCompleteImageId() : null;
            testOneCompleteDrawable = ((dirtyFlags & 0x2081L) != 0 && vm != null) ? vm.getTestOneCompleteImageId() : null;
            testOneCompleteColor = ((dirtyFlags & 0x2201L) != 0 && vm != null) ? vm.getTestOneCompleteColor() : 0;
            showQuizProgress = ((dirtyFlags & 0x2005L) != 0 && vm != null) ? vm.getShowQuizProgress() : false;

            // This block runs for 0x2111 rather than just the course bit 0x10. The info-button
            // visibility needs the pass flags when only endorsementsEnabled (0x100) changed. In
            // that case the text and visibility values inside stay at placeholders, because their
            // writes check 0x2011.
            if ((dirtyFlags & 0x2111L) != 0) {
                com.syvodex.pilottraining.data.model.UserCourse vmCourse = (vm != null) ? vm.getCourse() : null;

                // A null course turns every score into 0 and webAppId into null. The labels still
                // format, using 0 as the score and the passing score.
                if ((dirtyFlags & 0x2011L) != 0) {
                    java.lang.String webAppId;
                    int testPassingScore;
                    int testTwoScore;
                    if (vmCourse != null) {
                        webAppId = vmCourse.getWebAppId();
                        trainingProgress = vmCourse.getTrainingProgress();
                        testPassingScore = vmCourse.getTestPassingScore();
                        testTwoScore = vmCourse.getTestTwoScore();
                        testOneScore = vmCourse.getTestOneScore();
                    } else {
                        webAppId = null;
                        trainingProgress = 0;
                        testPassingScore = 0;
                        testTwoScore = 0;
                        testOneScore = 0;
                    }

                    // Only a webAppId exactly equal to COMMERCIAL counts. Null or any other value
                    // gives false, so no optional suffix is added to the video text.
                    boolean commercial = webAppId != null ? (webAppId.equals("COMMERCIAL")) : false;
                    if(commercial) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }

                    // Both target labels format the same passing score. For example, a passing
                    // score of 70 fills the target format for test one and for test two.
                    testOneTargetText = java.lang.String.format(faaPracticeTest1TargetLabel.getResources().getString(R.string.faa_practice_test_target_label), testPassingScore);
                    testTwoTargetText = java.lang.String.format(faaPracticeTest2TargetLabel.getResources().getString(R.string.faa_practice_test_target_label), testPassingScore);
                    testTwoScoreText = java.lang.String.format(faaPracticeTest2ScoreLabel.getResources().getString(R.string.faa_practice_test_score_label), testTwoScore);
                    testOneScoreText = java.lang.String.format(faaPracticeTest1ScoreLabel.getResources().getString(R.string.faa_practice_test_score_label), testOneScore);
                    // The quiz label formats testOneScore, and the quiz progress bar is later set
                    // from the same testOneScore.
                    quizScoreText = java.lang.String.format(quizProgressLabel.getResources().getString(R.string.quiz_score), testOneScore);
                    // commercial courses mark the video progress as optional
                    videoProgressText = java.lang.String.format(videoProgressLabel.getResources().getString(R.string.video_progress), commercial ?  (" " + videoProgressLabel.getResources().getString(R.string.optional))  : "", trainingProgress);
                } else {
                    testTwoTargetText = null;
                    quizScoreText = null;
                    testOneTargetText = null;
                    testTwoScoreText = null;
                    testOneScoreText = null;
                    trainingProgress = 0;
                    testOneScore = 0;
                }

                // Read whenever the 0x2111 block runs, so the info-button visibility below has
                // current pass state even when the texts were not recomputed.
                boolean testTwoPassed = (vmCourse != null) ? vmCourse.isTestTwoPassed() : false;
                boolean testOnePassed = (vmCourse != null) ? vmCourse.isTestOnePassed() : false;
                if((dirtyFlags & 0x2011L) != 0) {
                    if(testTwoPassed) {
                            dirtyFlags |= 0x20000000000L;
                    } else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x2011L) != 0) {
                    if(testOnePassed) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // Incomplete is the negation of passed, so a null course counts as both tests
                // incomplete.
                testTwoIncomplete = !testTwoPassed;
                testOneIncomplete = !testOnePassed;
                if((dirtyFlags & 0x2011L) != 0) {
                    if(testTwoIncomplete) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Under 0x2111 these two records of an incomplete test feed the check after this
                // block. That check re-reads endorsementsEnabled when either test is incomplete.
                if((dirtyFlags & 0x2111L) != 0) {
                    if(testTwoIncomplete) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x2011L) != 0) {
                    if(testOneIncomplete) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x2111L) != 0) {
                    if(testOneIncomplete) {
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // Passed and incomplete states are mutually exclusive for each test. Exactly one
                // of the checkmark-plus-score pair and the target label is visible. For example,
                // testOnePassed true shows the checkmark and score and hides the target.
                if ((dirtyFlags & 0x2011L) != 0) {
                    testTwoTargetVisibility = (testTwoIncomplete) ? View.VISIBLE : View.GONE;
                    testOneTargetVisibility = (testOneIncomplete) ? View.VISIBLE : View.GONE;
                    testTwoPassedVisibility = (testTwoPassed) ? View.VISIBLE : View.GONE;
                    testOnePassedVisibility = (testOnePassed) ? View.VISIBLE : View.GONE;
                } else {
                    testTwoTargetVisibility = 0;
                    testOneTargetVisibility = 0;
                    testTwoPassedVisibility = 0;
                    testOnePassedVisibility = 0;
                }
            } else {
                // Placeholder values used when neither the course nor the endorsement group is
                // dirty. None of them are written, because their view writes check 0x2011 or
                // 0x2111.
                testTwoTargetText = null;
                quizScoreText = null;
                testOneTargetText = null;
                testTwoScoreText = null;
                testOneScoreText = null;
                testTwoPassedVisibility = 0;
                testOnePassedVisibility = 0;
                trainingProgress = 0;
                testTwoIncomplete = false;
                testOneIncomplete = false;
                testOneScore = 0;
                testTwoTargetVisibility = 0;
                testOneTargetVisibility = 0;
            }

            // Read last, but it is independent of the values computed above. It is applied only
            // under 0x2801.
            testTwoCompleteColor = ((dirtyFlags & 0x2801L) != 0 && vm != null) ? vm.getTestTwoCompleteColor() : 0;
        } else {
            // Nothing changed, so every local gets a default. No view write below runs, since each
            // mask shares a bit with 0x3fff.
            testTwoTargetText = null;
            testOneTargetText = null;
            quizScoreText = null;
            videoProgressText = null;
            testTwoScoreText = null;
            testOneScoreText = null;
            endorsementRequestText = null;
            testTwoCompleteDrawable = null;
            testOneCompleteDrawable = null;
            videoCompleteDrawable = null;
            testOneTargetVisibility = 0;
            testsVisibility = 0;
            testTwoTargetVisibility = 0;
            testOneScore = 0;
            testTwoPassedVisibility = 0;
            testOnePassedVisibility = 0;
            showVideoProgress = false;
            endorsementRequestColor = 0;
            endorsementsEnabled = false;
            endorsementCardVisibility = 0;
            testOneCompleteColor = 0;
            trainingProgress = 0;
            testTwoIncomplete = false;
            testOneIncomplete = false;
            topSectionVisibility = 0;
            showQuizProgress = false;
            testTwoCompleteColor = 0;
        }

        // 0x2200000000 combines the two incomplete-test bits set under 0x2111. For example, if
        // only the course changed (0x10), endorsementsEnabled was left false because 0x2101
        // includes 0x100 and 0x1 but is still met via 0x2000 only on full rebinds. If test one is
        // then incomplete, the value is re-read here so its info button is not wrongly hidden.
        if ((dirtyFlags & 0x2200000000L) != 0) {
            if (vm != null) {
                endorsementsEnabled = vm.getEndorsementsEnabled();
            }
            // Repeats the branch record from the first endorsement read so the local flag history
            // stays consistent after the re-read.
            if ((dirtyFlags & 0x2101L) != 0) {
                if(endorsementsEnabled) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }

        int testTwoInfoButtonVisibility;
        int testOneInfoButtonVisibility;
        if ((dirtyFlags & 0x2111L) != 0) {
            // info buttons are only shown for incomplete tests while endorsements are enabled
            boolean showTestTwoInfo = (testTwoIncomplete) ? endorsementsEnabled : false;
            // Worked case: test one incomplete with endorsements enabled gives VISIBLE. Test one
            // passed gives GONE no matter what the endorsement setting is.
            boolean showTestOneInfo = (testOneIncomplete) ? endorsementsEnabled : false;
            if(showTestTwoInfo) {
                    dirtyFlags |= 0x8000000000L;
            } else {
                    dirtyFlags |= 0x4000000000L;
            }
            if(showTestOneInfo) {
                    dirtyFlags |= 0x20000000L;
            } else {
                    dirtyFlags |= 0x10000000L;
            }
            testTwoInfoButtonVisibility = (showTestTwoInfo) ? View.VISIBLE : View.GONE;
            testOneInfoButtonVisibility = (showTestOneInfo) ? View.VISIBLE : View.GONE;
        } else {
            testOneInfoButtonVisibility = 0;
            testTwoInfoButtonVisibility = 0;
        }

        // The two practice-test cards share one visibility taken from showTests.
        if ((dirtyFlags & 0x2041L) != 0) {
            this.faaPracticeTest1Card.setVisibility(testsVisibility);
            this.faaPracticeTest2Card.setVisibility(testsVisibility);
        }
        // The course group writes all texts, checkmarks, target labels and both progress bars
        // together. It runs when the view model is swapped, when the course changes or on a full
        // rebind.
        if ((dirtyFlags & 0x2011L) != 0) {
            this.faaPracticeTest1Checkmark.setVisibility(testOnePassedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faaPracticeTest1ScoreLabel, testOneScoreText);
            this.faaPracticeTest1ScoreLabel.setVisibility(testOnePassedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faaPracticeTest1TargetLabel, testOneTargetText);
            this.faaPracticeTest1TargetLabel.setVisibility(testOneTargetVisibility);
            this.faaPracticeTest2Checkmark.setVisibility(testTwoPassedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faaPracticeTest2ScoreLabel, testTwoScoreText);
            this.faaPracticeTest2ScoreLabel.setVisibility(testTwoPassedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faaPracticeTest2TargetLabel, testTwoTargetText);
            this.faaPracticeTest2TargetLabel.setVisibility(testTwoTargetVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizProgressLabel, quizScoreText);
            // The progress bars take the raw integers, with no scaling: testOneScore for the quiz
            // bar and trainingProgress for the video bar.
            this.quizProgressProgressBar.setProgress(testOneScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoProgressLabel, videoProgressText);
            this.videoProgressProgressBar.setProgress(trainingProgress);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest1Icon, testOneCompleteDrawable);
        }
        // Listeners are attached only on a full rebind. Because the constructor calls
        // invalidateAll, the first pass always attaches them.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.faaPracticeTest1InfoButton.setOnClickListener(mCallback98);
            this.faaPracticeTest2InfoButton.setOnClickListener(mCallback99);
            this.knowledgeEndorsementCard.setOnClickListener(mCallback100);
        }
        // The info buttons are updated whenever the pass state or the endorsement setting might
        // have changed, which is the 0x2111 mask used to compute them.
        if ((dirtyFlags & 0x2111L) != 0) {
            this.faaPracticeTest1InfoButton.setVisibility(testOneInfoButtonVisibility);
            this.faaPracticeTest2InfoButton.setVisibility(testTwoInfoButtonVisibility);
        }
        // The test score colors come straight from the view model. They are applied independently
        // of the score text, each under its own bit.
        if ((dirtyFlags & 0x2201L) != 0) {
            this.faaPracticeTest1ScoreLabel.setTextColor(testOneCompleteColor);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest2Icon, testTwoCompleteDrawable);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.faaPracticeTest2ScoreLabel.setTextColor(testTwoCompleteColor);
        }
        // The endorsement card shows or hides with endorsementsEnabled. The request label inside
        // it is updated separately under 0x3001.
        if ((dirtyFlags & 0x2101L) != 0) {
            this.knowledgeEndorsementCard.setVisibility(endorsementCardVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.knowledgeEndorsementRequestLabel, endorsementRequestText);
            this.knowledgeEndorsementRequestLabel.setTextColor(endorsementRequestColor);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.quizProgressCard, showQuizProgress);
        }
        // The quiz and video progress icons both receive the same drawable, built from the view
        // model's video-complete image id.
        if ((dirtyFlags & 0x2009L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.quizProgressIcon, videoCompleteDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.videoProgressIcon, videoCompleteDrawable);
        }
        // topSectionBackground visibility follows showProgress, which is the only property behind
        // bit 0x2.
        if ((dirtyFlags & 0x2003L) != 0) {
            this.topSectionBackground.setVisibility(topSectionVisibility);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoProgressCard, showVideoProgress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to each OnClickListener in the constructor: 1 for the test one
        // info button, 2 for the test two info button and 3 for the endorsement card.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                boolean vmg = false;
                // vm != null
                vmg = (vm) != (null);
                // With no view model bound, the click is ignored rather than raising an exception.
                if (vmg) {

                    vm.onTestOneInfoButtonClicked();
                }
                break;
            }
            // Same pattern as case 1: a single read of mVm, a null check and then the matching
            // view-model handler.
            case 2: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                boolean vmg = false;
                // vm != null
                vmg = (vm) != (null);
                if (vmg) {

                    vm.onTestTwoInfoButtonClicked();
                }
                break;
            }
            // The endorsement card's handler is reached only after the card has been made
            // clickable by the full-rebind listener wiring.
            case 3: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                boolean vmg = false;
                // vm != null
                vmg = (vm) != (null);
                if (vmg) {

                    vm.onEndorsementClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

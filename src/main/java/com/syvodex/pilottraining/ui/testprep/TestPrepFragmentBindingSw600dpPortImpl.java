/*
 * Binds the views of a scrolling test-prep layout to one CourseViewModel. setVm registers the
 * model as the single observed object, and each property-change notification from it sets a bit in
 * mDirtyFlags. executeBindings takes a snapshot of those bits, recomputes only the derived values
 * whose bits are set, and writes them to the views guarded by the same bits. Bit 0x2000 means a
 * full refresh, bit 0x1 means the model was replaced, and bits 0x2 through 0x1000 each stand for
 * one model property. Seven click wrappers made in the constructor report back through numbered
 * ids to _internalCallbackOnClick, which forwards each tap to a model method when a model is set.
 * The constructor ends with invalidateAll, so the first binding pass fills every bound view and
 * attaches the listeners.
 */
package com.syvodex.pilottraining.ui.testprep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener interface so that the OnClickListener wrappers built in the
 * constructor can call back into _internalCallbackOnClick with their numeric id.
 */
public class TestPrepFragmentBindingSw600dpPortImpl extends TestPrepFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null here and fills slots only from tagged
     * views and from the ids listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots. mapBindings uses it to place untagged views, and the
     * private constructor reads those slots back by the same numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag take slots 28 to 41 of the bindings array.
        // These are the guidelines, static labels and cards that no expression writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.start_guideline, 28);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.end_guideline, 29);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.faa_practice_test1_label, 30);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.faa_practice_test2_label, 31);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.knowledge_endorsement_icon, 32);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.knowledge_endorsement_label, 33);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.knowledge_test_endorsement_info_button, 34);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.new_study_session_card, 35);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.faa_practice_test_card, 36);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.study_history_label, 37);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.learning_history_mode_card, 38);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.history, 39);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.view_figures_card, 40);
        sViewsWithIds.put(com.syvodex.pilottraining.R.id.popup_test_prep, 41);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 42 is the size of the bindings array: slot 0 is the root ScrollView and slots 1 to 41
     * are the mapped views. Any slot index used below must stay under this count.
     */
    public TestPrepFragmentBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill the slot array, then passes it to the private
        // constructor, which casts each slot and hands it to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Every index read from it must match the slot mapBindings
     * gave that view, either through its binding tag or through sViewsWithIds.
     */
    private TestPrepFragmentBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, local field id 0, which setVm
        // fills and onFieldChange checks. The view arguments must follow the base constructor's
        // parameter order. The arguments passed as null leave those base fields null for this
        // layout, so code that reaches them has to expect null.
        super(bindingComponent, root, 1
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.TextView) null
            , (android.widget.LinearLayout) bindings[39]
            , null
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageButton) bindings[34]
            , (android.view.View) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.compose.ui.platform.ComposeView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.Button) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[40]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each view is
        // held in a field.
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
        this.faaPracticeTestButton.setTag(null);
        this.knowledgeEndorsementCard.setTag(null);
        this.knowledgeEndorsementRequestLabel.setTag(null);
        // The root ScrollView sits in slot 0 and is kept only in this class's own field, not
        // passed to the base constructor.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.quizProgressCard.setTag(null);
        this.quizProgressIcon.setTag(null);
        this.quizProgressLabel.setTag(null);
        this.quizProgressProgressBar.setTag(null);
        this.seeAllHistoryButton.setTag(null);
        this.studySessionButton.setTag(null);
        this.topSectionBackground.setTag(null);
        this.videoProgressCard.setTag(null);
        this.videoProgressIcon.setTag(null);
        this.videoProgressLabel.setTag(null);
        this.videoProgressProgressBar.setTag(null);
        this.viewFiguresButton.setTag(null);
        // Ties this binding object to the root view, so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback94 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 5);
        // Each wrapper carries an id that comes back as sourceId in _internalCallbackOnClick: 1
        // test-one info button, 2 test-two info button, 3 endorsement card, 4 study session
        // button, 5 practice test button, 6 see-all-history button, 7 view figures button. The
        // field number and the id differ, so both sides must be kept in step.
        mCallback95 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 6);
        mCallback92 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        mCallback90 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback96 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 7);
        // Runs last, after the fields and wrappers exist. Without it no view would be filled and
        // no listener attached, because executeBindings sets listeners only under bit 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so any pending bits, including the all-ones start value, are
        // replaced by the single full-refresh bit 0x2000. Every compute mask and every view-update
        // mask in executeBindings contains that bit.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, because executeBindings resets the field to zero each
        // time it runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 217 is the id this layout uses for its vm variable. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable was not handled.
        boolean variableSet = true;
        if (217 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Registers the new model under local field id 0, so its notifications reach onFieldChange
        // with localFieldId 0 and replace the previous model's registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every model-dependent mask, so swapping the model recomputes all
            // derived values. It does not re-attach listeners, which depend only on 0x2000.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change of variable 217 to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed. A true result tells the base class to
        // schedule a rebind, and false means nothing needs redrawing.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit: 154→0x2 showProgress, 157→0x4
     * showQuizProgress, 210→0x8 videoCompleteImageId, 165→0x20 showVideoProgress, 162→0x40
     * showTests, 182→0x80 test-one icon, 51→0x100 endorsementsEnabled, 181→0x200 test-one color,
     * 188→0x400 test-two icon, 187→0x800 test-two color, 50→0x1000 endorsementsAvailable. For
     * example, id 165 sets 0x20, which only the 0x2021 masks contain, so only the video progress
     * card is redone.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // Field id 0 means the whole object changed, so it marks bit 0x1 just as setVm does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // marks every vm-derived binding dirty
            synchronized(this) {
                    // 0x1ffe covers bits 0x2 through 0x1000. No single property id sets 0x10, the
                    // course bit, so course texts, scores and pass state are refreshed only by
                    // this id, by id 0, by setVm or by invalidateAll.
                    mDirtyFlags |= 0x1ffeL;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 210) {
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
        // Unlisted property ids mark nothing and return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock. A change notified during this pass sets fresh
        // bits and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once for the whole pass. A null model leaves every value at the defaults
        // below.
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        // The int defaults of 0 equal View.VISIBLE. Each value is written to a view only under the
        // mask that also computes it, so with a null model a computed visibility is GONE, not the
        // default.
        boolean showVideoProgress = false;
        boolean endorsementsEnabled = false;
        int knowledgeEndorsementVisibility = 0;
        int testsVisibility = 0;
        int showProgressVisibility = 0;
        java.lang.String endorsementRequestText = null;
        int endorsementRequestTextColor = 0;
        android.graphics.drawable.Drawable videoCompleteIcon = null;
        android.graphics.drawable.Drawable testTwoCompleteIcon = null;
        android.graphics.drawable.Drawable testOneCompleteIcon = null;
        int testOneCompleteColor = 0;
        boolean showQuizProgress = false;
        java.lang.String testOneTargetText = null;
        java.lang.String testTwoTargetText = null;
        java.lang.String testOneScoreText = null;
        java.lang.String testTwoScoreText = null;
        java.lang.String quizProgressText = null;
        java.lang.String videoProgressText = null;
        int testOneScore = 0;
        int videoProgress = 0;
        boolean testOneNotPassed = false;
        boolean testTwoNotPassed = false;
        int testOneTargetVisibility = 0;
        int testTwoTargetVisibility = 0;
        int testOnePassedVisibility = 0;
        int testTwoPassedVisibility = 0;
        int testTwoCompleteColor = 0;
        int testOneInfoButtonVisibility = 0;
        int testTwoInfoButtonVisibility = 0;

        // 0x3fff covers bits 0x1 through 0x2000, which are all the bits setVm, onChangeVm and
        // invalidateAll can set.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each block's mask is 0x2000 | 0x1 | its own property bit. Here 0x2021 recomputes on
            // a full refresh, on a model swap, or on property id 165.
            if (((dirtyFlags & 0x2021L) != 0) && (vm != null)) {
                    // read vm.showVideoProgress
                    showVideoProgress = vm.getShowVideoProgress();
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (vm != null) {
                    // read vm.endorsementsEnabled
                    endorsementsEnabled = vm.getEndorsementsEnabled();
                }
                // The high bits ORed into the local dirtyFlags here and in the matching branches
                // record which side each condition took. They exist only in this local copy, and
                // only 0x200000000 and 0x2000000000 are tested again below.
                if((dirtyFlags & 0x2101L) != 0) {
                    if(endorsementsEnabled) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read vm.endorsementsEnabled ? View.VISIBLE : View.GONE
                knowledgeEndorsementVisibility = ((endorsementsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                boolean showTests = false;
                if (vm != null) {
                    // read vm.showTests
                    showTests = vm.getShowTests();
                }
                if((dirtyFlags & 0x2041L) != 0) {
                    if(showTests) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read vm.showTests ? View.VISIBLE : View.GONE
                testsVisibility = ((showTests) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2003L) != 0) {
                boolean showProgress = false;
                if (vm != null) {
                    // read vm.showProgress
                    showProgress = vm.getShowProgress();
                }
                if((dirtyFlags & 0x2003L) != 0) {
                    if(showProgress) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read vm.showProgress ? View.VISIBLE : View.GONE
                showProgressVisibility = ((showProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Driven by bit 0x1000 (property id 50). It sets the request label's text and color
            // together, so the two always agree.
            if ((dirtyFlags & 0x3001L) != 0) {
                boolean endorsementsAvailable = false;
                if (vm != null) {
                    // read vm.endorsementsAvailable
                    endorsementsAvailable = vm.getEndorsementsAvailable();
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(endorsementsAvailable) {
                            dirtyFlags |= 0x2000000L | 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L | 0x40000000L;
                    }
                }
                // read vm.endorsementsAvailable ? request label : complete-to-request label
                endorsementRequestText = knowledgeEndorsementRequestLabel.getResources().getString(((endorsementsAvailable) ? (com.syvodex.pilottraining.R.string.knowledge_test_endorsements_request_label) : (com.syvodex.pilottraining.R.string.knowledge_test_endorsements_complete_to_request_label)));
                // read vm.endorsementsAvailable ? colorPrimary : type_gray
                endorsementRequestTextColor = ((endorsementsAvailable) ? (getColorFromResource(knowledgeEndorsementRequestLabel, com.syvodex.pilottraining.R.color.colorPrimary)) : (getColorFromResource(knowledgeEndorsementRequestLabel, com.syvodex.pilottraining.R.color.type_gray)));
            }
            // With a null vm the resource id stays 0 and no drawable is looked up.
            if ((dirtyFlags & 0x2009L) != 0) {
                int videoCompleteImageId = 0;
                if (vm != null) {
                    // read vm.videoCompleteImageId
                    videoCompleteImageId = vm.getVideoCompleteImageId();
                }
                // read ContextCompat.getDrawable(root.context, vm.videoCompleteImageId)
                videoCompleteIcon = videoCompleteImageId != 0 ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), videoCompleteImageId) : null;
            }
            if (((dirtyFlags & 0x2401L) != 0) && (vm != null)) {
                    // read vm.testTwoCompleteImageId
                    testTwoCompleteIcon = vm.getTestTwoCompleteImageId();
            }
            if (((dirtyFlags & 0x2081L) != 0) && (vm != null)) {
                    // read vm.testOneCompleteImageId
                    testOneCompleteIcon = vm.getTestOneCompleteImageId();
            }
            // The model's value is used directly as a color int for the score label.
            if (((dirtyFlags & 0x2201L) != 0) && (vm != null)) {
                    // read vm.testOneCompleteColor
                    testOneCompleteColor = vm.getTestOneCompleteColor();
            }
            // Driven by bit 0x4 (property id 157). The boolean is passed on as-is to
            // ViewAdapters.setVisible further down.
            if (((dirtyFlags & 0x2005L) != 0) && (vm != null)) {
                    // read vm.showQuizProgress
                    showQuizProgress = vm.getShowQuizProgress();
            }
            // The outer 0x2111 mask adds endorsementsEnabled (0x100) to the course bit, because
            // info-button visibility below combines pass state with endorsementsEnabled. The inner
            // 0x2011 mask limits the text formatting to changes of the course or model.
            if ((dirtyFlags & 0x2111L) != 0) {
                com.syvodex.pilottraining.data.model.UserCourse course = null;
                if (vm != null) {
                    // read vm.course
                    course = vm.getCourse();
                }

                if ((dirtyFlags & 0x2011L) != 0) {
                    java.lang.String webAppId = null;
                    int testPassingScore = 0;
                    int testTwoScore = 0;
                    // A null course leaves webAppId null and the scores and progress at 0, so
                    // every label is formatted with 0.
                    if (course != null) {
                        webAppId = course.getWebAppId();
                        testPassingScore = course.getTestPassingScore();
                        testTwoScore = course.getTestTwoScore();
                        testOneScore = course.getTestOneScore();
                        videoProgress = course.getTrainingProgress();
                    }
                    boolean commercialCourse = false;
                    // Exact, case-sensitive match. A null webAppId counts as not commercial.
                    if (webAppId != null) {
                        // read vm.course.webAppId == "COMMERCIAL"
                        commercialCourse = webAppId.equals("COMMERCIAL");
                    }
                    if((dirtyFlags & 0x2011L) != 0) {
                        if(commercialCourse) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                    // The passing score is the only format argument. With testPassingScore 70,
                    // both target labels get 70 from the same resource, because both tests share
                    // one passing score. String.format uses the default locale.
                    testOneTargetText = java.lang.String.format(faaPracticeTest1TargetLabel.getResources().getString(com.syvodex.pilottraining.R.string.faa_practice_test_target_label), testPassingScore);
                    testTwoTargetText = java.lang.String.format(faaPracticeTest2TargetLabel.getResources().getString(com.syvodex.pilottraining.R.string.faa_practice_test_target_label), testPassingScore);
                    testTwoScoreText = java.lang.String.format(faaPracticeTest2ScoreLabel.getResources().getString(com.syvodex.pilottraining.R.string.faa_practice_test_score_label), testTwoScore);
                    testOneScoreText = java.lang.String.format(faaPracticeTest1ScoreLabel.getResources().getString(com.syvodex.pilottraining.R.string.faa_practice_test_score_label), testOneScore);
                    quizProgressText = java.lang.String.format(quizProgressLabel.getResources().getString(com.syvodex.pilottraining.R.string.quiz_score), testOneScore);
                    // commercial courses mark the video progress as optional
                    java.lang.String optionalSuffix = commercialCourse ? (" " + videoProgressLabel.getResources().getString(com.syvodex.pilottraining.R.string.optional)) : ("");
                    // The suffix is the first format argument and the progress the second. With
                    // progress 40, a non-commercial course formats ("", 40) and a commercial one
                    // formats (" " + optional text, 40), so the resource must take a string, then
                    // an integer.
                    videoProgressText = java.lang.String.format(videoProgressLabel.getResources().getString(com.syvodex.pilottraining.R.string.video_progress), optionalSuffix, videoProgress);
                }

                // A null course leaves both flags false, so both tests count as not passed: target
                // labels show, and checkmarks and score labels are hidden.
                boolean testTwoPassed = false;
                boolean testOnePassed = false;
                if (course != null) {
                    // read vm.course.testTwoPassed
                    testTwoPassed = course.isTestTwoPassed();
                    // read vm.course.testOnePassed
                    testOnePassed = course.isTestOnePassed();
                }
                if((dirtyFlags & 0x2011L) != 0) {
                    if(testTwoPassed) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x2011L) != 0) {
                    if(testOnePassed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // These negations drive the target-label visibility and decide whether an info
                // button may appear.
                testTwoNotPassed = !testTwoPassed;
                testOneNotPassed = !testOnePassed;
                if((dirtyFlags & 0x2011L) != 0) {
                    if(testTwoNotPassed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x2111L) != 0) {
                    if(testTwoNotPassed) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x2011L) != 0) {
                    if(testOneNotPassed) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x2111L) != 0) {
                    if(testOneNotPassed) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                if ((dirtyFlags & 0x2011L) != 0) {
                    // targets show until a test is passed, checkmarks and scores once it is
                    testTwoTargetVisibility = ((testTwoNotPassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    testOneTargetVisibility = ((testOneNotPassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    testTwoPassedVisibility = ((testTwoPassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    testOnePassedVisibility = ((testOnePassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if (((dirtyFlags & 0x2801L) != 0) && (vm != null)) {
                    // read vm.testTwoCompleteColor
                    testTwoCompleteColor = vm.getTestTwoCompleteColor();
            }
        }
        // batch finished
        if (((dirtyFlags & 0x2200000000L) != 0)) {

                if (vm != null) {
                    // read vm.endorsementsEnabled
                    endorsementsEnabled = vm.getEndorsementsEnabled();
                }
            if ((dirtyFlags & 0x2101L) != 0) {
                if(endorsementsEnabled) {
                            dirtyFlags |= 0x8000000L;
                }
                else {
                            dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0x2111L) != 0) {

                // info buttons show only for tests not yet passed while endorsements are enabled
                boolean testTwoInfoButtonVisible = false;
                // Example: test one not passed and endorsements enabled gives VISIBLE. Test one
                // passed keeps the flag false, so the button is GONE whatever endorsementsEnabled
                // says.
                boolean testOneInfoButtonVisible = false;
                if (testTwoNotPassed) {
                    testTwoInfoButtonVisible = endorsementsEnabled;
                }
                if (testOneNotPassed) {
                    testOneInfoButtonVisible = endorsementsEnabled;
                }
            if ((dirtyFlags & 0x2111L) != 0) {
                if(testTwoInfoButtonVisible) {
                            dirtyFlags |= 0x8000000000L;
                }
                else {
                            dirtyFlags |= 0x4000000000L;
                }
                    }
            if ((dirtyFlags & 0x2111L) != 0) {
                if(testOneInfoButtonVisible) {
                            dirtyFlags |= 0x20000000L;
                }
                else {
                            dirtyFlags |= 0x10000000L;
                }
                    }
            testTwoInfoButtonVisibility = ((testTwoInfoButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            testOneInfoButtonVisibility = ((testOneInfoButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Writes start here. A view whose mask is clean keeps its earlier value untouched.
        if ((dirtyFlags & 0x2041L) != 0) {

            this.faaPracticeTest1Card.setVisibility(testsVisibility);
            this.faaPracticeTest2Card.setVisibility(testsVisibility);
        }
        // All course-derived texts, the pass-state visibilities and both progress bars are
        // refreshed together under the course mask.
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizProgressLabel, quizProgressText);
            this.quizProgressProgressBar.setProgress(testOneScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoProgressLabel, videoProgressText);
            this.videoProgressProgressBar.setProgress(videoProgress);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest1Icon, testOneCompleteIcon);
        }
        // Listeners are attached only on a full refresh. They read mVm at click time, so a model
        // swap does not require attaching them again.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.faaPracticeTest1InfoButton.setOnClickListener(mCallback90);
            this.faaPracticeTest2InfoButton.setOnClickListener(mCallback91);
            this.faaPracticeTestButton.setOnClickListener(mCallback94);
            this.knowledgeEndorsementCard.setOnClickListener(mCallback92);
            this.seeAllHistoryButton.setOnClickListener(mCallback95);
            this.studySessionButton.setOnClickListener(mCallback93);
            this.viewFiguresButton.setOnClickListener(mCallback96);
        }
        // Info-button visibility uses the combined course and endorsement mask 0x2111 computed
        // above.
        if ((dirtyFlags & 0x2111L) != 0) {

            this.faaPracticeTest1InfoButton.setVisibility(testOneInfoButtonVisibility);
            this.faaPracticeTest2InfoButton.setVisibility(testTwoInfoButtonVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            this.faaPracticeTest1ScoreLabel.setTextColor(testOneCompleteColor);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest2Icon, testTwoCompleteIcon);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            this.faaPracticeTest2ScoreLabel.setTextColor(testTwoCompleteColor);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            this.knowledgeEndorsementCard.setVisibility(knowledgeEndorsementVisibility);
        }
        // Text and color are applied together, so the label never shows one state's text in the
        // other state's color.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.knowledgeEndorsementRequestLabel, endorsementRequestText);
            this.knowledgeEndorsementRequestLabel.setTextColor(endorsementRequestTextColor);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            // Passes the boolean to the app's ViewAdapters.setVisible helper instead of a
            // VISIBLE/GONE int.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.quizProgressCard, showQuizProgress);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.quizProgressIcon, videoCompleteIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.videoProgressIcon, videoCompleteIcon);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            this.topSectionBackground.setVisibility(showProgressVisibility);
        }
        // Bit 0x20 (property id 165) alone, or a full refresh or model swap, updates the video
        // progress card.
        if ((dirtyFlags & 0x2021L) != 0) {

            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoProgressCard, showVideoProgress);
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback94;
    /**
     * The seven click wrappers are final and created once in the constructor. They are shared for
     * the life of the binding and attached again on every full refresh.
     */
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback96;
    /**
     * sourceId is the id given to the wrapper when it was built. Each case copies this.mVm into a
     * local once, so the null check and the call use the same reference even if setVm runs
     * meanwhile. With no model the tap does nothing, and an unmatched id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 5, the practice test button, starts a test through the model.
            case 5: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm = this.mVm;
                boolean mVmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm1 = mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {

                    mVm1.onStartTestClicked();
                }
                break;
            }
            // Id 6, the see-all-history button, opens the learning history through the model.
            case 6: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm = this.mVm;
                boolean mVmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm1 = mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {

                    mVm1.onLearningHistoryClicked();
                }
                break;
            }
            // Id 3, the whole endorsement card, is clickable, not just its label.
            case 3: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm = this.mVm;
                boolean mVmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm1 = mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {

                    mVm1.onEndorsementClicked();
                }
                break;
            }
            // Id 4, the study session button, starts learning through the model.
            case 4: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm = this.mVm;
                boolean mVmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm1 = mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {

                    mVm1.onStartLearningClicked();
                }
                break;
            }
            // Id 1, the test-one info button. It is visible only while test one is not passed and
            // endorsements are enabled.
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm = this.mVm;
                boolean mVmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm1 = mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {

                    mVm1.onTestOneInfoButtonClicked();
                }
                break;
            }
            // Id 2, the test-two info button, follows the same visibility rule as test one.
            case 2: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm = this.mVm;
                boolean mVmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm1 = mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {

                    mVm1.onTestTwoInfoButtonClicked();
                }
                break;
            }
            // Id 7, the view figures button, opens figures through the model.
            case 7: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm = this.mVm;
                boolean mVmJavaLangObjectNull = false;
                com.syvodex.pilottraining.ui.course.CourseViewModel mVm1 = mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {

                    mVm1.onStartFiguresClicked();
                }
                break;
            }
        }
    }
}

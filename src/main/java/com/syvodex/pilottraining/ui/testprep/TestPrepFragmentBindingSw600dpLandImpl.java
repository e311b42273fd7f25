/*
 * Binds the Sw600dpLand variant of the test-prep layout to a CourseViewModel. It finds the views,
 * shows or hides cards, fills score and progress labels, and routes seven click sources back to
 * the view model. A view-model property change reaches onFieldChange, and onChangeVm turns its id
 * into bits in mDirtyFlags. requestRebind later runs executeBindings, which reads and clears those
 * bits under the instance lock and rewrites only the views whose masks match. Every view-content
 * mask contains bit 0x1 (the whole view model), and every mask contains 0x2000 (invalidateAll), so
 * replacing the view model or invalidating refreshes all content, while click listeners are
 * attached only on a 0x2000 pass.
 */
package com.syvodex.pilottraining.ui.testprep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Implements the click-listener interface itself, so each OnClickListener wrapper created in the
 * constructor calls back into _internalCallbackOnClick with its own numeric id.
 */
public class TestPrepFragmentBindingSw600dpLandImpl extends TestPrepFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their fixed slots in the bindings array,
     * so mapBindings can place them after the tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Filled once per class load; the slot numbers must match the casts in the private
        // constructor, for example slot 29 is cast to a Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 28);
        sViewsWithIds.put(R.id.end_guideline, 29);
        sViewsWithIds.put(R.id.faa_practice_test1_label, 30);
        sViewsWithIds.put(R.id.faa_practice_test2_label, 31);
        sViewsWithIds.put(R.id.knowledge_endorsement_icon, 32);
        sViewsWithIds.put(R.id.knowledge_endorsement_label, 33);
        sViewsWithIds.put(R.id.knowledge_test_endorsement_info_button, 34);
        sViewsWithIds.put(R.id.new_study_session_card, 35);
        sViewsWithIds.put(R.id.faa_practice_test_card, 36);
        sViewsWithIds.put(R.id.study_history_label, 37);
        sViewsWithIds.put(R.id.learning_history_mode_card, 38);
        sViewsWithIds.put(R.id.history, 39);
        sViewsWithIds.put(R.id.view_figures_card, 40);
        sViewsWithIds.put(R.id.popup_test_prep, 41);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback158;
    /**
     * Each wrapper holds this binding and one id from 1 to 7; the numeric suffixes do not follow
     * that order, as the constructor shows (mCallback155 has id 1).
     */
    private final android.view.View.OnClickListener mCallback159;
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback161;
    private final android.view.View.OnClickListener mCallback155;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TestPrepFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // 42 is the size of the bindings array: indices 0 to 27 are tagged views bound below, and
        // indices 28 to 41 are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the views found by mapBindings, hands them to the base class in its field order,
     * then clears tags, attaches the listeners and schedules the first bind.
     */
    private TestPrepFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        // The 1 is the count of observable locals this binding tracks; only the view model, at
        // local field id 0, is registered, in setVm. Two arguments are passed as plain null
        // instead of a slot, so those base fields stay null in this layout.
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
        // Clears the tag each bound view carried for mapBindings to locate it, so the tag no
        // longer holds that lookup marker once the view has been found.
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
        // The root ScrollView sits in slot 0 and is kept only here, because the base class takes
        // no field for it.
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
        // Stores this binding on the root view so it can later be fetched back from that view.
        setRootTag(root);
        // listeners
        mCallback158 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        mCallback159 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 5);
        mCallback156 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback160 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 6);
        mCallback157 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback161 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 7);
        mCallback155 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners are created, because the bind it schedules sets bit 0x2000,
        // which is the only pass that attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single invalidate
            // bit; 0x2000 is in every mask in executeBindings, so one pass rewrites every view and
            // reattaches the listeners.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including one that only an unexecuted setVm or property change left behind,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 217 is handled, and it is routed to setVm; any other id returns false
        // so the caller knows this binding did not take it.
        boolean variableSet = true;
        // vm
        if (217 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
        // Registers the new view model as observable local 0 before storing it, which is how later
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every view-content mask, so a new or null view model refreshes all
            // displayed values but does not reattach click listeners, which need 0x2000.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own vm property changed, before the rebind is
        // queued.
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed view model property id to the dirty flags of the bindings that depend on it
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same 0x1 bit as setVm and
        // every dependent view is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                // Mask 0x1ffe sets bits 0x2 through 0x1000 at once, including 0x10, which no
                // single-property id here sets; for example a change with id 27 marks the course
                // bit 0x10, so the score labels, target labels, checkmarks and progress bars are
                // rebuilt from vm.getCourse().
                mDirtyFlags |= 0x1ffeL;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 182) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 188) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Property ids not listed return false, so unrelated changes on the view model cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once into a local so every value in this pass comes from the same view-model
        // instance, even if setVm runs meanwhile.
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        boolean vmShowVideoProgress = false;
        boolean vmEndorsementsEnabled = false;
        int vmShowEndorsementViewVISIBLEViewGONE = 0;
        int vmShowTestsViewVISIBLEViewGONE = 0;
        int vmShowProgressViewVISIBLEViewGONE = 0;
        java.lang.String vmEndorsementsAvailableRequestLabelText = null;
        int vmEndorsementsAvailableRequestLabelColor = 0;
        android.graphics.drawable.Drawable vmVideoCompleteImageIdGetContextGetRoot = null;
        android.graphics.drawable.Drawable vmTestTwoCompleteImageIdGetContextGetRoot = null;
        android.graphics.drawable.Drawable vmTestOneCompleteImageIdGetContextGetRoot = null;
        int vmTestOneCompleteColor = 0;
        boolean vmShowQuizProgress = false;
        int courseTestOneScore = 0;
        int courseVideoProgress = 0;
        java.lang.String testOneTargetLabelText = null;
        java.lang.String testTwoTargetLabelText = null;
        java.lang.String testOneScoreLabelText = null;
        java.lang.String testTwoScoreLabelText = null;
        java.lang.String quizProgressLabelText = null;
        java.lang.String videoProgressLabelText = null;
        boolean courseIsTestTwoPassedNot = false;
        boolean courseIsTestOnePassedNot = false;
        int testTwoTargetLabelViewVISIBLEViewGONE = 0;
        int testOneTargetLabelViewVISIBLEViewGONE = 0;
        int courseIsTestTwoPassedViewVISIBLEViewGONE = 0;
        int courseIsTestOnePassedViewVISIBLEViewGONE = 0;
        int vmTestTwoCompleteColor = 0;
        int testOneInfoButtonViewVISIBLEViewGONE = 0;
        int testTwoInfoButtonViewVISIBLEViewGONE = 0;

        // Mask 0x3fff covers bits 0x1 through 0x2000; if none are set, no values are read and the
        // view updates below are skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each block below tests its own property bit together with 0x1 and 0x2000, and each
            // getter falls back to false, 0 or null when the view model is null, so a null view
            // model hides cards and blanks the values.
            if (((dirtyFlags & 0x2021L) != 0)) {
                // read vm != null ? vm.showVideoProgress : false
                vmShowVideoProgress = (((vm) != (null)) ? (vm.getShowVideoProgress()) : (false));
            }
            if (((dirtyFlags & 0x2101L) != 0)) {
                // read vm != null ? vm.endorsementsEnabled : false
                vmEndorsementsEnabled = (((vm) != (null)) ? (vm.getEndorsementsEnabled()) : (false));
                // Bits from 0x4000 upward are recorded only in the local copy to note which branch
                // a value took; they are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (vmEndorsementsEnabled) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // read vm.endorsementsEnabled ? View.VISIBLE : View.GONE
                vmShowEndorsementViewVISIBLEViewGONE = ((vmEndorsementsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The same showTests value drives both practice-test cards, so the two cards are
            // always shown or hidden together.
            if (((dirtyFlags & 0x2041L) != 0)) {
                // read vm != null ? vm.showTests : false
                boolean vmShowTests = (((vm) != (null)) ? (vm.getShowTests()) : (false));
                if ((dirtyFlags & 0x2041L) != 0) {
                    if (vmShowTests) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read vm.showTests ? View.VISIBLE : View.GONE
                vmShowTestsViewVISIBLEViewGONE = ((vmShowTests) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showProgress, bit 0x2 and field id 154, controls only the top section background.
            if (((dirtyFlags & 0x2003L) != 0)) {
                // read vm != null ? vm.showProgress : false
                boolean vmShowProgress = (((vm) != (null)) ? (vm.getShowProgress()) : (false));
                if ((dirtyFlags & 0x2003L) != 0) {
                    if (vmShowProgress) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read vm.showProgress ? View.VISIBLE : View.GONE
                vmShowProgressViewVISIBLEViewGONE = ((vmShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Endorsement availability chooses both the label text and its color; true gives the
            // request string in colorPrimary, false gives the complete-to-request string in
            // type_gray, both looked up through the label's own resources.
            if (((dirtyFlags & 0x3001L) != 0)) {
                // read vm != null ? vm.endorsementsAvailable : false
                boolean vmEndorsementsAvailable = (((vm) != (null)) ? (vm.getEndorsementsAvailable()) : (false));
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (vmEndorsementsAvailable) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // read vm.endorsementsAvailable ? R.string.knowledge_test_endorsements_request_label : R.string.knowledge_test_endorsements_complete_to_request_label
                vmEndorsementsAvailableRequestLabelText = knowledgeEndorsementRequestLabel.getResources().getString((vmEndorsementsAvailable) ? (R.string.knowledge_test_endorsements_request_label) : (R.string.knowledge_test_endorsements_complete_to_request_label));
                // read vm.endorsementsAvailable ? @color/colorPrimary : @color/type_gray
                vmEndorsementsAvailableRequestLabelColor = ((vmEndorsementsAvailable) ? (ViewDataBinding.getColorFromResource(knowledgeEndorsementRequestLabel, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(knowledgeEndorsementRequestLabel, R.color.type_gray)));
            }
            // An image id of 0, including when the view model is null, yields a null drawable and
            // clears the icon; any other id is loaded with ContextCompat.getDrawable using the
            // root view's context.
            if (((dirtyFlags & 0x2009L) != 0)) {
                // read vm != null ? vm.videoCompleteImageId : 0
                int vmVideoCompleteImageId = ((vm != null) ? vm.getVideoCompleteImageId() : 0);
                vmVideoCompleteImageIdGetContextGetRoot = (vmVideoCompleteImageId != 0) ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), vmVideoCompleteImageId) : null;
            }
            // Unlike the video image, these two getters are assigned straight to a Drawable, so no
            // resource lookup happens here.
            if (((dirtyFlags & 0x2401L) != 0)) {
                // read vm != null ? vm.testTwoCompleteImageId : null
                vmTestTwoCompleteImageIdGetContextGetRoot = ((vm != null) ? vm.getTestTwoCompleteImageId() : null);
            }
            // Bit 0x80, field id 182, updates only the first practice-test icon.
            if (((dirtyFlags & 0x2081L) != 0)) {
                // read vm != null ? vm.testOneCompleteImageId : null
                vmTestOneCompleteImageIdGetContextGetRoot = ((vm != null) ? vm.getTestOneCompleteImageId() : null);
            }
            // A null view model gives color 0, which setTextColor below applies as the text color.
            if (((dirtyFlags & 0x2201L) != 0)) {
                // read vm != null ? vm.testOneCompleteColor : 0
                vmTestOneCompleteColor = ((vm != null) ? vm.getTestOneCompleteColor() : 0);
            }
            if (((dirtyFlags & 0x2005L) != 0)) {
                // read vm != null ? vm.showQuizProgress : false
                vmShowQuizProgress = (((vm) != (null)) ? (vm.getShowQuizProgress()) : (false));
            }
            // Mask 0x2111 runs this block when either the course bit 0x10 or the
            // endorsementsEnabled bit 0x100 is set, because the info-button visibility depends on
            // both the pass state and endorsement setting.
            if (((dirtyFlags & 0x2111L) != 0)) {

                // read vm.course
                com.syvodex.pilottraining.data.model.UserCourse course = (vm != null) ? vm.getCourse() : null;

                // Labels and progress values are rebuilt only for the course bit 0x10, not for
                // endorsementsEnabled alone.
                if (((dirtyFlags & 0x2011L) != 0)) {
                    java.lang.String courseWebAppId = null;
                    int courseTestPassingScore = 0;
                    int courseTestTwoScore = 0;
                    // With a null course every score and progress stays 0 and webAppId stays null,
                    // so the labels are formatted with zeros and the commercial check is false.
                    if (course != null) {
                        // read course.webAppId
                        courseWebAppId = course.getWebAppId();
                        // read course.testPassingScore
                        courseTestPassingScore = course.getTestPassingScore();
                        // read course.testTwoScore
                        courseTestTwoScore = course.getTestTwoScore();
                        // read course.testOneScore
                        courseTestOneScore = course.getTestOneScore();
                        // read course.videoProgress
                        courseVideoProgress = course.getTrainingProgress();
                    }
                    // read course.webAppId.equals("COMMERCIAL")
                    boolean courseWebAppIdJavaLangStringCOMMERCIAL = (courseWebAppId != null) ? courseWebAppId.equals("COMMERCIAL") : false;
                    // Records the outcome of the commercial check as a local branch bit, as with
                    // the other branch bits above 0x3fff.
                    if ((dirtyFlags & 0x2011L) != 0) {
                        if (courseWebAppIdJavaLangStringCOMMERCIAL) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }

                    // read String.format(faaPracticeTest1TargetLabel.getResources().getString(R.string.faa_practice_test_target_label), course.testPassingScore)
                    testOneTargetLabelText = java.lang.String.format(faaPracticeTest1TargetLabel.getResources().getString(R.string.faa_practice_test_target_label), courseTestPassingScore);
                    // read String.format(faaPracticeTest2TargetLabel.getResources().getString(R.string.faa_practice_test_target_label), course.testPassingScore)
                    testTwoTargetLabelText = java.lang.String.format(faaPracticeTest2TargetLabel.getResources().getString(R.string.faa_practice_test_target_label), courseTestPassingScore);
                    // read String.format(faaPracticeTest2ScoreLabel.getResources().getString(R.string.faa_practice_test_score_label), course.testTwoScore)
                    testTwoScoreLabelText = java.lang.String.format(faaPracticeTest2ScoreLabel.getResources().getString(R.string.faa_practice_test_score_label), courseTestTwoScore);
                    // read String.format(faaPracticeTest1ScoreLabel.getResources().getString(R.string.faa_practice_test_score_label), course.testOneScore)
                    testOneScoreLabelText = java.lang.String.format(faaPracticeTest1ScoreLabel.getResources().getString(R.string.faa_practice_test_score_label), courseTestOneScore);
                    // read String.format(quizProgressLabel.getResources().getString(R.string.quiz_score), course.testOneScore)
                    quizProgressLabelText = java.lang.String.format(quizProgressLabel.getResources().getString(R.string.quiz_score), courseTestOneScore);
                    // read course.webAppId.equals("COMMERCIAL") ? " " + @string/optional : ""
                    java.lang.String courseWebAppIdJavaLangStringCOMMERCIALOptionalDefault = ((courseWebAppIdJavaLangStringCOMMERCIAL) ? (" " + videoProgressLabel.getResources().getString(R.string.optional)) : (""));
                    // read String.format(videoProgressLabel.getResources().getString(R.string.video_progress), optional suffix, course.videoProgress)
                    videoProgressLabelText = java.lang.String.format(videoProgressLabel.getResources().getString(R.string.video_progress), courseWebAppIdJavaLangStringCOMMERCIALOptionalDefault, courseVideoProgress);
                }

                // Pass flags default to false, so without a course both tests count as not passed,
                // which shows the target labels and hides the checkmarks.
                boolean courseIsTestTwoPassed = false;
                boolean courseIsTestOnePassed = false;
                if (course != null) {
                    // read course.testTwoPassed
                    courseIsTestTwoPassed = course.isTestTwoPassed();
                    // read course.testOnePassed
                    courseIsTestOnePassed = course.isTestOnePassed();
                }
                // Local branch bits for the pass state; only 0x200000000 and 0x2000000000, set
                // when a test is not passed, are tested again later.
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (courseIsTestTwoPassed) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (courseIsTestOnePassed) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read !course.testTwoPassed
                courseIsTestTwoPassedNot = !courseIsTestTwoPassed;
                // read !course.testOnePassed
                courseIsTestOnePassedNot = !courseIsTestOnePassed;
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (courseIsTestTwoPassedNot) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Under 0x2111 the not-passed states set 0x200000000 and 0x2000000000, whose
                // combined mask 0x2200000000 triggers the endorsementsEnabled read after this
                // block.
                if ((dirtyFlags & 0x2111L) != 0) {
                    if (courseIsTestTwoPassedNot) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (courseIsTestOnePassedNot) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x2111L) != 0) {
                    if (courseIsTestOnePassedNot) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Target labels and checkmarks are opposites: a passed test shows its checkmark
                // and score label and hides its target label, an unpassed one does the reverse.
                if ((dirtyFlags & 0x2011L) != 0) {
                    // read !course.testTwoPassed ? View.VISIBLE : View.GONE
                    testTwoTargetLabelViewVISIBLEViewGONE = ((courseIsTestTwoPassedNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !course.testOnePassed ? View.VISIBLE : View.GONE
                    testOneTargetLabelViewVISIBLEViewGONE = ((courseIsTestOnePassedNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read course.testTwoPassed ? View.VISIBLE : View.GONE
                    courseIsTestTwoPassedViewVISIBLEViewGONE = ((courseIsTestTwoPassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read course.testOnePassed ? View.VISIBLE : View.GONE
                    courseIsTestOnePassedViewVISIBLEViewGONE = ((courseIsTestOnePassed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            // Bit 0x800, field id 187, updates only the second test's score label color.
            if (((dirtyFlags & 0x2801L) != 0)) {
                // read vm != null ? vm.testTwoCompleteColor : 0
                vmTestTwoCompleteColor = ((vm != null) ? vm.getTestTwoCompleteColor() : 0);
            }
        }

        // endorsementsEnabled is needed by the info buttons when a test is not yet passed
        if (((dirtyFlags & 0x2200000000L) != 0)) {
            // Runs when either test is not passed, so vmEndorsementsEnabled holds the view model's
            // current value before the info-button logic uses it, whichever bit started this pass.
            if (vm != null) {
                // read vm.endorsementsEnabled
                vmEndorsementsEnabled = vm.getEndorsementsEnabled();
            }
            // Sets the same local branch bits as the earlier endorsementsEnabled read; they are
            // not tested again afterwards.
            if ((dirtyFlags & 0x2101L) != 0) {
                if (vmEndorsementsEnabled) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }

        // An info button is visible only when its test is not passed and endorsements are enabled;
        // for example test one unpassed with endorsements enabled shows the first button, while a
        // passed test hides it whatever the setting.
        if (((dirtyFlags & 0x2111L) != 0)) {
            // read !course.testTwoPassed ? vm.endorsementsEnabled : false
            boolean showTestTwoInfoButton = ((courseIsTestTwoPassedNot) ? (vmEndorsementsEnabled) : (false));
            // read !course.testOnePassed ? vm.endorsementsEnabled : false
            boolean showTestOneInfoButton = ((courseIsTestOnePassedNot) ? (vmEndorsementsEnabled) : (false));
            if ((dirtyFlags & 0x2111L) != 0) {
                if (showTestTwoInfoButton) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x2111L) != 0) {
                if (showTestOneInfoButton) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            testTwoInfoButtonViewVISIBLEViewGONE = ((showTestTwoInfoButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            testOneInfoButtonViewVISIBLEViewGONE = ((showTestOneInfoButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // From here the computed values are written to views, each group guarded by the same mask
        // that produced its values, so unchanged views are not touched.
        if ((dirtyFlags & 0x2041L) != 0) {
            this.faaPracticeTest1Card.setVisibility(vmShowTestsViewVISIBLEViewGONE);
            this.faaPracticeTest2Card.setVisibility(vmShowTestsViewVISIBLEViewGONE);
        }
        // Both ProgressBars take raw course numbers: the quiz bar and quiz label use the test-one
        // score, and the video bar and label use the course's training progress.
        if ((dirtyFlags & 0x2011L) != 0) {
            this.faaPracticeTest1Checkmark.setVisibility(courseIsTestOnePassedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faaPracticeTest1ScoreLabel, testOneScoreLabelText);
            this.faaPracticeTest1ScoreLabel.setVisibility(courseIsTestOnePassedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faaPracticeTest1TargetLabel, testOneTargetLabelText);
            this.faaPracticeTest1TargetLabel.setVisibility(testOneTargetLabelViewVISIBLEViewGONE);
            this.faaPracticeTest2Checkmark.setVisibility(courseIsTestTwoPassedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faaPracticeTest2ScoreLabel, testTwoScoreLabelText);
            this.faaPracticeTest2ScoreLabel.setVisibility(courseIsTestTwoPassedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faaPracticeTest2TargetLabel, testTwoTargetLabelText);
            this.faaPracticeTest2TargetLabel.setVisibility(testTwoTargetLabelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizProgressLabel, quizProgressLabelText);
            this.quizProgressProgressBar.setProgress(courseTestOneScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoProgressLabel, videoProgressLabelText);
            this.videoProgressProgressBar.setProgress(courseVideoProgress);
        }
        // Bit 0x80 or a full refresh updates the first test icon only, leaving the second icon to
        // its own mask below.
        if ((dirtyFlags & 0x2081L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest1Icon, vmTestOneCompleteImageIdGetContextGetRoot);
        }
        // Listeners are attached only on a full invalidate, since they never change: ids 1 and 2
        // go to the test info buttons, 3 to the endorsement card, 4 to the study-session button, 5
        // to the practice-test button, 6 to see-all-history and 7 to view-figures.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.faaPracticeTest1InfoButton.setOnClickListener(mCallback155);
            this.faaPracticeTest2InfoButton.setOnClickListener(mCallback156);
            this.faaPracticeTestButton.setOnClickListener(mCallback159);
            this.knowledgeEndorsementCard.setOnClickListener(mCallback157);
            this.seeAllHistoryButton.setOnClickListener(mCallback160);
            this.studySessionButton.setOnClickListener(mCallback158);
            this.viewFiguresButton.setOnClickListener(mCallback161);
        }
        // Uses the visibilities from the 0x2111 block, so a change to endorsementsEnabled alone
        // still updates both info buttons.
        if ((dirtyFlags & 0x2111L) != 0) {
            this.faaPracticeTest1InfoButton.setVisibility(testOneInfoButtonViewVISIBLEViewGONE);
            this.faaPracticeTest2InfoButton.setVisibility(testTwoInfoButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            this.faaPracticeTest1ScoreLabel.setTextColor(vmTestOneCompleteColor);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest2Icon, vmTestTwoCompleteImageIdGetContextGetRoot);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.faaPracticeTest2ScoreLabel.setTextColor(vmTestTwoCompleteColor);
        }
        // Hides or shows the whole endorsement card from endorsementsEnabled, independent of the
        // request label's availability text.
        if ((dirtyFlags & 0x2101L) != 0) {
            this.knowledgeEndorsementCard.setVisibility(vmShowEndorsementViewVISIBLEViewGONE);
        }
        // Text and color are set together under bit 0x1000 so the label never shows one
        // availability state's text in the other's color.
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.knowledgeEndorsementRequestLabel, vmEndorsementsAvailableRequestLabelText);
            this.knowledgeEndorsementRequestLabel.setTextColor(vmEndorsementsAvailableRequestLabelColor);
        }
        // Uses the project's ViewAdapters.setVisible with the raw boolean rather than a View
        // constant.
        if ((dirtyFlags & 0x2005L) != 0) {
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.quizProgressCard, vmShowQuizProgress);
        }
        // The same video-complete drawable is applied to both the quiz and the video progress
        // icons.
        if ((dirtyFlags & 0x2009L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.quizProgressIcon, vmVideoCompleteImageIdGetContextGetRoot);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.videoProgressIcon, vmVideoCompleteImageIdGetContextGetRoot);
        }
        // Only the top section background follows showProgress.
        if ((dirtyFlags & 0x2003L) != 0) {
            this.topSectionBackground.setVisibility(vmShowProgressViewVISIBLEViewGONE);
        }
        // Video card visibility follows showVideoProgress, bit 0x20 and field id 165, through the
        // same setVisible adapter as the quiz card.
        if ((dirtyFlags & 0x2021L) != 0) {
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.videoProgressCard, vmShowVideoProgress);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The id comes from the wrapper that received the click; an id outside 1 to 7 matches no
        // case and the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                // The view model is read into a local once and null-checked, so a click arriving
                // before setVm or after it is cleared does nothing instead of failing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 1 is the first practice-test info button, whose visibility was set by the
                    // test-one pass and endorsement logic.
                    vm.onTestOneInfoButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onTestTwoInfoButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 3 comes from the whole endorsement card, not from its separate info
                    // button, which has no listener here.
                    vm.onEndorsementClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onStartLearningClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 5 is the practice-test button, which starts a test through the view
                    // model.
                    vm.onStartTestClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onLearningHistoryClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 7 comes from the view-figures button.
                    vm.onStartFiguresClicked();
                }
                break;
            }
        }
    }
}

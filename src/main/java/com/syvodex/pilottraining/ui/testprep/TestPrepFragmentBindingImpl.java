/*
 * Binds a CourseViewModel to the test-preparation screen. It pushes view-model and course values
 * into cards, labels, icons, progress bars and visibilities, and sends seven view clicks back to
 * view-model methods. Each change source sets bits in the shared mDirtyFlags: setVm sets 0x1,
 * onChangeVm sets one bit per observed property, and invalidateAll sets 0x8000. After
 * requestRebind, executeBindings takes a snapshot of those bits and clears them, recomputes only
 * the values whose masks overlap the snapshot, and writes those values to the views. Clicks reach
 * _internalCallbackOnClick, which dispatches on the listener's source id and reads mVm at click
 * time.
 */
package com.syvodex.pilottraining.ui.testprep;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserCourse;
import com.syvodex.pilottraining.ui.course.CourseViewModel;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

/**
 * Implements the Listener interface so each OnClickListener created with this binding and a small
 * integer source id forwards its clicks to _internalCallbackOnClick with that id.
 */
public class TestPrepFragmentBindingImpl extends TestPrepFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings is given no included layouts for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 29 to 43 hold views that have ids but no bound expressions. They are found by id
        // only and never get a tag cleared or a value set below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 29);
        sViewsWithIds.put(R.id.end_guideline, 30);
        sViewsWithIds.put(R.id.faa_practice_test1_label, 31);
        sViewsWithIds.put(R.id.faa_practice_test2_label, 32);
        sViewsWithIds.put(R.id.knowledge_endorsement_icon, 33);
        sViewsWithIds.put(R.id.knowledge_endorsement_label, 34);
        sViewsWithIds.put(R.id.knowledge_test_endorsement_info_button, 35);
        sViewsWithIds.put(R.id.new_study_session_card, 36);
        sViewsWithIds.put(R.id.faa_practice_test_card, 37);
        sViewsWithIds.put(R.id.study_history_label, 38);
        sViewsWithIds.put(R.id.learning_history_mode_card, 39);
        sViewsWithIds.put(R.id.history_container, 40);
        sViewsWithIds.put(R.id.history, 41);
        sViewsWithIds.put(R.id.view_figures_card, 42);
        sViewsWithIds.put(R.id.popup_test_prep, 43);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * The number in each callback field name is not its source id: mCallback7 carries id 1,
     * mCallback10 id 2, mCallback2 id 3, mCallback3 id 4, mCallback5 id 5, mCallback4 id 6 and
     * mCallback6 id 7. Match on the id, not the name, when rewiring a button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public TestPrepFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, indices 0 to 43. Slots 0 to 28 are bound views and 29 to 43 come
        // from sViewsWithIds, so adding a view to either group means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array filled by mapBindings. Each index below must match the slot that
     * mapBindings assigned to that view, and the cast order must follow the parent constructor's
     * parameter order.
     */
    private TestPrepFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which setVm fills through
        // updateRegistration. Two of the view arguments are passed as null, so those parent fields
        // hold no view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.TextView) null
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageButton) bindings[35]
            , (android.view.View) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.compose.ui.platform.ComposeView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.Button) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[42]
            );
        // These views were located through their layout tags during mapBindings. Their tags are
        // cleared once the views are held in fields.
        this.allStudyHistory.setTag(null);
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
        // The root ScrollView sits in slot 0 and is kept here because it is not among the parent's
        // constructor arguments.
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
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Each listener is built once and reused. executeBindings attaches them to the buttons
        // only on a pass that carries the 0x8000 bit.
        mCallback7 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 4);
        // Forces the first binding pass to compute every value and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial -1 with the single 0x8000 bit. Every mask
                // tested in executeBindings includes 0x8000, so this recomputes and rewrites
                // everything.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 or a bit set after the last snapshot, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 217 is the only variable id this layout accepts. Any other id returns false so the
        // caller can tell the variable was not consumed.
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
        // Registers a property listener on the new vm in field slot 0, so its change events arrive
        // in onFieldChange with localFieldId 0. Passing null drops the listener from the previous
        // view model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every value mask in executeBindings, so a new vm, or a null one,
            // causes every displayed value to be recomputed. The click listeners are not
            // reattached; they read mVm when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable with id 217 has changed.
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field. Events from any other slot are reported as
                // unhandled.
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel vm, int fieldId) {
        // Field id 0 is the whole-object change notice. It sets 0x1, which every value mask
        // contains, so every vm-derived value is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    // 0x1ffe sets bits 0x2 through 0x1000 at once. Example: afterwards the 0x8011
                    // block for course text and the 0x9001 block for the endorsement label both
                    // run. Bit 0x2000 is not included, so the study-history visibility is left
                    // alone.
                    mDirtyFlags |= 0x1ffeL;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    // Each property id sets the bit whose block in executeBindings reads the
                    // matching getter. Example: 154 sets 0x2, and the 0x8003 block then reads
                    // getShowProgress and updates topSectionBackground.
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
        else if (fieldId == 156) {
            synchronized(this) {
                    // Ids 156 and 126 share bit 0x2000, so either one reruns the 0xa001 block that
                    // reads isShowQuizHistory.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Returning false for an unrecognised property id tells the caller that no rebind was
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and starts another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseViewModel vm = mVm;
        String testTwoScoreTextValue = null;
        boolean endorsementsEnabled;
        int testOneCompleteColor;
        String courseTestTargetTwo;
        String testOneScoreTextValue;
        boolean testTwoNotPassed;
        boolean testOneNotPassed;
        int testTwoCheckVisibility;
        int topSectionVisibility;
        boolean showQuizProgress;
        int testTwoCompleteColor;
        boolean showVideoProgress;
        int knowledgeEndorsementCardVisibility;
        boolean showQuizHistory;
        Drawable testOneCompleteImageId;
        int testOneScore;
        String knowledgeEndorsementRequestLabelTextValue;
        Drawable testTwoCompleteImageId;
        String videoProgressTextValue;
        int testOneCheckVisibility;
        int courseVideoProgress;
        int testOneTargetVisibility;
        String courseTestTargetOne;
        String quizScoreValue;
        int testTwoTargetVisibility;
        int knowledgeEndorsementRequestLabelTextColor;
        int faaPracticeTestCardVisibility;
        Drawable videoCompleteImage;

        // 0xffff covers the vm bit, every property bit and the 0x8000 invalidate bit. Only when
        // none of these is set does the final else branch supply inert defaults.
        if ((dirtyFlags & 0xffffL) != 0) {
            // read vm.showVideoProgress
            showVideoProgress = (dirtyFlags & 0x8021L) != 0 && vm != null ? vm.getShowVideoProgress() : false;
            if ((dirtyFlags & 0x8101L) != 0) {
                if (vm != null) {
                    // read vm.endorsementsEnabled
                    endorsementsEnabled = vm.getEndorsementsEnabled();
                } else {
                    endorsementsEnabled = false;
                }
                if ((dirtyFlags & 0x8101L) != 0) {
                    if (endorsementsEnabled) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read endorsementsEnabled ? 0 : 8
                knowledgeEndorsementCardVisibility = endorsementsEnabled ? 0 : 8;
            } else {
                // This default never reaches a view, because the write at the end checks the same
                // 0x8101 mask. Every else-branch default in this method relies on the same pairing
                // of masks.
                knowledgeEndorsementCardVisibility = 0;
                endorsementsEnabled = false;
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                boolean showTests;
                if (vm != null) {
                    // read vm.showTests
                    showTests = vm.getShowTests();
                } else {
                    showTests = false;
                }
                if ((dirtyFlags & 0x8041L) != 0) {
                    if (showTests) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read showTests ? 0 : 8
                faaPracticeTestCardVisibility = showTests ? 0 : 8;
            } else {
                faaPracticeTestCardVisibility = 0;
            }
            // read vm.showQuizHistory
            showQuizHistory = (dirtyFlags & 0xa001L) != 0 && vm != null ? vm.isShowQuizHistory() : false;
            if ((dirtyFlags & 0xc001L) != 0 && vm != null) {
                // read vm.quizHistory
                vm.getQuizHistory();
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                boolean showProgress;
                if (vm != null) {
                    // read vm.showProgress
                    showProgress = vm.getShowProgress();
                } else {
                    showProgress = false;
                }
                if ((dirtyFlags & 0x8003L) != 0) {
                    if (showProgress) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read showProgress ? 0 : 8
                topSectionVisibility = showProgress ? 0 : 8;
            } else {
                topSectionVisibility = 0;
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                boolean endorsementsAvailable;
                if (vm != null) {
                    // read vm.endorsementsAvailable
                    endorsementsAvailable = vm.getEndorsementsAvailable();
                } else {
                    endorsementsAvailable = false;
                }
                if ((dirtyFlags & 0x9001L) != 0) {
                    if (endorsementsAvailable) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read endorsementsAvailable ? @string/knowledge_test_endorsements_request_label : @string/knowledge_test_endorsements_complete_to_request_label
                knowledgeEndorsementRequestLabelTextValue = knowledgeEndorsementRequestLabel.getResources().getString(endorsementsAvailable ? R.string.knowledge_test_endorsements_request_label : R.string.knowledge_test_endorsements_complete_to_request_label);
                // read endorsementsAvailable ? @color/colorPrimary : @color/type_gray
                knowledgeEndorsementRequestLabelTextColor = endorsementsAvailable ? getColorFromResource(knowledgeEndorsementRequestLabel, R.color.colorPrimary) : getColorFromResource(knowledgeEndorsementRequestLabel, R.color.type_gray);
            } else {
                knowledgeEndorsementRequestLabelTextValue = null;
                knowledgeEndorsementRequestLabelTextColor = 0;
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                // read vm.videoCompleteImageId
                int videoCompleteImageId = vm != null ? vm.getVideoCompleteImageId() : 0;
                // A resource id of 0, which is also used when vm is null, becomes a null drawable,
                // so both progress icons are cleared instead of failing a resource lookup.
                videoCompleteImage = videoCompleteImageId != 0 ? ContextCompat.getDrawable(getRoot().getContext(), videoCompleteImageId) : null;
            } else {
                videoCompleteImage = null;
            }
            // read vm.testTwoCompleteImageId
            testTwoCompleteImageId = (dirtyFlags & 0x8401L) != 0 && vm != null ? vm.getTestTwoCompleteImageId() : null;
            // read vm.testOneCompleteImageId
            testOneCompleteImageId = (dirtyFlags & 0x8081L) != 0 && vm != null ? vm.getTestOneCompleteImageId() : null;
            // read vm.testOneCompleteColor
            testOneCompleteColor = (dirtyFlags & 0x8201L) != 0 && vm != null ? vm.getTestOneCompleteColor() : 0;
            if ((dirtyFlags & 0x8005L) != 0 && vm != null) {
                // read vm.showQuizProgress
                showQuizProgress = vm.getShowQuizProgress();
            } else {
                showQuizProgress = false;
            }
            // The course is fetched under 0x8111 and not only 0x8011. The pass flags read from it
            // are also needed when just endorsementsEnabled (0x100) has changed, so the info
            // buttons can be recomputed.
            if ((dirtyFlags & 0x8111L) != 0) {
                UserCourse course;
                if (vm != null) {
                    // read vm.course
                    course = vm.getCourse();
                } else {
                    course = null;
                }
                // With a null course every score and progress value falls back to 0, so the labels
                // show formatted zeros.
                if ((dirtyFlags & 0x8011L) != 0) {
                    String courseWebAppId;
                    int courseTestPassingScore;
                    int courseTestTwoScore;
                    if (course != null) {
                        courseWebAppId = course.getWebAppId();
                        courseTestPassingScore = course.getTestPassingScore();
                        courseTestTwoScore = course.getTestTwoScore();
                        testOneScore = course.getTestOneScore();
                        courseVideoProgress = course.getTrainingProgress();
                    } else {
                        courseWebAppId = null;
                        courseTestPassingScore = 0;
                        courseTestTwoScore = 0;
                        testOneScore = 0;
                        courseVideoProgress = 0;
                    }
                    boolean courseIsCommercial;
                    if (courseWebAppId != null) {
                        // A null web app id counts as not commercial. Only an exact,
                        // case-sensitive match with COMMERCIAL adds the optional suffix.
                        courseIsCommercial = courseWebAppId.equals("COMMERCIAL");
                    } else {
                        courseIsCommercial = false;
                    }
                    if ((dirtyFlags & 0x8011L) != 0) {
                        if (courseIsCommercial) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // Both target labels format the same passing score. Example: a passing score
                    // of 70 is substituted into faa_practice_test_target_label on both cards,
                    // using the default locale.
                    courseTestTargetOne = String.format(faaPracticeTest1TargetLabel.getResources().getString(R.string.faa_practice_test_target_label), courseTestPassingScore);
                    courseTestTargetTwo = String.format(faaPracticeTest2TargetLabel.getResources().getString(R.string.faa_practice_test_target_label), courseTestPassingScore);
                    testTwoScoreTextValue = String.format(faaPracticeTest2ScoreLabel.getResources().getString(R.string.faa_practice_test_score_label), courseTestTwoScore);
                    testOneScoreTextValue = String.format(faaPracticeTest1ScoreLabel.getResources().getString(R.string.faa_practice_test_score_label), testOneScore);
                    quizScoreValue = String.format(quizProgressLabel.getResources().getString(R.string.quiz_score), testOneScore);
                    // commercial courses mark the video progress as optional
                    String optionalSuffix = courseIsCommercial ? " " + videoProgressLabel.getResources().getString(R.string.optional) : "";
                    // The format receives the suffix first and the progress second. For a
                    // non-commercial course the suffix is an empty string, so nothing is added
                    // before the progress value.
                    videoProgressTextValue = String.format(videoProgressLabel.getResources().getString(R.string.video_progress), optionalSuffix, courseVideoProgress);
                } else {
                    quizScoreValue = null;
                    courseTestTargetOne = null;
                    videoProgressTextValue = null;
                    courseTestTargetTwo = null;
                    testOneScoreTextValue = null;
                    testOneScore = 0;
                    courseVideoProgress = 0;
                }
                boolean courseIsTestTwoPassed;
                boolean courseIsTestOnePassed;
                // A null course counts as both tests not passed, which shows the target labels and
                // hides the checkmarks.
                if (course != null) {
                    // read course.isTestTwoPassed()
                    courseIsTestTwoPassed = course.isTestTwoPassed();
                    // read course.isTestOnePassed()
                    courseIsTestOnePassed = course.isTestOnePassed();
                } else {
                    courseIsTestTwoPassed = false;
                    courseIsTestOnePassed = false;
                }
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (courseIsTestTwoPassed) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (courseIsTestOnePassed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                testTwoNotPassed = !courseIsTestTwoPassed;
                testOneNotPassed = !courseIsTestOnePassed;
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (testTwoNotPassed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Under 0x8111 these two bits are set when test two or test one is not passed.
                // They are the only ones of these local bits that are read again, by the check
                // before the info-button block.
                if ((dirtyFlags & 0x8111L) != 0) {
                    if (testTwoNotPassed) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (testOneNotPassed) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x8111L) != 0) {
                    if (testOneNotPassed) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // Example: when test one is passed, its checkmark and score label become VISIBLE
                // (0) and its target label becomes GONE (8). A test that is not passed gives the
                // reverse.
                if ((dirtyFlags & 0x8011L) != 0) {
                    testTwoTargetVisibility = testTwoNotPassed ? 0 : 8;
                    testOneTargetVisibility = testOneNotPassed ? 0 : 8;
                    testTwoCheckVisibility = courseIsTestTwoPassed ? 0 : 8;
                    testOneCheckVisibility = courseIsTestOnePassed ? 0 : 8;
                } else {
                    testTwoTargetVisibility = 0;
                    testOneTargetVisibility = 0;
                    testTwoCheckVisibility = 0;
                    testOneCheckVisibility = 0;
                }
            } else {
                quizScoreValue = null;
                courseTestTargetOne = null;
                videoProgressTextValue = null;
                courseTestTargetTwo = null;
                testOneScoreTextValue = null;
                testTwoCheckVisibility = 0;
                testOneCheckVisibility = 0;
                testTwoNotPassed = false;
                testOneScore = 0;
                courseVideoProgress = 0;
                testOneNotPassed = false;
                testTwoTargetVisibility = 0;
                testOneTargetVisibility = 0;
            }
            // Only a set 0x800 bit, a vm change or a full invalidate reads this color. Otherwise 0
            // is held and the 0x8801 write is skipped.
            if ((dirtyFlags & 0x8801L) != 0 && vm != null) {
                // read vm.testTwoCompleteColor
                testTwoCompleteColor = vm.getTestTwoCompleteColor();
            } else {
                testTwoCompleteColor = 0;
            }
        } else {
            // Reached only when no bit in the low 16 is set. None of the writes below then match,
            // so these defaults are never applied.
            quizScoreValue = null;
            testTwoScoreTextValue = null;
            courseTestTargetOne = null;
            courseTestTargetTwo = null;
            testOneScoreTextValue = null;
            knowledgeEndorsementRequestLabelTextValue = null;
            testTwoCompleteImageId = null;
            testOneCompleteImageId = null;
            videoProgressTextValue = null;
            videoCompleteImage = null;
            testTwoTargetVisibility = 0;
            showQuizHistory = false;
            testOneScore = 0;
            faaPracticeTestCardVisibility = 0;
            testOneCheckVisibility = 0;
            testOneTargetVisibility = 0;
            testTwoCheckVisibility = 0;
            showVideoProgress = false;
            endorsementsEnabled = false;
            knowledgeEndorsementRequestLabelTextColor = 0;
            knowledgeEndorsementCardVisibility = 0;
            testOneCompleteColor = 0;
            courseVideoProgress = 0;
            testTwoNotPassed = false;
            testOneNotPassed = false;
            topSectionVisibility = 0;
            showQuizProgress = false;
            testTwoCompleteColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x8800000000L) != 0) {
            if (vm != null) {
                // read vm.endorsementsEnabled
                endorsementsEnabled = vm.getEndorsementsEnabled();
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (endorsementsEnabled) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        int testTwoInfoVisibility;
        int testOneInfoVisibility;
        // An info button shows only when its test is not passed and endorsements are enabled. Both
        // conditions fall under 0x8111 because they come from the course bit and the
        // endorsementsEnabled bit.
        if ((dirtyFlags & 0x8111L) != 0) {
            // info buttons are shown only for tests not yet passed when endorsements are enabled
            boolean showTestTwoInfo = testTwoNotPassed ? endorsementsEnabled : false;
            boolean showTestOneInfo = testOneNotPassed ? endorsementsEnabled : false;
            if ((dirtyFlags & 0x8111L) != 0) {
                if (showTestTwoInfo) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x8111L) != 0) {
                if (showTestOneInfo) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // Example: test two not passed with endorsements enabled gives VISIBLE (0). If either
            // condition fails, the result is GONE (8).
            testTwoInfoVisibility = showTestTwoInfo ? 0 : 8;
            testOneInfoVisibility = showTestOneInfo ? 0 : 8;
        } else {
            testOneInfoVisibility = 0;
            testTwoInfoVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xa001L) != 0) {
            // ViewAdapters.setVisible is given the boolean itself, not a 0/8 visibility code.
            ViewAdapters.setVisible(this.allStudyHistory, showQuizHistory);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            this.faaPracticeTest1Card.setVisibility(faaPracticeTestCardVisibility);
            this.faaPracticeTest2Card.setVisibility(faaPracticeTestCardVisibility);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.faaPracticeTest1Checkmark.setVisibility(testOneCheckVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest1ScoreLabel, testOneScoreTextValue);
            // The score label uses the checkmark's visibility, so a score is shown only for a
            // passed test.
            this.faaPracticeTest1ScoreLabel.setVisibility(testOneCheckVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest1TargetLabel, courseTestTargetOne);
            this.faaPracticeTest1TargetLabel.setVisibility(testOneTargetVisibility);
            this.faaPracticeTest2Checkmark.setVisibility(testTwoCheckVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest2ScoreLabel, testTwoScoreTextValue);
            this.faaPracticeTest2ScoreLabel.setVisibility(testTwoCheckVisibility);
            TextViewBindingAdapter.setText(this.faaPracticeTest2TargetLabel, courseTestTargetTwo);
            this.faaPracticeTest2TargetLabel.setVisibility(testTwoTargetVisibility);
            TextViewBindingAdapter.setText(this.quizProgressLabel, quizScoreValue);
            // The progress bars receive the raw ints: the quiz bar gets testOneScore, and the
            // video bar gets the course's training progress.
            this.quizProgressProgressBar.setProgress(testOneScore);
            TextViewBindingAdapter.setText(this.videoProgressLabel, videoProgressTextValue);
            this.videoProgressProgressBar.setProgress(courseVideoProgress);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest1Icon, testOneCompleteImageId);
        }
        // Listeners are attached only on a full invalidate, which first happens from the
        // constructor. Replacing the vm leaves them in place because they look up mVm on each
        // click.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.faaPracticeTest1InfoButton.setOnClickListener(mCallback7);
            this.faaPracticeTest2InfoButton.setOnClickListener(mCallback10);
            this.faaPracticeTestButton.setOnClickListener(mCallback5);
            this.knowledgeEndorsementCard.setOnClickListener(mCallback2);
            this.seeAllHistoryButton.setOnClickListener(mCallback4);
            this.studySessionButton.setOnClickListener(mCallback3);
            this.viewFiguresButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x8111L) != 0) {
            // Written under 0x8111, the same mask used when the two visibilities were computed
            // above.
            this.faaPracticeTest1InfoButton.setVisibility(testOneInfoVisibility);
            this.faaPracticeTest2InfoButton.setVisibility(testTwoInfoVisibility);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            this.faaPracticeTest1ScoreLabel.setTextColor(testOneCompleteColor);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.faaPracticeTest2Icon, testTwoCompleteImageId);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.faaPracticeTest2ScoreLabel.setTextColor(testTwoCompleteColor);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.knowledgeEndorsementCard.setVisibility(knowledgeEndorsementCardVisibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // The text and its color are written together under 0x9001, so they always change as a
            // pair.
            TextViewBindingAdapter.setText(this.knowledgeEndorsementRequestLabel, knowledgeEndorsementRequestLabelTextValue);
            this.knowledgeEndorsementRequestLabel.setTextColor(knowledgeEndorsementRequestLabelTextColor);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            ViewAdapters.setVisible(this.quizProgressCard, showQuizProgress);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // One drawable is set on both the quiz icon and the video icon.
            ImageViewBindingAdapter.setImageDrawable(this.quizProgressIcon, videoCompleteImage);
            ImageViewBindingAdapter.setImageDrawable(this.videoProgressIcon, videoCompleteImage);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            this.topSectionBackground.setVisibility(topSectionVisibility);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            ViewAdapters.setVisible(this.videoProgressCard, showVideoProgress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 is the test-one info button, 2 the test-two info button, 3
        // the knowledge endorsement card, 4 the study session button, 5 the practice test button,
        // 6 the see-all-history button and 7 the view figures button. Unknown ids do nothing.
        switch(sourceId) {
            // Test-two info button.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;


                // mVm is copied into a local variable before the check, so a vm swapped at the
                // same moment cannot be changed between the null check and the call. A click with
                // no vm is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onTestTwoInfoButtonClicked();
                }
                break;
            }
            // Test-one info button.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onTestOneInfoButtonClicked();
                }
                break;
            }
            // View figures button.
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onStartFiguresClicked();
                }
                break;
            }
            // Practice test button.
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onStartTestClicked();
                }
                break;
            }
            // See-all-history button.
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onLearningHistoryClicked();
                }
                break;
            }
            // Knowledge endorsement card.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onEndorsementClicked();
                }
                break;
            }
            // Study session button.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onStartLearningClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}

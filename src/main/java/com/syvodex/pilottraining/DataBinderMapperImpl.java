/*
 * Maps this program's Android layout resources to the data-binding classes that bind them, and
 * maps binding-variable ids to their names. A bind request starts with an R.layout id, which
 * INTERNAL_LAYOUT_ID_LOOKUP turns into a dense internal id from 1 to 85. That id picks one of two
 * switch methods in blocks of 50, and the matching case compares the root view's tag string to
 * choose among the layout's screen-size or orientation variants. getLayoutId runs the reverse
 * path, from tag back to R.layout id, through a lazily built nested table, while
 * convertBrIdToString and collectDependencies answer the binding library's other queries.
 */
package com.syvodex.pilottraining;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.databinding.ReviewQuizThumbnailLayoutBindingImpl;
import com.syvodex.pilottraining.ui.ExoActivityBindingImpl;
import com.syvodex.pilottraining.ui.account.AccountCreationFragmentBindingImpl;
import com.syvodex.pilottraining.ui.account.AccountFragmentBindingImpl;
import com.syvodex.pilottraining.ui.account.SignInFragmentBindingImpl;
import com.syvodex.pilottraining.ui.account.TVActivationActivityBindingImpl;
import com.syvodex.pilottraining.ui.categories.AudioControllerBindingImpl;
import com.syvodex.pilottraining.ui.categories.CategoryCellBindingImpl;
import com.syvodex.pilottraining.ui.categories.CategoryFragmentBindingImpl;
import com.syvodex.pilottraining.ui.categories.MiniAudioBindingImpl;
import com.syvodex.pilottraining.ui.categories.NewStudySessionBindingImpl;
import com.syvodex.pilottraining.ui.categories.StudySessionBindingImpl;
import com.syvodex.pilottraining.ui.certificates.CertificateRequestFragmentBindingImpl;
import com.syvodex.pilottraining.ui.certificates.CertificatesFragmentBindingImpl;
import com.syvodex.pilottraining.ui.checkride.CheckridePrepFragmentBindingImpl;
import com.syvodex.pilottraining.ui.component.NestedBindingImpl;
import com.syvodex.pilottraining.ui.component.NestedBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.component.NestedBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.component.NestingHomeScreenBindingImpl;
import com.syvodex.pilottraining.ui.component.RelatedContentBindingImpl;
import com.syvodex.pilottraining.ui.component.StudyResourceBindingImpl;
import com.syvodex.pilottraining.ui.course.CourseActivityBindingImpl;
import com.syvodex.pilottraining.ui.course.CourseFragmentBindingImpl;
import com.syvodex.pilottraining.ui.course.CourseFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.course.CourseFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.course.HistoryItemBindingImpl;
import com.syvodex.pilottraining.ui.course.HistoryItemBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.course.HistoryItemBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.course.HistoryItemDetailBindingImpl;
import com.syvodex.pilottraining.ui.course.LearningHistoryFragmentBindingImpl;
import com.syvodex.pilottraining.ui.course.QuestionSearchItemBindingImpl;
import com.syvodex.pilottraining.ui.coursegroups.CoursesActivityBindingImpl;
import com.syvodex.pilottraining.ui.coursegroups.CoursesFragmentBindingImpl;
import com.syvodex.pilottraining.ui.courseprogress.CourseProgressFragmentBindingImpl;
import com.syvodex.pilottraining.ui.courseprogress.CourseProgressFragmentBindingLandImpl;
import com.syvodex.pilottraining.ui.courseprogress.CourseProgressFragmentBindingSw600dpImpl;
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookActivityBindingImpl;
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookFragmentBindingImpl;
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbooksFragmentBindingImpl;
import com.syvodex.pilottraining.ui.figures.FigureActivityBindingImpl;
import com.syvodex.pilottraining.ui.figures.FigureFragmentBindingImpl;
import com.syvodex.pilottraining.ui.learninghistory.LearningHistoryCategoriesDialogFragmentBindingImpl;
import com.syvodex.pilottraining.ui.learninghistory.LearningHistoryCategoryFragmentItemBindingImpl;
import com.syvodex.pilottraining.ui.learninghistory.NewSessionDialogFragmentBindingImpl;
import com.syvodex.pilottraining.ui.maneuver.ManeuverFragmentBindingImpl;
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerFragmentBindingImpl;
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewCellBindingImpl;
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewFragmentBindingImpl;
import com.syvodex.pilottraining.ui.purchases.RestorePurchaseFragmentBindingImpl;
import com.syvodex.pilottraining.ui.questiondrawer.QuestionDrawerFragmentBindingImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardFragmentBindingImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardQuestionFragmentBindingImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardQuestionFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardQuestionFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.quiz.FlashcardQuizFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.quiz.QuestionFragmentBindingImpl;
import com.syvodex.pilottraining.ui.quiz.QuestionFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.quiz.QuestionFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.quiz.QuestionItemBindingImpl;
import com.syvodex.pilottraining.ui.quiz.QuizActivityBindingImpl;
import com.syvodex.pilottraining.ui.quiz.QuizFragmentBindingImpl;
import com.syvodex.pilottraining.ui.quiz.QuizFragmentBindingSw600dpImpl;
import com.syvodex.pilottraining.ui.quiz.QuizFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.quiz.QuizFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.quiz.QuizNewQuizFragmentBindingImpl;
import com.syvodex.pilottraining.ui.quiz.QuizResultsFragmentBindingImpl;
import com.syvodex.pilottraining.ui.quiz.QuizResultsFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.quiz.QuizResultsFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.quiz.TestDisclaimerDialogFragmentBindingImpl;
import com.syvodex.pilottraining.ui.resources.ResourceActivityBindingImpl;
import com.syvodex.pilottraining.ui.resources.ResourceFragmentBindingImpl;
import com.syvodex.pilottraining.ui.resources.ResourcesFragmentBindingImpl;
import com.syvodex.pilottraining.ui.reviewquiz.ReviewQuizFragmentBindingImpl;
import com.syvodex.pilottraining.ui.standarddrawer.StandardsDrawerFragmentBindingImpl;
import com.syvodex.pilottraining.ui.standards.StandardsActivityBindingImpl;
import com.syvodex.pilottraining.ui.standards.StandardsFragmentBindingImpl;
import com.syvodex.pilottraining.ui.standards.StandardsItemBindingImpl;
import com.syvodex.pilottraining.ui.standards.StandardsItemContentBindingImpl;
import com.syvodex.pilottraining.ui.studybuddy.StudyBuddyActivityBindingImpl;
import com.syvodex.pilottraining.ui.studyresources.StudyResourcesActivityBindingImpl;
import com.syvodex.pilottraining.ui.studyresources.StudyResourcesFragmentBindingImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionCategoriesBindingImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionChooseModeBindingImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionChooseTypeBindingImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionChooseTypeBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionChooseTypeBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionQuestionQuantityFragmentBindingImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionQuestionQuantityFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionQuestionQuantityFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.studysession.NewStudySessionQuestionSearchBindingImpl;
import com.syvodex.pilottraining.ui.studysession.QuestionQuantityFragmentBindingImpl;
import com.syvodex.pilottraining.ui.studysession.StudySessionTypeItemBindingImpl;
import com.syvodex.pilottraining.ui.testprep.TestPrepFragmentBindingImpl;
import com.syvodex.pilottraining.ui.testprep.TestPrepFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.testprep.TestPrepFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.userguide.UserGuideActivityBindingImpl;
import com.syvodex.pilottraining.ui.userguide.UserGuideFragmentBindingImpl;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivityBindingImpl;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivityBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerFragmentBindingImpl;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerFragmentBindingLandImpl;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerFragmentBindingSw600dpPortImpl;
import com.syvodex.pilottraining.ui.volume.VolumeActivityBindingImpl;
import com.syvodex.pilottraining.ui.volume.VolumeFragmentBindingImpl;
import com.syvodex.pilottraining.ui.volume.VolumesFragmentBindingImpl;
import com.syvodex.pilottraining.ui.volume.VolumesFragmentBindingSw600dpLandImpl;
import com.syvodex.pilottraining.ui.volume.VolumesFragmentBindingSw600dpPortImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class keeps no instance state, only static tables, so all instances behave alike. The tables
 * and the switch methods must agree. A layout registered in INTERNAL_LAYOUT_ID_LOOKUP with no case
 * in its switch method makes getDataBinder return null. A tag checked in a case but missing from
 * InnerLayoutIdLookup makes getLayoutId return 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not handle. The ids run without gaps from
   * 1 to 85, sorted by layout name. getDataBinder uses their value to choose the switch method, so
   * renumbering can move a layout's case from one method to the other.
   */
  private static final int LAYOUT_ACTIVITYCOURSE = 1;

  private static final int LAYOUT_ACTIVITYCOURSES = 2;

  private static final int LAYOUT_ACTIVITYEXO = 3;

  private static final int LAYOUT_ACTIVITYFAAHANDBOOK = 4;

  private static final int LAYOUT_ACTIVITYFIGURE = 5;

  private static final int LAYOUT_ACTIVITYQUIZ = 6;

  private static final int LAYOUT_ACTIVITYRESOURCE = 7;

  private static final int LAYOUT_ACTIVITYSTANDARDS = 8;

  private static final int LAYOUT_ACTIVITYSTUDYRESOURCE = 9;

  private static final int LAYOUT_ACTIVITYSTUDYBUDDY = 10;

  private static final int LAYOUT_ACTIVITYTVACTIVATION = 11;

  private static final int LAYOUT_ACTIVITYUSERGUIDE = 12;

  /**
   * activity_video_player gets a single internal id even though internalGetViewDataBinding0
   * accepts two tags for it. Variants of one layout share an id, and only the tag decides which
   * binding class is built.
   */
  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 13;

  private static final int LAYOUT_ACTIVITYVOLUME = 14;

  private static final int LAYOUT_AUDIOCONTROLLERLAYOUT = 15;

  private static final int LAYOUT_COMPONENTTHUMBNAILCARD = 16;

  private static final int LAYOUT_COMPONENTVOLUMEQUIZCARD = 17;

  private static final int LAYOUT_FRAGMENTACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTACCOUNTCREATION = 19;

  private static final int LAYOUT_FRAGMENTCATEGORY = 20;

  private static final int LAYOUT_FRAGMENTCERTIFICATEREQUEST = 21;

  private static final int LAYOUT_FRAGMENTCERTIFICATES = 22;

  private static final int LAYOUT_FRAGMENTCHECKRIDE = 23;

  private static final int LAYOUT_FRAGMENTCOURSE = 24;

  private static final int LAYOUT_FRAGMENTCOURSEGROUP = 25;

  /**
   * fragment_course_progress is one of the few layouts with a plain layout-land variant. Its case
   * accepts a default, a landscape and a sw600dp tag under this one id.
   */
  private static final int LAYOUT_FRAGMENTCOURSEPROGRESS = 26;

  private static final int LAYOUT_FRAGMENTFAAHANDBOOKS = 27;

  private static final int LAYOUT_FRAGMENTFIGURE = 28;

  private static final int LAYOUT_FRAGMENTFLASHCARDQUESTION = 29;

  private static final int LAYOUT_FRAGMENTFLASHCARDQUIZ = 30;

  private static final int LAYOUT_FRAGMENTFLASHCARDVIEWPAGE = 31;

  private static final int LAYOUT_FRAGMENTHANDBOOK = 32;

  private static final int LAYOUT_FRAGMENTLEARNINGHISTORY = 33;

  private static final int LAYOUT_FRAGMENTLEARNINGHISTORYCATEGORIES = 34;

  private static final int LAYOUT_FRAGMENTMANEUVER = 35;

  private static final int LAYOUT_FRAGMENTNAVDRAWER = 36;

  private static final int LAYOUT_FRAGMENTNEWSESSION = 37;

  private static final int LAYOUT_FRAGMENTNEWSTUDYSESSION = 38;

  private static final int LAYOUT_FRAGMENTNEWSTUDYSESSIONCATEGORIES = 39;

  private static final int LAYOUT_FRAGMENTNEWSTUDYSESSIONCHOOSEMODE = 40;

  private static final int LAYOUT_FRAGMENTNEWSTUDYSESSIONCHOOSETYPE = 41;

  private static final int LAYOUT_FRAGMENTNEWSTUDYSESSIONQUESTIONQUANTITY = 42;

  private static final int LAYOUT_FRAGMENTNEWSTUDYSESSIONQUESTIONSEARCH = 43;

  private static final int LAYOUT_FRAGMENTPURCHASEPREVIEW = 44;

  private static final int LAYOUT_FRAGMENTQUESTIONDRAWER = 45;

  private static final int LAYOUT_FRAGMENTQUESTIONQUANTITY = 46;

  private static final int LAYOUT_FRAGMENTQUESTIONVIEWPAGE = 47;

  /**
   * fragment_quiz has the most variants of any layout here, four tags under this id: default,
   * sw600dp, sw600dp-land and sw600dp-port.
   */
  private static final int LAYOUT_FRAGMENTQUIZ = 48;

  private static final int LAYOUT_FRAGMENTQUIZNEWQUIZ = 49;

  /**
   * Value 50 is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
   * integer division. The next id, 51, gives (51 - 1) / 50 = 1. Inserting a new layout name that
   * sorts before this one would push this layout to 51, so its case would then belong in the other
   * method.
   */
  private static final int LAYOUT_FRAGMENTQUIZRESULTS = 50;

  /**
   * This is the first id of the second block. internalGetViewDataBinding1 holds the cases from
   * here through LAYOUT_REVIEWQUIZTHUMBNAILLAYOUT.
   */
  private static final int LAYOUT_FRAGMENTRESOURCE = 51;

  private static final int LAYOUT_FRAGMENTRESOURCES = 52;

  private static final int LAYOUT_FRAGMENTRESTOREPURCHASE = 53;

  private static final int LAYOUT_FRAGMENTREVIEWQUIZ = 54;

  private static final int LAYOUT_FRAGMENTSIGNIN = 55;

  private static final int LAYOUT_FRAGMENTSTANDARDS = 56;

  private static final int LAYOUT_FRAGMENTSTANDARDSDRAWER = 57;

  private static final int LAYOUT_FRAGMENTSTUDYRESOURCES = 58;

  private static final int LAYOUT_FRAGMENTSTUDYSESSION = 59;

  private static final int LAYOUT_FRAGMENTTESTDISCLAIMER = 60;

  private static final int LAYOUT_FRAGMENTTESTPREP = 61;

  private static final int LAYOUT_FRAGMENTUSERGUIDE = 62;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 63;

  private static final int LAYOUT_FRAGMENTVOLUME = 64;

  private static final int LAYOUT_FRAGMENTVOLUMES = 65;

  /**
   * The item_ layouts start here and fall entirely in the second block. They are the many-instance
   * rows and cells that internalGetViewDataBinding1 resolves.
   */
  private static final int LAYOUT_ITEMANSWER = 66;

  private static final int LAYOUT_ITEMCATEGORY = 67;

  private static final int LAYOUT_ITEMCOURSE = 68;

  private static final int LAYOUT_ITEMCOURSEPREVIEW = 69;

  private static final int LAYOUT_ITEMHISTORY = 70;

  private static final int LAYOUT_ITEMHISTORYCATEGORY = 71;

  private static final int LAYOUT_ITEMHISTORYDETAIL = 72;

  private static final int LAYOUT_ITEMHORIZONTALGROUP = 73;

  private static final int LAYOUT_ITEMNESTEDCOURSEGROUP = 74;

  private static final int LAYOUT_ITEMQUESTION = 75;

  private static final int LAYOUT_ITEMQUESTIONSEARCH = 76;

  private static final int LAYOUT_ITEMRELATEDCONTENTVIEW = 77;

  private static final int LAYOUT_ITEMSTANDARDS = 78;

  private static final int LAYOUT_ITEMSTANDARDSCONTENT = 79;

  private static final int LAYOUT_ITEMSTUDYRESOURCEPDF = 80;

  private static final int LAYOUT_ITEMSTUDYSESSIONTYPE = 81;

  private static final int LAYOUT_ITEMTHUMBNAILCARDVIEW = 82;

  private static final int LAYOUT_ITEMVOLUMEQUIZ = 83;

  private static final int LAYOUT_MINIAUDIOLAYOUT = 84;

  /**
   * This is the highest internal id and also the number of registered layouts. With blocks of 50,
   * ids up to 100 fit the two existing switch methods. Id 101 would give (101 - 1) / 50 = 2, which
   * getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_REVIEWQUIZTHUMBNAILLAYOUT = 85;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 85 equals the number of puts in the static block, so filling it needs no growth. Qualifier
   * variants such as sw600dp share one R.layout id, so each layout takes exactly one entry here
   * however many variant files it has.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted on its own. Putting the same R.layout id twice would silently replace the first
    // internal id with the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courses, LAYOUT_ACTIVITYCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exo, LAYOUT_ACTIVITYEXO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faahandbook, LAYOUT_ACTIVITYFAAHANDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_figure, LAYOUT_ACTIVITYFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource, LAYOUT_ACTIVITYRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standards, LAYOUT_ACTIVITYSTANDARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_resource, LAYOUT_ACTIVITYSTUDYRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_studybuddy, LAYOUT_ACTIVITYSTUDYBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_activation, LAYOUT_ACTIVITYTVACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_guide, LAYOUT_ACTIVITYUSERGUIDE);
    // One entry covers both accepted activity_video_player tags, the default and the sw600dp
    // portrait one. The internal id does not identify a variant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volume, LAYOUT_ACTIVITYVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_controller_layout, LAYOUT_AUDIOCONTROLLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_thumbnail_card, LAYOUT_COMPONENTTHUMBNAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_volume_quiz_card, LAYOUT_COMPONENTVOLUMEQUIZCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_creation, LAYOUT_FRAGMENTACCOUNTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_certificate_request, LAYOUT_FRAGMENTCERTIFICATEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_certificates, LAYOUT_FRAGMENTCERTIFICATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkride, LAYOUT_FRAGMENTCHECKRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_group, LAYOUT_FRAGMENTCOURSEGROUP);
    // fragment_course_progress is registered once here, though its case accepts three tags from
    // the layout-sw600dp, default and layout-land folders.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_progress, LAYOUT_FRAGMENTCOURSEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faahandbooks, LAYOUT_FRAGMENTFAAHANDBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_figure, LAYOUT_FRAGMENTFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flashcard_question, LAYOUT_FRAGMENTFLASHCARDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flashcard_quiz, LAYOUT_FRAGMENTFLASHCARDQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flashcard_viewpage, LAYOUT_FRAGMENTFLASHCARDVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handbook, LAYOUT_FRAGMENTHANDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_history, LAYOUT_FRAGMENTLEARNINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_history_categories, LAYOUT_FRAGMENTLEARNINGHISTORYCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maneuver, LAYOUT_FRAGMENTMANEUVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_drawer, LAYOUT_FRAGMENTNAVDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_session, LAYOUT_FRAGMENTNEWSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_study_session, LAYOUT_FRAGMENTNEWSTUDYSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_study_session_categories, LAYOUT_FRAGMENTNEWSTUDYSESSIONCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_study_session_choose_mode, LAYOUT_FRAGMENTNEWSTUDYSESSIONCHOOSEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_study_session_choose_type, LAYOUT_FRAGMENTNEWSTUDYSESSIONCHOOSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_study_session_question_quantity, LAYOUT_FRAGMENTNEWSTUDYSESSIONQUESTIONQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_study_session_question_search, LAYOUT_FRAGMENTNEWSTUDYSESSIONQUESTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_preview, LAYOUT_FRAGMENTPURCHASEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_drawer, LAYOUT_FRAGMENTQUESTIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_quantity, LAYOUT_FRAGMENTQUESTIONQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_viewpage, LAYOUT_FRAGMENTQUESTIONVIEWPAGE);
    // fragment_quiz is registered once here, though its case tells four variant tags apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_new_quiz, LAYOUT_FRAGMENTQUIZNEWQUIZ);
    // fragment_quiz_results receives internal id 50, the last one resolved by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_results, LAYOUT_FRAGMENTQUIZRESULTS);
    // fragment_resource receives 51, so every layout from here down is resolved by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resource, LAYOUT_FRAGMENTRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resources, LAYOUT_FRAGMENTRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_purchase, LAYOUT_FRAGMENTRESTOREPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_quiz, LAYOUT_FRAGMENTREVIEWQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standards, LAYOUT_FRAGMENTSTANDARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standards_drawer, LAYOUT_FRAGMENTSTANDARDSDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_resources, LAYOUT_FRAGMENTSTUDYRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studysession, LAYOUT_FRAGMENTSTUDYSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_disclaimer, LAYOUT_FRAGMENTTESTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_prep, LAYOUT_FRAGMENTTESTPREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_guide, LAYOUT_FRAGMENTUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_volume, LAYOUT_FRAGMENTVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_volumes, LAYOUT_FRAGMENTVOLUMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer, LAYOUT_ITEMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_preview, LAYOUT_ITEMCOURSEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_category, LAYOUT_ITEMHISTORYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_detail, LAYOUT_ITEMHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_group, LAYOUT_ITEMHORIZONTALGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nested_course_group, LAYOUT_ITEMNESTEDCOURSEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_search, LAYOUT_ITEMQUESTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_content_view, LAYOUT_ITEMRELATEDCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standards, LAYOUT_ITEMSTANDARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standards_content, LAYOUT_ITEMSTANDARDSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_resource_pdf, LAYOUT_ITEMSTUDYRESOURCEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_session_type, LAYOUT_ITEMSTUDYSESSIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumbnail_card_view, LAYOUT_ITEMTHUMBNAILCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_volume_quiz, LAYOUT_ITEMVOLUMEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_audio_layout, LAYOUT_MINIAUDIOLAYOUT);
    // This final entry gives review_quiz_thumbnail_layout id 85, the top of the range that
    // getDataBinder dispatches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_quiz_thumbnail_layout, LAYOUT_REVIEWQUIZTHUMBNAILLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts only the exact tag strings
   * listed for that layout and constructs the binding class for the matching variant, passing the
   * caller's component and root view through unchanged. Every case either returns a new binding or
   * throws IllegalArgumentException; none falls through to the next case.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId must be a value from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id. The cases use
    // the LAYOUT_ constants, so a raw resource id would match none of them and reach the final
    // return null.
    switch(internalId) {
      // Tags take the form folder/name_0; for example, 'layout/activity_course_0' marks the
      // default folder's activity_course. A case with one accepted tag means the layout has no
      // qualifier variants. The literal sits on the left of equals, so a tag object of another
      // type simply fails to match instead of throwing.
      case  LAYOUT_ACTIVITYCOURSE: {
        if ("layout/activity_course_0".equals(tag)) {
          return new CourseActivityBindingImpl(component, view);
        }
        // This is reached when the tag is non-null but names no accepted variant, such as
        // 'layout-land/activity_course_0'. The message includes the received tag so the inflated
        // resource can be identified.
        throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSES: {
        if ("layout/activity_courses_0".equals(tag)) {
          return new CoursesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_courses is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXO: {
        if ("layout/activity_exo_0".equals(tag)) {
          return new ExoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAAHANDBOOK: {
        if ("layout/activity_faahandbook_0".equals(tag)) {
          return new FaaHandbookActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faahandbook is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIGURE: {
        if ("layout/activity_figure_0".equals(tag)) {
          return new FigureActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_figure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZ: {
        if ("layout/activity_quiz_0".equals(tag)) {
          return new QuizActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCE: {
        if ("layout/activity_resource_0".equals(tag)) {
          return new ResourceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTANDARDS: {
        if ("layout/activity_standards_0".equals(tag)) {
          return new StandardsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYRESOURCE: {
        if ("layout/activity_study_resource_0".equals(tag)) {
          return new StudyResourcesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYBUDDY: {
        if ("layout/activity_studybuddy_0".equals(tag)) {
          return new StudyBuddyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_studybuddy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVACTIVATION: {
        if ("layout/activity_tv_activation_0".equals(tag)) {
          return new TVActivationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERGUIDE: {
        if ("layout/activity_user_guide_0".equals(tag)) {
          return new UserGuideActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_guide is invalid. Received: " + tag);
      }
      // There are two variants: the default folder and sw600dp portrait. No sw600dp landscape or
      // plain land tag is listed, so a view carrying either would reach the exception below.
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new VideoPlayerActivityBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/activity_video_player_0".equals(tag)) {
          return new VideoPlayerActivityBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOLUME: {
        if ("layout/activity_volume_0".equals(tag)) {
          return new VolumeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOCONTROLLERLAYOUT: {
        if ("layout/audio_controller_layout_0".equals(tag)) {
          return new AudioControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_controller_layout is invalid. Received: " + tag);
      }
      // This binding class is written with its full package name instead of an import. It is
      // therefore a different class from the unqualified ThumbnailCardViewBindingImpl that
      // item_thumbnail_card_view constructs in internalGetViewDataBinding1.
      case  LAYOUT_COMPONENTTHUMBNAILCARD: {
        if ("layout/component_thumbnail_card_0".equals(tag)) {
          return new com.syvodex.pilottraining.ui.component.ThumbnailCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_thumbnail_card is invalid. Received: " + tag);
      }
      // Like the thumbnail card above, this binding is fully qualified in the ui.component
      // package. It is separate from the unqualified VolumeQuizViewBindingImpl used for
      // item_volume_quiz.
      case  LAYOUT_COMPONENTVOLUMEQUIZCARD: {
        if ("layout/component_volume_quiz_card_0".equals(tag)) {
          return new com.syvodex.pilottraining.ui.component.VolumeQuizViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_volume_quiz_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new AccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTCREATION: {
        if ("layout/fragment_account_creation_0".equals(tag)) {
          return new AccountCreationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new CategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCERTIFICATEREQUEST: {
        if ("layout/fragment_certificate_request_0".equals(tag)) {
          return new CertificateRequestFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_certificate_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCERTIFICATES: {
        if ("layout/fragment_certificates_0".equals(tag)) {
          return new CertificatesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_certificates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKRIDE: {
        if ("layout/fragment_checkride_0".equals(tag)) {
          return new CheckridePrepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkride is invalid. Received: " + tag);
      }
      // fragment_course has default, sw600dp portrait and sw600dp landscape files, each bound by
      // its own class. Each equals compares the whole string, so the order of these checks does
      // not change which class is chosen.
      case  LAYOUT_FRAGMENTCOURSE: {
        if ("layout/fragment_course_0".equals(tag)) {
          return new CourseFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_course_0".equals(tag)) {
          return new CourseFragmentBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_course_0".equals(tag)) {
          return new CourseFragmentBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      // The layout fragment_course_group is bound by CoursesFragmentBindingImpl. Layout names and
      // binding class names do not always line up here, so trace a binding by its layout tag, not
      // by guessing the class name.
      case  LAYOUT_FRAGMENTCOURSEGROUP: {
        if ("layout/fragment_course_group_0".equals(tag)) {
          return new CoursesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_group is invalid. Received: " + tag);
      }
      // The three variants differ by folder: layout-sw600dp (smallest width of at least 600dp, any
      // orientation), layout-land (landscape) and the default. Android's resource selection
      // decides which file is inflated, and so which tag the root carries; this code only reads
      // that outcome.
      case  LAYOUT_FRAGMENTCOURSEPROGRESS: {
        if ("layout-sw600dp/fragment_course_progress_0".equals(tag)) {
          return new CourseProgressFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_course_progress_0".equals(tag)) {
          return new CourseProgressFragmentBindingImpl(component, view);
        }
        if ("layout-land/fragment_course_progress_0".equals(tag)) {
          return new CourseProgressFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAAHANDBOOKS: {
        if ("layout/fragment_faahandbooks_0".equals(tag)) {
          return new FaaHandbooksFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faahandbooks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIGURE: {
        if ("layout/fragment_figure_0".equals(tag)) {
          return new FigureFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_figure is invalid. Received: " + tag);
      }
      // All three flashcard_question variants build distinct classes. Adding a fourth resource
      // folder for this layout would need a new branch here and a new key in InnerLayoutIdLookup.
      case  LAYOUT_FRAGMENTFLASHCARDQUESTION: {
        if ("layout/fragment_flashcard_question_0".equals(tag)) {
          return new FlashcardQuestionFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_flashcard_question_0".equals(tag)) {
          return new FlashcardQuestionFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_flashcard_question_0".equals(tag)) {
          return new FlashcardQuestionFragmentBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flashcard_question is invalid. Received: " + tag);
      }
      // The sw600dp portrait check comes first here, while other cases test the default tag first.
      // Because the matches are exact, the sequence is irrelevant to the result.
      case  LAYOUT_FRAGMENTFLASHCARDQUIZ: {
        if ("layout-sw600dp-port/fragment_flashcard_quiz_0".equals(tag)) {
          return new FlashcardQuizFragmentBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_flashcard_quiz_0".equals(tag)) {
          return new FlashcardQuizFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_flashcard_quiz_0".equals(tag)) {
          return new FlashcardQuizFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flashcard_quiz is invalid. Received: " + tag);
      }
      // fragment_flashcard_viewpage is bound by the FlashcardFragmentBinding family, not by a
      // class named after the viewpage layout.
      case  LAYOUT_FRAGMENTFLASHCARDVIEWPAGE: {
        if ("layout/fragment_flashcard_viewpage_0".equals(tag)) {
          return new FlashcardFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_flashcard_viewpage_0".equals(tag)) {
          return new FlashcardFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_flashcard_viewpage_0".equals(tag)) {
          return new FlashcardFragmentBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flashcard_viewpage is invalid. Received: " + tag);
      }
      // fragment_handbook builds FaaHandbookFragmentBindingImpl, the singular handbook binding.
      // The plural fragment_faahandbooks above builds FaaHandbooksFragmentBindingImpl. The names
      // differ by one letter, so keep them apart when editing.
      case  LAYOUT_FRAGMENTHANDBOOK: {
        if ("layout/fragment_handbook_0".equals(tag)) {
          return new FaaHandbookFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_handbook is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEARNINGHISTORY: {
        if ("layout/fragment_learning_history_0".equals(tag)) {
          return new LearningHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learning_history is invalid. Received: " + tag);
      }
      // The categories layout for learning history is bound by a class carrying DialogFragment in
      // its name, though nothing in this mapper treats it differently from other layouts.
      case  LAYOUT_FRAGMENTLEARNINGHISTORYCATEGORIES: {
        if ("layout/fragment_learning_history_categories_0".equals(tag)) {
          return new LearningHistoryCategoriesDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learning_history_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANEUVER: {
        if ("layout/fragment_maneuver_0".equals(tag)) {
          return new ManeuverFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maneuver is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVDRAWER: {
        if ("layout/fragment_nav_drawer_0".equals(tag)) {
          return new NavDrawerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_drawer is invalid. Received: " + tag);
      }
      // fragment_new_session builds NewSessionDialogFragmentBindingImpl. It is distinct from
      // fragment_new_study_session just below, which builds NewStudySessionBindingImpl.
      case  LAYOUT_FRAGMENTNEWSESSION: {
        if ("layout/fragment_new_session_0".equals(tag)) {
          return new NewSessionDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_session is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTUDYSESSION: {
        if ("layout/fragment_new_study_session_0".equals(tag)) {
          return new NewStudySessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_study_session is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTUDYSESSIONCATEGORIES: {
        if ("layout/fragment_new_study_session_categories_0".equals(tag)) {
          return new NewStudySessionCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_study_session_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTUDYSESSIONCHOOSEMODE: {
        if ("layout/fragment_new_study_session_choose_mode_0".equals(tag)) {
          return new NewStudySessionChooseModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_study_session_choose_mode is invalid. Received: " + tag);
      }
      // choose_type has three variants, with the sw600dp portrait tag tested first. Each variant
      // maps to its own class in the studysession package.
      case  LAYOUT_FRAGMENTNEWSTUDYSESSIONCHOOSETYPE: {
        if ("layout-sw600dp-port/fragment_new_study_session_choose_type_0".equals(tag)) {
          return new NewStudySessionChooseTypeBindingSw600dpPortImpl(component, view);
        }
        if ("layout/fragment_new_study_session_choose_type_0".equals(tag)) {
          return new NewStudySessionChooseTypeBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_new_study_session_choose_type_0".equals(tag)) {
          return new NewStudySessionChooseTypeBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_study_session_choose_type is invalid. Received: " + tag);
      }
      // This study-session quantity layout has three variants. The separate
      // fragment_question_quantity layout further down has only a default file and a different
      // binding class.
      case  LAYOUT_FRAGMENTNEWSTUDYSESSIONQUESTIONQUANTITY: {
        if ("layout/fragment_new_study_session_question_quantity_0".equals(tag)) {
          return new NewStudySessionQuestionQuantityFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_new_study_session_question_quantity_0".equals(tag)) {
          return new NewStudySessionQuestionQuantityFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_new_study_session_question_quantity_0".equals(tag)) {
          return new NewStudySessionQuestionQuantityFragmentBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_study_session_question_quantity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTUDYSESSIONQUESTIONSEARCH: {
        if ("layout/fragment_new_study_session_question_search_0".equals(tag)) {
          return new NewStudySessionQuestionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_study_session_question_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEPREVIEW: {
        if ("layout/fragment_purchase_preview_0".equals(tag)) {
          return new PurchasePreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONDRAWER: {
        if ("layout/fragment_question_drawer_0".equals(tag)) {
          return new QuestionDrawerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_drawer is invalid. Received: " + tag);
      }
      // This single-variant quantity layout is bound by QuestionQuantityFragmentBindingImpl, not
      // by the NewStudySession quantity classes above.
      case  LAYOUT_FRAGMENTQUESTIONQUANTITY: {
        if ("layout/fragment_question_quantity_0".equals(tag)) {
          return new QuestionQuantityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_quantity is invalid. Received: " + tag);
      }
      // fragment_question_viewpage is bound by the QuestionFragmentBinding family in three
      // variants, with the sw600dp tags tested before the default one.
      case  LAYOUT_FRAGMENTQUESTIONVIEWPAGE: {
        if ("layout-sw600dp-port/fragment_question_viewpage_0".equals(tag)) {
          return new QuestionFragmentBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_question_viewpage_0".equals(tag)) {
          return new QuestionFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_question_viewpage_0".equals(tag)) {
          return new QuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_viewpage is invalid. Received: " + tag);
      }
      // 'layout-sw600dp/fragment_quiz_0' and 'layout-sw600dp-land/fragment_quiz_0' share a prefix.
      // Because equals compares whole strings, testing the longer one first or last makes no
      // difference.
      case  LAYOUT_FRAGMENTQUIZ: {
        if ("layout-sw600dp-land/fragment_quiz_0".equals(tag)) {
          return new QuizFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/fragment_quiz_0".equals(tag)) {
          return new QuizFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_quiz_0".equals(tag)) {
          return new QuizFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_quiz_0".equals(tag)) {
          return new QuizFragmentBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZNEWQUIZ: {
        if ("layout/fragment_quiz_new_quiz_0".equals(tag)) {
          return new QuizNewQuizFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_new_quiz is invalid. Received: " + tag);
      }
      // This is the last case of this method. fragment_quiz_results has internal id 50 and three
      // variants: default plus sw600dp landscape and portrait.
      case  LAYOUT_FRAGMENTQUIZRESULTS: {
        if ("layout-sw600dp-land/fragment_quiz_results_0".equals(tag)) {
          return new QuizResultsFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_quiz_results_0".equals(tag)) {
          return new QuizResultsFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_quiz_results_0".equals(tag)) {
          return new QuizResultsFragmentBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_results is invalid. Received: " + tag);
      }
    }
    // This is reached only for an internalId with no case above, such as 0 or anything over 50.
    // getDataBinder never sends those here, because it calls this method only for positive ids
    // whose (id - 1) / 50 is 0.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 85, with the same contract as
   * internalGetViewDataBinding0. An accepted tag yields a new binding, an unknown tag throws
   * IllegalArgumentException, and an id outside this block yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the second block. fragment_resource is id 51, selected by (51 -
      // 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_FRAGMENTRESOURCE: {
        if ("layout/fragment_resource_0".equals(tag)) {
          return new ResourceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESOURCES: {
        if ("layout/fragment_resources_0".equals(tag)) {
          return new ResourcesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTOREPURCHASE: {
        if ("layout/fragment_restore_purchase_0".equals(tag)) {
          return new RestorePurchaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restore_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWQUIZ: {
        if ("layout/fragment_review_quiz_0".equals(tag)) {
          return new ReviewQuizFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new SignInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTANDARDS: {
        if ("layout/fragment_standards_0".equals(tag)) {
          return new StandardsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_standards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTANDARDSDRAWER: {
        if ("layout/fragment_standards_drawer_0".equals(tag)) {
          return new StandardsDrawerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_standards_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYRESOURCES: {
        if ("layout/fragment_study_resources_0".equals(tag)) {
          return new StudyResourcesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYSESSION: {
        if ("layout/fragment_studysession_0".equals(tag)) {
          return new StudySessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_studysession is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTDISCLAIMER: {
        if ("layout/fragment_test_disclaimer_0".equals(tag)) {
          return new TestDisclaimerDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_disclaimer is invalid. Received: " + tag);
      }
      // fragment_test_prep accepts three tags: default, sw600dp portrait and sw600dp landscape.
      case  LAYOUT_FRAGMENTTESTPREP: {
        if ("layout/fragment_test_prep_0".equals(tag)) {
          return new TestPrepFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_test_prep_0".equals(tag)) {
          return new TestPrepFragmentBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_test_prep_0".equals(tag)) {
          return new TestPrepFragmentBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_prep is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERGUIDE: {
        if ("layout/fragment_user_guide_0".equals(tag)) {
          return new UserGuideFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_guide is invalid. Received: " + tag);
      }
      // fragment_video_player has four variants, including a plain layout-land one. Unlike
      // activity_video_player, it covers every combination listed for this layout.
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if ("layout-land/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerFragmentBindingLandImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerFragmentBindingSw600dpPortImpl(component, view);
        }
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerFragmentBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOLUME: {
        if ("layout/fragment_volume_0".equals(tag)) {
          return new VolumeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_volume is invalid. Received: " + tag);
      }
      // fragment_volumes has a default file plus sw600dp landscape and portrait files.
      // fragment_volume above has only the default.
      case  LAYOUT_FRAGMENTVOLUMES: {
        if ("layout/fragment_volumes_0".equals(tag)) {
          return new VolumesFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_volumes_0".equals(tag)) {
          return new VolumesFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_volumes_0".equals(tag)) {
          return new VolumesFragmentBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_volumes is invalid. Received: " + tag);
      }
      // No import names AnswerItemBindingImpl, so Java resolves it in this file's own package,
      // com.syvodex.pilottraining. The same rule applies to CourseItemBindingImpl,
      // ThumbnailCardViewBindingImpl and VolumeQuizViewBindingImpl below.
      case  LAYOUT_ITEMANSWER: {
        if ("layout/item_answer_0".equals(tag)) {
          return new AnswerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + tag);
      }
      // item_category is bound by CategoryCellBindingImpl from the categories package.
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new CategoryCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSE: {
        if ("layout/item_course_0".equals(tag)) {
          return new CourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
      }
      // item_course_preview is bound by PurchasePreviewCellBindingImpl from the purchasepreview
      // package.
      case  LAYOUT_ITEMCOURSEPREVIEW: {
        if ("layout/item_course_preview_0".equals(tag)) {
          return new PurchasePreviewCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_preview is invalid. Received: " + tag);
      }
      // item_history has default and sw600dp portrait and landscape variants. A history row may
      // get a different binding class on a large screen than on a phone, depending on the inflated
      // file.
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new HistoryItemBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/item_history_0".equals(tag)) {
          return new HistoryItemBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw600dp-land/item_history_0".equals(tag)) {
          return new HistoryItemBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      // item_history_category uses a binding from the learninghistory package, while item_history
      // and item_history_detail use classes from the course package.
      case  LAYOUT_ITEMHISTORYCATEGORY: {
        if ("layout/item_history_category_0".equals(tag)) {
          return new LearningHistoryCategoryFragmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYDETAIL: {
        if ("layout/item_history_detail_0".equals(tag)) {
          return new HistoryItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_detail is invalid. Received: " + tag);
      }
      // item_horizontal_group is bound by the NestedBinding family, one class per folder variant.
      case  LAYOUT_ITEMHORIZONTALGROUP: {
        if ("layout/item_horizontal_group_0".equals(tag)) {
          return new NestedBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/item_horizontal_group_0".equals(tag)) {
          return new NestedBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp-port/item_horizontal_group_0".equals(tag)) {
          return new NestedBindingSw600dpPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_group is invalid. Received: " + tag);
      }
      // item_nested_course_group builds NestingHomeScreenBindingImpl. Despite the similar wording,
      // it is not one of the NestedBinding classes used for item_horizontal_group.
      case  LAYOUT_ITEMNESTEDCOURSEGROUP: {
        if ("layout/item_nested_course_group_0".equals(tag)) {
          return new NestingHomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nested_course_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTION: {
        if ("layout/item_question_0".equals(tag)) {
          return new QuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONSEARCH: {
        if ("layout/item_question_search_0".equals(tag)) {
          return new QuestionSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDCONTENTVIEW: {
        if ("layout/item_related_content_view_0".equals(tag)) {
          return new RelatedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_content_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTANDARDS: {
        if ("layout/item_standards_0".equals(tag)) {
          return new StandardsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_standards is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTANDARDSCONTENT: {
        if ("layout/item_standards_content_0".equals(tag)) {
          return new StandardsItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_standards_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYRESOURCEPDF: {
        if ("layout/item_study_resource_pdf_0".equals(tag)) {
          return new StudyResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_resource_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYSESSIONTYPE: {
        if ("layout/item_study_session_type_0".equals(tag)) {
          return new StudySessionTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_session_type is invalid. Received: " + tag);
      }
      // This unqualified name resolves in this file's own package. It is not the
      // com.syvodex.pilottraining.ui.component class that component_thumbnail_card constructs in
      // internalGetViewDataBinding0.
      case  LAYOUT_ITEMTHUMBNAILCARDVIEW: {
        if ("layout/item_thumbnail_card_view_0".equals(tag)) {
          return new ThumbnailCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumbnail_card_view is invalid. Received: " + tag);
      }
      // This is likewise the same-package VolumeQuizViewBindingImpl, distinct from the
      // ui.component class used for component_volume_quiz_card.
      case  LAYOUT_ITEMVOLUMEQUIZ: {
        if ("layout/item_volume_quiz_0".equals(tag)) {
          return new VolumeQuizViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_volume_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_MINIAUDIOLAYOUT: {
        if ("layout/mini_audio_layout_0".equals(tag)) {
          return new MiniAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_audio_layout is invalid. Received: " + tag);
      }
      // This is the final case, internal id 85. A layout added after it must stay within 100 to
      // remain in this method.
      case  LAYOUT_REVIEWQUIZTHUMBNAILLAYOUT: {
        if ("layout/review_quiz_thumbnail_layout_0".equals(tag)) {
          return new ReviewQuizThumbnailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_quiz_thumbnail_layout is invalid. Received: " + tag);
      }
    }
    // This is unreachable from getDataBinder, which sends only ids 51 to 85 here, and each of
    // those has a case above.
    return null;
  }

  /**
   * Resolves the binding for a layout with a single root view. An unregistered layout id gives
   * null rather than an exception, which tells the caller that this mapper does not handle the
   * layout. A registered layout always yields a binding or an exception, never null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. An R.layout id with no data-binding entry
    // here, for example one from another module, therefore gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views of other layouts
      // are never checked for one.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to any variant, so this is
      // treated as a hard error. The RuntimeException is thrown before either switch method runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the ids in blocks of 50. For example, id 24 (fragment_course)
      // gives 23 / 50 = 0, and id 66 (item_answer) gives 65 / 50 = 1. A layout's case must sit in
      // the method that its block number selects, or the switch there will miss it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for unregistered layout ids. With the ids fixed at 1 to 85, the block switch
    // above always matches 0 or 1, so registered ids never get here.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It applies the same registration
   * and tag checks to views[0] as the single-view overload, but does not construct a binding: once
   * those checks pass, it returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the tags on views[1] onward are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
      }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id. All qualifier variants of a layout
   * map to the same id, so the result identifies the layout, not the variant.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same result as an unrecognized tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys loads that nested class for the first time, so its map is
    // built on the first call, not when this class loads. For example,
    // 'layout-sw600dp-land/fragment_course_0' yields R.layout.fragment_course, just as
    // 'layout/fragment_course_0' does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing. Returning tmpVal directly for a missing key
    // would throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding-variable id, read from InnerBrLookup.
   * SparseArray.get returns null for absent keys, so any id outside 0 to 221 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first access initializes InnerBrLookup and builds its 222 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with a new instance of the mapper from
   * androidx.databinding.library.baseAdapters, the only dependency declared here. The capacity of
   * 1 matches that single entry. Each call allocates fresh objects, so a caller needing the same
   * instances must keep the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The map lives in a separate nested class. Because Java initializes a class only on first use,
   * the static block below runs when getLayoutId first reads sKeys, not when DataBinderMapperImpl
   * itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 118 entries, one for each accepted tag, so layouts with variants appear several times.
     * The map is static and shared, and only the static block below writes to it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(118);

    static {
      // Keys must be exactly the strings compared in the two switch methods. A variant added to a
      // case without a key here makes getLayoutId return 0 for that tag, even though getDataBinder
      // would accept it.
      sKeys.put("layout/activity_course_0", com.syvodex.pilottraining.R.layout.activity_course);
      sKeys.put("layout/activity_courses_0", com.syvodex.pilottraining.R.layout.activity_courses);
      sKeys.put("layout/activity_exo_0", com.syvodex.pilottraining.R.layout.activity_exo);
      sKeys.put("layout/activity_faahandbook_0", com.syvodex.pilottraining.R.layout.activity_faahandbook);
      sKeys.put("layout/activity_figure_0", com.syvodex.pilottraining.R.layout.activity_figure);
      sKeys.put("layout/activity_quiz_0", com.syvodex.pilottraining.R.layout.activity_quiz);
      sKeys.put("layout/activity_resource_0", com.syvodex.pilottraining.R.layout.activity_resource);
      sKeys.put("layout/activity_standards_0", com.syvodex.pilottraining.R.layout.activity_standards);
      sKeys.put("layout/activity_study_resource_0", com.syvodex.pilottraining.R.layout.activity_study_resource);
      sKeys.put("layout/activity_studybuddy_0", com.syvodex.pilottraining.R.layout.activity_studybuddy);
      sKeys.put("layout/activity_tv_activation_0", com.syvodex.pilottraining.R.layout.activity_tv_activation);
      sKeys.put("layout/activity_user_guide_0", com.syvodex.pilottraining.R.layout.activity_user_guide);
      sKeys.put("layout/activity_video_player_0", com.syvodex.pilottraining.R.layout.activity_video_player);
      // This second key for activity_video_player, the sw600dp portrait tag, maps to the same
      // R.layout.activity_video_player as the default tag. Only getDataBinder tells these variants
      // apart.
      sKeys.put("layout-sw600dp-port/activity_video_player_0", com.syvodex.pilottraining.R.layout.activity_video_player);
      sKeys.put("layout/activity_volume_0", com.syvodex.pilottraining.R.layout.activity_volume);
      sKeys.put("layout/audio_controller_layout_0", com.syvodex.pilottraining.R.layout.audio_controller_layout);
      sKeys.put("layout/component_thumbnail_card_0", com.syvodex.pilottraining.R.layout.component_thumbnail_card);
      sKeys.put("layout/component_volume_quiz_card_0", com.syvodex.pilottraining.R.layout.component_volume_quiz_card);
      sKeys.put("layout/fragment_account_0", com.syvodex.pilottraining.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_creation_0", com.syvodex.pilottraining.R.layout.fragment_account_creation);
      sKeys.put("layout/fragment_category_0", com.syvodex.pilottraining.R.layout.fragment_category);
      sKeys.put("layout/fragment_certificate_request_0", com.syvodex.pilottraining.R.layout.fragment_certificate_request);
      sKeys.put("layout/fragment_certificates_0", com.syvodex.pilottraining.R.layout.fragment_certificates);
      sKeys.put("layout/fragment_checkride_0", com.syvodex.pilottraining.R.layout.fragment_checkride);
      sKeys.put("layout/fragment_course_0", com.syvodex.pilottraining.R.layout.fragment_course);
      sKeys.put("layout-sw600dp-port/fragment_course_0", com.syvodex.pilottraining.R.layout.fragment_course);
      sKeys.put("layout-sw600dp-land/fragment_course_0", com.syvodex.pilottraining.R.layout.fragment_course);
      sKeys.put("layout/fragment_course_group_0", com.syvodex.pilottraining.R.layout.fragment_course_group);
      // The three fragment_course_progress tags, sw600dp, default and land, all map to
      // R.layout.fragment_course_progress, matching the three branches of its case.
      sKeys.put("layout-sw600dp/fragment_course_progress_0", com.syvodex.pilottraining.R.layout.fragment_course_progress);
      sKeys.put("layout/fragment_course_progress_0", com.syvodex.pilottraining.R.layout.fragment_course_progress);
      sKeys.put("layout-land/fragment_course_progress_0", com.syvodex.pilottraining.R.layout.fragment_course_progress);
      sKeys.put("layout/fragment_faahandbooks_0", com.syvodex.pilottraining.R.layout.fragment_faahandbooks);
      sKeys.put("layout/fragment_figure_0", com.syvodex.pilottraining.R.layout.fragment_figure);
      sKeys.put("layout/fragment_flashcard_question_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_question);
      sKeys.put("layout-sw600dp-land/fragment_flashcard_question_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_question);
      sKeys.put("layout-sw600dp-port/fragment_flashcard_question_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_question);
      sKeys.put("layout-sw600dp-port/fragment_flashcard_quiz_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_quiz);
      sKeys.put("layout-sw600dp-land/fragment_flashcard_quiz_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_quiz);
      sKeys.put("layout/fragment_flashcard_quiz_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_quiz);
      sKeys.put("layout/fragment_flashcard_viewpage_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_viewpage);
      sKeys.put("layout-sw600dp-land/fragment_flashcard_viewpage_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_viewpage);
      sKeys.put("layout-sw600dp-port/fragment_flashcard_viewpage_0", com.syvodex.pilottraining.R.layout.fragment_flashcard_viewpage);
      sKeys.put("layout/fragment_handbook_0", com.syvodex.pilottraining.R.layout.fragment_handbook);
      sKeys.put("layout/fragment_learning_history_0", com.syvodex.pilottraining.R.layout.fragment_learning_history);
      sKeys.put("layout/fragment_learning_history_categories_0", com.syvodex.pilottraining.R.layout.fragment_learning_history_categories);
      sKeys.put("layout/fragment_maneuver_0", com.syvodex.pilottraining.R.layout.fragment_maneuver);
      sKeys.put("layout/fragment_nav_drawer_0", com.syvodex.pilottraining.R.layout.fragment_nav_drawer);
      sKeys.put("layout/fragment_new_session_0", com.syvodex.pilottraining.R.layout.fragment_new_session);
      sKeys.put("layout/fragment_new_study_session_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session);
      sKeys.put("layout/fragment_new_study_session_categories_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_categories);
      sKeys.put("layout/fragment_new_study_session_choose_mode_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_choose_mode);
      sKeys.put("layout-sw600dp-port/fragment_new_study_session_choose_type_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_choose_type);
      sKeys.put("layout/fragment_new_study_session_choose_type_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_choose_type);
      sKeys.put("layout-sw600dp-land/fragment_new_study_session_choose_type_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_choose_type);
      sKeys.put("layout/fragment_new_study_session_question_quantity_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_question_quantity);
      sKeys.put("layout-sw600dp-land/fragment_new_study_session_question_quantity_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_question_quantity);
      sKeys.put("layout-sw600dp-port/fragment_new_study_session_question_quantity_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_question_quantity);
      sKeys.put("layout/fragment_new_study_session_question_search_0", com.syvodex.pilottraining.R.layout.fragment_new_study_session_question_search);
      sKeys.put("layout/fragment_purchase_preview_0", com.syvodex.pilottraining.R.layout.fragment_purchase_preview);
      sKeys.put("layout/fragment_question_drawer_0", com.syvodex.pilottraining.R.layout.fragment_question_drawer);
      sKeys.put("layout/fragment_question_quantity_0", com.syvodex.pilottraining.R.layout.fragment_question_quantity);
      sKeys.put("layout-sw600dp-port/fragment_question_viewpage_0", com.syvodex.pilottraining.R.layout.fragment_question_viewpage);
      sKeys.put("layout-sw600dp-land/fragment_question_viewpage_0", com.syvodex.pilottraining.R.layout.fragment_question_viewpage);
      sKeys.put("layout/fragment_question_viewpage_0", com.syvodex.pilottraining.R.layout.fragment_question_viewpage);
      // All four fragment_quiz tags map to the one R.layout.fragment_quiz id. This is the largest
      // group of keys sharing a value in this map.
      sKeys.put("layout-sw600dp-land/fragment_quiz_0", com.syvodex.pilottraining.R.layout.fragment_quiz);
      sKeys.put("layout-sw600dp/fragment_quiz_0", com.syvodex.pilottraining.R.layout.fragment_quiz);
      sKeys.put("layout/fragment_quiz_0", com.syvodex.pilottraining.R.layout.fragment_quiz);
      sKeys.put("layout-sw600dp-port/fragment_quiz_0", com.syvodex.pilottraining.R.layout.fragment_quiz);
      sKeys.put("layout/fragment_quiz_new_quiz_0", com.syvodex.pilottraining.R.layout.fragment_quiz_new_quiz);
      sKeys.put("layout-sw600dp-land/fragment_quiz_results_0", com.syvodex.pilottraining.R.layout.fragment_quiz_results);
      sKeys.put("layout/fragment_quiz_results_0", com.syvodex.pilottraining.R.layout.fragment_quiz_results);
      sKeys.put("layout-sw600dp-port/fragment_quiz_results_0", com.syvodex.pilottraining.R.layout.fragment_quiz_results);
      sKeys.put("layout/fragment_resource_0", com.syvodex.pilottraining.R.layout.fragment_resource);
      sKeys.put("layout/fragment_resources_0", com.syvodex.pilottraining.R.layout.fragment_resources);
      sKeys.put("layout/fragment_restore_purchase_0", com.syvodex.pilottraining.R.layout.fragment_restore_purchase);
      sKeys.put("layout/fragment_review_quiz_0", com.syvodex.pilottraining.R.layout.fragment_review_quiz);
      sKeys.put("layout/fragment_sign_in_0", com.syvodex.pilottraining.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_standards_0", com.syvodex.pilottraining.R.layout.fragment_standards);
      sKeys.put("layout/fragment_standards_drawer_0", com.syvodex.pilottraining.R.layout.fragment_standards_drawer);
      sKeys.put("layout/fragment_study_resources_0", com.syvodex.pilottraining.R.layout.fragment_study_resources);
      sKeys.put("layout/fragment_studysession_0", com.syvodex.pilottraining.R.layout.fragment_studysession);
      sKeys.put("layout/fragment_test_disclaimer_0", com.syvodex.pilottraining.R.layout.fragment_test_disclaimer);
      sKeys.put("layout/fragment_test_prep_0", com.syvodex.pilottraining.R.layout.fragment_test_prep);
      sKeys.put("layout-sw600dp-port/fragment_test_prep_0", com.syvodex.pilottraining.R.layout.fragment_test_prep);
      sKeys.put("layout-sw600dp-land/fragment_test_prep_0", com.syvodex.pilottraining.R.layout.fragment_test_prep);
      sKeys.put("layout/fragment_user_guide_0", com.syvodex.pilottraining.R.layout.fragment_user_guide);
      // The four fragment_video_player tags start here, the only ones in this map with a
      // layout-land key besides fragment_course_progress.
      sKeys.put("layout-land/fragment_video_player_0", com.syvodex.pilottraining.R.layout.fragment_video_player);
      sKeys.put("layout-sw600dp-port/fragment_video_player_0", com.syvodex.pilottraining.R.layout.fragment_video_player);
      sKeys.put("layout/fragment_video_player_0", com.syvodex.pilottraining.R.layout.fragment_video_player);
      sKeys.put("layout-sw600dp-land/fragment_video_player_0", com.syvodex.pilottraining.R.layout.fragment_video_player);
      sKeys.put("layout/fragment_volume_0", com.syvodex.pilottraining.R.layout.fragment_volume);
      sKeys.put("layout/fragment_volumes_0", com.syvodex.pilottraining.R.layout.fragment_volumes);
      sKeys.put("layout-sw600dp-land/fragment_volumes_0", com.syvodex.pilottraining.R.layout.fragment_volumes);
      sKeys.put("layout-sw600dp-port/fragment_volumes_0", com.syvodex.pilottraining.R.layout.fragment_volumes);
      sKeys.put("layout/item_answer_0", com.syvodex.pilottraining.R.layout.item_answer);
      sKeys.put("layout/item_category_0", com.syvodex.pilottraining.R.layout.item_category);
      sKeys.put("layout/item_course_0", com.syvodex.pilottraining.R.layout.item_course);
      sKeys.put("layout/item_course_preview_0", com.syvodex.pilottraining.R.layout.item_course_preview);
      sKeys.put("layout/item_history_0", com.syvodex.pilottraining.R.layout.item_history);
      sKeys.put("layout-sw600dp-port/item_history_0", com.syvodex.pilottraining.R.layout.item_history);
      sKeys.put("layout-sw600dp-land/item_history_0", com.syvodex.pilottraining.R.layout.item_history);
      sKeys.put("layout/item_history_category_0", com.syvodex.pilottraining.R.layout.item_history_category);
      sKeys.put("layout/item_history_detail_0", com.syvodex.pilottraining.R.layout.item_history_detail);
      sKeys.put("layout/item_horizontal_group_0", com.syvodex.pilottraining.R.layout.item_horizontal_group);
      sKeys.put("layout-sw600dp-land/item_horizontal_group_0", com.syvodex.pilottraining.R.layout.item_horizontal_group);
      sKeys.put("layout-sw600dp-port/item_horizontal_group_0", com.syvodex.pilottraining.R.layout.item_horizontal_group);
      sKeys.put("layout/item_nested_course_group_0", com.syvodex.pilottraining.R.layout.item_nested_course_group);
      sKeys.put("layout/item_question_0", com.syvodex.pilottraining.R.layout.item_question);
      sKeys.put("layout/item_question_search_0", com.syvodex.pilottraining.R.layout.item_question_search);
      sKeys.put("layout/item_related_content_view_0", com.syvodex.pilottraining.R.layout.item_related_content_view);
      sKeys.put("layout/item_standards_0", com.syvodex.pilottraining.R.layout.item_standards);
      sKeys.put("layout/item_standards_content_0", com.syvodex.pilottraining.R.layout.item_standards_content);
      sKeys.put("layout/item_study_resource_pdf_0", com.syvodex.pilottraining.R.layout.item_study_resource_pdf);
      sKeys.put("layout/item_study_session_type_0", com.syvodex.pilottraining.R.layout.item_study_session_type);
      sKeys.put("layout/item_thumbnail_card_view_0", com.syvodex.pilottraining.R.layout.item_thumbnail_card_view);
      sKeys.put("layout/item_volume_quiz_0", com.syvodex.pilottraining.R.layout.item_volume_quiz);
      sKeys.put("layout/mini_audio_layout_0", com.syvodex.pilottraining.R.layout.mini_audio_layout);
      // This last key covers review_quiz_thumbnail_layout, the layout with internal id 85, so
      // every registered layout has at least one tag in this map.
      sKeys.put("layout/review_quiz_thumbnail_layout_0", com.syvodex.pilottraining.R.layout.review_quiz_thumbnail_layout);
    }
  }

  /**
   * Maps binding-variable ids to their property names, as read by convertBrIdToString. Like
   * InnerLayoutIdLookup, it is a nested class, so its table is filled only on first use.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 222 equals the number of puts below, covering keys 0 through 221
     * with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(222);

    static {
      // Id 0 is '_all', and the remaining names follow in ASCII order, which puts uppercase
      // letters before lowercase. For example, 'showVideoProgress' (165) precedes 'showingBack'
      // (166).
      sKeys.put(0, "_all");
      sKeys.put(1, "actionText");
      sKeys.put(2, "allCategoriesSelected");
      sKeys.put(3, "answerSelected");
      sKeys.put(4, "answers");
      sKeys.put(5, "appVersion");
      sKeys.put(6, "audioOnly");
      sKeys.put(7, "autoplayAudio");
      sKeys.put(8, "autoplayVideo");
      sKeys.put(9, "bitmap");
      sKeys.put(10, "bookmarkSet");
      sKeys.put(11, "castPlayer");
      sKeys.put(12, "categories");
      sKeys.put(13, "certificateUserCourse");
      sKeys.put(14, "certificatesAccessible");
      sKeys.put(15, "checkride");
      sKeys.put(16, "claimCode");
      sKeys.put(17, "claimCodeExpirationDate");
      sKeys.put(18, "claimCodeQRUrl");
      sKeys.put(19, "claimCodeUrl");
      sKeys.put(20, "claimResponseMessage");
      sKeys.put(21, "claimToken");
      sKeys.put(22, "clickListener");
      sKeys.put(23, "contentTab");
      sKeys.put(24, "correctQuestionsCount");
      sKeys.put(25, "correctQuestionsEnabled");
      sKeys.put(26, "correctSelected");
      sKeys.put(27, "course");
      sKeys.put(28, "courseCompletionAlreadyRequested");
      sKeys.put(29, "courseCompletionAvailable");
      sKeys.put(30, "courseGroup");
      sKeys.put(31, "courseGroupName");
      sKeys.put(32, "courseGroupPurchased");
      sKeys.put(33, "courseGroupVisible");
      sKeys.put(34, "courseId");
      sKeys.put(35, "courseName");
      sKeys.put(36, "courseProgress");
      sKeys.put(37, "courses");
      sKeys.put(38, "currentRequestType");
      sKeys.put(39, "devSettingsVisible");
      sKeys.put(40, "displayedCheckrideResources");
      sKeys.put(41, "displayedCourseGroups");
      sKeys.put(42, "displayedHandbooks");
      sKeys.put(43, "displayedManeuvers");
      sKeys.put(44, "displayedPurchasedCourseGroups");
      sKeys.put(45, "displayedResources");
      sKeys.put(46, "displayedStudyResources");
      sKeys.put(47, "displayedVolumes");
      sKeys.put(48, "email");
      sKeys.put(49, "emailConfirmation");
      sKeys.put(50, "endorsementsAvailable");
      sKeys.put(51, "endorsementsEnabled");
      sKeys.put(52, "examEndorsementAlreadyRequested");
      sKeys.put(53, "examEndorsementAvailable");
      sKeys.put(54, "exoPlayer");
      sKeys.put(55, "explanationDisplayed");
      sKeys.put(56, "file");
      sKeys.put(57, "firstName");
      sKeys.put(58, "flashcardIndex");
      sKeys.put(59, "flashcardText");
      sKeys.put(60, "formattedPassingScore");
      sKeys.put(61, "formattedQuestionCount");
      sKeys.put(62, "formattedTestTimeLimit");
      sKeys.put(63, "fullscreen");
      sKeys.put(64, "groundTrainingAlreadyRequested");
      sKeys.put(65, "groundTrainingAvailable");
      sKeys.put(66, "helpLabel");
      // 'incorrectQuestionCount' and 'incorrectQuestionsCount' are separate names with separate
      // ids, 67 and 68. Lookups must use the exact id for the intended name.
      sKeys.put(67, "incorrectQuestionCount");
      sKeys.put(68, "incorrectQuestionsCount");
      sKeys.put(69, "incorrectQuestionsEnabled");
      sKeys.put(70, "incorrectSelected");
      sKeys.put(71, "informationComplete");
      sKeys.put(72, "instructionText");
      sKeys.put(73, "isOpen");
      sKeys.put(74, "item");
      sKeys.put(75, "lastName");
      sKeys.put(76, "listener");
      sKeys.put(77, "loading");
      sKeys.put(78, "location");
      sKeys.put(79, "locationAddress");
      sKeys.put(80, "locationCity");
      sKeys.put(81, "locationCountry");
      sKeys.put(82, "locationState");
      sKeys.put(83, "locationZip");
      sKeys.put(84, "maneuver");
      sKeys.put(85, "markedQuestionCount");
      sKeys.put(86, "maxQuestions");
      sKeys.put(87, "millisUntilFinished");
      sKeys.put(88, "miniIntent");
      sKeys.put(89, "modeSelected");
      sKeys.put(90, "model");
      sKeys.put(91, "navDrawerCourses");
      sKeys.put(92, "navigationOrdinal");
      sKeys.put(93, "newEmail");
      sKeys.put(94, "newPassword");
      sKeys.put(95, "newSessionNextEnabled");
      sKeys.put(96, "newStudySessionNextText");
      sKeys.put(97, "newStudySessionUIState");
      sKeys.put(98, "nextEnabled");
      sKeys.put(99, "noCategoriesSelected");
      sKeys.put(100, "notRemote");
      sKeys.put(101, "notesTab");
      sKeys.put(102, "onNavigationClicked");
      sKeys.put(103, "open");
      sKeys.put(104, "passingScore");
      sKeys.put(105, "password");
      sKeys.put(106, "percentageComplete");
      sKeys.put(107, "phoneNumber");
      sKeys.put(108, "pickerMaxValue");
      sKeys.put(109, "pickerValue");
      sKeys.put(110, "pickerVisible");
      sKeys.put(111, "position");
      sKeys.put(112, "premiumFeatureAccessible");
      sKeys.put(113, "premiumFeaturesEnabled");
      sKeys.put(114, "presentationMode");
      sKeys.put(115, "previousEnabled");
      sKeys.put(116, "primaryButtonText");
      sKeys.put(117, "prod");
      sKeys.put(118, "progressDisplayed");
      sKeys.put(119, "question");
      sKeys.put(120, "questionIndex");
      sKeys.put(121, "questionSearchHeader");
      sKeys.put(122, "questionText");
      sKeys.put(123, "questionTextVisible");
      sKeys.put(124, "questions");
      sKeys.put(125, "quizHeader");
      sKeys.put(126, "quizHistory");
      sKeys.put(127, "quizMode");
      sKeys.put(128, "qvm");
      sKeys.put(129, "readOnly");
      sKeys.put(130, "referencesDisplayed");
      sKeys.put(131, "relatedContent");
      sKeys.put(132, "res");
      sKeys.put(133, "reviewQuiz");
      sKeys.put(134, "reviewVisible");
      sKeys.put(135, "reviewing");
      sKeys.put(136, "scannedClaimCode");
      sKeys.put(137, "screenLandscape");
      sKeys.put(138, "searchQuestionsList");
      sKeys.put(139, "sections");
      sKeys.put(140, "selectedAnswer");
      sKeys.put(141, "selectedAnswerBackground");
      sKeys.put(142, "selectedCategoriesLabel");
      sKeys.put(143, "selectedCourseId");
      sKeys.put(144, "selectedSearchQuestions");
      sKeys.put(145, "sessionType");
      sKeys.put(146, "showExplanation");
      sKeys.put(147, "showFront");
      sKeys.put(148, "showImage");
      sKeys.put(149, "showLoading");
      sKeys.put(150, "showNoSearchResults");
      sKeys.put(151, "showNotes");
      sKeys.put(152, "showPrimaryButton");
      sKeys.put(153, "showProgress");
      sKeys.put(154, "showPurchasedOnly");
      sKeys.put(155, "showQuizHistory");
      sKeys.put(156, "showQuizProgress");
      sKeys.put(157, "showQuizTimer");
      sKeys.put(158, "showReferences");
      sKeys.put(159, "showRelatedContent");
      sKeys.put(160, "showSecondaryButton");
      sKeys.put(161, "showSignIn");
      sKeys.put(162, "showTests");
      sKeys.put(163, "showToggleOnLandscape");
      sKeys.put(164, "showTranscript");
      sKeys.put(165, "showVideoProgress");
      sKeys.put(166, "showingBack");
      sKeys.put(167, "signInEnabled");
      sKeys.put(168, "singleCourse");
      sKeys.put(169, "standardsContent");
      sKeys.put(170, "startTestEnabled");
      sKeys.put(171, "studyBuddyVersion");
      sKeys.put(172, "studyBuddyVisible");
      sKeys.put(173, "tabLayout");
      sKeys.put(174, "tableOfContents");
      sKeys.put(175, "tabsLoaded");
      sKeys.put(176, "tag");
      sKeys.put(177, "tags");
      sKeys.put(178, "takenQuizzesCount");
      sKeys.put(179, "testMode");
      sKeys.put(180, "testOneComplete");
      sKeys.put(181, "testOneCompleteColor");
      sKeys.put(182, "testOneCompleteImageId");
      sKeys.put(183, "testOneRequiredScore");
      sKeys.put(184, "testTimeLimitSec");
      sKeys.put(185, "testTimeRemainingText");
      sKeys.put(186, "testTwoComplete");
      sKeys.put(187, "testTwoCompleteColor");
      sKeys.put(188, "testTwoCompleteImageId");
      sKeys.put(189, "testTwoRequired");
      sKeys.put(190, "testTwoRequiredScore");
      sKeys.put(191, "thumbnailBitmap");
      sKeys.put(192, "title");
      sKeys.put(193, "totalVideos");
      sKeys.put(194, "totalVideosCompleted");
      sKeys.put(195, "totalVideosCompletedPercent");
      sKeys.put(196, "transcriptTab");
      sKeys.put(197, "usc");
      sKeys.put(198, "user");
      sKeys.put(199, "userCourse");
      sKeys.put(200, "userCourseGroup");
      sKeys.put(201, "userCourseGroups");
      sKeys.put(202, "userGuideLabel");
      sKeys.put(203, "userGuidePath");
      sKeys.put(204, "userQuiz");
      sKeys.put(205, "variableState");
      sKeys.put(206, "version");
      sKeys.put(207, "video");
      sKeys.put(208, "videoCasting");
      sKeys.put(209, "videoCompleteImageId");
      sKeys.put(210, "videoContent");
      sKeys.put(211, "videoPlaying");
      sKeys.put(212, "videoSource");
      sKeys.put(213, "videoTitle");
      sKeys.put(214, "videoTranscript");
      sKeys.put(215, "videosComplete");
      sKeys.put(216, "vm");
      sKeys.put(217, "volume");
      sKeys.put(218, "volumeId");
      sKeys.put(219, "volumeName");
      sKeys.put(220, "wingsCreditAlreadyRequested");
      // This is the highest id in the table. convertBrIdToString returns null for 222 and above.
      sKeys.put(221, "wingsCreditAvailable");
    }
  }
}

/*
 * Assigns each bindable property name a fixed int id that bindings use as a key. setVariable in
 * the binding classes below compares the id it receives against these constants to pick which
 * setter to call. Each setter then passes the same constant to notifyPropertyChanged, so observers
 * learn which property changed. The table holds no state and no methods. Ids run from 0 to 222
 * with no gaps and no repeats, and every entry but the final one follows the sorted order of the
 * names.
 */
package com.syvodex.pilottraining;

/**
 * Every field is a static final int, so each read is a compile-time constant that Java copies into
 * the class doing the reading. Renumbering an entry leaves already-compiled readers holding the
 * old number until they are rebuilt too.
 */
public class BR {
  /**
   * Id 0 is the value the androidx data binding library reports when every property changes at
   * once, so no named property may take it; named ids start at 1.
   */
  public static final int _all = 0;

  /**
   * The sort is by character code, so uppercase letters come before lowercase ones:
   * showVideoProgress (165) precedes showingBack (166), and certificateUserCourse (13) precedes
   * certificatesAccessible (14).
   */
  public static final int actionText = 1;

  public static final int allCategoriesSelected = 2;

  public static final int answerSelected = 3;

  public static final int answers = 4;

  public static final int appVersion = 5;

  public static final int audioOnly = 6;

  public static final int autoplayAudio = 7;

  public static final int autoplayVideo = 8;

  public static final int bitmap = 9;

  public static final int bookmarkSet = 10;

  public static final int castPlayer = 11;

  public static final int categories = 12;

  public static final int certificateUserCourse = 13;

  public static final int certificatesAccessible = 14;

  public static final int checkride = 15;

  public static final int claimCode = 16;

  public static final int claimCodeExpirationDate = 17;

  public static final int claimCodeQRUrl = 18;

  public static final int claimCodeUrl = 19;

  public static final int claimResponseMessage = 20;

  public static final int claimToken = 21;

  public static final int clickListener = 22;

  public static final int contentTab = 23;

  public static final int correctQuestionsCount = 24;

  public static final int correctQuestionsEnabled = 25;

  public static final int correctSelected = 26;

  public static final int course = 27;

  public static final int courseCompletionAlreadyRequested = 28;

  public static final int courseCompletionAvailable = 29;

  public static final int courseGroup = 30;

  public static final int courseGroupName = 31;

  public static final int courseGroupPurchased = 32;

  public static final int courseGroupVisible = 33;

  public static final int courseId = 34;

  public static final int courseName = 35;

  public static final int courseProgress = 36;

  public static final int courses = 37;

  public static final int currentRequestType = 38;

  public static final int devSettingsVisible = 39;

  public static final int displayedCheckrideResources = 40;

  public static final int displayedCourseGroups = 41;

  public static final int displayedHandbooks = 42;

  public static final int displayedManeuvers = 43;

  public static final int displayedPurchasedCourseGroups = 44;

  public static final int displayedResources = 45;

  public static final int displayedStudyResources = 46;

  public static final int displayedVolumes = 47;

  public static final int email = 48;

  public static final int emailConfirmation = 49;

  public static final int endorsementsAvailable = 50;

  public static final int endorsementsEnabled = 51;

  public static final int examEndorsementAlreadyRequested = 52;

  public static final int examEndorsementAvailable = 53;

  public static final int exoPlayer = 54;

  public static final int explanationDisplayed = 55;

  public static final int file = 56;

  public static final int firstName = 57;

  public static final int flashcardIndex = 58;

  public static final int flashcardText = 59;

  public static final int formattedPassingScore = 60;

  public static final int formattedQuestionCount = 61;

  public static final int formattedTestTimeLimit = 62;

  public static final int fullscreen = 63;

  public static final int groundTrainingAlreadyRequested = 64;

  public static final int groundTrainingAvailable = 65;

  public static final int helpLabel = 66;

  /**
   * incorrectQuestionCount (67) and incorrectQuestionsCount (68) differ by one letter but are
   * distinct ids. A notifyPropertyChanged sent with one leaves views bound to the other untouched,
   * so use the id the layout actually reads.
   */
  public static final int incorrectQuestionCount = 67;

  public static final int incorrectQuestionsCount = 68;

  public static final int incorrectQuestionsEnabled = 69;

  public static final int incorrectSelected = 70;

  public static final int informationComplete = 71;

  public static final int instructionText = 72;

  /**
   * isOpen (73) and open (103) are likewise two unrelated keys, not aliases of each other.
   */
  public static final int isOpen = 73;

  public static final int item = 74;

  public static final int lastName = 75;

  /**
   * Value 76 is the second id the binding classes below accept. Their setVariable routes it to
   * setListener, which sends 76 on to notifyPropertyChanged.
   */
  public static final int listener = 76;

  public static final int loading = 77;

  public static final int location = 78;

  public static final int locationAddress = 79;

  public static final int locationCity = 80;

  public static final int locationCountry = 81;

  public static final int locationState = 82;

  public static final int locationZip = 83;

  public static final int maneuver = 84;

  public static final int markedQuestionCount = 85;

  public static final int maxQuestions = 86;

  public static final int millisUntilFinished = 87;

  public static final int miniIntent = 88;

  public static final int modeSelected = 89;

  /**
   * Worked case: model sorts after modeSelected (89) and before navDrawerCourses (91), so it gets
   * 90. setVariable(90, value) on either binding class below calls setModel. Any id other than 90
   * or 76 makes setVariable return false and store nothing.
   */
  public static final int model = 90;

  public static final int navDrawerCourses = 91;

  public static final int navigationOrdinal = 92;

  public static final int newEmail = 93;

  public static final int newPassword = 94;

  public static final int newSessionNextEnabled = 95;

  public static final int newStudySessionNextText = 96;

  public static final int newStudySessionUIState = 97;

  public static final int nextEnabled = 98;

  public static final int noCategoriesSelected = 99;

  public static final int notRemote = 100;

  public static final int notesTab = 101;

  public static final int onNavigationClicked = 102;

  public static final int open = 103;

  public static final int passingScore = 104;

  public static final int password = 105;

  public static final int percentageComplete = 106;

  public static final int phoneNumber = 107;

  public static final int pickerMaxValue = 108;

  public static final int pickerValue = 109;

  public static final int pickerVisible = 110;

  public static final int position = 111;

  public static final int premiumFeatureAccessible = 112;

  public static final int premiumFeaturesEnabled = 113;

  public static final int presentationMode = 114;

  public static final int previousEnabled = 115;

  public static final int primaryButtonText = 116;

  public static final int prod = 117;

  public static final int progressDisplayed = 118;

  public static final int question = 119;

  public static final int questionIndex = 120;

  public static final int questionSearchHeader = 121;

  public static final int questionText = 122;

  public static final int questionTextVisible = 123;

  public static final int questions = 124;

  public static final int quizHeader = 125;

  public static final int quizHistory = 126;

  public static final int quizMode = 127;

  public static final int qvm = 128;

  public static final int readOnly = 129;

  public static final int referencesDisplayed = 130;

  public static final int relatedContent = 131;

  public static final int res = 132;

  public static final int reviewQuiz = 133;

  public static final int reviewVisible = 134;

  public static final int reviewing = 135;

  public static final int scannedClaimCode = 136;

  public static final int screenLandscape = 137;

  public static final int searchQuestionsList = 138;

  public static final int sections = 139;

  public static final int selectedAnswer = 140;

  public static final int selectedAnswerBackground = 141;

  public static final int selectedCategoriesLabel = 142;

  public static final int selectedCourseId = 143;

  public static final int selectedSearchQuestions = 144;

  public static final int sessionType = 145;

  public static final int showExplanation = 146;

  /**
   * showFront (147) and showingBack (166) are independent ids, and nothing here makes one follow
   * from the other.
   */
  public static final int showFront = 147;

  public static final int showImage = 148;

  public static final int showLoading = 149;

  public static final int showNoSearchResults = 150;

  public static final int showNotes = 151;

  public static final int showPrimaryButton = 152;

  public static final int showProgress = 153;

  public static final int showPurchasedOnly = 154;

  public static final int showQuizHistory = 155;

  public static final int showQuizProgress = 156;

  public static final int showQuizTimer = 157;

  public static final int showReferences = 158;

  public static final int showRelatedContent = 159;

  public static final int showSecondaryButton = 160;

  public static final int showSignIn = 161;

  public static final int showTests = 162;

  public static final int showToggleOnLandscape = 163;

  public static final int showTranscript = 164;

  public static final int showVideoProgress = 165;

  public static final int showingBack = 166;

  public static final int signInEnabled = 167;

  public static final int singleCourse = 168;

  public static final int standardsContent = 169;

  public static final int startTestEnabled = 170;

  public static final int studyBuddyVersion = 171;

  public static final int studyBuddyVisible = 172;

  public static final int tabLayout = 173;

  public static final int tableOfContents = 174;

  public static final int tabsLoaded = 175;

  public static final int tag = 176;

  public static final int tags = 177;

  public static final int takenQuizzesCount = 178;

  public static final int testMode = 179;

  public static final int testOneComplete = 180;

  public static final int testOneCompleteColor = 181;

  public static final int testOneCompleteImageId = 182;

  public static final int testOneRequiredScore = 183;

  public static final int testTimeLimitSec = 184;

  public static final int testTimeRemainingText = 185;

  public static final int testTwoComplete = 186;

  public static final int testTwoCompleteColor = 187;

  public static final int testTwoCompleteImageId = 188;

  /**
   * testTwoRequired (189) and testTwoRequiredScore (190) sit next to each other only because of
   * name order. The numbers carry no grouping, so code must not infer a relation from a range of
   * ids.
   */
  public static final int testTwoRequired = 189;

  public static final int testTwoRequiredScore = 190;

  public static final int thumbnailBitmap = 191;

  public static final int title = 192;

  public static final int totalVideos = 193;

  public static final int totalVideosCompleted = 194;

  public static final int totalVideosCompletedPercent = 195;

  public static final int transcriptTab = 196;

  public static final int usc = 197;

  public static final int user = 198;

  public static final int userCourse = 199;

  public static final int userCourseGroup = 200;

  public static final int userCourseGroups = 201;

  public static final int userGuideLabel = 202;

  public static final int userGuidePath = 203;

  public static final int userQuiz = 204;

  public static final int variableState = 205;

  public static final int version = 206;

  public static final int video = 207;

  public static final int videoCasting = 208;

  public static final int videoCompleteImageId = 209;

  public static final int videoContent = 210;

  public static final int videoPlaying = 211;

  public static final int videoSource = 212;

  public static final int videoTitle = 213;

  public static final int videoTranscript = 214;

  public static final int videosComplete = 215;

  public static final int vm = 216;

  public static final int volume = 217;

  public static final int volumeId = 218;

  public static final int volumeName = 219;

  public static final int wingsCreditAlreadyRequested = 220;

  public static final int wingsCreditAvailable = 221;

  /**
   * The last entry breaks the sorted order but still takes the next free number, 222, which keeps
   * the ids dense and unique. A new name must also get an unused number, 223 onward. setVariable
   * matches ids with == in an if-else chain, so a repeated id would always take whichever branch
   * is tested first.
   */
  public static final int downloadComplete = 222;
}

/*
 * Runs a quiz session screen. It reads a start mode and its parameters from the launching intent,
 * hands them once to QuizViewModel, and then swaps the quiz, result and new-quiz fragments in one
 * container as the view model emits navigation events. The companion's builders write the extras
 * that onCreate reads back, so keys and value types on both sides must match. Confirmation dialogs
 * carry request ids, and handlePositiveConfirmation routes the user's answer back to the matching
 * view model action. The storeQuizState flag, cleared by finish, decides whether onStop writes the
 * quiz to preferences.
 */
package com.syvodex.pilottraining.ui.quiz

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizAnswer
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.syvodex.pilottraining.ui.course.LearningHistoryDialogFragment
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity
import com.syvodex.pilottraining.ui.figures.FigureActivity

/**
 * Implements the host interface of each child fragment and dialog so they call back into this
 * activity, which mostly forwards the call to the view model.
 */
class QuizActivity : BaseActivity(),
        QuizFragment.QuizFragmentHost,
        QuestionFragment.QuestionFragmentHost,
        FlashcardFragment.FlashcardFragmentHost,
        QuizResultFragment.QuizResultFragmentHost,
        QuizNewQuizFragment.QuizNewQuizFragmentHost,
        SimpleConfirmationDialogFragment.SimpleConfirmationDialogFragmentHost,
        LearningHistoryDialogFragment.LearningHistoryDialogFragmentHost,
        TestDisclaimerDialogFragment.TestDisclaimerDialogFragmentHost {

    /**
     * Chooses which view model initializer onCreate runs. Each builder in the companion stores
     * exactly one of these values under EXTRA_START_MODE.
     */
    enum class StartMode {
        NEW_QUIZ,
        REOPEN_QUIZ,
        RELOAD_QUIZ,
        NEW_SESSION
    }

    companion object {

        /**
         * onCreate looks fragments up by these tags after recreation to tell which screen the
         * framework already restored, so it does not add a second quiz fragment on top.
         */
        private const val TAG_FRAGMENT_QUIZ = "quiz_fragment"
        private const val TAG_FRAGMENT_RESULT = "result_fragment"
        private const val TAG_FRAGMENT_QUIZ_NEW_QUIZ = "quiz_new_quiz_fragment"
        private const val FRAGMENT_TAG_LEARNING_HISTORY = "FRAGMENT_TAG_LEARNING_HISTORY"

        private const val EXTRA_QUIZ_COURSE_WEB_ID = "EXTRA_QUIZ_COURSE_WEB_ID"
        private const val EXTRA_COURSE = "COURSE"
        private const val EXTRA_CATEGORIES = "CATEGORIES"
        private const val EXTRA_PREMIUM_FEATURES = "PREMIUM_FEATURES"
        /**
         * Key for the serialized StartMode enum. Its text only has to differ from the other keys
         * for lookups to work.
         */
        private const val EXTRA_START_MODE = "NEW_QUIZ"
        private const val EXTRA_QUIZ_MODE = "QUIZ_MODE"
        private const val EXTRA_QUIZ_UUID = "EXTRA_QUIZ_UUID"
        private const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"
        private const val EXTRA_VOLUME_ID = "EXTRA_VOLUME_ID"
        private const val EXTRA_PICKER_VALUE = "EXTRA_PICKER_VALUE"
        private const val EXTRA_SESSION_TYPE = "EXTRA_SESSION_TYPE"
        private const val EXTRA_VOLUME_QUIZ_ID = "EXTRA_VOLUME_QUIZ_ID"
        private const val EXTRA_QUESTIONS = "EXTRA_QUESTIONS"
        private const val EXTRA_COURSE_TYPE = "COURSE_TYPE"
        private const val EXTRA_RETRY_ALL = "RETRY_ALL"
        private const val EXTRA_BACK_ON_CLOSE = "BACK_ON_CLOSE"
        private const val EXTRA_QUESTION_LIST = "QUESTION_LIST"
        private const val EXTRA_CHECKRIDE_SESSION = "CHECKRIDE_SESSION"

        /**
         * Ids given to SimpleConfirmationDialogFragment and handed back to
         * handlePositiveConfirmation. They must stay distinct so each answer reaches the right
         * action.
         */
        private const val REQUEST_ID_PROMPT_QUIZ_COMPLETE = 500
        private const val REQUEST_ID_PROMPT_GRADE = 1000
        private const val REQUEST_ID_PROMPT_SAVE = 1500
        private const val REQUEST_ID_PROMPT_CLOSE = 2000
        private const val REQUEST_ID_PROMPT_LEAVE_SESSION = 2500
        private const val REQUEST_ID_PROMPT_NEW_SESSION = 3000
        private const val REQUEST_ID_PROMPT_SAVE_AND_START_NEW = 3500


        /**
         * Builds the intent for a fresh course quiz. The volume id is set to an empty string
         * because onCreate reads EXTRA_VOLUME_ID with a non-null assertion. The volume quiz id is
         * left unset, and onCreate falls back to an empty string for it. Both lists are copied
         * into ArrayLists, since Intent only carries array lists.
         */
        fun buildStartIntent(context: Context,
                             mode: QuizMode,
                             premiumFeaturesEnabled: Boolean,
                             courseId: String,
                             categories: List<UserCategory>,
                             videoId: String,
                             pickervalue: Int,
                             sessionType: SessionType,
                             courseType: Boolean,
                             questionList: ArrayList<String>,
                             isCheckrideSession: Boolean): Intent {
            return Intent(context, QuizActivity::class.java).apply {
                putExtra(EXTRA_START_MODE, StartMode.NEW_QUIZ)
                putExtra(EXTRA_QUIZ_MODE, mode)
                putExtra(EXTRA_PREMIUM_FEATURES, premiumFeaturesEnabled)
                putParcelableArrayListExtra(EXTRA_CATEGORIES, ArrayList(categories))
                putExtra(EXTRA_COURSE, courseId)
                putExtra(EXTRA_VIDEO_ID, videoId)
                putExtra(EXTRA_VOLUME_ID, "")
                putExtra(EXTRA_PICKER_VALUE, pickervalue)
                putExtra(EXTRA_SESSION_TYPE, sessionType)
                putExtra(EXTRA_COURSE_TYPE, courseType)
                putStringArrayListExtra(EXTRA_QUESTION_LIST, ArrayList(questionList))
                putExtra(EXTRA_CHECKRIDE_SESSION, isCheckrideSession)
            }
        }

        /**
         * Reopens a stored quiz identified by its UUID. No categories or question list are needed,
         * and backOnClose is passed unchanged to initViewModelForExistingQuiz.
         */
        fun buildReopenIntent(context: Context,
                              mode: QuizMode,
                              quizUUID: String,
                              courseWebAppId: String,
                              sessionType: SessionType,
                              courseType: Boolean,
                              backOnClose: Boolean): Intent {
            return Intent(context, QuizActivity::class.java).apply {
                putExtra(EXTRA_START_MODE, StartMode.REOPEN_QUIZ)
                putExtra(EXTRA_QUIZ_MODE, mode)
                putExtra(EXTRA_QUIZ_UUID, quizUUID)
                putExtra(EXTRA_COURSE_TYPE, courseType)
                putExtra(EXTRA_SESSION_TYPE, sessionType)
                putExtra(EXTRA_QUIZ_COURSE_WEB_ID, courseWebAppId)
                putExtra(EXTRA_BACK_ON_CLOSE, backOnClose)
            }
        }

        /**
         * Carries only the start mode. The RELOAD_QUIZ branch in onCreate reads no other extras
         * and asks the view model to initialize from its own stored state.
         */
        fun buildReloadStoredStateIntent(context: Context): Intent {
            return Intent(context, QuizActivity::class.java).apply {
                putExtra(EXTRA_START_MODE, StartMode.RELOAD_QUIZ)
            }
        }

        /**
         * Uses the same NEW_QUIZ path as buildStartIntent. The video id and question list are set
         * empty so that onCreate's non-null reads succeed. The picker value and course type are
         * not set, so onCreate falls back to 0 and false.
         */
        fun buildVolumeQuizStartIntent(context: Context,
                                       mode: QuizMode,
                                       premiumFeaturesEnabled: Boolean,
                                       volumeId: String,
                                       categories: List<UserCategory>,
                                       sessionType: SessionType,
                                       volumeQuizId: String,
                                       courseWebAppId: String): Intent {
            return Intent(context, QuizActivity::class.java).apply {
                putExtra(EXTRA_START_MODE, StartMode.NEW_QUIZ)
                putExtra(EXTRA_QUIZ_MODE, mode)
                putExtra(EXTRA_PREMIUM_FEATURES, premiumFeaturesEnabled)
                putParcelableArrayListExtra(EXTRA_CATEGORIES, ArrayList(categories))
                putExtra(EXTRA_VOLUME_ID, volumeId)
                putExtra(EXTRA_COURSE, courseWebAppId)
                putExtra(EXTRA_VIDEO_ID, "")
                putExtra(EXTRA_SESSION_TYPE, sessionType)
                putExtra(EXTRA_VOLUME_QUIZ_ID, volumeQuizId)
                putStringArrayListExtra(EXTRA_QUESTION_LIST, ArrayList(emptyList()))
            }
        }

        /**
         * Starts a new session derived from an existing quiz UUID. The NEW_SESSION branch of
         * onCreate reads every extra set here, and any boolean missing from the intent falls back
         * to false.
         */
        fun buildNewSessionStartIntent(context: Context,
                                       mode: QuizMode,
                                       uuid: String,
                                       courseWebAppId: String,
                                       sessionType: SessionType,
                                       courseType: Boolean,
                                       premiumFeaturesEnabled: Boolean,
                                       isRetryAll: Boolean,
                                       isCheckrideSession: Boolean
                                       ): Intent {
            return Intent(context, QuizActivity::class.java).apply {
                putExtra(EXTRA_QUIZ_COURSE_WEB_ID, courseWebAppId)
                putExtra(EXTRA_QUIZ_UUID, uuid)
                putExtra(EXTRA_PREMIUM_FEATURES, premiumFeaturesEnabled)
                putExtra(EXTRA_SESSION_TYPE, sessionType)
                putExtra(EXTRA_START_MODE, StartMode.NEW_SESSION)
                putExtra(EXTRA_COURSE_TYPE, courseType)
                putExtra(EXTRA_RETRY_ALL, isRetryAll)
                putExtra(EXTRA_QUIZ_MODE, mode)
                putExtra(EXTRA_CHECKRIDE_SESSION, isCheckrideSession)
            }
        }
    }

    /**
     * Both are assigned at the start of onCreate, before any observer or click listener registered
     * later can read them.
     */
    private lateinit var viewModel: QuizViewModel
    private lateinit var binding: QuizActivityBinding

    /**
     * finish clears this flag so that the onStop that follows does not write the quiz to
     * preferences. While the flag stays true, for example when the app is backgrounded, every stop
     * saves the quiz.
     */
    private var storeQuizState = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are ready before the base
        // class's onCreate and the getViewModel call.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        viewModel = getViewModel(QuizViewModel::class)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz)

        // Exposes the view model to the layout's data-binding expressions.
        binding.vm = viewModel

        // The intent drives initialization only on a first launch. On recreation the saved bundle
        // is used instead, so progress is not reset to the intent's starting values.
        if (savedInstanceState == null) {
            // The cast fails if the extra is missing, so every launching intent must come from one
            // of the companion builders.
            val startMode = intent.getSerializableExtra(EXTRA_START_MODE) as StartMode

            when (startMode) {
                StartMode.NEW_QUIZ -> {
                    val quizMode = intent.getSerializableExtra(EXTRA_QUIZ_MODE) as QuizMode
                    val premiumFeaturesEnabled = intent.getBooleanExtra(EXTRA_PREMIUM_FEATURES, false)
                    val courseId = intent.getStringExtra(EXTRA_COURSE)!!
                    val categories = intent.getParcelableArrayListExtra<UserCategory>(EXTRA_CATEGORIES)!!
                    val videoId = intent.getStringExtra(EXTRA_VIDEO_ID)!!
                    val volumeId = intent.getStringExtra(EXTRA_VOLUME_ID)!!
                    // Only buildStartIntent sets the picker value. Volume quizzes arrive without
                    // it and get 0.
                    val pickerValue = intent.getIntExtra(EXTRA_PICKER_VALUE, 0)
                    val sessionType = intent.getSerializableExtra(EXTRA_SESSION_TYPE) as SessionType
                    val courseType = intent.getBooleanExtra(EXTRA_COURSE_TYPE, false)
                    // Only the volume builder sets this key, so course quizzes get an empty id
                    // here instead of failing.
                    val volumeQuizId = intent.getStringExtra(EXTRA_VOLUME_QUIZ_ID) ?: ""
                    val questionList = intent.getStringArrayListExtra(EXTRA_QUESTION_LIST)!!
                    val isCheckrideSession = intent.getBooleanExtra(EXTRA_CHECKRIDE_SESSION, false)

                    viewModel.initViewModelForNewQuiz(quizMode,
                            premiumFeaturesEnabled,
                            courseId,
                            categories,
                            videoId,
                            volumeId,
                            pickerValue,
                            sessionType,
                            courseType,
                            volumeQuizId,
                            questionList,
                            isCheckrideSession
                    )
                }
                StartMode.REOPEN_QUIZ -> {
                    val quizMode = intent.getSerializableExtra(EXTRA_QUIZ_MODE) as QuizMode
                    val quizUUID = intent.getStringExtra(EXTRA_QUIZ_UUID)!!
                    val courseWebId = intent.getStringExtra(EXTRA_QUIZ_COURSE_WEB_ID)!!
                    val sessionType = intent.getSerializableExtra(EXTRA_SESSION_TYPE) as SessionType
                    val courseType = intent.getBooleanExtra(EXTRA_COURSE_TYPE, false)
                    val backOnClose = intent.getBooleanExtra(EXTRA_BACK_ON_CLOSE, false)

                    viewModel.initViewModelForExistingQuiz(quizMode, quizUUID, courseWebId, sessionType, courseType, backOnClose)
                }
                StartMode.RELOAD_QUIZ -> {
                    viewModel.initViewModelFromStoredState()
                }
                StartMode.NEW_SESSION -> {
                    val quizMode = intent.getSerializableExtra(EXTRA_QUIZ_MODE) as QuizMode
                    val quizUUID = intent.getStringExtra(EXTRA_QUIZ_UUID)!!
                    val courseWebAppId = intent.getStringExtra(EXTRA_QUIZ_COURSE_WEB_ID)!!
                    val premiumFeaturesEnabled = intent.getBooleanExtra(EXTRA_PREMIUM_FEATURES, false)
                    val sessionType = intent.getSerializableExtra(EXTRA_SESSION_TYPE) as SessionType
                    val courseType = intent.getBooleanExtra(EXTRA_COURSE_TYPE, false)
                    val isRetryAll = intent.getBooleanExtra(EXTRA_RETRY_ALL, false)
                    val isCheckride = intent.getBooleanExtra(EXTRA_CHECKRIDE_SESSION, false)

                    viewModel.initViewModelForNewSessionQuiz(quizMode, quizUUID, courseWebAppId, premiumFeaturesEnabled, sessionType, courseType, isRetryAll, isCheckride)
                }
            }
            // setupViewModel runs after whichever initializer was chosen, so it sees the
            // mode-specific state.
            viewModel.setupViewModel()
        } else { // we're recreating activity, so reload state
            // Reads back what saveState wrote in onSaveInstanceState.
            viewModel.restoreState(savedInstanceState)
        }

        // After recreation the fragment manager has already restored whichever of the three
        // fragments was showing. The quiz fragment is added only when none of them exists, as on a
        // first launch.
        val quizFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_QUIZ)
        val quizResultFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_RESULT)
        val quizNewQuizFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_QUIZ_NEW_QUIZ)

        if (quizFragment == null && quizResultFragment == null && quizNewQuizFragment == null) {
            showQuiz()
        }

        // Each QuizNavigation case maps to one UI action: a fragment swap, a dialog, a drawer
        // move, an external screen or finish. Because this when is a statement, a new event type
        // does nothing until a branch for it is added here.
        viewModel.navigationEvent.observe(this, object : NavigationEvent.NavigationObserver<QuizViewModel.QuizNavigation> {
            override fun onNavigationEvent(event: QuizViewModel.QuizNavigation) {
                when (event) {
                    is QuizViewModel.QuizNavigation.DismissOptions -> showDismissWindow()
                    is QuizViewModel.QuizNavigation.QuizCompletePrompt -> promptQuizComplete()
                    is QuizViewModel.QuizNavigation.ToResource -> showResource(event.resourceURL, event.initialPage)
                    is QuizViewModel.QuizNavigation.FlashcardDisclaimerPrompt -> showFlashcardDisclaimer()
                    is QuizViewModel.QuizNavigation.TestDisclaimerPrompt -> showTestDisclaimer()
                    is QuizViewModel.QuizNavigation.StartTestPrompt -> hideTestDisclaimer()
                    is QuizViewModel.QuizNavigation.PromptToGradeQuiz -> promptToGradeQuiz(event.mode)
                    is QuizViewModel.QuizNavigation.PromptToSaveQuiz -> promptToSave(event.mode)
                    is QuizViewModel.QuizNavigation.PromptToCloseQuiz -> promptToCloseQuiz()
                    is QuizViewModel.QuizNavigation.PromptToLeaveSession -> promptToLeaveSession()
                    is QuizViewModel.QuizNavigation.PromptToGoBack -> promptToGoBack(event.sessionType)
                    is QuizViewModel.QuizNavigation.PromptToLeaveNewSession -> promptToDismissNewSession()
                    is QuizViewModel.QuizNavigation.GradeQuiz -> showQuizResults()
                    is QuizViewModel.QuizNavigation.QuizNewQuiz -> showQuizNewQuiz()
                    is QuizViewModel.QuizNavigation.CloseQuiz -> finish()
                    is QuizViewModel.QuizNavigation.OpenQuestions -> binding.questionDrawerLayout.openDrawer(Gravity.START)
                    is QuizViewModel.QuizNavigation.CloseQuestions -> binding.questionDrawerLayout.closeDrawer(Gravity.START)
                    is QuizViewModel.QuizNavigation.ReopenQuiz -> showQuiz()
                    is QuizViewModel.QuizNavigation.ToWebContent -> showContent(event.url)
                    is QuizViewModel.QuizNavigation.SuperBack -> goBack()
                    is QuizViewModel.QuizNavigation.ShowLearningHistory -> showLearningHistory()
                    is QuizViewModel.QuizNavigation.PromptToSaveAndStartNew -> promptToSaveAndStartNew(event.sessionType)

                }
            }
        })

        // View model messages appear as long-duration snackbars anchored to the root layout.
        viewModel.snackbarMessage.observe(this, object : SimpleSnackbarMessage.SnackbarObserver {
            override fun onNewMessage(message: String) {
                Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The view model writes into the same bundle that onCreate later passes to restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Saves the quiz to preferences on every stop while the screen is still open. After finish has
     * run, the flag is false and nothing is written.
     */
    override fun onStop() {
        if (storeQuizState) {
            viewModel.saveQuizStateToPreferences()
        }
        super.onStop()
    }

    /**
     * The flag is cleared before super.finish, so the onStop that follows skips saving. This path
     * is reached through the CloseQuiz event and through goBack.
     */
    override fun finish() {
        storeQuizState = false
        super.finish()
    }

    /**
     * Back never leaves directly. The view model decides what follows, and leaving the screen only
     * happens once it emits SuperBack, which is handled by goBack.
     */
    override fun onBackPressed() {
        viewModel.promptToGoBack()
    }

    private fun goBack() {
        // When this activity is the only one in its task, a plain back would leave nothing behind
        // it. In that case the course group screen is started first, then this one finishes.
        if (isTaskRoot) {
            startActivity(CourseGroupActivity.buildIntent(this))
            finish()
        } else {
            // Calls the superclass method rather than this class's onBackPressed, which would only
            // ask the view model to prompt again.
            super.onBackPressed()
        }
    }

    private fun showQuiz() {
        // Replaces whatever occupies root_layout. The tag lets onCreate detect this fragment after
        // recreation.
        supportFragmentManager.beginTransaction()
                .replace(R.id.root_layout, QuizFragment.newInstance(), TAG_FRAGMENT_QUIZ)
                .commit()
    }

    /**
     * QuestionFragment reports answers through this host method, and each one goes straight to the
     * view model.
     */
    override fun onAnswerSelected(answer: QuizAnswer) {
        viewModel.onAnswerSelected(answer)
    }

    /**
     * Shows the exit panel built into the layout, with each option set from the current
     * presentation and quiz modes. Click listeners are assigned each time the panel opens,
     * replacing earlier ones.
     */
    private fun showDismissWindow() {
        binding.dismissPopup.visibility = View.VISIBLE

        when (viewModel.presentationMode) {
            // While a graded quiz is being reviewed, the grade option is relabelled as a way back
            // to results and the exit-without-save row is hidden.
            QuizViewModel.PresentationMode.REVIEWING_QUIZ -> {
                binding.gradeText.text = getString(R.string.back_to_results)
                binding.exitNoSave.visibility = View.GONE
                binding.exitNoSaveDiv.visibility = View.GONE
            }
            else -> {
                binding.gradeText.text = if (viewModel.quizMode == QuizMode.TEST) "Grade Test" else "Grade Quiz"

                // In SHOW_SCORE mode this step is skipped, so the exit-without-save row keeps
                // whatever visibility and listener it already had.
                if (viewModel.presentationMode != QuizViewModel.PresentationMode.SHOW_SCORE) {
                    binding.exitNoSave.visibility = View.VISIBLE
                    binding.exitNoSaveDiv.visibility = View.VISIBLE
                    // Exiting without saving calls closeQuiz directly, with no confirmation dialog
                    // in between.
                    binding.exitNoSave.setOnClickListener {
                        viewModel.closeQuiz()
                    }
                }
            }
        }

        // In every mode this option calls gradeQuiz; only its label changes between modes.
        binding.gradeText.setOnClickListener {
            binding.dismissPopup.visibility = View.GONE
            viewModel.gradeQuiz()
        }

        when (viewModel.quizMode) {
            // Video and volume quizzes offer no save-and-quit option.
            QuizMode.VIDEO_QUIZ, QuizMode.VOLUME_QUIZ -> {
                binding.saveAndQuitText.visibility = View.GONE
            }
            else -> {
                binding.saveAndQuitText.visibility = View.VISIBLE
                binding.saveAndQuitText.setOnClickListener {
                    binding.dismissPopup.visibility = View.GONE
                    // Saves immediately, without the promptToSave dialog.
                    viewModel.saveQuiz()
                }
            }
        }

        // Cancel only hides the panel and leaves the view model untouched.
        binding.cancelText.setOnClickListener {
            binding.dismissPopup.visibility = View.GONE
        }
    }

    // not used - showDismissWindow is used instead
    @Suppress("unused")
    private fun showDismissMenu() {
        val anchor = binding.rootLayout.findViewById<View>(R.id.popup_anchor)

        val popup = PopupMenu(this, anchor, 0, R.attr.actionOverflowMenuStyle, 0)

        val gradeText = if (viewModel.quizMode == QuizMode.TEST) "Grade Test" else "Grade Quiz"

        // Unlike the panel, each option in this menu goes through a confirmation prompt before
        // reaching the view model.
        popup.menu.add(gradeText).setOnMenuItemClickListener {
            promptToGradeQuiz(viewModel.quizMode)
            true
        }

        when (viewModel.quizMode) {
            QuizMode.VIDEO_QUIZ, QuizMode.VOLUME_QUIZ -> {
                // do nothing
            }
            else -> {
                popup.menu.add(getString(R.string.save_and_quit)).setOnMenuItemClickListener {
                    promptToSave(viewModel.quizMode)
                    true
                }
            }
        }

        popup.menu.add(getString(R.string.quit)).setOnMenuItemClickListener {
            promptToCloseQuiz()
            true
        }

        popup.show()
    }

    /**
     * Request id 0 matches no branch in handlePositiveConfirmation, so confirming this notice
     * triggers no view model action.
     */
    private fun showFlashcardDisclaimer() {
        val message = getString(R.string.flashcard_disclaimer)
        val okText = getString(android.R.string.ok)
        SimpleConfirmationDialogFragment.newInstance(null, message, okText, null, 0)
                .show(supportFragmentManager, null)
    }

    private fun showTestDisclaimer() {
        // The "disclaimer" tag ties this method to hideTestDisclaimer, which finds the dialog by
        // that tag.
        TestDisclaimerDialogFragment.newInstance()
                .show(supportFragmentManager, "disclaimer")
    }

    private fun hideTestDisclaimer() {
        // When no disclaimer is showing, the lookup yields null and the safe call skips dismiss.
        val frag = supportFragmentManager.findFragmentByTag("disclaimer") as TestDisclaimerDialogFragment?

        frag?.dismiss()
    }

    /**
     * Shown once the last question is answered. Confirming grades the session, and the cancel
     * label lets the user continue.
     */
    private fun promptQuizComplete() {
        val message = getString(R.string.last_question_answered_message)
        val gradeText = getString(R.string.grade_session)
        val cancelText = getString(R.string.continue_session)
        SimpleConfirmationDialogFragment.newInstance(null, message, gradeText, cancelText, REQUEST_ID_PROMPT_QUIZ_COMPLETE)
                .show(supportFragmentManager, null)
    }

    /**
     * The message is the only thing that differs between test and quiz modes. Both use
     * REQUEST_ID_PROMPT_GRADE, which leads to gradeQuiz.
     */
    private fun promptToGradeQuiz(mode: QuizMode) {
        val message = when (mode) {
            QuizMode.TEST -> getString(R.string.grade_test_message)
            else -> getString(R.string.grade_quiz_message)
        }

        val okText = getString(android.R.string.ok)
        val cancelText = getString(android.R.string.cancel)
        SimpleConfirmationDialogFragment.newInstance(null, message, okText, cancelText, REQUEST_ID_PROMPT_GRADE)
                .show(supportFragmentManager, null)
    }

    /**
     * The session type string fills the message's format placeholder and also travels in the
     * dialog's data bundle under "id". For example, passing "X" shows the message with X and, on
     * confirmation, calls saveQuizStartNew("X").
     */
    private fun promptToSaveAndStartNew(sessionType: String) {
        val message = getString(R.string.new_session_from)
        val statementString = String.format(message, sessionType)
        val data = Bundle()
        data.putString("id", sessionType)
        val saveAddText = getString(R.string.save_and_start_new_session)
        val cancelText = getString(android.R.string.cancel)
        SimpleConfirmationDialogFragment.newInstance(null, statementString, saveAddText, cancelText, REQUEST_ID_PROMPT_SAVE_AND_START_NEW, data)
                .show(supportFragmentManager, null)
    }

    /**
     * Confirming leads to saveQuiz through REQUEST_ID_PROMPT_SAVE. Only the message differs
     * between test and quiz modes.
     */
    private fun promptToSave(mode: QuizMode) {
        val message = when (mode) {
            QuizMode.TEST -> getString(R.string.save_test_message)
            else -> getString(R.string.save_quiz_message)
        }
        val okText = getString(android.R.string.ok)
        val cancelText = getString(android.R.string.cancel)

        SimpleConfirmationDialogFragment.newInstance(null, message, okText, cancelText, REQUEST_ID_PROMPT_SAVE)
                .show(supportFragmentManager, null)
    }

    private fun promptToCloseQuiz() {
        val message = getString(R.string.prompt_quit_quiz)
        val yesText = getString(android.R.string.yes)
        val noText = getString(android.R.string.no)
        SimpleConfirmationDialogFragment.newInstance(null, message, yesText, noText, REQUEST_ID_PROMPT_CLOSE)
                .show(supportFragmentManager, null)
    }

    /**
     * Confirming closes the quiz, the same way REQUEST_ID_PROMPT_CLOSE does.
     */
    private fun promptToLeaveSession() {
        val message = getString(R.string.prompt_leave_session)
        val yesText = getString(android.R.string.yes)
        val noText = getString(android.R.string.no)
        SimpleConfirmationDialogFragment.newInstance(null, message, yesText, noText, REQUEST_ID_PROMPT_LEAVE_SESSION)
                .show(supportFragmentManager, null)
    }

    /**
     * Reuses REQUEST_ID_PROMPT_CLOSE, so confirming closes the quiz just like the quit prompt. No
     * cancel label is passed. REVIEW_MARKED and REVIEW_INCORRECT get their own messages, and every
     * other type gets the leave-session text.
     */
    private fun promptToGoBack(sessionType: SessionType) {
        val message = when (sessionType) {
            SessionType.REVIEW_MARKED -> getString(R.string.go_back_no_marked_text)
            SessionType.REVIEW_INCORRECT -> getString(R.string.go_back_no_incorrect_text)
            else -> getString(R.string.prompt_leave_session)
        }
        val goBackText = getString(R.string.go_back)

        SimpleConfirmationDialogFragment.newInstance(null, message, goBackText, null, REQUEST_ID_PROMPT_CLOSE)
                .show(supportFragmentManager, null)
    }

    /**
     * Shows the same text as promptToLeaveSession, but its own request id makes confirming call
     * saveNewSessionQuiz instead of closeQuiz.
     */
    private fun promptToDismissNewSession() {
        val message = getString(R.string.prompt_leave_session)
        val yesText = getString(android.R.string.yes)
        val noText = getString(android.R.string.no)
        SimpleConfirmationDialogFragment.newInstance(null, message, yesText, noText, REQUEST_ID_PROMPT_NEW_SESSION)
                .show(supportFragmentManager, null)
    }

    /**
     * Declining any prompt leaves the view model untouched.
     */
    override fun handleNegativeConfirmation(requestId: Int, data: Bundle?) {

    }

    /**
     * Dispatches on the id of the dialog that was confirmed. The quiz-complete and grade prompts
     * both grade, the close and leave-session prompts both close, and an id with no branch, such
     * as 0, is ignored.
     */
    override fun handlePositiveConfirmation(requestId: Int, data: Bundle?) {
        when (requestId) {
            REQUEST_ID_PROMPT_QUIZ_COMPLETE -> {
                viewModel.gradeQuiz()
            }
            REQUEST_ID_PROMPT_GRADE -> {
                viewModel.gradeQuiz()
            }

            REQUEST_ID_PROMPT_SAVE -> {
                viewModel.saveQuiz()
            }
            REQUEST_ID_PROMPT_CLOSE -> {
                viewModel.closeQuiz()
            }
            REQUEST_ID_PROMPT_LEAVE_SESSION -> {
                viewModel.closeQuiz()
            }
            REQUEST_ID_PROMPT_NEW_SESSION -> {
                viewModel.saveNewSessionQuiz()
            }
            REQUEST_ID_PROMPT_SAVE_AND_START_NEW -> {
                // If the bundle or its id is missing, the action is skipped rather than failing.
                if (data != null) {
                    val newId = data.getString("id")
                    if (newId != null) {
                        viewModel.saveQuizStartNew(newId)
                    }
                }
            }
        }
    }

    /**
     * Replaces the quiz fragment in root_layout with the results. The result tag stops onCreate
     * from re-adding the quiz fragment after recreation.
     */
    private fun showQuizResults() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.root_layout, QuizResultFragment.newInstance(), TAG_FRAGMENT_RESULT)
                .commit()
    }

    /**
     * The new-quiz fragment also replaces whatever is in root_layout, and its tag plays the same
     * role on recreation.
     */
    private fun showQuizNewQuiz() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.root_layout, QuizNewQuizFragment.newInstance(), TAG_FRAGMENT_QUIZ_NEW_QUIZ)
                .commit()
    }

    private fun showLearningHistory() {
        LearningHistoryDialogFragment.newInstance()
                .show(supportFragmentManager, FRAGMENT_TAG_LEARNING_HISTORY)
    }

    /**
     * Opens the reference document in FigureActivity at the page the view model supplied.
     */
    private fun showResource(resourceURL: String, initialPage: Int) {
        startActivity(FigureActivity.buildReferenceIntent(this, resourceURL, null, initialPage = initialPage))
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, such as a browser.
     */
    private fun showContent(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}

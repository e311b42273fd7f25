/*
 * Shows one volume of a course, turns the view model's navigation events into screens and dialogs,
 * and confirms bulk or single video downloads and deletions before handing them to the view model.
 * buildIntent packs the course, volume and feature flags into extras; onCreate reads them back and
 * passes them to VolumeViewModel.initViewModel before binding the layout. The view model drives
 * the screen in two ways: a property callback for the volume, and a navigation stream whose events
 * open the player, quizzes, PDF reader, browser, purchase preview or confirmation dialogs.
 * Confirmation dialogs report back through handlePositiveConfirmation with a request code that
 * selects the view model call.
 */
package com.syvodex.pilottraining.ui.volume

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.ui.NavigationEvent.NavigationObserver
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbookActivity
import com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewFragment
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerActivity
import com.syvodex.pilottraining.ui.volume.VolumeViewModel.Navigation
import com.syvodex.pilottraining.util.googlePlayServices

/** Users can browse, download and play the videos in a volume. */
class VolumeActivity : ExoActivity(), VolumeFragment.VolumeFragmentHost,
        SimpleConfirmationDialogFragment.SimpleConfirmationDialogFragmentHost {
    /**
     * Inflated in onCreate and unbound in onDestroy after super.onDestroy().
     */
    private lateinit var binding: VolumeActivityBinding
    private lateinit var castContext: CastContext
    private lateinit var viewModel: VolumeViewModel
    /**
     * Kept so onDestroy can detach the callback; the anonymous callback holds this activity, so
     * leaving it registered would keep the view model pointing at a destroyed activity.
     */
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Stored in the field so the menu, confirmation and lifecycle methods can reach the same
        // instance.
        val viewModel: VolumeViewModel = getViewModel(VolumeViewModel::class)
        this.viewModel = viewModel
        val isCourse = intent.getBooleanExtra(EXTRA_IS_COURSE, false)
        // hasQuiz and hasVideos default to true when the extra is absent; every other flag
        // defaults to false.
        val hasQuiz = intent.getBooleanExtra(EXTRA_HAS_QUIZ, true)
        // The three string extras use !!, so starting this activity without them throws;
        // buildIntent always sets all three.
        val courseId = intent.getStringExtra(EXTRA_COURSE_ID)!!
        val volumeId = intent.getStringExtra(EXTRA_VOLUME_ID)!!
        val hasVolumeQuiz = intent.getBooleanExtra(EXTRA_HAS_VOLUME_QUIZ, false)
        val isQuizEmpty = intent.getBooleanExtra(EXTRA_IS_QUIZ_EMPTY, false)
        val isVideoEmpty = intent.getBooleanExtra(EXTRA_IS_VIDEO_EMPTY, false)
        val hasTrainingDocuments = intent.getBooleanExtra(EXTRA_HAS_TRAINING_DOCUMENTS, false)
        val hasQuizzes = intent.getBooleanExtra(EXTRA_QUIZZES, false)
        val hasInteractiveLesson = intent.getBooleanExtra(EXTRA_INTERACTIVE_LESSON, false)
        val hasManeuver = intent.getBooleanExtra(EXTRA_HAS_MANEUVER, false)
        val hasHandbooks = intent.getBooleanExtra(EXTRA_HAS_HANDBOOKS, false)
        val hasVideos = intent.getBooleanExtra(EXTRA_HAS_VIDEOS, true)
        val courseName = intent.getStringExtra(EXTRA_COURSE_NAME)!!


        // The order matters: the view model is configured from the extras first, and only then
        // does restoreState apply the saved bundle, which is null on a fresh launch.
        viewModel.initViewModel(
                isCourse, hasQuiz, courseId, volumeId, hasVolumeQuiz, isQuizEmpty, isVideoEmpty, hasTrainingDocuments, hasQuizzes, hasInteractiveLesson, hasManeuver, hasHandbooks, hasVideos, courseName
        )
        viewModel.restoreState(savedInstanceState)
        // The layout is inflated without a parent, and its root view is handed to
        // ExoActivity.setContent rather than setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_volume, null, false)
        val rootLayout = binding.rootLayout
        setContent(rootLayout)
        binding.vm = viewModel
        // Forces the binding to apply now, so the views reflect the view model before the toolbar
        // and title are set up below.
        binding.executePendingBindings()

        // The cast context is only fetched when Google Play services report SUCCESS, so
        // castContext stays uninitialised on devices without them.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            castContext = CastContext.getSharedInstance(this)
            if (!castContext.googlePlayServices(this@VolumeActivity)) {
                CastContext.getSharedInstance(this)
            }
        }


        // Must run before updateTitle and before the property callback fires, since both
        // dereference supportActionBar with !!.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Data binding property id
                if (propertyId == BR.volume) {
                    updateTitle()
                    invalidateOptionsMenu()
                }
            }
        }
        propertyChangedCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        updateTitle()

        // The observer is tied to this activity's lifecycle; events are matched by type in an
        // if/else chain, and any Navigation subtype not listed here is ignored.
        viewModel.navigation.observe(this, object : NavigationObserver<Navigation> {
            override fun onNavigationEvent(event: Navigation) {
                if (event is Navigation.ToVideoPlayer) {
                    startActivity(VideoPlayerActivity.buildIntent(
                            this@VolumeActivity,
                            event.courseId,
                            event.videoId,
                            event.isCourse,
                            event.isManeuver,
                            event.reviewQuiz,
                            event.threeSixty,
                            event.courseName,
                            event.volumeName,
                            event.volumeId,
                            false
                    ))
                } else if (event is Navigation.ToPreviewModal) {
                    // Tagged with PREVIEW_MODAL_TAG so the modal can be found in the fragment
                    // manager.
                    val previewModal = PurchasePreviewFragment.newInstance(event.name, event.isCourse,
                            event.hasQuiz, event.hasManeuver, event.hasHandbooks, event.hasVideos)
                    previewModal.show(supportFragmentManager, PREVIEW_MODAL_TAG)
                } else if (event is Navigation.PromptVideoDelete) {
                    promptDeleteVideo(event.videoId)
                } else if (event is Navigation.NoNetworkConnection) {
                    SimpleConfirmationDialogFragment.newInstance(null,
                            getString(R.string.network_required_for_videos),
                            getString(android.R.string.ok), null)
                            .show(supportFragmentManager, null)
                } else if (event is Navigation.ToVolumeQuiz) {
                    navigateToVolumeQuiz(event.volumeId, event.volumeQuizId)
                } else if (event is Navigation.ToWebView) {
                    val url = event.url
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // ACTION_VIEW throws ActivityNotFoundException when no installed app can open
                    // the URL; the dialog then shows the URL substituted into the no-browser
                    // message via String.format.
                    try {
                        startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        SimpleConfirmationDialogFragment.newInstance(
                                null,
                                String.format(getString(R.string.no_browser_error), url),
                                getString(android.R.string.ok),
                                ""
                        ).show(supportFragmentManager, null)
                    }
                } else if (event is Navigation.ToPDFReader) {
                    startActivity(FaaHandbookActivity.buildIntent(
                            this@VolumeActivity,
                            event.pdf,
                            event.title,
                            "",
                            event.firstPage
                    ))
                } else if (event is Navigation.RetryConfirmPurchase) {
                    // The purchaseInfo bundle travels with the dialog and comes back as data in
                    // handlePositiveConfirmation. Retry resends it to attemptAcknowledge, while
                    // Skip reaches the empty negative handler and drops it.
                    SimpleConfirmationDialogFragment.newInstance(
                            getString(R.string.purchase_confirmation_failed),
                            getString(R.string.purchase_confirmation_failed_message),
                            getString(R.string.retry),
                            getString(R.string.skip),
                            REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM,
                            bundleOf("purchaseInfo" to event.purchaseInfo)
                    ).show(supportFragmentManager, null)
                } else if (event is Navigation.ToEndOfVolumeQuiz) {
                    navigateToEndOfVolumeQuiz(event.volumeId)
                }
            }
        })
    }

    /**
     * bindServiceAsClient runs before super.onStart(); it is paired with handleServiceStop in
     * onStop.
     */
    override fun onStart() {
        bindServiceAsClient()
        super.onStart()
    }

    override fun onStop() {
        handleServiceStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Detaching here mirrors the registration in onCreate; nulling the field keeps a second
        // removal from happening.
        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
        super.onDestroy()
        binding.unbind()
    }

    /**
     * Only the course and volume are switched, and only when both extras are present. The feature
     * flags in the new intent are ignored, and getIntent() still returns the original intent
     * because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val courseId = intent?.getStringExtra(EXTRA_COURSE_ID)
        val volumeId = intent?.getStringExtra(EXTRA_VOLUME_ID)
        if (courseId != null && volumeId != null) {
            viewModel.changeCourseAndVolume(courseId, volumeId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the same bundle that onCreate later passes to
        // restoreState.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.volume, menu)
        // The cast button is only attached for non-course volumes; for courses the media route
        // item is inflated but not wired to the cast framework.
        if (!viewModel.isCourse()) {
            CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        // Both items use the same visibility check, so download-all and delete-all always show or
        // hide together. The property callback re-runs this when the volume changes.
        val downloadAllItem = menu.findItem(R.id.download_all)
        downloadAllItem.isVisible = viewModel.isDownloadAllVisible()
        val deleteAllItem = menu.findItem(R.id.delete_all)
        deleteAllItem.isVisible = viewModel.isDownloadAllVisible()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The two bulk actions count as handled once their prompt is shown. Every other item,
        // including home, is passed to the superclass.
        var handled = true

        when (item.itemId) {
            R.id.download_all -> {
                promptToDownloadAllVideos()
            }
            R.id.delete_all -> {
                promptToDeleteAllVideos()
            }
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like back, returning to whatever screen started this one rather than a fixed
        // parent.
        onBackPressed()
        return true
    }

    /**
     * Nothing is downloaded here; the work starts only when the dialog returns
     * REQUEST_CODE_DOWNLOAD_ALL through handlePositiveConfirmation.
     */
    private fun promptToDownloadAllVideos() {
        SimpleConfirmationDialogFragment.newInstance(
                null,
                getString(R.string.download_all_prompt),
                getString(android.R.string.ok),
                getString(android.R.string.cancel),
                REQUEST_CODE_DOWNLOAD_ALL
        ).show(supportFragmentManager, null)
    }

    private fun promptToDeleteAllVideos() {
        SimpleConfirmationDialogFragment.newInstance(
                null,
                getString(R.string.delete_all_prompt),
                getString(android.R.string.ok),
                getString(android.R.string.cancel),
                REQUEST_CODE_DELETE_ALL
        ).show(supportFragmentManager, null)
    }

    /**
     * Cancelling any dialog takes no action, including Skip on the purchase retry prompt.
     */
    override fun handleNegativeConfirmation(requestId: Int, data: Bundle?) {
    }

    /**
     * Request codes not listed here, such as the no-network and no-browser dialogs, fall through
     * without effect.
     */
    override fun handlePositiveConfirmation(requestId: Int, data: Bundle?) {
        when (requestId) {
            REQUEST_CODE_DOWNLOAD_ALL -> downloadAllVideos()
            REQUEST_CODE_DELETE_ALL -> deleteAllVideos()
            REQUEST_CODE_DELETE_VIDEO -> {
                // The !! assumes the dialog returns the extras bundle built in promptDeleteVideo,
                // which always contains ARG_VIDEO_ID.
                val videoId = data!!.getString(ARG_VIDEO_ID)!!
                deleteVideo(videoId)
            }
            REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM -> {
                viewModel.attemptAcknowledge(data)
            }
        }
    }

    private fun downloadAllVideos() {
        viewModel.downloadAllVideos()
    }

    private fun deleteAllVideos() {
        viewModel.deleteAllVideos()
    }

    private fun deleteVideo(videoId: String) {
        viewModel.deleteVideo(videoId)
    }

    private fun updateTitle() {
        // Falls back to an empty title while the view model has no volume loaded.
        supportActionBar!!.title = viewModel.volume?.volumeDescription ?: ""
    }

    private fun promptDeleteVideo(videoId: String) {
        val extras = Bundle()
        // The video id rides in the dialog's extras because the confirmation arrives later in a
        // separate callback, which only receives the request code and this bundle.
        extras.putString(ARG_VIDEO_ID, videoId)
        SimpleConfirmationDialogFragment.newInstance(
                null,
                getString(R.string.request_delete_video),
                getString(android.R.string.yes),
                getString(android.R.string.no),
                REQUEST_CODE_DELETE_VIDEO,
                extras
        ).show(supportFragmentManager, null)
    }

    /**
     * The quiz always starts in VOLUME_QUIZ mode with premium features on, no categories and the
     * LEARN_CATEGORIES session type; only the volume and quiz ids vary.
     */
    private fun navigateToVolumeQuiz(volumeId: String, volumeQuizId: String) {
        startActivity(QuizActivity.buildVolumeQuizStartIntent(
                this,
                QuizMode.VOLUME_QUIZ,
                premiumFeaturesEnabled = true,
                volumeId = volumeId,
                categories = listOf(),
                sessionType = SessionType.LEARN_CATEGORIES,
                volumeQuizId = volumeQuizId,
                courseWebAppId = ""
        ))
    }

    /**
     * Opens the same volume quiz screen with an empty volumeQuizId, so end-of-volume and specific
     * volume quizzes differ only in that argument.
     */
    private fun navigateToEndOfVolumeQuiz(volumeId: String) {
        navigateToVolumeQuiz(volumeId, "")
    }

    companion object {
        private const val PREVIEW_MODAL_TAG = "PREVIEW_MODAL"
        /**
         * The four request codes have distinct values, which is what lets
         * handlePositiveConfirmation tell the dialogs apart.
         */
        private const val REQUEST_CODE_DOWNLOAD_ALL = 1000
        private const val REQUEST_CODE_DELETE_VIDEO = 1111
        private const val REQUEST_CODE_DELETE_ALL = 2222
        private const val REQUEST_CODE_PURCHASE_ACKNOWLEDGEMENT_PROBLEM = 1004

        /**
         * These keys are written by buildIntent and read by onCreate and onNewIntent, so a key
         * changed in one place must change in the others.
         */
        private const val EXTRA_COURSE_ID = "COURSE_ID"
        private const val EXTRA_VOLUME_ID = "VOLUME_ID"

        private const val EXTRA_IS_COURSE = "EXTRA_IS_COURSE"
        private const val EXTRA_HAS_QUIZ = "EXTRA_HAS_QUIZ"
        private const val EXTRA_HAS_VOLUME_QUIZ = "EXTRA_HAS_VOLUME_QUIZ"
        private const val EXTRA_IS_QUIZ_EMPTY = "EXTRA_IS_QUIZ_EMPTY"
        private const val EXTRA_IS_VIDEO_EMPTY = "EXTRA_IS_VIDEO_EMPTY"
        private const val EXTRA_HAS_TRAINING_DOCUMENTS = "EXTRA_HAS_TRAINING_DOCUMENTS"
        private const val EXTRA_QUIZZES = "EXTRA_QUIZZES"
        private const val EXTRA_INTERACTIVE_LESSON = "EXTRA_INTERACTIVE_LESSON"
        private const val EXTRA_HAS_MANEUVER = "EXTRA_HAS_MANEUVER"
        private const val EXTRA_HAS_HANDBOOKS = "EXTRA_HAS_HANDBOOKS"
        private const val EXTRA_HAS_VIDEOS = "EXTRA_HAS_VIDEOS"
        private const val EXTRA_COURSE_NAME = "EXTRA_COURSE_NAME"


        /**
         * Key for the video id inside the delete-confirmation extras, written in promptDeleteVideo
         * and read in handlePositiveConfirmation.
         */
        private const val ARG_VIDEO_ID = "video_id"

        /**
         * Sets every extra onCreate reads, so the non-null reads there succeed for intents built
         * here. The feature flags are stored in the intent unchanged; onCreate passes them to the
         * view model in a different order than their parameter order here.
         */
        fun buildIntent(
                context: Context,
                courseId: String,
                volumeId: String,
                isCourse: Boolean,
                hasQuiz: Boolean,
                hasVolumeQuiz: Boolean,
                isQuizEmpty: Boolean,
                isVideoEmpty: Boolean,
                hasTrainingDocuments: Boolean,
                hasQuizzes: Boolean,
                hasInteractiveLesson: Boolean,
                hasManeuver: Boolean,
                hasHandbooks: Boolean,
                hasVideos: Boolean,
                courseName: String
        ): Intent {
            val intent = Intent(context, VolumeActivity::class.java)
            intent.putExtra(EXTRA_COURSE_ID, courseId)
            intent.putExtra(EXTRA_VOLUME_ID, volumeId)
            intent.putExtra(EXTRA_IS_COURSE, isCourse)
            intent.putExtra(EXTRA_HAS_QUIZ, hasQuiz)
            intent.putExtra(EXTRA_HAS_VOLUME_QUIZ, hasVolumeQuiz)
            intent.putExtra(EXTRA_IS_QUIZ_EMPTY, isQuizEmpty)
            intent.putExtra(EXTRA_IS_VIDEO_EMPTY, isVideoEmpty)
            intent.putExtra(EXTRA_HAS_TRAINING_DOCUMENTS, hasTrainingDocuments)
            intent.putExtra(EXTRA_QUIZZES, hasQuizzes)
            intent.putExtra(EXTRA_INTERACTIVE_LESSON, hasInteractiveLesson)
            intent.putExtra(EXTRA_HAS_MANEUVER, hasManeuver)
            intent.putExtra(EXTRA_HAS_HANDBOOKS, hasHandbooks)
            intent.putExtra(EXTRA_HAS_VIDEOS, hasVideos)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            return intent
        }
    }
}

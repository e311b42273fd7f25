/*
 * Hosts the video screen: it reads the launch extras into VideoPlayerViewModel, binds the model to
 * the layout, and reacts both to the model's bindable-property changes and to its one-shot
 * navigation events. Playback is driven through service calls inherited from ExoActivity. The
 * activity starts playback in playVideo after a permission check, receives the players in
 * bindPlayersToUi, and gets completion, casting and track callbacks through the fragment host
 * interface. The model's ScreenConfiguration flows into updateScreenConfiguration, which sets the
 * fullscreen flags and the requested orientation, while updateTabs builds the notes, transcript
 * and related-content tabs once, guarded by tabsLoaded. The review-quiz prompt carries its data
 * through a confirmation dialog Bundle and back into handlePositiveConfirmation.
 */
package com.syvodex.pilottraining.ui.videoplayer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.media3.cast.CastPlayer
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.data.download.DownloadUIUtil
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity
import com.syvodex.pilottraining.ui.figures.FigureActivity
import com.syvodex.pilottraining.ui.quiz.QuizActivity
import java.util.ArrayList
import javax.inject.Inject

/**
 * Acts as host for both VideoPlayerFragment and the confirmation dialogs, so player-service
 * callbacks and dialog button results both arrive here.
 */
class VideoPlayerActivity : ExoActivity(), VideoPlayerFragment.VideoPlayerFragmentHost,
    SimpleConfirmationDialogFragment.SimpleConfirmationDialogFragmentHost {


    private lateinit var viewModel: VideoPlayerViewModel

    private lateinit var binding: VideoPlayerActivityBinding

    /**
     * Kept as a field so onDestroy can detach the same instance that onCreate attached.
     */
    private lateinit var propertyCallback: Observable.OnPropertyChangedCallback

    private lateinit var tabLayout: TabLayout

    private lateinit var webView: WebView

    private lateinit var textView: TextView

    /**
     * These four views are looked up at the end of onCreate and are only switched between visible
     * and gone by the tab listener in updateTabs.
     */
    private lateinit var contentRecycler: RecyclerView

    @Inject
    lateinit var preferences: SyvodexPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Injection runs before super.onCreate, so preferences is set before anything in the base
        // class or below reads it.
        appComponent.inject(this)

        super.onCreate(savedInstanceState)

        viewModel = getViewModel(VideoPlayerViewModel::class)

        val tablet = resources.getBoolean(R.bool.tablet)
        val isCourse = intent.getBooleanExtra(EXTRA_IS_COURSE, false)
        // Each extra read with !! must be present. buildIntent always supplies them, and an Intent
        // built any other way without them throws here instead of reaching the model.
        val courseId = intent.getStringExtra(EXTRA_COURSE_ID)!!
        val videoId = intent.getStringExtra(VIDEO_ID_TAG)!!
        val isManeuver = intent.getBooleanExtra(EXTRA_IS_MANEUVER, false)
        val reviewQuiz = intent.getParcelableArrayListExtra<UserCategory>(EXTRA_REVIEW_QUIZ)!!
        // Subtitle availability comes from stored preferences, not from the launching Intent.
        val hasSubtitles = preferences.hasSubtitles
        val threeSixty = intent.getBooleanExtra(EXTRA_THREESIXTY, false)
        val courseName = intent.getStringExtra(EXTRA_COURSE_NAME)!!
        val volumeName = intent.getStringExtra(EXTRA_VOLUME_NAME)!!
        val volumeId = intent.getStringExtra(EXTRA_VOLUME_ID)!!
        viewModel.initViewModel(
            tablet,
            isCourse,
            courseId,
            videoId,
            isManeuver,
            reviewQuiz,
            hasSubtitles,
            threeSixty,
            courseName,
            volumeName,
            volumeId,
            intent.getBooleanExtra(EXTRA_AUDIO_ONLY, false)
        )
        viewModel.restoreState(savedInstanceState)

        // Binding the model and executing pending bindings at once makes the layout reflect the
        // model before the toolbar and listeners are set up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)

        binding.vm = viewModel

        binding.executePendingBindings()

        setSupportActionBar(binding.toolbar)
        // The toolbar title is cleared and only the up arrow is shown; pressing it goes through
        // onSupportNavigateUp into the model-driven back path.
        supportActionBar?.run {
            title = null
            setDisplayHomeAsUpEnabled(true)
        }

        viewModel.restoreState(savedInstanceState)
        updateTitle()
        // Property ids are the generated data binding ids of the view model's bindable properties
        propertyCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    // Audio-only changes are forwarded to the player side, whether they come from
                    // the toggle or from bindPlayersToUi.
                    BR.audioOnly -> sendAudioOnlyChange(viewModel.audioOnly)
                    BR.fullscreen -> updateFullscreen()
                    BR.screenLandscape -> updateScreenConfiguration()
                    // The client binds to the playback service only once the model holds a
                    // non-null source; a null source leaves it unbound.
                    BR.videoSource -> {
                        if (viewModel.getVideoSource() != null) {
                            bindServiceAsClient()
                        }
                    }
                    // Tabs depend on the loaded video, so they are built on the first video
                    // change; tabsLoaded keeps later changes from adding a second set.
                    BR.video -> {
                        updateTitle()
                        if (!viewModel.tabsLoaded) {
                            updateTabs()
                        }
                    }
                    BR.videoCasting -> {
                        updateScreenConfiguration()
                    }
                }
            }
        }
        viewModel.addOnPropertyChangedCallback(propertyCallback)
        // The model's audioOnly is true only while the audio toggle is checked; any other checked
        // id sets it false.
        binding.videoToggleGroup.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                viewModel.audioOnly = checkedId == R.id.toggle_audio_button
            }
        })

        // Navigation values from the model map one to one onto dialogs, activity starts or leaving
        // the screen.
        viewModel.navigationEvent.observe(this, object : NavigationEvent.NavigationObserver<VideoPlayerViewModel.Navigation> {
            override fun onNavigationEvent(navigation: VideoPlayerViewModel.Navigation) {

                when (navigation) {
                    is VideoPlayerViewModel.Navigation.NoNetworkConnection -> {
                        val msg = getString(R.string.network_required_for_videos)
                        val posText = getString(android.R.string.ok)
                        SimpleConfirmationDialogFragment.newInstance(
                            null, msg, posText, null
                        ).show(supportFragmentManager, null)
                    }
                    is VideoPlayerViewModel.Navigation.FinishedVideo -> {
                        // Ending a video goes through the overridden onBackPressed, so the model
                        // decides what leaving means instead of the activity closing directly.
                        onBackPressed()
                    }
                    is VideoPlayerViewModel.Navigation.StartQuiz -> {
                        // Starts the quiz on top of this screen without finishing it, unlike
                        // navigateToQuiz. The trailing arguments are fixed: 0, LEARN_CATEGORIES,
                        // false, an empty list and false.
                        this@VideoPlayerActivity.startActivity(
                            QuizActivity.buildStartIntent(
                                this@VideoPlayerActivity,
                                navigation.mode,
                                navigation.premiumFeaturesEnabled, navigation.courseId,
                                navigation.categories, navigation.videoId,
                                0, SessionType.LEARN_CATEGORIES, false, ArrayList(), false
                            )
                        )
                    }
                    is VideoPlayerViewModel.Navigation.PromptReviewQuiz -> {
                        reviewQuizPrompt(
                            navigation.mode,
                            navigation.premiumFeaturesEnabled,
                            navigation.courseId,
                            navigation.categories,
                            navigation.videoId
                        )
                    }
                    is VideoPlayerViewModel.Navigation.ForceGoBack -> forceBackPressed()
                    is VideoPlayerViewModel.Navigation.ToContent -> {
                        // External links open in any app that handles ACTION_VIEW for the URL. If
                        // no such app exists, the catch shows a dialog whose message has the URL
                        // formatted into the no_browser_error string.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(navigation.url))
                        try {
                            startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            val msg = getString(R.string.no_browser_error)
                            val pos = getString(android.R.string.ok)
                            SimpleConfirmationDialogFragment.newInstance(
                                null,
                                String.format(msg, navigation.url),
                                pos,
                                ""
                            )
                                .show(supportFragmentManager, null)
                        }
                    }
                    is VideoPlayerViewModel.Navigation.ToPdf -> {
                        // PDF references open in FigureActivity at the page the model supplies,
                        // with the third argument left null.
                        val intent = FigureActivity.buildReferenceIntent(
                            this@VideoPlayerActivity,
                            navigation.url,
                            null,
                            initialPage = navigation.pageNumber
                        )
                        startActivity(intent)
                    }
                }
            }
        })

        tabLayout = findViewById(R.id.notes_transcript_tablayout)
        webView = findViewById(R.id.description)
        textView = findViewById(R.id.transcript)
        contentRecycler = findViewById(R.id.related_content_recycler)

        // A scrolling movement method lets the plain TextView scroll long transcripts without a
        // surrounding ScrollView.
        textView.movementMethod = ScrollingMovementMethod()
        textView.setBackgroundColor(resources.getColor(R.color.white))

    }

    /**
     * Inflates the full-screen action and wires the cast route button into the
     * media_route_menu_item slot, so the Cast framework can offer devices there.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.full_screen, menu)
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The full-screen action reports landscape to the model with true as the second argument,
        // while the configuration and resume paths pass false. The model's isManualChange is later
        // checked by onConfigurationChanged and updateScreenConfiguration.
        if (item.itemId == R.id.full_screen) {
            viewModel.onDeviceOrientationChanged(true, true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * This override is only called for configuration changes the activity is declared to handle;
     * for other changes the activity is recreated instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // While a manual change is in force, physical rotation is not reported to the model, so
        // the sensor does not undo the full-screen choice.
        if (!viewModel.isManualChange()) {
            viewModel.onDeviceOrientationChanged(
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE,
                false
            )
        }
    }

    /**
     * Model state goes into the same bundle that onCreate later hands to restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        // On each resume the model is re-synced with the actual orientation as a non-manual
        // change, in case the device turned while the screen was hidden.
        viewModel.onResume()
        viewModel.onDeviceOrientationChanged(isLandscape(), false)
    }

    override fun onDestroy() {
        // The callback is detached before teardown so that later model changes do not touch views
        // being destroyed; the binding is unbound only after super.onDestroy.
        viewModel.removeOnPropertyChangedCallback(propertyCallback)

        super.onDestroy()

        binding.unbind()
    }

    override fun onStop() {

        // In audio-only mode the service stays running and bound, so sound can continue in the
        // background. In video mode playback stops and the client unbinds.
        if (!viewModel.audioOnly) {
            stopExoService()
            unBindServiceAsClient()
            // Below Android 10 the screen is also left when it stops while showing video.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                forceBackPressed()
            }
        }

        super.onStop()
    }

    /**
     * Back never closes the screen directly; the model decides and answers with a navigation
     * event, such as ForceGoBack or FinishedVideo.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Leaves without asking the model. When this is the task's only activity, the course group
     * screen is started first so the user is not dropped out of the app.
     */
    private fun forceBackPressed() {
        if (isTaskRoot) {
            startActivity(CourseGroupActivity.buildIntent(this))
            finish()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    /**
     * Gathers the current source and model metadata, hands them to the inherited service start
     * call, then tells the model playback began. audioOnly is read at call time, so a toggle made
     * before this point is honored.
     */
    private fun playVideo(videoSource: VideoPlayerViewModel.VideoSource) {
        val video = videoSource.video
        val timestamp = videoSource.timestamp
        val title = viewModel.courseName
        val imageUrl = viewModel.volumeName
        val hasSub = viewModel.hasSubtitles()
        // The sealed source is mapped to the string label that the service call takes.
        val videoType = getVideoType(videoSource)
        val courseId = viewModel.courseId
        val volumeId = viewModel.volumeId
        val isCourse = viewModel.isCourse()
        val isManeuver = viewModel.isManeuver()
        val reviewQuiz = viewModel.getReviewQuiz()


        startExoServiceAsVideoPlayer(
            video,
            timestamp,
            title,
            imageUrl,
            hasSub,
            videoType,
            courseId,
            volumeId,
            isCourse,
            isManeuver,
            reviewQuiz,
            viewModel.audioOnly
        )
        viewModel.onVideoStart()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 2000 is the code passed to checkNotificationOrStoragePermissions in
        // startServiceIfVideoActivity. When that request returns, the current source, if any, is
        // played whatever grantResults holds.
        if (requestCode == 2000) {
            viewModel.getVideoSource()?.apply {
                playVideo(this)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun getVideoType(videoSource: VideoPlayerViewModel.VideoSource): String {
        // Because this when is an expression, it must list every VideoSource subtype; a new
        // subtype needs a label here.
        return when (videoSource) {
            is VideoPlayerViewModel.VideoSource.Casting -> "CASTING"
            is VideoPlayerViewModel.VideoSource.Local -> "LOCAL"
            is VideoPlayerViewModel.VideoSource.Stream -> "STREAMING"
        }
    }


    /**
     * The first player must be an ExoPlayer or the cast throws. The second becomes the cast
     * player, or null when it is not a CastPlayer. The list must have at least two entries.
     */
    override fun bindPlayersToUi(players: List<Any>, videoId: String, videoTitle: String) {
        viewModel.exoPlayer = players[0] as ExoPlayer

        viewModel.castPlayer = players[1] as? CastPlayer

        viewModel.getVideoSource()?.apply {
            // A different id means the service holds another video, so it is reset to this
            // screen's source, and audio-only mode is then taken from the previous session.
            if (videoId != this.video.uuid) {
                val video = this.video
                val timestamp = this.timestamp
                val title = viewModel.courseName
                val imageUrl = viewModel.volumeName
                val hasSub = viewModel.hasSubtitles()
                val videoType = getVideoType(this)
                val courseId = viewModel.courseId
                val volumeId = viewModel.volumeId
                val isCourse = viewModel.isCourse()
                val isManeuver = viewModel.isManeuver()
                resetVideo(
                    video,
                    timestamp,
                    title,
                    imageUrl,
                    hasSub,
                    videoType,
                    courseId,
                    volumeId,
                    isCourse,
                    isManeuver,
                    viewModel.getReviewQuiz()
                )
                viewModel.audioOnly = getIsAudioOnlyFromPrevious()

            }
        }
        // Runs on every bind, so orientation and fullscreen match the model once the players are
        // attached.
        updateScreenConfiguration()
    }

    override fun currentVideoCompleted(reviewData: Bundle?) {
        // The client unbinds before the model handles completion, because that handling may leave
        // the screen; reviewData is not used here.
        unBindServiceAsClient()
        viewModel.onVideoCompleted()
    }


    override fun handleServiceStop() {
        // A service stop takes the same model-driven back path as a back press.
        onBackPressed()
    }

    override fun castingStateChanged(casting: Boolean) {
        viewModel.onCastingStateChanged(casting)
    }

    override fun updateTrackInformation(trackData: Bundle?) {
        trackData?.apply {
            // The track's video id is read from the service bundle, defaulting to an empty string,
            // and the model loads that video's full data.
            val videoId = this.getString("VIDEO_ID_EXTRA", "")
            viewModel.loadFullVideo(videoId)
        }
        super.updateTrackInformation(trackData)
    }

    override fun startServiceIfVideoActivity() {
        // The callback plays the current source. The shared code 2000 links this call to
        // onRequestPermissionsResult, which plays the source the same way.
        DownloadUIUtil.checkNotificationOrStoragePermissions(
            this,
            2000
        ) {
            viewModel.getVideoSource()?.apply {
                playVideo(this)
            }
        }
    }

    override fun handlePositiveConfirmation(requestId: Int, data: Bundle?) {
        // Only the review-quiz prompt is answered here. reviewQuizPrompt gives the dialog request
        // id 1 together with its Bundle, and navigateToQuiz relies on getting that Bundle back.
        if (requestId == EXTRA_REVIEW_QUIZ_PROMPT) {
            navigateToQuiz(data!!)
        }
    }

    override fun handleNegativeConfirmation(requestId: Int, data: Bundle?) {
        // Declining the review quiz leaves through the model-driven back path.
        if (requestId == EXTRA_REVIEW_QUIZ_PROMPT) {
            onBackPressed()
        }
    }

    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    /**
     * Integer.MAX_VALUE means "not captured yet". The first call to setFullscreenFlags or
     * clearFullscreenFlags stores the window's original system UI flags, which
     * clearFullscreenFlags later restores.
     */
    private var cachedWindowDecor = Integer.MAX_VALUE

    private fun getLandscapeFlag(landscape: Boolean): Int {
        return if (landscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Reads the model's current screen configuration and applies it.
     */
    private fun updateScreenConfiguration() {
        val value = viewModel.getScreenConfiguration()
        updateScreenConfiguration(value)
    }

    /**
     * Fullscreen stretches the player to fill its parent and drops the app-bar scrolling behavior.
     * Otherwise the player wraps its height and the container scrolls under the app bar again.
     */
    private fun updateFullscreen() {
        val fragVideoPlayer = findViewById<ConstraintLayout>(R.id.fragment_video_player)
        val params = fragVideoPlayer.layoutParams as CoordinatorLayout.LayoutParams
        val videoPlayer = fragVideoPlayer.findViewById<View>(R.id.video_player1)
        val constraintLayoutParams = videoPlayer.layoutParams as ConstraintLayout.LayoutParams
        if (viewModel.fullscreen) {
            constraintLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            constraintLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            videoPlayer.layoutParams = constraintLayoutParams
            params.setBehavior(null)
            fragVideoPlayer.requestLayout()
        } else {
            constraintLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            constraintLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            videoPlayer.layoutParams = constraintLayoutParams
            params.behavior = AppBarLayout.ScrollingViewBehavior()
            fragVideoPlayer.requestLayout()
        }
    }


    private fun updateTabs(){
        // Set before any tab is added, so tabs are built only once even when BR.video fires again.
        viewModel.tabsLoaded = true

        if(viewModel.getShowRelatedContent()) {
            // Each tab is inserted at index 0, so the last one added ends up first. With all three
            // shown the order is Notes, Transcript, Related content, and the last onTabChanged
            // call reports Notes, which is also tab 0.
            tabLayout.addTab(
                tabLayout.newTab().setIcon(R.drawable.ic_baseline_web)
                    .setText(getString(R.string.related_content_tab))
                    .setTag(TAB_CONTENT_TAG), 0
            )
            viewModel.onTabChanged(TAB_CONTENT_TAG)
        }

        if (viewModel.getShowTranscript()){
            tabLayout.addTab(
                tabLayout.newTab().setIcon(R.drawable.ic_transcript)
                    .setText(getString(R.string.transcript_tab))
                    .setTag(TAB_TRANSCRIPT_TAG), 0)
            viewModel.onTabChanged(TAB_TRANSCRIPT_TAG)
        }

        if (viewModel.getShowNotes()) {
            tabLayout.addTab(
                tabLayout.newTab().setIcon(R.drawable.ic_notes)
                    .setText(getString(R.string.section_notes_tab))
                    .setTag(TAB_NOTES_TAG), 0
            )
            viewModel.onTabChanged(TAB_NOTES_TAG)
        }


        // The listener is attached before tab 0 is selected so the selection reaches it. If tab 0
        // is already selected, the reselect callback forwards to onTabSelected, so panel
        // visibility is set either way.
        if (tabLayout.tabCount > 0) {


            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    // Any tag other than notes or transcript shows the related-content recycler.
                    if (tab?.tag == TAB_NOTES_TAG) {
                        webView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                        contentRecycler.visibility = View.GONE
                    } else if (tab?.tag == TAB_TRANSCRIPT_TAG) {
                        webView.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                        contentRecycler.visibility = View.GONE
                    }
                    else {
                        webView.visibility = View.GONE
                        textView.visibility = View.GONE
                        contentRecycler.visibility = View.VISIBLE
                    }

                    // The tag is cast to String and the icon is dereferenced with !!; every tab
                    // built above has both.
                    viewModel.onTabChanged(tab?.tag as String)
                    tab?.icon!!.setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.root.invalidate()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                    tab?.icon!!.setColorFilter(
                        resources.getColor(R.color.inactive_gray),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    onTabSelected(tab)
                }

            })

            tabLayout.getTabAt(0)?.select()
        }
        else{
            // With no tabs, nothing sits below the player, so the model is switched to landscape
            // as a non-manual change.
            viewModel.onDeviceOrientationChanged(true, false)
        }
    }

    /**
     * Fullscreen applies to a Sensor config while the device is already landscape, or to an
     * Explicit landscape config. Explicit landscape locks the orientation only when the change is
     * manual or there are no tabs; all other cases fall through to SENSOR. Example: Explicit
     * landscape, not manual, with three tabs gives fullscreen on and the orientation left to the
     * sensor.
     */
    private fun updateScreenConfiguration(screenConfiguration: VideoPlayerViewModel.ScreenConfiguration) {
        if ((screenConfiguration is VideoPlayerViewModel.ScreenConfiguration.Sensor && isLandscape()) || (screenConfiguration is VideoPlayerViewModel.ScreenConfiguration.Explicit && screenConfiguration.landscape)) {
            viewModel.fullscreen = true
            setFullscreenFlags()
        } else {
            viewModel.fullscreen = false
            clearFullscreenFlags()
        }

        if (screenConfiguration is VideoPlayerViewModel.ScreenConfiguration.Explicit && screenConfiguration.landscape) {
            if (viewModel.isManualChange()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                return
            }
            else if(tabLayout.tabCount == 0){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                return
            }

        }


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
    }

    private fun updateTitle() {

    }

    /**
     * Hides the status and navigation bars in sticky immersive mode. The layout flags size the
     * content as if the bars were hidden, so the player does not jump when they briefly reappear.
     */
    private fun setFullscreenFlags() {
        if (cachedWindowDecor == Integer.MAX_VALUE) {
            cachedWindowDecor = window.decorView.systemUiVisibility
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Restores the flags captured before fullscreen. If the capture happens here first, the
     * current flags are written back unchanged.
     */
    private fun clearFullscreenFlags() {
        if (cachedWindowDecor == Integer.MAX_VALUE) {
            cachedWindowDecor = window.decorView.systemUiVisibility
        }
        window.decorView.systemUiVisibility = cachedWindowDecor
    }

    /**
     * Packs the quiz arguments into a ReviewQuizWrapper under "review_quiz" and sends them with
     * request id 1, so handlePositiveConfirmation can start the quiz.
     */
    private fun reviewQuizPrompt(
        mode: QuizMode,
        premiumFeaturesEnabled: Boolean,
        courseId: String,
        categories: List<UserCategory>,
        pulseVideoId: String,
    ) {

        val data = Bundle()
        data.putParcelable(
            "review_quiz",
            ReviewQuizWrapper(mode, premiumFeaturesEnabled, courseId, categories, pulseVideoId)
        )

        val msg = getString(R.string.review_quiz_prompt)
        val pos = getString(R.string.review_quiz_accept)
        val neg = getString(R.string.review_quiz_decline)
        SimpleConfirmationDialogFragment.newInstance(
            null,
            msg,
            pos,
            neg,
            1,
            data
        )
            .show(supportFragmentManager, null)
    }

    /**
     * Reads the wrapper stored under the same key by reviewQuizPrompt, then finishes this screen
     * after starting the quiz, so going back from the quiz does not return to the video.
     */
    private fun navigateToQuiz(data: Bundle) {
        val reviewQuiz =
            data.getParcelable<ReviewQuizWrapper>("review_quiz")
        startActivity(
            QuizActivity.buildStartIntent(
                this,
                reviewQuiz!!.quizMode,
                reviewQuiz.premiumFeaturedEnabled, reviewQuiz.courseId,
                reviewQuiz.categories, reviewQuiz.videoId,
                0, SessionType.LEARN_CATEGORIES, false, ArrayList(), false
            )
        )
        finish()
    }

    /**
     * The extra keys are private, so buildIntent is how callers fill the extras that onCreate
     * reads with !!.
     */
    companion object {
        private const val VIDEO_ID_TAG = "VIDEO_ID_TAG"
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_IS_COURSE = "EXTRA_IS_COURSE"
        private const val EXTRA_IS_MANEUVER = "EXTRA_IS_MANEUVER"
        private const val EXTRA_REVIEW_QUIZ = "EXTRA_REVIEW_QUIZ"
        private const val EXTRA_THREESIXTY = "EXTRA_THREESIXTY"
        private const val EXTRA_COURSE_NAME = "EXTRA_COURSE_NAME"
        private const val EXTRA_VOLUME_NAME = "EXTRA_VOLUME_NAME"
        private const val EXTRA_VOLUME_ID = "EXTRA_VOLUME_ID"
        private const val EXTRA_AUDIO_ONLY = "EXTRA_AUDIO_ONLY"
        /**
         * Request id for the review-quiz dialog. reviewQuizPrompt passes the literal 1, which must
         * stay equal to this value.
         */
        private const val EXTRA_REVIEW_QUIZ_PROMPT = 1
        /**
         * Tab tags compared by the listener in updateTabs and passed to the model's onTabChanged.
         */
        private const val TAB_NOTES_TAG = "NOTES_TAG"
        private const val TAB_TRANSCRIPT_TAG = "TRANSCRIPT_TAG"
        private const val TAB_CONTENT_TAG = "CONTENT_TAG"


        /**
         * Builds the launch Intent. reviewQuiz is copied into an ArrayList because
         * putParcelableArrayListExtra takes an ArrayList.
         */
        fun buildIntent(
            context: Context,
            courseId: String,
            videoId: String,
            isCourse: Boolean,
            isManeuver: Boolean,
            reviewQuiz: List<UserCategory>,
            threeSixty: Boolean,
            courseName: String,
            volumeName: String,
            volumeId: String,
            audioOnly: Boolean
        ) = Intent(context, VideoPlayerActivity::class.java).apply {

            putExtra(VIDEO_ID_TAG, videoId)
            putExtra(EXTRA_IS_COURSE, isCourse)
            putExtra(EXTRA_IS_MANEUVER, isManeuver)
            putExtra(EXTRA_COURSE_ID, courseId)
            putParcelableArrayListExtra(EXTRA_REVIEW_QUIZ, ArrayList(reviewQuiz))
            putExtra(EXTRA_THREESIXTY, threeSixty)
            putExtra(EXTRA_COURSE_NAME, courseName)
            putExtra(EXTRA_VOLUME_NAME, volumeName)
            putExtra(EXTRA_VOLUME_ID, volumeId)
            putExtra(EXTRA_AUDIO_ONLY, audioOnly)
        }

    }


}

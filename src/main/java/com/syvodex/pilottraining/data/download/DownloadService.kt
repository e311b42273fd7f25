package com.syvodex.pilottraining.data.download

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import com.syvodex.pilottraining.app.MainApplication
import com.syvodex.pilottraining.app.NotificationInteractor
import com.syvodex.pilottraining.data.model.UserVideo
import com.syvodex.pilottraining.data.model.VideoDownloadState

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Inject

import timber.log.Timber

/**
 * Service used to manage the download queue of course videos.
 *
 * Usage:
 *
 * To begin a download or enqueue videos for download, [buildDownloadVideoIntent] is used.
 * If the download queue is already working with another set of videos, the new ones are added
 * to the queue. Otherwise, the queued videos start downloading.
 *
 * To pause a download, [buildPauseDownloadIntent] can be used. The given videos are paused
 * and removed from the queue. A video can be resumed with [buildDownloadVideoIntent].
 *
 * When the download cannot be completed, a notification is shown.
 * From that notification a user can request the download to be resumed with
 * [buildRetryDownloadIntent] or request the download queue to be cancelled with
 * [buildCancelDownloadIntent]. Note that cancelling the queue does not affect already completed
 * or paused videos, but all other videos will be paused. Therefore those paused need to be
 * resumed in a new queue built with [buildDownloadVideoIntent].
 */
class DownloadService : Service() {

    @Inject
    lateinit var videoDownloadInteractor: VideoDownloadInteractor
    @Inject
    lateinit var notificationInteractor: NotificationInteractor

    private val disposables = CompositeDisposable()
    /**
     * Concurrent queue because the download chain reads and removes entries on an io thread while
     * commands modify it. The head is the video being downloaded.
     */
    private val downloadQueue = ConcurrentLinkedQueue<DownloadInfo>()
    private var downloadingNow = false

    override fun onCreate() {
        super.onCreate()
        (applicationContext as MainApplication).component.inject(this)
    }

    override fun onDestroy() {
        // Disposing the chain stops any download still running.
        disposables.clear()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        synchronized(this) {
            val command = intent.getStringExtra(EXTRA_COMMAND)
            when (command) {
                EXTRA_COMMAND_DOWNLOAD -> handleDownload(
                    intent.getParcelableArrayListExtra(EXTRA_VIDEOS) ?: emptyList())
                EXTRA_COMMAND_RETRY -> handleStartDownloading()
                EXTRA_COMMAND_CANCEL -> handleCancelDownloads()
                EXTRA_COMMAND_PAUSE -> handlePause(
                    intent.getParcelableArrayListExtra(EXTRA_VIDEOS) ?: emptyList())
            }
        }

        // If the process is killed, the service is not restarted and the in-memory queue is lost.
        return START_NOT_STICKY
    }

    private fun handleDownload(videos: List<VideoDownloadInfo>) {
        Timber.v("Received a download request for $videos...")
        // Deduplicates by videoId. A video already queued is not added twice, and new ones go to
        // the tail in request order.
        videos.forEach { newVideo ->
            val isInQueue = downloadQueue.any { video ->
                newVideo.videoId == video.videoId
            }

            if (!isInQueue) {
                downloadQueue.add(DownloadInfo(newVideo.videoId, newVideo.downloadUrl))
            }
        }
        // Runs even for an empty list. With nothing queued, the notification update stops the
        // service.
        handleStartDownloading()
    }

    private fun handlePause(videos: List<VideoDownloadInfo>) {
        Timber.v("Received a pause request for $videos...")
        val ids = videos.map { it.videoId }
        videoDownloadInteractor.pauseVideoDownloads(*ids.toTypedArray())
        // Paused videos leave the queue so the download loop never picks them up again.
        downloadQueue.removeAll { ids.contains(it.videoId) }
        updateProgressNotification()
    }

    private fun handleCancelDownloads() {
        Timber.v("Cancelling downloads...")
        downloadingNow = false
        disposables.clear()
        // Snapshot before clearing so the queued ids can still be paused. Disposing the chain
        // stops the current download.
        val currentQueue = ConcurrentLinkedQueue<DownloadInfo>(downloadQueue)
        downloadQueue.clear()
        videoDownloadInteractor.pauseVideoDownloads(*(currentQueue.map { it.videoId }.toTypedArray()))
        updateProgressNotification()
    }

    /**
     * Only one download chain runs at a time. Later calls just refresh the notification.
     */
    private fun handleStartDownloading() {
        if (!downloadingNow) {
            downloadingNow = true
            startDownloading()
        }
        updateProgressNotification()
    }

    private fun startDownloading() {
        // Each repeat resubscribes, so element() reads the current head again. With queue [A, B],
        // A downloads, is removed on completion, then the next pass picks B. element() throws on
        // an empty queue, which ends the chain through the error callback.
        var current: DownloadInfo? = null
        val d = Observable.just(downloadQueue)
            .map {
                val info = downloadQueue.element()
                current = info
                info
            }
            .flatMap { info ->
                videoDownloadInteractor.downloadVideo(info.videoId, info.downloadUrl)
            }
            .flatMap { download ->
                if (download.downloadState is VideoDownloadState.NotDownloaded)
                    // A NotDownloaded result counts as failure. The failed video stays at the
                    // head, so a retry restarts it.
                    Observable.error(DownloadException())
                else
                    Observable.just(download)
            }
            .doOnComplete {
                // Removes the video of this pass only after its download completes. A pause or
                // cancel may already have removed it meanwhile.
                current?.let { downloadQueue.remove(it) }
                updateProgressNotification()
            }
            .repeatUntil { downloadQueue.isEmpty() || !downloadingNow }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                {
                    // Leaves the queue intact so the error notification can offer retry.
                    synchronized(this@DownloadService) {
                        downloadingNow = false
                        updateProgressNotification()
                    }
                },
                {
                    synchronized(this@DownloadService) {
                        downloadingNow = false
                        // A video queued while this chain was finishing starts a new chain.
                        if (downloadQueue.isEmpty()) updateProgressNotification()
                        else handleStartDownloading()
                    }
                }
            )
        disposables.add(d)
    }

    private fun updateProgressNotification() {
        // Ensure we have permission to show notifications; stopping the service needs none
        if (downloadQueue.isNotEmpty() && !DownloadUIUtil.hasPermission(this)) return

        // Empty queue stops the service. A downloading queue shows progress. Otherwise an error
        // with retry and cancel is shown.
        when {
            // There are no videos in the queue. We need to tell the system to ignore the foreground
            // state of this service and detach the notification.
            downloadQueue.isEmpty() -> {
                Timber.v("Stopping the download service because it's out of work!")
                notificationInteractor.cancelDownloadNotification()
                stopForeground(true)
                stopSelf()
            }

            // There are videos in the queue and it's currently downloading. The downloading
            // notification must be shown.
            downloadingNow -> {
                val cancelPendingIntent = PendingIntent.getService(
                    this, REQUEST_CODE_CANCEL, buildCancelDownloadIntent(this),
                    PendingIntent.FLAG_IMMUTABLE)

                notificationInteractor.showDownloading(
                    downloadQueue.size, cancelPendingIntent) { id: Int, notification: Notification ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                    } else {
                        startForeground(id, notification)
                    }
                }
            }

            // There are videos in the queue but they are not being downloaded. We show an error
            // notification.
            else -> {
                val retryPendingIntent = PendingIntent.getService(
                    this, REQUEST_CODE_RETRY, buildRetryDownloadIntent(this),
                    PendingIntent.FLAG_IMMUTABLE)
                val cancelPendingIntent = PendingIntent.getService(
                    this, REQUEST_CODE_CANCEL, buildCancelDownloadIntent(this),
                    PendingIntent.FLAG_IMMUTABLE)

                notificationInteractor.showDownloadingError(
                    downloadQueue.size, retryPendingIntent, cancelPendingIntent)
                { id: Int, notification: Notification ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                    } else {
                        startForeground(id, notification)
                    }
                }
            }
        }
    }

    private data class DownloadInfo(val videoId: String, val downloadUrl: String)

    companion object {

        /**
         * Distinct request codes keep the retry and cancel PendingIntents apart, since
         * PendingIntent matching ignores extras.
         */
        private const val REQUEST_CODE_RETRY = 1000
        private const val REQUEST_CODE_CANCEL = 1001

        private const val EXTRA_COMMAND = "command"
        private const val EXTRA_COMMAND_DOWNLOAD = "download"
        private const val EXTRA_COMMAND_PAUSE = "pause"
        private const val EXTRA_COMMAND_RETRY = "retry"
        private const val EXTRA_COMMAND_CANCEL = "cancel"

        private const val EXTRA_VIDEOS = "videos"

        fun buildDownloadVideoIntent(context: Context, videos: List<VideoDownloadInfo>)
                = Intent(context, DownloadService::class.java).apply {
            putExtra(EXTRA_COMMAND, EXTRA_COMMAND_DOWNLOAD)
            // putParcelableArrayListExtra requires an ArrayList, so the list is copied into one.
            putParcelableArrayListExtra(EXTRA_VIDEOS, ArrayList(videos))
        }

        fun buildPauseDownloadIntent(context: Context, videos: List<VideoDownloadInfo>)
                = Intent(context, DownloadService::class.java).apply {
            putExtra(EXTRA_COMMAND, EXTRA_COMMAND_PAUSE)
            putParcelableArrayListExtra(EXTRA_VIDEOS, ArrayList(videos))
        }

        fun buildRetryDownloadIntent(context: Context)
                = Intent(context, DownloadService::class.java).apply {
            putExtra(EXTRA_COMMAND, EXTRA_COMMAND_RETRY)
        }

        fun buildCancelDownloadIntent(context: Context)
                = Intent(context, DownloadService::class.java).apply {
            putExtra(EXTRA_COMMAND, EXTRA_COMMAND_CANCEL)
        }
    }
}

/**
 * Builds a download request from the video's uuid and download URL.
 */
fun UserVideo.toDownloadInfo(): VideoDownloadInfo {
    return VideoDownloadInfo(
        uuid,
        videoDetail.downloadUrl
    )
}

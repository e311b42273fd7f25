/*
 * Tracks video download state by merging the download states the repository reports with an
 * in-memory map of queued downloads held in a BehaviorSubject. Queueing checks connectivity, marks
 * each new video as downloading, and starts the download service with an intent. downloadVideo
 * streams repository progress, writes it back into the queued map and drops the entry when the
 * stream completes. Subscribers to getAllVideoDownloads see every change to either source.
 */
package com.syvodex.pilottraining.data.download

import android.app.Application
import com.syvodex.pilottraining.Mockable
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.model.VideoDownload
import com.syvodex.pilottraining.data.model.VideoDownloadState
import com.syvodex.pilottraining.util.ConnectivityUtil
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

@Mockable
class VideoDownloadInteractor(
    val app: Application,
    val videoDownloadRepository: VideoDownloadRepository
) {
    /**
     * Keyed by video id; the empty default guarantees a value, so the non-null reads below hold.
     */
    private val queuedDownloads: BehaviorSubject<Map<String, VideoDownload>> = BehaviorSubject.createDefault(emptyMap())

    interface DownloadVideosCallback {
        fun handleNotConnected()
    }

    fun isVideoQueued(videoId: String) = queuedDownloads.value!!.containsKey(videoId)
    fun getVideoDownload(videoId: String): Observable<VideoDownload> {
        return getAllVideoDownloads().map {
            // If an id is in both lists, the repository entry wins because it comes first in the
            // combined list.
            it.firstOrNull { it.videoId == videoId } ?: VideoDownload(videoId, VideoDownloadState.NotDownloaded)
        }
    }

    fun getAllVideoDownloads(): Observable<List<VideoDownload>> {
        return Observable.combineLatest(
            videoDownloadRepository.allVideoDownloads,
            getQueuedVideoDownloads(),
            BiFunction { downloaded, downloading -> downloaded + downloading })
    }

    /**
     * Current downloads we have queued for the user.
     */
    private fun getQueuedVideoDownloads(): Observable<List<VideoDownload>> {
        return queuedDownloads.map { it.values.toList() }
    }

    /**
     * Marks the videos that aren't queued yet as downloading and hands them to the download service.
     */
    fun addVideosToDownloadQueue(
        callback: DownloadVideosCallback,
        vararg videos: UserSortedVideos
    ) {
        // When offline, nothing is queued and no service is started.
        if (!ConnectivityUtil.isConnected(app)) {
            callback.handleNotConnected()
            return
        }

        // Already queued ids are skipped, so a repeated request does not reset their progress.
        val queued = videos.filter { !isVideoQueued(it.uuid) }
        Timber.v("Queuing ${queued.map { it.uuid }}")
        val queueStates = queued.map { Pair(it.uuid, VideoDownload(it.uuid, VideoDownloadState.VideoDownloading(0, 1))) }
        // replaceOnly is false here so new ids are inserted, not just updated.
        updateQueuedState(queueStates, false)

        app.startService(
            DownloadService.buildDownloadVideoIntent(
                app,
                queued.map { it.videos.toDownloadInfo() }.toList()
            )
        )
    }

    fun pauseVideoDownload(video: UserSortedVideos) {
        Timber.v("Pausing ${video.uuid}")
        app.startService(
            DownloadService.buildPauseDownloadIntent(
                app,
                listOf(video.videos.toDownloadInfo())
            )
        )
    }

    fun pauseVideoDownloads(vararg videoIds: String) {
        videoDownloadRepository.pauseVideoDownloads(*videoIds)
        // Removing the queued entry lets the repository's state show through for these ids.
        removeQueuedState(*videoIds)
    }

    /**
     * Starts the video download process.
     *
     * Does not do anything if we already have the video downloaded.
     *
     * This doesn't actually do any real work until we subscribe to it.
     */
    fun downloadVideo(videoId: String, downloadUrl: String): Observable<VideoDownload> {
        if (videoDownloadRepository.isVideoDownloaded(videoId)) {
            Timber.v("$videoId is already downloaded. Skipping...")
            return Observable.empty()
        }
        Timber.v("Starting to download $videoId")
        // Consecutive downloading updates with equal progress are dropped, then throttled to at
        // most one per 100 ms. Each update is written back with replaceOnly true, so a video
        // removed by pauseVideoDownloads is not re-added by late progress. The subscriber receives
        // only non-downloading states.
        return videoDownloadRepository.startDownload(videoId, downloadUrl)
            .distinctUntilChanged { before, current ->
                current.downloadState is VideoDownloadState.VideoDownloading
                        && before.downloadState is VideoDownloadState.VideoDownloading
                        && before.downloadState.progress == current.downloadState.progress
            }
            .throttleLatest(100, TimeUnit.MILLISECONDS)
            .doOnNext { updateQueuedState(listOf(Pair(videoId, VideoDownload(videoId, it.downloadState))), true) }
            .filter { it.downloadState !is VideoDownloadState.VideoDownloading }
            .doOnComplete { removeQueuedState(videoId) }
    }

    @Synchronized
    private fun updateQueuedState(entry: List<Pair<String, VideoDownload>>, replaceOnly: Boolean) {
        // With replaceOnly, an entry survives only if its id is still queued; plus then overwrites
        // existing keys.
        val entriesToAdd = entry.filter { !replaceOnly || queuedDownloads.value!!.containsKey(it.first) }
        // Synchronized keeps this read-modify-write from losing a concurrent update.
        queuedDownloads.onNext(queuedDownloads.value!! + entriesToAdd)
    }

    @Synchronized
    private fun removeQueuedState(vararg videoId: String) {
        // All given ids are removed; ids not in the map are ignored.
        queuedDownloads.onNext(queuedDownloads.value!! - videoId)
    }
}

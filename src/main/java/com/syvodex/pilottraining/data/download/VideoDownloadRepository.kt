package com.syvodex.pilottraining.data.download

import android.app.Application
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import com.syvodex.pilottraining.data.model.VideoDownload
import com.syvodex.pilottraining.data.model.VideoDownloadState
import com.syvodex.pilottraining.monitoring.CrashReporter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength
import okio.Buffer
import okio.BufferedSource
import okio.appendingSink
import okio.buffer
import okio.sink
import okio.source
import timber.log.Timber

/**
 * Responsible for communications with the backend servers and local storage related to downloading
 * videos for training in the app.
 */
class VideoDownloadRepository(
    val app: Application,
    val crashReporter: CrashReporter
) {

    /**
     * Attached to each request as a typed tag so that pauseVideoDownloads can find the in-flight
     * calls for a given video ID.
     */
    internal data class VideoTag(val videoId: String)

    private val okHttpClient = OkHttpClient.Builder().build()

    /**
     * Starts with an empty list, so value is never null and the !! in isVideoDownloaded cannot
     * fail. New subscribers get the latest list at once.
     */
    private val downloaded: BehaviorSubject<List<VideoDownload>> =
        BehaviorSubject.createDefault(emptyList<VideoDownload>())

    init {
        /**
         * Fills the subject from whatever finished files are already on disk before anyone
         * subscribes.
         */
        rebuildDownloadedVideos()
    }

    val allVideoDownloads: Observable<List<VideoDownload>>
        get() = downloaded

    /**
     * Synchronized because it runs both on caller threads and on OkHttp callback threads after
     * each download ends.
     */
    @Synchronized
    private fun rebuildDownloadedVideos() {
        // Each .mp4 file in any download directory becomes an entry, with the file name without
        // its extension as the ID. getVideoUri scans the directories again and takes the first
        // existing match, falling back to NotDownloaded.
        val newDownloads = getAllDownloadedVideos().map { file ->
            val videoId = file.nameWithoutExtension
            // A file named just ".mp4" yields a blank ID, which the filter below drops.
            getVideoUri(videoId)?.let { videoUri ->
                VideoDownload(videoId, VideoDownloadState.VideoDownloaded(videoUri))
            } ?: VideoDownload(videoId, VideoDownloadState.NotDownloaded)
        }.filter { it.videoId.isNotBlank() }
        downloaded.onNext(newDownloads)
    }

    /**
     * True only when some entry has an equal ID and is in the VideoDownloaded state; partial
     * downloads never count.
     */
    fun isVideoDownloaded(videoId: String) = downloaded.value!!.any {
        it.videoId.equals(videoId) && it.downloadState is VideoDownloadState.VideoDownloaded
    }

    /**
     * Sets up a download from the network of the specified video identified via a unique ID at the
     * specified URL. If a partial download of the video exists in the cache, the download resumes
     * from where it left off.
     */
    fun startDownload(videoId: String, downloadUrl: String): Observable<VideoDownload> {
        // Partial data lives in the app cache, while the finished file goes to the storage
        // directory with the most free space.
        val downloadCacheDirectory = getDownloadCacheDirectory()
        val preferredStorageDir = getPreferredDownloadDirectory()

        val tempFile = downloadCacheDirectory.listFiles()
            ?.firstOrNull { it.extension == "part" && it.name == "$videoId.mp4.part" }
        // The resume offset is the size of the existing partial file. For example, a 1000-byte
        // .part file gives a range starting at byte 1000, and no file gives 0, which requests the
        // whole video.
        val startFromByte = tempFile?.length() ?: 0L
        return startDownload(videoId, downloadUrl, startFromByte,
            File(downloadCacheDirectory, "$videoId.mp4.part"), // temp download file
            File(preferredStorageDir, "$videoId.mp4")         // destination download file
        )
    }

    private fun startDownload(videoId: String,
                              downloadUrl: String,
                              startFromByte: Long,
                              tempFile: File,
                              finalFile: File): Observable<VideoDownload> {

        // Nothing is requested until subscription. Each subscription enqueues a new call, and the
        // emitter is then driven from OkHttp's dispatcher threads.
        return Observable.create<VideoDownload> { emitter ->
            Timber.v("Starting network request to download $videoId...")

            val request: Request = Request.Builder()
                .url(downloadUrl)
                .header("range", "bytes=$startFromByte-")
                .tag(VideoTag::class.java, VideoTag(videoId))
                .build()

            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, ex: IOException) {
                    handleDownloadFailure(videoId, call.isCanceled(), downloadUrl, ex, emitter)
                }

                // Both response branches end in handleDownloadResponse, which completes the
                // emitter. Only transport failures and cancellations go through
                // handleDownloadFailure.
                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        // A server that ignores the range header sends the whole file, so the
                        // partial file is discarded and the download starts again from byte 0.
                        val resumed = response.code == 206
                        if (response.isSuccessful && !resumed) {
                            // The temp file is written through an appending sink, so without this
                            // delete a full body would be appended after the stale partial bytes.
                            tempFile.delete()
                        }
                        // The offset is kept only for a 206 response. A 200 counts from zero
                        // because its body is the whole file.
                        handleDownloadResponse(videoId,
                            response.isSuccessful,
                            if (resumed) startFromByte else 0L,
                            response.headersContentLength(),
                            response.body!!.source(),
                            tempFile,
                            finalFile,
                            emitter)
                    }
                }
            })
        }
    }

    /**
     * Handles when we get a download response from the network request. This does not stream data
     * from the network directly to the final file, it caches it in a temp file and then moves it
     * when the entire video has downloaded successfully. This method blocks until the video has
     * fully downloaded from the server or until the download is canceled.
     */
    internal fun handleDownloadResponse(
        videoId: String,
        networkRequestWasSuccessful: Boolean,
        startFromByte: Long,
        contentsLength: Long,
        rawResponseStream: BufferedSource,
        tempFile: File,
        finalFile: File,
        emitter: ObservableEmitter<VideoDownload>
    ) {
        // The finally block makes sure the stream completes and the shared list is rebuilt even if
        // streaming throws.
        try {
            if (networkRequestWasSuccessful) {
                handleStreamVideoToStorage(videoId,
                    startFromByte,
                    contentsLength,
                    rawResponseStream,
                    tempFile,
                    finalFile,
                    emitter)
            } else {
                Timber.w("Network request for $videoId did not complete successfully!")
                // Every emit is guarded because the subscriber may dispose mid-download; events
                // after that are simply dropped.
                if (!emitter.isDisposed) {
                    emitter.onNext(VideoDownload(videoId, VideoDownloadState.NotDownloaded))
                }
            }
        } finally {
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
            // Republishes the file list so allVideoDownloads reflects a new file or the lack of
            // one.
            rebuildDownloadedVideos()
        }
    }

    private fun handleStreamVideoToStorage(
        videoId: String,
        startFromByte: Long,
        contentsLength: Long,
        rawResponseStream: BufferedSource,
        tempFile: File,
        finalFile: File,
        emitter: ObservableEmitter<VideoDownload>
    ) {
        // Appending keeps the bytes already in a resumed partial file ahead of the new ones.
        tempFile.appendingSink().buffer().use { sink ->
            var downloadedCount = startFromByte
            // headersContentLength is -1 when the header is absent, and that negative value is
            // passed on as an unknown total. Otherwise a 206 length counts only the remaining
            // bytes. For example, a start of 1000 and a length of 4000 give a total of 5000.
            val totalLength = if (contentsLength < 0) contentsLength else startFromByte + contentsLength
            val tempBuffer = Buffer()
            // Reads up to 8192 bytes per pass until the body returns -1. Each chunk is flushed, so
            // the .part file length matches the bytes received, which is what the next resume
            // reads as its offset.
            while (rawResponseStream.read(tempBuffer, 8192) != -1L) {
                downloadedCount += sink.writeAll(tempBuffer)
                sink.flush()
                if (!emitter.isDisposed) {
                    emitter.onNext(VideoDownload(videoId,
                        VideoDownloadState.VideoDownloading(downloadedCount, totalLength)))
                }
            }
            Timber.w("Moving $videoId from temp to final storage...")
            // File.renameTo can fail, for example when the cache and the target directory are on
            // different filesystems.
            val renameSuccessful = tempFile.renameTo(finalFile)
            if (renameSuccessful) {
                // Looks the file up again through the download directories rather than using
                // finalFile directly.
                val videoUri = getVideoUri(videoId)
                val newState = if (videoUri != null) {
                    Timber.w("...finished moving $videoId!")
                    VideoDownload(videoId, VideoDownloadState.VideoDownloaded(videoUri))
                } else {
                    Timber.w("...unable to move $videoId; we can't find the URI for the downloaded file/.")
                    VideoDownload(videoId, VideoDownloadState.NotDownloaded)
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(newState)
                }
            } else {
                // Falls back to copying the whole temp file into the final file and then deleting
                // the temp file.
                try {
                    // failed to rename; try doing this the long way
                    tempFile.source().buffer().use { source ->
                        finalFile.sink().buffer().use { sink ->
                            sink.writeAll(source)
                            sink.flush()
                        }
                    }
                    tempFile.delete()
                    // If the copied file cannot be found, the !! throws and the catch below
                    // reports NotDownloaded.
                    val finalVideoUri = getVideoUri(videoId)!!
                    if (!emitter.isDisposed) {
                        emitter.onNext(
                            VideoDownload(videoId, VideoDownloadState.VideoDownloaded(finalVideoUri)))
                    }
                } catch (ex: Exception) {
                    Timber.w("...unable to move $videoId; the rename from temp was not successful.")
                    if (!emitter.isDisposed) {
                        emitter.onNext(VideoDownload(videoId, VideoDownloadState.NotDownloaded))
                    }
                }
            }
        }
    }

    /**
     * Returns the first match in directory order, with external directories ahead of filesDir.
     */
    private fun getVideoUri(videoId: String): Uri? {
        // Finds the existing downloaded file for the ID and returns its URI.
        return getAllDownloadedVideos().filter {
            it.nameWithoutExtension == videoId && it.exists()
        }.map { Uri.fromFile(it) }.firstOrNull()
    }

    internal fun handleDownloadFailure(
        videoId: String,
        wasCanceled: Boolean,
        downloadUrl: String,
        ex: IOException,
        emitter: ObservableEmitter<VideoDownload>
    ) {
        // A disposed emitter gets nothing, not even the error.
        if (emitter.isDisposed) {
            return
        }
        // A cancellation, such as one from pauseVideoDownloads, ends the stream normally with
        // NotDownloaded. Any other IOException is reported to the crash reporter and delivered as
        // an error that wraps the cause.
        if (wasCanceled) {
            emitter.onNext(VideoDownload(videoId, VideoDownloadState.NotDownloaded))
            emitter.onComplete()
        } else {
            crashReporter.logException("Network request for $videoId had an error", ex)
            emitter.onError(IllegalStateException("Can't download $downloadUrl", ex))
        }
    }

    fun pauseVideoDownloads(vararg videoIds: String) {
        Timber.v("Downloads paused for $videoIds")
        // Checks both queued and running calls by their VideoTag. Calls without a tag give a null
        // ID, which never matches. The toList at the end forces the lazy sequence so that onEach
        // actually cancels them.
        okHttpClient.dispatcher.let { dispatcher ->
            (dispatcher.queuedCalls() + dispatcher.runningCalls())
                .asSequence()
                .filter { videoIds.contains(it.request().tag(VideoTag::class.java)?.videoId) }
                .onEach { it.cancel() }
                .toList()
        }
        // The partial file stays in the cache, so a later startDownload resumes from it.
        rebuildDownloadedVideos()
    }

    fun deleteVideo(video: String) {
        // Removes the finished file from every download directory. A partial file in the cache is
        // left alone.
        getAllDownloadedVideos().filter { it.name == "$video.mp4" }.forEach { it.delete() }
        rebuildDownloadedVideos()
    }

    /**
     * Directories that are missing or cannot be listed contribute no files.
     */
    private fun getAllDownloadedVideos(): List<File> =
        getAllDownloadDirectories().filter { it.exists() }.flatMap {
            it.listFiles()?.filter { it.extension == "mp4" } ?: emptyList()
        }

    private fun getPreferredDownloadDirectory(): File {
        // Skips emulated storage. A directory that is not on a recognised volume throws
        // IllegalArgumentException and stays a candidate. The candidate with the most available
        // bytes is chosen, and first() throws if no candidate remains.
        return getAllDownloadDirectories().filter { file ->
            try {
                !Environment.isExternalStorageEmulated(file)
            } catch (ex: IllegalArgumentException) {
                true
            }
        }.sortedByDescending { StatFs(it.absolutePath).availableBytes }.first()
    }

    private fun getAllDownloadDirectories(): List<File> =
        (app.getExternalFilesDirs(null).toList() + app.filesDir).filterNotNull()

    /**
     * The temp .part files live here, outside the directories that are scanned for finished
     * videos.
     */
    private fun getDownloadCacheDirectory() = app.cacheDir
}

/*
 * Resolves a figure URL to a local file, either one already stored under the app's external files
 * directory or a fresh download through OkHttp. The public getFigure first checks that the
 * directory exists. The private overload then derives a file name from the URL's hash code plus an
 * extension and returns a stored match. Otherwise downloadFigure streams the response body into
 * the external cache directory and renames it into place. Results arrive as an RxJava Single that
 * emits the file or an error; the download starts only on subscription, and each subscription
 * sends its own request.
 */
package com.syvodex.pilottraining.data.download

import android.app.Application
import com.syvodex.pilottraining.monitoring.CrashReporter
import io.reactivex.Single
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import timber.log.Timber

/**
 * Provides access to downloaded figures
 */
class FiguresRepository(
    val app: Application,
    val crashReporter: CrashReporter,
) {

    /** The HTTP client for downloading files */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .build()

    /** Where to store temporary files for downloading */
    private val downloadCacheDirectory: File?
        get() = app.externalCacheDir

    /** Where to store the figures */
    private val figuresDirectory: File?
        get() = app.getExternalFilesDir(null)

    /**
     * Get a single file for the given url. If it has already been downloaded and no token
     * is given, it will come back immediately, otherwise the download will occur.
     */
    fun getFigure(url: String, token: String?): Single<File> =
        figuresDirectory
            ?.let { figuresDirectory ->
                getFigure(figuresDirectory, url, token)
            }
            ?: Single.error(IllegalStateException("No external files directory"))

    /**
     * The token decides reuse: with a null token, a stored file with the derived name is returned
     * at once, while any non-null token skips the stored copy and downloads again under the same
     * name.
     */
    private fun getFigure(directory: File, url: String, token: String?): Single<File> {
        val extension = when {
            // This matches on the bare suffix, so a URL ending in "jpg" gets ".jpg" whether or not
            // a dot precedes it.
            url.endsWith("jpg") ->
                ".jpg"

            // PDFs are also recognized by the text fileType=pdf anywhere in the URL, which covers
            // links whose path carries no extension.
            url.endsWith("pdf") || "fileType=pdf" in url -> ".pdf"

            else -> {
                // An unknown type still proceeds, and the file is stored under the bare hash with
                // no extension.
                Timber.w("Unable to determine file type for $url")
                ""
            }
        }
        // The name is String.hashCode in decimal, so it may start with a minus sign, as in
        // "-42.pdf"; the same URL always maps to the same name, which is what lets a later call
        // find the file.
        val hash = url.hashCode().toString()

        // Only an exact name match counts; takeIf then drops any hit whenever a token is present.
        return directory
            .listFiles { file ->
                file.name == hash + extension
            }
            .firstOrNull()
            .takeIf {
                token == null
            }
            ?.let {
                Single.just(it)
            }
            ?: downloadFigure(directory, url, extension, hash, token)
    }

    /**
     * Fails immediately when there is no external cache directory; otherwise the request is
     * enqueued on OkHttp's threads, so results are emitted from the callback thread.
     */
    private fun downloadFigure(directory: File, url: String, extension: String, hash: String, token: String?): Single<File> =
        downloadCacheDirectory?.let { downloadCache ->
            Single.create<File> { singleSource ->
                val request = Request.Builder()
                    .url(url)
                    .also { builder ->
                        if (token != null) {
                            // Both headers are sent only with a token; a request without one
                            // carries no extra headers.
                            builder.addHeader("content-type", "application/json")
                            builder.addHeader("x-syvodex-token", token)
                        }
                    }
                    .build()

                okHttpClient.newCall(request).enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        // The final and temporary files share one name and differ only in
                        // directory.
                        val destination = File(directory, hash + extension)
                        val tempDestination = File(downloadCache, hash + extension)

                        try {
                            if (response.isSuccessful) {
                                // Clears a leftover temp file from an earlier attempt before
                                // writing.
                                if (tempDestination.exists()) {
                                    tempDestination.delete()
                                }

                                // A missing body throws here and is handled by the catch below
                                // like any write failure; the use block closes the sink even if
                                // writing throws.
                                response.body!!
                                    .source()
                                    .let { bodySource ->
                                        tempDestination.sink().buffer()
                                            .use {
                                                it.writeAll(bodySource)
                                            }
                                    }

                                // Move to the real destination
                                tempDestination.renameTo(destination)

                                // Emission is skipped once the subscriber has disposed, so a
                                // cancelled subscription receives nothing.
                                if (!singleSource.isDisposed) {
                                    singleSource.onSuccess(destination)
                                }
                            } else {
                                // A status outside 200–299 ends in an error without writing any
                                // file.
                                if (!singleSource.isDisposed) {
                                    singleSource.onError(IllegalStateException("Unable to successfully download the figure"))
                                }
                            }
                        } catch (ex: Exception) {
                            // Doesn't matter if this fails
                            try {
                                // Both files are removed, so a failed download with a token also
                                // deletes a copy stored earlier under the same name.
                                tempDestination.delete()
                                destination.delete()
                            } catch (ex2: Exception) {
                                // Nothing
                            }

                            if (!singleSource.isDisposed) {
                                singleSource.onError(ex)
                            }
                        } finally {
                            // Closing here releases the response in every branch, including after
                            // errors.
                            response.close()
                        }
                    }

                    override fun onFailure(call: Call, ex: IOException) {
                        // Transport-level failures are wrapped, with the IOException kept as the
                        // cause.
                        if (!singleSource.isDisposed) {
                            singleSource.onError(IllegalStateException("Unable to successfully download the figure", ex))
                        }
                    }
                })
            }
        } ?: Single.error(IllegalStateException("No download directory"))

}

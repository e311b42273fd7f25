/*
 * Builds the download notifications and cancels them. On Android O and later it creates a
 * low-importance channel when constructed. It builds either an indeterminate progress notification
 * or an error notification with cancel and retry actions. It never posts them: each one is passed,
 * with a fixed id, to a callback the caller supplies, which decides how to show it. Both kinds
 * share the same id, so showing one replaces the other, and cancelDownloadNotification removes
 * whichever is showing.
 */
package com.syvodex.pilottraining.app

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.syvodex.pilottraining.R

class NotificationInteractor(val app: Application, private val notificationManager: NotificationManager) {

    companion object {
        /**
         * Every builder below must use this same id so that its notification lands in the channel
         * created in init.
         */
        private const val CHANNEL_ID_DOWNLOAD = "download"

        /**
         * This is shared by the progress and error notifications, so at most one download
         * notification is visible at a time.
         */
        private const val NOTIFICATION_ID_DOWNLOAD = 1000
    }

    /**
     * Notification channels exist only from API 26. On older versions the builder's channel id is
     * ignored.
     */
    init {
        //create channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(buildDownloadNotificationChannel())
        }
    }

    private fun buildDownloadNotificationChannel(): NotificationChannel {
        val name = app.getString(R.string.download_channel_name, app.getString(R.string.app_name))
        val description = app.getString(R.string.download_channel_description)
        // Low importance shows the notification without sound.
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(CHANNEL_ID_DOWNLOAD, name, importance)
        mChannel.description = description
        return mChannel
    }

    /**
     * count is formatted into the text, for example "3" items downloading. The notification has
     * one action, which fires cancelAllIntent.
     */
    fun showDownloading(count: Int, cancelAllIntent: PendingIntent, where: (Int, Notification) -> Unit) {
        val builder = NotificationCompat.Builder(app, CHANNEL_ID_DOWNLOAD)
                .setContentTitle(app.getString(R.string.download_progress_notification_title))
                .setContentText(app.getString(R.string.download_progress_notification_text, count))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .addAction(NotificationCompat.Action.Builder(R.drawable.ic_cancel_24dp, app.getString(R.string.cancel_all), cancelAllIntent).build())

        NotificationManagerCompat.from(app).apply {
            // A max and progress of 0 with indeterminate set to true shows a moving bar with no
            // percentage.
            builder.setProgress(0, 0, true)
            val notification = builder.build()
            where(NOTIFICATION_ID_DOWNLOAD, notification)
        }
    }

    /**
     * This builds no progress bar. It adds a cancel action and a retry action, and the caller
     * supplies the PendingIntent for each.
     */
    fun showDownloadingError(count: Int, retryIntent: PendingIntent, cancelIntent: PendingIntent, where: (Int, Notification) -> Unit) {
        val builder = NotificationCompat.Builder(app, CHANNEL_ID_DOWNLOAD)
                .setContentTitle(app.getString(R.string.download_error_notification_title))
                .setContentText(app.getString(R.string.download_error_notification_text, count))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .addAction(NotificationCompat.Action.Builder(R.drawable.ic_cancel_24dp, app.getString(R.string.cancel), cancelIntent).build())
                .addAction(NotificationCompat.Action.Builder(R.drawable.ic_download, app.getString(R.string.retry), retryIntent).build())

        builder.let {
            val notification = builder.build()
            where(NOTIFICATION_ID_DOWNLOAD, notification)
        }
    }

    /**
     * Cancels by the shared id, so it removes either kind of download notification.
     */
    fun cancelDownloadNotification() {
        notificationManager.cancel(NOTIFICATION_ID_DOWNLOAD)
    }
}

package com.syvodex.pilottraining.data.download

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.R

object DownloadUIUtil {

    /** The permissions required for notifications or for storing files, depending on the API level */
    private val permissions = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> // API 33+
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        // From API 30 to 32 no runtime permission is needed, so hasPermission is always true there
        // and the action runs at once.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> // API 30+
            arrayOf<String>()
        else -> // < API 30
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Run the action if the required permissions are granted, otherwise request them
     */
    fun checkNotificationOrStoragePermissions(activity: Activity, requestCode: Int = 1000, action: () -> Unit) {
        when {
            // Granted is checked first, so the rationale branch is only reached while some
            // permission is still missing.
            hasPermission(activity) -> // Do the thing
                action.invoke()

            promptForRationale(activity) -> { // Show why the permission is needed
                val messageResId = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> R.string.notification_permission
                    else -> R.string.storage_permission
                }

                // LENGTH_INDEFINITE keeps the message up until its action is tapped, and only that
                // tap requests the permissions. The action is not run after a grant here; the
                // outcome is reported to the activity under requestCode.
                val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content), messageResId, Snackbar.LENGTH_INDEFINITE)
                val text = activity.getString(R.string.close)
                snackbar
                    .setAction(text) {
                        ActivityCompat.requestPermissions(activity, permissions, requestCode)
                    }
                    .show()
            }

            else -> // Just prompt the user
                ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun hasPermission(context: Context): Boolean = when {
        permissions.size == 0 ->
            true

        // Every listed permission must be granted; a single denial returns false.
        permissions.map {
            ActivityCompat.checkSelfPermission(context, it)
        }.any {
            it == PackageManager.PERMISSION_DENIED
        } ->
            false

        else ->
            true
    }

    /**
     * Whether a rationale should be shown for any of the permissions
     */
    private fun promptForRationale(activity: Activity): Boolean = when {
        permissions.size == 0 ->
            false

        // True when the system advises a rationale for any one of the permissions.
        permissions.map {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }.any {
            it
        } ->
            true

        else ->
            false
    }

}

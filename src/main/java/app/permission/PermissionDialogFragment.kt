/*
 * Runs one runtime permission request for a fixed permission set inside a fragment with no view,
 * and reports the outcome through callback. onCreate registers both result launchers, since
 * registerForActivityResult must be called before the fragment is started; the caller then
 * launches permissionsRequestLauncher. onPermissionsResult decides whether the set counts as
 * granted and, when the system will not prompt again, goes through a settings dialog instead.
 * finishWithResult reports the result and removes the fragment, deferring the removal to onResume
 * when the fragment is not resumed.
 */
package app.permission

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pspdfkit.R
import app.annotation.layout.DeviceCapabilities

class PermissionDialogFragment(val permissions: Array<String>) : Fragment() {

    @StringRes
    var messageResId = 0
    /**
     * Receives true from onPermissionsResult when the grant is accepted, and false when it is
     * denied or the settings dialog is dismissed.
     */
    var callback: ((Boolean) -> Unit)? = null

    var dismissOnResume = false
    var hasPendingRequest = false

    lateinit var permissionsRequestLauncher: ActivityResultLauncher<Array<String>>
    lateinit var settingsMenuLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored from saved state so a recreated fragment knows whether a request was already in
        // flight; it is false on first creation.
        hasPendingRequest = savedInstanceState?.getBoolean(KEY_HAS_PENDING_REQUEST) ?: false

        permissionsRequestLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onPermissionsResult)

        settingsMenuLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSettingsResult)
    }

    override fun onResume() {
        super.onResume()

        // we're in a transient state, so this fragment finished it's original task
        // but it wasn't kept resumed so we couldn't actually remove the fragment,
        // we do it now
        if (dismissOnResume) {
            dismissOnResume = false
            if (isAdded) {
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_HAS_PENDING_REQUEST, hasPendingRequest)
    }

    /**
     * The callback runs first, whatever the lifecycle state; the fragment is removed now only when
     * resumed, otherwise onResume removes it.
     */
    fun finishWithResult(hasPermission: Boolean) {
        callback?.invoke(hasPermission)

        if (isResumed) {
            if (isAdded) {
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
        } else {
            dismissOnResume = true
        }
    }

    fun showSettingsDialog(context: Context?) {
        // No dialog and no result are produced when the fragment has no context.
        context ?: return

        AlertDialog.Builder(context)
            .setMessage(context.getString(messageResId))
            .setNegativeButton(context.getString(R.string.pspdf__cancel)) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .setPositiveButton(context.getString(R.string.pspdf__open_settings)
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Targets this app's details screen in system settings, which is opened through
                // settingsMenuLauncher.
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                settingsMenuLauncher.launch(intent)
            }
            .setOnDismissListener {
                // Every way the dialog closes, including the settings button, which dismisses it
                // first, reports false.
                finishWithResult(false)
            }
            .setCancelable(true)
            .show()
    }

    private fun onPermissionsResult(permissionsResult: Map<String, Boolean>) {
        // On devices with scoped storage, only read access counts as a storage permission.
        val storagePermissions = if (DeviceCapabilities.hasScopedStorage()) {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
        // storage permissions count as granted when any of them is granted, others need all of them
        val requestAllPermissions = !permissions.all { storagePermissions.contains(it) }
        // Example: with scoped storage, permissions [READ_EXTERNAL_STORAGE] are all storage
        // permissions, so one true entry suffices; [CAMERA, READ_EXTERNAL_STORAGE] needs a result
        // with two entries and no false.
        if ((!requestAllPermissions &&
                    permissionsResult.isNotEmpty() && permissionsResult.containsValue(true)) ||
            (requestAllPermissions &&
                    permissionsResult.size == permissions.size &&
                    !permissionsResult.containsValue(false))
        ) {
            finishWithResult(true)
        } else {
            // the system won't ask again, so offer to open the app settings instead
            if (!shouldShowRequestPermissionRationale(permissions.first()) && context != null) {
                showSettingsDialog(context)
            } else {
                finishWithResult(false)
            }
        }
    }

    private fun onSettingsResult(activityResult: ActivityResult) {
    }

    companion object {
        private const val KEY_HAS_PENDING_REQUEST = "hasPendingRequest"
    }
}

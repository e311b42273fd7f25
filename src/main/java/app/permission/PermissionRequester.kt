package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

/**
 * Requests a set of permissions together through one headless PermissionDialogFragment. If the
 * user has turned the request off for good, messageResId is the text of the dialog that offers the
 * app settings.
 */
class PermissionRequest(val permissions: Array<String>, val messageResId: Int) : PermissionRequestHandler {

    fun requestPermissions(
        context: Context,
        fragmentManager: FragmentManager,
        permissionProvider: PermissionChecker,
        callback: (Boolean) -> Unit
    ) {
        // check which permissions aren't granted yet, and no need to show dialog if they're granted
        for (permission in permissions) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    permissionProvider.applicationContext,
                    permission
                )
            ) {
                // no need to request this permission as it's already granted
                continue
            }

            // A fragment already registered under FRAGMENT_TAG for the same permissions is reused,
            // so repeated calls for them never stack fragments; only its callback and message are
            // replaced.
            val permissionDialogFragment =
                (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as PermissionDialogFragment?)
                    ?.takeIf { it.permissions.contentEquals(permissions) }
                    ?: PermissionDialogFragment(permissions)

            permissionDialogFragment.callback = callback
            permissionDialogFragment.messageResId = messageResId

            val run = Runnable {
                requestPermissionsFromFragment(permissionDialogFragment, fragmentManager)
            }

            // Posted to the main looper so that commitNow runs on the main thread, outside the
            // caller's current call stack.
            Handler(Looper.getMainLooper()).post(run)

            // the dialog fragment requests all permissions at once,
            // so we return here after starting a single request
            return
        }

        // report a successful action
        callback(true)
    }

    private fun requestPermissionsFromFragment(
        permissionDialogFragment: PermissionDialogFragment,
        fragmentManager: FragmentManager
    ) {
        if (!permissionDialogFragment.isAdded) {
            // commitNow attaches the fragment at once, so its onCreate has registered the
            // launchers before launch is called below.
            fragmentManager
                .beginTransaction()
                .add(permissionDialogFragment, FRAGMENT_TAG)
                .commitNow()
        }
        // launch the request unless one is already pending
        if (!permissionDialogFragment.hasPendingRequest) {
            permissionDialogFragment.permissionsRequestLauncher.launch(permissions)
        }
    }

    companion object {
        /**
         * Every request shares this tag. Changing it would stop the lookup above from finding a
         * fragment that is already added.
         */
        private const val FRAGMENT_TAG =
            "com.pspdfkit.internal.permission.AndroidPermissionDialogHandler.FRAGMENT_TAG"
    }
}

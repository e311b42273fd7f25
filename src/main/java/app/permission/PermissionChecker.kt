/*
 * Tells whether the app's own package declares a permission among the requested permissions in its
 * package info; it checks the declaration, not whether the permission was granted.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import com.pspdfkit.utils.PackageManagerExtensions

class PermissionChecker(context: Context): PermissionQuery {
    val applicationContext: Context = context.applicationContext

    fun hasPermission(requiredPermission: String): Boolean {
        // A null permission list or a missing package yields false.
        try {
            return PackageManagerExtensions.getSupportPackageInfo(
                applicationContext.packageManager,
                applicationContext.packageName,
                PackageManager.GET_PERMISSIONS
            ).requestedPermissions?.any { permission ->
                permission == requiredPermission
            } ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            return false;
        }
    }
}

/*
 * Checks that a permission request for a permission already granted reports success through its
 * callback without adding a fragment to the activity. The Robolectric shadow application holds the
 * grants that the checker reads.
 */
package app.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {
    @Test
    fun grantedPermissionsReportSuccessWithoutADialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.INTERNET)
        val checker = PermissionChecker(activity)
        // The checker reads what the manifest requests.
        assertTrue(checker.hasPermission(Manifest.permission.INTERNET))
        assertFalse(checker.hasPermission(Manifest.permission.CAMERA))

        val results = ArrayList<Boolean>()
        // The callback receives one Boolean for the whole request.
        PermissionRequest(arrayOf(Manifest.permission.INTERNET), 0)
            .requestPermissions(activity, activity.supportFragmentManager, checker) { results += it }
        // Exactly one result, true, arrived before requestPermissions returned.
        assertEquals(listOf(true), results)
        // No fragment was added to ask the user.
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }
}

/*
 * Checks that resource ids referenced from the androidx test packages resolve, in the Robolectric
 * application, to entries with the expected names: one view id and two styles.
 * getResourceEntryName throws Resources.NotFoundException for an id with no entry, so a stale id
 * fails here.
 */
package androidx.test.core

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TreeRCopiesTest {
    @Test
    fun theTreesLiteralIdsNameTheLibrarysResources() {
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        assertEquals("view_tree_lifecycle_owner", resources.getResourceEntryName(R.id.view_tree_lifecycle_owner))
        assertEquals("WhiteBackgroundDialogTheme", resources.getResourceEntryName(androidx.test.ext.junit.R.style.WhiteBackgroundDialogTheme))
        assertEquals("WhiteBackgroundTheme", resources.getResourceEntryName(androidx.test.ext.junit.ktx.R.style.WhiteBackgroundTheme))
    }
}

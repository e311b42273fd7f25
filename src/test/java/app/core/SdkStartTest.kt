/*
 * Tests initialisation through PSPDFKit.initialize with an empty key. The app context is stored
 * but no licence feature is granted. It then checks that isOpenableUri accepts a file that looks
 * like a PDF and rejects plain text and missing files.
 */
package app.core

import android.net.Uri
import com.pspdfkit.PSPDFKit
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = SdkSingletons.reset()

    @Test
    fun startWithTheAppsKeyInitialisesButLicensesNothing() {
        val app = RuntimeEnvironment.getApplication()
        // An empty key still initialises, without licensing anything.
        PSPDFKit.initialize(app, "")
        assertEquals(app, SdkSingletons.getAppContext())
        assertFalse(SdkSingletons.getLicenseFeatures().canUseFeature(NativeLicenseFeatures.ANNOTATION_EDITING))

        // A minimal header and end marker are enough to count as openable. The text file and the
        // missing path are rejected.
        val pdf = folder.newFile("a.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val text = folder.newFile("a.txt").apply { writeText("plain text") }
        assertTrue(PSPDFKit.isOpenableUri(app, Uri.fromFile(pdf)))
        assertFalse(PSPDFKit.isOpenableUri(app, Uri.fromFile(text)))
        assertFalse(PSPDFKit.isOpenableUri(app, Uri.fromFile(folder.root.resolve("missing.pdf"))))
    }
}

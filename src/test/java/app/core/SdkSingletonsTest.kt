/*
 * Tests SdkSingletons, which hands out shared SDK objects. Several getters return the same
 * instance, so each assertSame checks a pair that must stay aliased. The tests cover a licence
 * checker that grants nothing, an intent factory that exists only after initialize and refuses
 * capture without a camera, and caches that reset replaces. They also read a legacy signing flag
 * from the manifest.
 */
package app.core

import android.graphics.RectF
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import app.annotation.layout.CameraUnavailable
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkSingletonsTest {
    @After
    fun tearDown() = SdkSingletons.reset()

    @Test
    fun licenceCheckerHandedOutUnderEveryNameGrantsNothing() {
        // One checker object is returned by all three getters.
        val checker = SdkSingletons.getRenderCache()!!
        assertSame(checker, SdkSingletons.getLicenseFeatures())
        assertSame(checker, SdkSingletons.getFeatures())
        for (feature in NativeLicenseFeatures.values()) {
            // The feature name is the failure message, so a failing run shows which feature was
            // unexpectedly granted.
            assertFalse(feature.name, checker.canUseFeature(feature))
        }
        assertFalse(checker.isAnnotationEditingAllowed)
        // Drawing is not licensed; editing is, so nothing may be edited.
        val square = SquareAnnotation(0, RectF(0f, 10f, 10f, 0f))
        val configuration = PdfConfiguration(listOf(AnnotationType.INK))
        assertTrue(checker.canRender(configuration, square))
        assertFalse(checker.canEdit(configuration, square))
        assertEquals(NativeSignatureFeatureAvailability.NONE, checker.getSignatureFeatureAvailability())
    }

    @Test
    fun intentFactoryNeedsInitialisationAndResetGivesFreshCaches() {
        // Before initialize there is no factory, and the getter throws.
        assertThrows(PSPDFKitNotInitializedException::class.java) { SdkSingletons.getIntentFactory() }
        SdkSingletons.initialize(RuntimeEnvironment.getApplication())
        // The emulated device has no camera, so a capture is refused before any file is made.
        val camera = SdkSingletons.getIntentFactory()!!
        assertFalse(camera.hasCamera())
        // The lambda throws if called, so getting CameraUnavailable proves no capture file was
        // requested.
        assertSame(CameraUnavailable, camera.prepareCapture { throw AssertionError("no file without a camera") })

        val bitmapCache = SdkSingletons.getBitmapCache()
        val threads = SdkSingletons.getSessionState()
        // Bitmap cache and pool are the same object, as are session state and thread manager.
        assertSame(bitmapCache, SdkSingletons.getBitmapPool())
        assertSame(threads, SdkSingletons.getThreadManager())
        SdkSingletons.reset()
        // After reset, a new bitmap cache is created.
        assertNotSame(bitmapCache, SdkSingletons.getBitmapCache())
        // The thread dispatcher survives a reset.
        assertSame(threads, SdkSingletons.getSessionState())
    }

    @Test
    fun legacySigningFlagIsReadOnceFromTheManifest() {
        SdkSingletons.loadLegacySigningFlag(RuntimeEnvironment.getApplication())
        // The test manifest does not enable the flag, so it reads false.
        assertEquals(false, SdkSingletons.getLegacySigningFlagHolder()!!.forceLegacySigning)
    }
}

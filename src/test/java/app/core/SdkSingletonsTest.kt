package app.core

import com.pspdfkit.exceptions.PSPDFKitNotInitializedException
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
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
        val checker = SdkSingletons.getRenderCache()!!
        assertSame(checker, SdkSingletons.getLicenseFeatures())
        assertSame(checker, SdkSingletons.getFeatures())
        for (feature in NativeLicenseFeatures.values()) {
            assertFalse(feature.name, checker.canUseFeature(feature))
        }
        assertFalse(checker.isAnnotationEditingAllowed)
        assertEquals(NativeSignatureFeatureAvailability.NONE, checker.getSignatureFeatureAvailability())
    }

    @Test
    fun intentFactoryNeedsInitialisationAndResetGivesFreshCaches() {
        assertThrows(PSPDFKitNotInitializedException::class.java) { SdkSingletons.getIntentFactory() }

        val bitmapCache = SdkSingletons.getBitmapCache()
        val threads = SdkSingletons.getSessionState()
        assertSame(bitmapCache, SdkSingletons.getBitmapPool())
        assertSame(threads, SdkSingletons.getThreadManager())
        SdkSingletons.reset()
        assertNotSame(bitmapCache, SdkSingletons.getBitmapCache())
        // The thread dispatcher survives a reset.
        assertSame(threads, SdkSingletons.getSessionState())
    }

    @Test
    fun legacySigningFlagIsReadOnceFromTheManifest() {
        SdkSingletons.loadLegacySigningFlag(RuntimeEnvironment.getApplication())
        assertEquals(false, SdkSingletons.getLegacySigningFlagHolder()!!.forceLegacySigning)
    }
}

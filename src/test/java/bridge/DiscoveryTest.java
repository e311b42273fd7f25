/*
 * Checks discovery inside the Robolectric JVM. The hybrid-id registry reports Jetpack Compose as
 * loadable but not Flutter, and scanning the test application for native libraries returns an
 * empty list.
 */
package bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.pspdfkit.internal.jni.NativeAndroidHybridId;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jni.registry.HybridIdRegistry;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    @Test
    public void findsLoadableFrameworksAndNoApkLibrariesUnderRobolectric() {
        HashSet keys = HybridIdRegistry.findLoadableKeys();
        assertTrue(keys.contains(NativeAndroidHybridId.JETPACK_COMPOSE));
        assertFalse(keys.contains(NativeAndroidHybridId.FLUTTER));
        assertTrue(NativeLibScanner.listNativeLibraries(ApplicationProvider.getApplicationContext()).isEmpty());
    }
}

/*
 * Covers the bridges through which native code calls back into Java: logging, main-thread checks
 * and thread creation, paging of a list, and a reflow listener adapter. The log tests swap
 * PdfLog's loggers for one that records lines. The After method puts a plain LogCatLogger back, so
 * later tests log normally. One test initializes the library and opens the TestPdfs file to see
 * the native core's log lines arrive.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.pspdfkit.internal.jni.NativeLoggingLevel;
import com.pspdfkit.internal.jni.NativeThreadFunc;
import com.pspdfkit.internal.jni.NativeThreadPriority;
import com.pspdfkit.utils.LogCatLogger;
import com.pspdfkit.utils.PdfLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import androidx.test.core.app.ApplicationProvider;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.internal.jni.NativeAndroidHybridId;
import com.pspdfkit.internal.jni.PSPDFKitNative;

import document.TestPdfs;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bridge.AndroidPlatformThreads;
import paging.PointsPager;
import reflow.ReflowListenerAdapter;

@RunWith(RobolectricTestRunner.class)
public class NativeCallbacksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreLoggers() {
        // PdfLog's loggers are global, so each test's recording logger must be replaced after the
        // test runs.
        PdfLog.setLoggers(new LogCatLogger());
    }

    @Test
    public void nativeLogMessagesReachPdfLogWithMappedPriorities() {
        List<String> lines = new ArrayList<>();
        PdfLog.setLoggers(new LogCatLogger() {
            @Override
            public void log(int priority, String tag, String message, Throwable throwable) {
                lines.add(priority + " " + tag + " " + message);
            }
        });
        PdfPlatformLogger logger = new PdfPlatformLogger();
        logger.log(NativeLoggingLevel.TRACE, "Core", "traced");
        // A null tag is expected to fall back to "PSPDFKit"; CRITICAL is expected to map to
        // Log.ERROR and TRACE to Log.VERBOSE.
        logger.log(NativeLoggingLevel.CRITICAL, null, "broken");
        assertEquals(Arrays.asList(Log.VERBOSE + " Core traced", Log.ERROR + " PSPDFKit broken"), lines);

        // InfoLogCatLogger filters by priority, so DEBUG is dropped and WARN passes.
        InfoLogCatLogger infoOnly = new InfoLogCatLogger();
        assertFalse(infoOnly.isLogged(Log.DEBUG, "Core"));
        assertTrue(infoOnly.isLogged(Log.WARN, "Core"));
    }

    @Test
    public void theStartRegistersTheCallbacksTheNativeCoreLogsThrough() throws Exception {
        // Initialization runs first, before the hybrid ids are read and the document is opened.
        PSPDFKit.initialize(ApplicationProvider.getApplicationContext(), "");
        assertTrue(PSPDFKitNative.getHybridIds().contains(NativeAndroidHybridId.JETPACK_COMPOSE));
        List<String> lines = new ArrayList<>();
        PdfLog.setLoggers(new LogCatLogger() {
            @Override
            public void log(int priority, String tag, String message, Throwable throwable) {
                lines.add(priority + " " + message);
            }
        });
        // The document is opened on the test's main thread, so the expected lines are a WARN about
        // that and then a DEBUG with the page count.
        TestPdfs.twoPages(folder.getRoot());
        assertEquals(Arrays.asList(Log.WARN + " Opening two-pages.pdf on the main thread.",
                Log.DEBUG + " Opened two-pages.pdf with 2 pages."), lines);
    }

    @Test
    public void nativeThreadsPagersAndReflowCallbacks() throws Exception {
        AndroidPlatformThreads threads = new AndroidPlatformThreads();
        assertTrue(threads.isMainThread());
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The function runs on a newly created thread, and the latch lets the test wait up to 5
        // seconds for it.
        threads.createThread("native-worker", new NativeThreadFunc() {
            @Override
            public void runThread() {
                onMain.set(threads.isMainThread());
                done.countDown();
            }
        }, NativeThreadPriority.NORMAL);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // isMainThread must report false when called from the created thread.
        assertFalse(onMain.get());

        PointsPager pager = new PointsPager(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Starting from index 1, a request that reaches past the end of the list returns only the
        // remaining items, b and c.
        assertEquals(Arrays.asList("b", "c"), pager.get(1, 5));
        // Starting at index 3, the list's length, gives an empty list rather than an error.
        assertTrue(pager.get(3, 2).isEmpty());

        // With a null listener the adapter reports that it is not canceled and accepts a progress
        // call without throwing.
        ReflowListenerAdapter noListener = new ReflowListenerAdapter(null);
        assertFalse(noListener.isCanceled());
        noListener.progress(1, 2);
    }
}

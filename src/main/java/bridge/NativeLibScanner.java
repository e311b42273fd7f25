/*
 * Lists the native library entries packed in the running app's APK. It opens the APK's source path
 * as a zip and keeps every entry name under lib/. A Robolectric device returns an empty list. An
 * IOException is logged, and the method then returns whatever names it collected before the
 * failure.
 */
package bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.pspdfkit.utils.PdfLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class NativeLibScanner {

    public static ArrayList<String> listNativeLibraries(final Context context) {
        if (Objects.equals(Build.DEVICE, "robolectric")) {
            return new ArrayList<>();
        }
        final ArrayList<String> result = new ArrayList<>();
        ApplicationInfo app = context.getApplicationInfo();
        // The try-with-resources block closes the zip even when enumeration throws.
        try (ZipFile apkFile = new ZipFile(new File(app.sourceDir), ZipFile.OPEN_READ)) {
            Enumeration<? extends ZipEntry> e = apkFile.entries();
            while (e.hasMoreElements()) {
                String entryName = e.nextElement().getName();
                // Matches any entry path inside the "lib/" folder, whatever follows.
                if (!entryName.startsWith("lib/")) {
                    continue;
                }
                result.add(entryName);
            }
        } catch (IOException ex) {
            PdfLog.d("PSPDFKit", ex, "Failed to enumerate files in APK.");
        }
        return result;
    }
}

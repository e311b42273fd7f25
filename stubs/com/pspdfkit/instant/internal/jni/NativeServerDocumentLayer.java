// Stand-in for the native Instant client's server document layer
// (com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer). No Instant server is rebuilt: the host names where the
// document comes from (a URL; with HTTP the JWT goes along as a bearer token) and the file it is stored in. A download
// copies it on its own thread and reports its progress to the observer, which may cancel it.
package com.pspdfkit.instant.internal.jni;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class NativeServerDocumentLayer {
    @NonNull private final URL documentUrl;
    @NonNull private final File documentFile;

    public NativeServerDocumentLayer(@NonNull URL documentUrl, @NonNull File documentFile) {
        this.documentUrl = documentUrl;
        this.documentFile = documentFile;
    }

    @NonNull
    public File getDocumentFile() {
        return documentFile;
    }

    public NativeProgressReporterResult downloadDocument(String jwt, NativeProgressObserver observer) {
        if (jwt == null || jwt.split("\\.").length != 3) {
            return NativeProgressReporterResult.ofError(new NativeInstantError(NativeInstantErrorCode.INVALID_JWT, "Not a JWT", null));
        }
        final NativeProgressReporter reporter = new NativeProgressReporter();
        Thread thread = new Thread(() -> copy(jwt, reporter, observer), "instant-download");
        thread.setDaemon(true);
        thread.start();
        return NativeProgressReporterResult.of(reporter);
    }

    private void copy(String jwt, NativeProgressReporter reporter, NativeProgressObserver observer) {
        File part = new File(documentFile.getPath() + ".part");
        try {
            URLConnection connection = documentUrl.openConnection();
            if (connection instanceof HttpURLConnection) {
                connection.setRequestProperty("Authorization", "Token token=\"" + jwt + "\"");
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status == 401 || status == 403) {
                    observer.onError(reporter, new NativeInstantError(NativeInstantErrorCode.AUTHENTICATION_FAILED, "HTTP " + status, null));
                    return;
                }
                if (status >= 400) {
                    observer.onError(reporter, new NativeInstantError(NativeInstantErrorCode.REQUEST_FAILED, "HTTP " + status, null));
                    return;
                }
            }
            long length = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    if (reporter.isCancelled()) {
                        reporter.update(reporter.getCurrentProgress(), true);
                        observer.onCancellation(reporter);
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    reporter.update(length > 0 ? 100.0 * done / length : 0, false);
                    observer.onProgress(reporter);
                }
            }
            if (!part.renameTo(documentFile)) throw new IOException("Could not write " + documentFile);
            reporter.update(100, true);
            observer.onSuccess(reporter);
        } catch (IOException e) {
            reporter.update(reporter.getCurrentProgress(), true);
            observer.onError(reporter, new NativeInstantError(NativeInstantErrorCode.REQUEST_FAILED, String.valueOf(e.getMessage()), e));
        } finally {
            part.delete();
        }
    }
}

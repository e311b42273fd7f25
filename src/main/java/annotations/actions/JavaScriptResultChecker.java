/*
 * Runs a native JavaScript call and reduces its result to success or failure.
 */
package annotations.actions;

import com.pspdfkit.internal.jni.NativeJSError;
import com.pspdfkit.internal.jni.NativeJSResult;
import com.pspdfkit.utils.PdfLog;

import kotlin.jvm.functions.Function0;

public abstract class JavaScriptResultChecker {

    /**
     * Invokes the provider once; a non-null error is logged as a warning with its message and
     * yields false, otherwise the result is true.
     */
    public static final boolean checkScriptResult(Function0<NativeJSResult> nativeResultProvider) {
        NativeJSError error = nativeResultProvider.invoke().getError();
        if (error != null) {
            String content = error.getMessage();
            PdfLog.w("PSPDFKit.JavaScript", "Error executing script: %s", content);
            return false;
        }
        return true;
    }
}

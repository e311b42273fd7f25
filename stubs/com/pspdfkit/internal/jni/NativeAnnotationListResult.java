// Stand-in for the PDF SDK native core's result holding annotations or an error (com.pspdfkit.internal.jni).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeAnnotationListResult {
    /** What went wrong. */
    public static final class Error {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private final ArrayList<NativeAnnotation> value;
    private final Error error;

    private NativeAnnotationListResult(ArrayList<NativeAnnotation> value, Error error) {
        this.value = value;
        this.error = error;
    }

    public static NativeAnnotationListResult of(ArrayList<NativeAnnotation> value) { return new NativeAnnotationListResult(value, null); }

    public static NativeAnnotationListResult failure(int code, String message) { return new NativeAnnotationListResult(null, new Error(code, message)); }

    public boolean hasError() { return error != null; }

    public Error error() { return error; }

    public ArrayList<NativeAnnotation> value() { return value; }
}

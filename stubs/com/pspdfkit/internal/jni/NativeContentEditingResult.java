// Stand-in for the PDF SDK's native core: what the native content editor answers to a command.
package com.pspdfkit.internal.jni;

public final class NativeContentEditingResult {
    private final String error;
    private final String jsonData;

    public NativeContentEditingResult(String error, String jsonData) {
        this.error = error;
        this.jsonData = jsonData;
    }

    public String getError() {
        return error;
    }

    public String getJsonData() {
        return jsonData;
    }
}

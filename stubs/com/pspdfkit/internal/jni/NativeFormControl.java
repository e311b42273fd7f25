// Stand-in for the PDF SDK native core's form control (com.pspdfkit.internal.jni.NativeFormControl). The core's
// JavaScript engine is not rebuilt: a keystroke event runs no script and yields the text the keystroke makes.
package com.pspdfkit.internal.jni;

public class NativeFormControl {
    public NativeJSResult executeKeystrokeEventForComboOrListFields(String contents) {
        return new NativeJSResult(new NativeJSValue(contents), new NativeJSEvent(true), null);
    }

    public NativeJSResult executeKeystrokeEventForTextSelection(String text, String keystroke, NativeTextRange range, boolean willCommit) {
        int start = range.getStartPosition();
        String result = text.substring(0, start) + keystroke + text.substring(start + range.getLength());
        return new NativeJSResult(new NativeJSValue(result), new NativeJSEvent(true), null);
    }
}

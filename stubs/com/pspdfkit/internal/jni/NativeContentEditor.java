// Stand-in for the PDF SDK's native core: the native content editor. The renderer is not rebuilt;
// the host (the SDK, or a test) hands in an editor that executes the JSON commands.
package com.pspdfkit.internal.jni;

public abstract class NativeContentEditor {
    public abstract NativeContentEditingResult executeCommand(NativeContentEditingCommand command, String payloadJson);
}

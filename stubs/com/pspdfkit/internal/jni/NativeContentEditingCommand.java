// Stand-in for the PDF SDK's native core: the commands of the native content editor.
package com.pspdfkit.internal.jni;

public enum NativeContentEditingCommand {
    AVAILABLE_FACES
}

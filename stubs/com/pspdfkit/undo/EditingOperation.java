// Stand-in for the PDF SDK's public document-editor operations (com.pspdfkit.undo.EditingOperation).
package com.pspdfkit.undo;

public enum EditingOperation {
    REMOVE,
    MOVE,
    INSERT,
    ROTATE,
    INSERTREFERENCE
}

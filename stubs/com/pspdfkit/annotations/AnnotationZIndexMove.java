// Stand-in for the PDF SDK's public z-order moves (com.pspdfkit.annotations.AnnotationZIndexMove).
package com.pspdfkit.annotations;

public enum AnnotationZIndexMove {
    MOVE_TO_FRONT, MOVE_FORWARD, MOVE_BACKWARD, MOVE_TO_BACK
}

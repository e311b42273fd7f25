// Stand-in for the PDF SDK's public annotation flags (com.pspdfkit.annotations.AnnotationFlags), one per
// bit of the PDF annotation flag word, lowest bit first.
package com.pspdfkit.annotations;

public enum AnnotationFlags {
    INVISIBLE, HIDDEN, PRINT, NOZOOM, NOROTATE, NOVIEW, READONLY, LOCKED, TOGGLENOVIEW, LOCKEDCONTENTS
}

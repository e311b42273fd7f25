// Stand-in for the PDF SDK's public review states (com.pspdfkit.annotations.note.AuthorState), in the
// order the native states use.
package com.pspdfkit.annotations.note;

public enum AuthorState {
    NONE, ACCEPTED, REJECTED, CANCELLED, COMPLETED
}

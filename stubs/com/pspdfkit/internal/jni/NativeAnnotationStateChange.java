// Stand-in for the PDF SDK native core's review state change (com.pspdfkit.internal.jni.NativeAnnotationStateChange).
package com.pspdfkit.internal.jni;

import java.util.Date;

public final class NativeAnnotationStateChange {
    private final String author;
    private final NativeAuthorState state;
    private final Date creationDate;

    public NativeAnnotationStateChange(String author, NativeAuthorState state, Date creationDate) {
        this.author = author;
        this.state = state;
        this.creationDate = creationDate;
    }

    public String getAuthor() { return author; }

    public NativeAuthorState getState() { return state; }

    public Date getCreationDate() { return creationDate; }
}

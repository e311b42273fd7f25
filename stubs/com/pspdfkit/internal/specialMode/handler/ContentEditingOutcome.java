// Stand-in for the PDF SDK's native core: what the content-editing special-mode handler hands back for
// a command on a text block (the block's new or selected content).
package com.pspdfkit.internal.specialMode.handler;

public final class ContentEditingOutcome {
    private final Object value;

    public ContentEditingOutcome(Object value) {
        this.value = value;
    }

    /** The value, as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T> T a() {
        return (T) value;
    }
}

// Stand-in for the PDF SDK's public review summary (com.pspdfkit.annotations.note.AnnotationReviewSummary):
// the names of those who set each review state, and the current user's state.
package com.pspdfkit.annotations.note;

import java.util.List;
import java.util.Map;

public final class AnnotationReviewSummary {
    private final Map<AuthorState, List<String>> reviewNames;
    private final AuthorState currentUserState;

    public AnnotationReviewSummary(Map<AuthorState, List<String>> reviewNames, AuthorState currentUserState) {
        this.reviewNames = reviewNames;
        this.currentUserState = currentUserState;
    }

    /** The authors of each review state. */
    public Map<AuthorState, List<String>> getReviewNames() {
        return reviewNames;
    }

    /** The state the current user set; null when they set none. */
    public AuthorState getCurrentUserState() {
        return currentUserState;
    }
}

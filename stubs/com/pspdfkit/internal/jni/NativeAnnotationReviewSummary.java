// Stand-in for the PDF SDK native core's review summary (com.pspdfkit.internal.jni.NativeAnnotationReviewSummary):
// who set which review state, and the current user's state.
package com.pspdfkit.internal.jni;

import java.util.HashMap;
import java.util.List;

public final class NativeAnnotationReviewSummary {
    private final HashMap<NativeAuthorState, List<String>> reviewNames;
    private final NativeAuthorState currentUserState;

    public NativeAnnotationReviewSummary(HashMap<NativeAuthorState, List<String>> reviewNames, NativeAuthorState currentUserState) {
        this.reviewNames = reviewNames;
        this.currentUserState = currentUserState;
    }

    public HashMap<NativeAuthorState, List<String>> getReviewNames() { return reviewNames; }

    public NativeAuthorState getCurrentUserState() { return currentUserState; }
}

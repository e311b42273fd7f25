// Stand-in for the PDF SDK's package-internal action accessors (com.pspdfkit.annotations.actions.ActionAccessors):
// builds a hide action from annotation references and hands its references back.
package com.pspdfkit.annotations.actions;

import java.util.List;

import model.AnnotationReference;

public final class ActionAccessors {
    private ActionAccessors() {
    }

    public static HideAction createHideAction(List<AnnotationReference> references, boolean hide, List<Action> subActions) {
        return new HideAction(references, hide, subActions);
    }

    public static List<AnnotationReference> getAnnotationReferences(HideAction action) {
        return action.annotationReferences;
    }
}

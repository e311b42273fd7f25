// Stand-in for the PDF SDK's public hide action (com.pspdfkit.annotations.actions.HideAction): shows or
// hides the annotations it references (built and read through ActionAccessors).
package com.pspdfkit.annotations.actions;

import java.util.ArrayList;
import java.util.List;

import model.AnnotationReference;

public class HideAction extends Action {
    final List<AnnotationReference> annotationReferences;
    private final boolean hide;
    private final List<Action> subActions;

    HideAction(List<AnnotationReference> annotationReferences, boolean hide, List<Action> subActions) {
        this.annotationReferences = new ArrayList<>(annotationReferences);
        this.hide = hide;
        this.subActions = subActions;
    }

    public boolean shouldHide() { return hide; }

    public List<Action> getSubActions() { return subActions; }

    @Override
    public ActionType getType() { return ActionType.HIDE; }
}

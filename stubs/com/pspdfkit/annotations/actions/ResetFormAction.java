// Stand-in for the PDF SDK's public reset-form action (com.pspdfkit.annotations.actions.ResetFormAction):
// the form fields to reset, or to leave out when excludeFormFields is set.
package com.pspdfkit.annotations.actions;

import java.util.ArrayList;
import java.util.List;

public class ResetFormAction extends Action {
    private final List<String> fieldNames;
    private final boolean excludeFormFields;
    private final List<Action> subActions;

    public ResetFormAction(List<String> fieldNames, boolean excludeFormFields, List<Action> subActions) {
        this.fieldNames = new ArrayList<>(fieldNames);
        this.excludeFormFields = excludeFormFields;
        this.subActions = subActions;
    }

    public List<String> getFieldNames() { return fieldNames; }

    public boolean shouldExcludeFormFields() { return excludeFormFields; }

    public List<Action> getSubActions() { return subActions; }

    @Override
    public ActionType getType() { return ActionType.RESET_FORM; }
}

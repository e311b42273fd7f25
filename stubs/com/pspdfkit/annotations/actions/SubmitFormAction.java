// Stand-in for the PDF SDK's public submit-form action (com.pspdfkit.annotations.actions.SubmitFormAction):
// where to send which form fields, and how.
package com.pspdfkit.annotations.actions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class SubmitFormAction extends Action {
    public enum SubmitFormActionFlag {
        INCLUDE_EXCLUDE, INCLUDE_NO_VALUE_FIELDS, EXPORT_FORMAT, GET_METHOD, SUBMIT_COORDINATES, XFDF,
        INCLUDE_APPEND_SAVES, INCLUDE_ANNOTATIONS, SUBMIT_PDF, CANONICAL_FORMAT, EXCLUDE_NON_USER_ANNOTATIONS,
        EMBED_FORM
    }

    private final String uri;
    private final List<String> fieldNames;
    private final EnumSet<SubmitFormActionFlag> flags;
    private final List<Action> subActions;

    public SubmitFormAction(String uri, List<String> fieldNames, EnumSet<SubmitFormActionFlag> flags, List<Action> subActions) {
        this.uri = uri;
        this.fieldNames = new ArrayList<>(fieldNames);
        this.flags = EnumSet.copyOf(flags.isEmpty() ? EnumSet.noneOf(SubmitFormActionFlag.class) : flags);
        this.subActions = subActions;
    }

    public String getUri() { return uri; }

    public List<String> getFieldNames() { return fieldNames; }

    public EnumSet<SubmitFormActionFlag> getFlags() { return flags; }

    public List<Action> getSubActions() { return subActions; }

    @Override
    public ActionType getType() { return ActionType.SUBMIT_FORM; }
}

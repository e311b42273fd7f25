// Stand-in for the PDF SDK's public JavaScript action (com.pspdfkit.annotations.actions.JavaScriptAction).
package com.pspdfkit.annotations.actions;

public class JavaScriptAction extends Action {
    private final String script;

    public JavaScriptAction(String script) {
        this.script = script;
    }

    public String getScript() {
        return script;
    }

    @Override
    public ActionType getType() {
        return ActionType.JAVASCRIPT;
    }
}

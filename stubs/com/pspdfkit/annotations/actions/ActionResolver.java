// Stand-in for the PDF SDK's public action runner (com.pspdfkit.annotations.actions.ActionResolver): the
// host (the viewer fragment) runs a link's or form control's action.
package com.pspdfkit.annotations.actions;

public interface ActionResolver {
    void executeAction(Action action);
}

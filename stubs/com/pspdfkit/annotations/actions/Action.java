// Stand-in for the PDF SDK's public action base (com.pspdfkit.annotations.actions.Action): what a link,
// outline entry or form control does when triggered.
package com.pspdfkit.annotations.actions;

public abstract class Action {
    public abstract ActionType getType();
}

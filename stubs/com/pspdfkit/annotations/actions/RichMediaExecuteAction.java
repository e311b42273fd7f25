// Stand-in for the PDF SDK's public rich-media action (com.pspdfkit.annotations.actions.RichMediaExecuteAction):
// only the command types the tree's switch tables name.
package com.pspdfkit.annotations.actions;

public class RichMediaExecuteAction {
    public enum RichMediaExecuteActionType { PLAY, PAUSE, SEEK, REWIND, UNKNOWN }
}

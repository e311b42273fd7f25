// Stand-in for the PDF SDK's public rendition action (com.pspdfkit.annotations.actions.RenditionAction):
// only the operation types the tree's switch tables name.
package com.pspdfkit.annotations.actions;

public class RenditionAction {
    public enum RenditionActionType { PLAY_STOP, STOP, PAUSE, RESUME, PLAY, UNKNOWN }
}

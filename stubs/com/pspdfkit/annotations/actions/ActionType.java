// Stand-in for the PDF SDK's public action kinds (com.pspdfkit.annotations.actions.ActionType), in the
// order the tree's switch tables list them.
package com.pspdfkit.annotations.actions;

public enum ActionType {
    GOTO,
    GOTO_REMOTE,
    GOTO_EMBEDDED,
    LAUNCH,
    URI,
    HIDE,
    NAMED,
    SUBMIT_FORM,
    RESET_FORM,
    RENDITION,
    RICH_MEDIA_EXECUTE,
    IMPORT_DATA,
    JAVASCRIPT
}

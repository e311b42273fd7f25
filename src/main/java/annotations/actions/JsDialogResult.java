package annotations.actions;

/** How the user closed a dialog that a document's script asked for. */
public enum JsDialogResult {
    OK, CANCEL
}

package app.undo

/** Settings of the annotation clipboard that `AnnotationClipboardImpl` hands to its handler. */
class ClipboardSettings

package app.note.editor;

/** What the note editor's toolbar acts on: undo, redo, delete and closing the editor. */
public interface NoteEditorActions {
}

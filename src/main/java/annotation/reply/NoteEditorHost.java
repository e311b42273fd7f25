package annotation.reply;

/** The view that hosts an open note editor session. */
public interface NoteEditorHost {
}

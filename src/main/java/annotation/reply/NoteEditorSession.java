package annotation.reply;

/** An open note editor session: the editing of one note and its replies. */
public interface NoteEditorSession {
}

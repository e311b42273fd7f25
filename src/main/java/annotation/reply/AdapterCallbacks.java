package annotation.reply;

/** What the note editor's cards call back when the user edits, saves or picks an option. */
public interface AdapterCallbacks {
}

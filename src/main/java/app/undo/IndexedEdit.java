package app.undo;

/**
 * Base for edits carrying an integer index set at construction.
 */
public abstract class IndexedEdit implements Edit {
  public final int index;

  public IndexedEdit(final int index) {
    this.index = index;
  }
}

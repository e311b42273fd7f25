package app.undo;

import java.util.List;
import java.util.Objects;

/** Edit that groups several edits into one operation. */
public final class CompositeEdit implements Edit {

  /** The edits that make up a composite operation. */
  public final List<? extends Edit> edits;

  /**
   * The list is stored as passed, not copied.
   */
  public CompositeEdit(final List<? extends Edit> edits) {
    this.edits = edits;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CompositeEdit)) {
      return false;
    }
    final CompositeEdit that = (CompositeEdit) o;
    // Equal when the edit lists match element by element in order. hashCode follows the same list.
    return Objects.equals(edits, that.edits);
  }

  @Override
  public int hashCode() {
    return Objects.hash(edits);
  }
}

/*
 * Declares what a note entry in a reply list exposes: its id and editable text, the annotation it
 * wraps with that annotation's type, author, subject, contents, color and review summary, flags
 * for visibility, modification, review state, lock, read-only and editability, and the set of menu
 * options attached to it.
 */
package annotation.reply.model;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;

import annotation.reply.MenuOption;

import java.util.HashSet;
import java.util.Set;

public interface NoteItem {

  long getId();

  String getText();

  void setText(String text);

  boolean isVisible();

  boolean isModified();

  /**
   * The parameter is the concrete HashSet type, so callers must pass a HashSet and not any other
   * Set.
   */
  void setMarkedIds(HashSet<MenuOption> markedIds);

  boolean isReply();

  Annotation getAnnotation();

  AnnotationType getAnnotationType();

  boolean isStateSet();

  AnnotationReviewSummary getReviewSummary();

  String getSubject();

  String getContents();

  String getAuthorName();

  void setSelected(boolean selected);

  int getColor();

  boolean isLocked();

  boolean isReadOnly();

  boolean isEditable();

  Set<MenuOption> getChildIds();
}

/*
 * Models a new note reply as a NoteItem that wraps a root annotation. Type, color and annotation
 * come from the root annotation, and the id is the supplied number. The flags are fixed: it is
 * editable, a reply, visible and state-set, and never read-only or modified. setText stores typed
 * text in contents, while getText returns the fixed icon name; getChildIds and setMarkedIds read
 * and replace a set of MenuOption values.
 */
package app.notes;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import annotation.reply.MenuOption;
import annotation.reply.model.NoteItem;
import app.annotation.layout.Preconditions;

public final class NewNoteItem implements NoteItem {
    public final String iconName;
    public final String authorName;
    public final Annotation rootAnnotation;
    public final long noteId;
    /**
     * Starts empty, and setMarkedIds replaces its whole content.
     */
    public final EnumSet reviewStates;
    public String contents;

    public NewNoteItem(Annotation rootAnnotation, String authorName, long noteId) {
        // The icon name is fixed, so its null check always passes; only rootAnnotation and
        // authorName can fail the checks.
        String iconName = "Note";
        Preconditions.checkNotNull(iconName, "iconName");
        Preconditions.checkNotNull(rootAnnotation, "rootAnnotation");
        Preconditions.checkNotNull(authorName, "authorName");
        this.iconName = iconName;
        this.rootAnnotation = rootAnnotation;
        this.authorName = authorName;
        this.noteId = noteId;
        this.reviewStates = EnumSet.noneOf(MenuOption.class);
    }

    @Override
    public final Annotation getAnnotation() {
        return this.rootAnnotation;
    }

    @Override
    public final AnnotationType getAnnotationType() {
        return this.rootAnnotation.getType();
    }

    @Override
    public final long getId() {
        return this.noteId;
    }

    @Override
    public final int getColor() {
        return this.rootAnnotation.getColor();
    }

    @Override
    public final String getAuthorName() {
        // Returns the current date and time, not authorName, formatted in the default locale with
        // a medium date style (2) and a short time style (3).
        DateFormat sdf = DateFormat.getDateTimeInstance(2, 3);
        return sdf.format(new Date());
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final boolean isModified() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isStateSet() {
        return true;
    }

    @Override
    public final AnnotationReviewSummary getReviewSummary() {
        return null;
    }

    @Override
    public final Set getChildIds() {
        // Returns a copy, so callers cannot change the stored set; copyOf accepts it even when
        // empty because the source is an EnumSet.
        return EnumSet.copyOf((Collection) this.reviewStates);
    }

    @Override
    public final void setMarkedIds(HashSet markedIds) {
        this.reviewStates.clear();
        // Clearing before addAll replaces the contents; markedIds must hold only MenuOption
        // values, or addAll throws ClassCastException.
        this.reviewStates.addAll(markedIds);
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final String getSubject() {
        // The subject is the author name given to the constructor.
        return this.authorName;
    }

    @Override
    public final String getContents() {
        return this.contents;
    }

    @Override
    public final boolean isReply() {
        return true;
    }

    @Override
    public final String getText() {
        return this.iconName;
    }

    @Override
    public final void setText(String text) {
        // Text lives only in contents, which stays null until the first call.
        this.contents = text;
    }

    @Override
    public final void setSelected(boolean selected) {

    }
}

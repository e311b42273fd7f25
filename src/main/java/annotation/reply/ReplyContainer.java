/*
 * Declares the operations a reply thread of annotation notes offers: reading its subject, title
 * and author, holding and editing a list of NoteItem replies, and changing the contents, level or
 * review state of an annotation given by reference. It also answers per-reply edit and delete
 * checks and exposes a stream of changes. The interface itself fixes no call order between these
 * operations.
 */
package annotation.reply;

import com.pspdfkit.annotations.note.AnnotationStateChange;

import app.noteeditor.NoteEditorCallbacks;
import adapter.document.AnnotationRef;
import annotation.reply.model.NoteItem;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ReplyContainer {
    String getSubject();

    String getTitle();

    void setTitle(String title);

    boolean isReadOnly();

    String getAuthorName();

    List<NoteItem> getReplies();

    void setReplies(List<NoteItem> replies);

    int getReplyCount();

    void setSortOrder(int sortOrder);

    NoteItem getLastReply();

    boolean isSelected();

    void addReply(NoteItem reply);

    void addReplyWithText(NoteItem reply, String text);

    void removeReply(NoteItem noteItem);

    void clearReplies();

    boolean isModified();

    boolean isSynced();

    void setContents(AnnotationRef ref, String text);

    void setLevel(AnnotationRef ref, int level);

    void applyStateChange(AnnotationRef ref, AnnotationStateChange statusChange);

    NoteItem getRootReply();

    boolean isRoot();

    boolean isEditable();
    boolean canEdit(NoteItem reply);
    boolean isDeletable();
    boolean canDelete(NoteItem reply);

    boolean isVisible();

    boolean isComplete();

    void setReplyEditor(NoteEditorCallbacks replyEditor);

    Observable observeChanges();

    List<NoteItem> getAllReplies();

    void refresh();
}

/*
 * Models the always-visible footer entry of the note editor list, where a new reply is typed. It
 * holds only the typed text and answers every other NoteItem query with a fixed value.
 */
package annotation.reply.cards

import annotation.reply.MenuOption
import annotation.reply.model.NoteItem
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.note.AnnotationReviewSummary

/** The footer card of the note editor where a new reply is typed; it shows as an empty editor. */
class AddCardData : NoteItem {
    private var text: String? = null

    /**
     * A fixed id, the same for every instance of this card.
     */
    override fun getId(): Long = -3L
    override fun getText(): String? = text
    override fun setText(text: String?) { this.text = text }
    override fun isVisible(): Boolean = true
    /**
     * The card counts as modified only once its text is non-empty, so both null and an empty
     * string leave it unmodified.
     */
    override fun isModified(): Boolean = !text.isNullOrEmpty()
    override fun setMarkedIds(markedIds: HashSet<MenuOption>) {}
    override fun isReply(): Boolean = true
    override fun getAnnotation(): Annotation? = null
    override fun getAnnotationType(): AnnotationType = AnnotationType.NOTE
    override fun isStateSet(): Boolean = false
    override fun getReviewSummary(): AnnotationReviewSummary? = null
    override fun getSubject(): String? = null
    /**
     * The contents mirror the typed text.
     */
    override fun getContents(): String? = text
    override fun getAuthorName(): String? = null
    override fun setSelected(selected: Boolean) {}
    override fun getColor(): Int = 0
    override fun isLocked(): Boolean = true
    override fun isReadOnly(): Boolean = false
    override fun isEditable(): Boolean = true
    override fun getChildIds(): Set<MenuOption> = emptySet()
}

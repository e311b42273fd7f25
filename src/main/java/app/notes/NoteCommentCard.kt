/*
 * Adapts one CommentData and the annotation it belongs to into a NoteItem row for the note editor
 * list. Most values are read live from the two wrapped objects or fixed at construction. The only
 * mutable state is the set of menu options, which setMarkedIds replaces wholesale and getChildIds
 * hands out as a copy.
 */
package app.notes

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.annotations.note.AnnotationReviewSummary
import annotation.reply.MenuOption
import annotation.comment.CommentData
import annotation.reply.model.NoteItem
import java.text.DateFormat
import java.util.EnumSet

class NoteCommentCard(val comment: CommentData, val rootAnnotation: Annotation) : NoteItem {
    /**
     * Starts empty, so the row offers no options until setMarkedIds is called.
     */
    private val menuItems: EnumSet<MenuOption> = EnumSet.noneOf(MenuOption::class.java)
    /**
     * Formatted once at construction in the default locale, with a medium date and a short time,
     * so a later locale change does not update it.
     */
    private val date: String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(comment.date)

    override fun getSubject(): String = comment.author

    /**
     * Yields the root's icon name only for note annotations; any other annotation type gives null.
     */
    override fun getText(): String? {
        return if (rootAnnotation is NoteAnnotation) {
            (rootAnnotation as NoteAnnotation).iconName
        } else {
            null
        }
    }

    override fun getAuthorName(): String {
        return date
    }

    override fun setText(text: String?) {}

    override fun getAnnotation(): Annotation = rootAnnotation

    override fun getColor(): Int = rootAnnotation.color

    /**
     * Narrows the id to its 32-bit hash code, so distinct ids with equal hash codes produce equal
     * values.
     */
    override fun getId(): Long = comment.id.hashCode().toLong()

    override fun isReadOnly(): Boolean = false

    override fun getAnnotationType(): AnnotationType = rootAnnotation.type

    override fun getContents(): String = comment.text

    override fun isLocked(): Boolean = false

    override fun getReviewSummary(): AnnotationReviewSummary? = null

    override fun isVisible(): Boolean = false

    override fun isModified(): Boolean = false

    override fun isStateSet(): Boolean = false

    override fun setSelected(selected: Boolean) {}

    override fun getChildIds(): Set<MenuOption> {
        // Returns a copy so callers cannot alter the stored set; EnumSet.copyOf of an EnumSet also
        // works when the set is empty.
        return EnumSet.copyOf(menuItems)
    }

    override fun setMarkedIds(markedIds: HashSet<MenuOption>) {
        // Replaces rather than merges, so options absent from markedIds are dropped.
        menuItems.clear()
        menuItems.addAll(markedIds)
    }

    override fun isReply(): Boolean {
        return false
    }
}

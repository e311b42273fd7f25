package app.annotationlist

/**
 * The footer row that closes the annotation list (it shows the annotation count).
 */
internal class DividerItem : OutlineListItem(false) {
    override val stableId: Long = Long.MIN_VALUE
}

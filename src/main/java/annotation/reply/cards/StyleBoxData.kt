package annotation.reply.cards

/** What the note editor's style box shows: the note's icon and colour, its style name and the choices. */
class StyleBoxData {
    var iconName: String? = null
    var iconColor: Int? = null
    var styleName: String? = null
    var availableIcons: List<String> = emptyList()
    var availableColors: List<Int> = emptyList()
    var expanded: Boolean = false
}

package app.model

/**
 * Joins every line's text in page order with no separator, so breaks come only from the texts.
 */
object TextExtractor : (Page) -> StringBuilder {

    override fun invoke(page: Page): StringBuilder {
        val builder = StringBuilder(page.lines.size)
        for (element in page.lines) {
            builder.append(element.text)
        }
        return builder
    }
}

/*
 * Joins the text of each line of a page, in order, with no separators.
 */
package app.model

object TextExtractor : (Page2) -> StringBuilder {

    override fun invoke(page: Page2): StringBuilder {
        val builder = StringBuilder(page.lines.size)
        for (element in page.lines) {
            builder.append(element.text)
        }
        return builder
    }
}

/*
 * Asks the host's form cache to update the tab order of one page.
 */
package app.forms

class FormCacheRemover(
    private val host: FormHost,
    private val pageIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        host.formCache.updateTabOrder(pageIndex)
    }
}

/*
 * Tests how PageObjectProviders selects providers by page. A provider with no page set uses the
 * base filter. In this test that one applies to every page, while the other applies only to page
 * 1. Removal is reflected in getProviders.
 */
package app.drawable

import app.rx.observers.DefaultFactory
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class PageObjectProvidersTest {
    private class Provider(private val pages: Set<Int>? = null) : PdfDrawableProvider() {
        /**
         * With null pages the base class filter is used, so this provider appears on every page
         * here.
         */
        override fun getFilteredPages(): Set<Int> = pages ?: super.getFilteredPages()
    }

    @Test
    fun providersAreHandedOutPerPage() {
        val providers = PageObjectProviders(null)
        val everyPage = Provider()
        val secondPage = Provider(setOf(1))
        providers.addProvider(everyPage)
        providers.addProvider(secondPage)
        // Page 0 gets only the unfiltered provider, and page 1 gets both in insertion order.
        assertEquals(listOf(everyPage), providers.getProvidersForPage(0).apply(DefaultFactory.create()))
        assertEquals(listOf(everyPage, secondPage), providers.getProvidersForPage(1).apply(DefaultFactory.create()))

        providers.removeProvider(everyPage)
        // After removing the unfiltered provider, only the page-1 one is left.
        assertEquals(listOf(secondPage), providers.getProviders(null))
    }
}

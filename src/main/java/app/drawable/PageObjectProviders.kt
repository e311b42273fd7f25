/*
 * Keeps a list of page object providers and publishes update signals through a BehaviorProcessor
 * that starts with one default update. The list is built with emitUpdate as its callback, and
 * emitUpdate pushes a fresh DefaultFactory into the processor. The function getters map any update
 * to a copy of all providers, or to the providers whose filtered pages include a given page index.
 */
package app.drawable

import app.annotation.layout.ListenerList
import app.annotation.layout.Preconditions2
import app.rx.observers.DefaultFactory
import com.pspdfkit.ui.PageObjectProvider
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

internal class PageObjectProviders {
    private val providerList =
        ListenerList<PageObjectProvider?>(this::emitUpdate)
    /**
     * A BehaviorProcessor replays its latest item, so a new subscriber receives the default update
     * at once.
     */
    private val updateProcessor: BehaviorProcessor<DefaultFactory> = BehaviorProcessor.createDefault(DefaultFactory.create())
    private val scheduler: Scheduler?

    /**
     * Adds a [PageObjectProvider].
     *
     * @param provider the page object provider instance to be added
     */
    fun addProvider(provider: PageObjectProvider?) {
        Preconditions2.checkNotNull(provider, "provider", null)
        providerList.addListener((provider))
    }

    /**
     * Removes a [PageObjectProvider].
     */
    fun removeProvider(provider: PageObjectProvider?) {
        Preconditions2.checkNotNull(provider, "provider", null)
        providerList.removeListener((provider))
    }

    val providerListFunction: Function<DefaultFactory?, MutableList<PageObjectProvider?>?>?
        get() = Function { update: DefaultFactory? -> getProviders(update) }

    /**
     * Returns a copy, so callers can iterate it while providers are added or removed; the update
     * argument is not read.
     */
    fun getProviders(update: DefaultFactory?): ArrayList<PageObjectProvider?> = ArrayList<PageObjectProvider?>(providerList.listeners)

    fun getProvidersForPage(pageIndex: Int): Function<DefaultFactory?, ArrayList<PageObjectProvider?>?> = Function { update: DefaultFactory? ->
        val finalPageProviderList = ArrayList<PageObjectProvider?>()
        for (pageObjectProvider in providerList) {
            val pages = pageObjectProvider!!.getFilteredPages()
            // A provider that returns the NO_FILTERED_PAGES instance, compared by identity, is
            // included for every page; otherwise it is included only when its page set contains
            // pageIndex, so pages {0, 2} match page 2 but not page 1.
            if (pages === PdfDrawableProvider.NO_FILTERED_PAGES || pages.contains(pageIndex)) {
                finalPageProviderList.add(pageObjectProvider)
            }
        }
        finalPageProviderList
    }

    /**
     * Without an argument, the computation scheduler is used.
     */
    @JvmOverloads
    constructor(schedulerUsedForSubscribing: Scheduler? = Schedulers.computation()) {
        this.scheduler = schedulerUsedForSubscribing
    }

    /**
     * The providers argument is ignored; each call emits a new update object.
     */
    private fun emitUpdate(providers: ListenerList<PageObjectProvider?>?) {
        updateProcessor.onNext(DefaultFactory())
    }
}

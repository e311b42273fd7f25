/*
 * Pairs a purchase with a result code derived from the Long its save returned and from its
 * acknowledgement flag.
 */
package com.syvodex.pilottraining.ui.volume

import com.syvodex.pilottraining.data.purchases.model.AppPurchase

internal class AcknowledgeResultMapper(
    private val purchase: AppPurchase,
    private val acknowledged: Boolean
) : Function1<Long, Pair<AppPurchase, Long>> {

    override fun invoke(it: Long): Pair<AppPurchase, Long> {
        // Unacknowledged with -1 gives -10, any other unacknowledged value gives -5, and
        // acknowledged passes the value through.
        val result = if (!acknowledged && it == -1L) -10L else {
            if (!acknowledged) -5L else {
                it
            }
        }
        return Pair(purchase, result)
    }
}

/*
 * Sets the acknowledgement flag on a purchase, saves it without the second option, and maps the
 * saved Long into a purchase/result pair through AcknowledgeResultMapper.
 */
package com.syvodex.pilottraining.ui.volume

import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import io.reactivex.SingleSource

internal class AcknowledgeSaver(
    private val purchase: AppPurchase,
    private val viewModel: VolumeViewModel
) : Function1<Boolean, SingleSource<out Pair<AppPurchase, Long>>> {

    override fun invoke(acknowledged: Boolean): SingleSource<out Pair<AppPurchase, Long>> {
        // The purchase is changed before saving, so the saved purchase carries the new flag.
        purchase.acknowledged = acknowledged
        return viewModel.courseInteractor.savePurchase(purchase, false)
            .map { AcknowledgeResultMapper(purchase, acknowledged).invoke(it) }
    }
}

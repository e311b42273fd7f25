/*
 * Wraps the Play Billing client for in-app products. Construction builds and connects a client,
 * and a successful setup loads details for the SKUs from TouchstoneStore into skusWithDetails.
 * launchBillingFlow needs that map to be filled first and returns ERROR for unknown ids. Purchase
 * updates from the billing service become AppPurchase lists on purchaseUpdateLiveData, which
 * clearPurchases resets to null. Acknowledgment comes as two Singles that emit success in both
 * branches and carry the outcome as a boolean or a PurchaseAcknowledgment.
 */
package com.syvodex.pilottraining.data.purchases

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import io.reactivex.Single

class SyvodexBillingClient(private val app: Application) : PurchasesUpdatedListener, BillingClientStateListener,
    SkuDetailsResponseListener, PurchasesResponseListener
{

    // Pairs a purchase with its acknowledgment outcome, so a caller handling several
    // acknowledgments can tell which one failed.
    data class PurchaseAcknowledgment(val purchase: AppPurchase, val success: Boolean)

    private lateinit var billingClient: BillingClient

    lateinit var touchstoneStore: TouchstoneStore

    // Filled only by onSkuDetailsResponse and keyed by SKU id; a repeated id overwrites its entry,
    // and nothing removes entries.
    val skusWithDetails = mutableMapOf<String,SkuDetails>()

    private val _purchaseUpdateLiveData = MutableLiveData<List<AppPurchase>?>()
    val purchaseUpdateLiveData: LiveData<List<AppPurchase>?> get() = _purchaseUpdateLiveData

    init {
        create();
    }

    // Also called from queryPurchases when the client is not ready, so each call replaces both the
    // billing client and the TouchstoneStore with new instances.
    fun create() {
        billingClient = BillingClient.newBuilder(app.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build();

        if (!billingClient.isReady) {
            billingClient.startConnection(this);
        }

        touchstoneStore = TouchstoneStore(app.applicationContext, CourseResourcesStore(app))
    }


    override fun onPurchasesUpdated(result: BillingResult, purchaseList: MutableList<Purchase>?) {

        if (result.responseCode == BillingClient.BillingResponseCode.OK) {

            // A null list from the service sets the LiveData to null, the same value
            // clearPurchases sets; each mapped purchase starts with both flags false.
            val mapped = purchaseList?.map {
                AppPurchase(it, false, false)
            }

            // Setting value directly means this callback must run on the main thread, as LiveData
            // requires.
            _purchaseUpdateLiveData.value = mapped
        }
    }



    override fun onBillingServiceDisconnected() {
        if (billingClient.isReady) {
            billingClient.endConnection()
            create()
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Only a successful setup fills the SKU map; otherwise launchBillingFlow returns ERROR for
        // every id.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
        }
    }

    fun querySkuDetails() {
        if (billingClient.isReady) {
            val params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(touchstoneStore.getAllSKUs().blockingGet())
                .build()

            billingClient.querySkuDetailsAsync(params, this)
        }
    }


    // When the client is not ready, purchaseListener is never called; the client is rebuilt
    // instead, and the caller has to query again.
    fun queryPurchases(purchaseListener:PurchasesResponseListener) {
        if(billingClient.isReady) {
            this.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,purchaseListener)
        } else {
            create()
        }
    }


    // The value is read when the property is accessed, not when the Single is subscribed, so a
    // kept Single reports that earlier state.
    val readyState:Single<Boolean> get() = Single.just(billingClient.isReady)



    override fun onSkuDetailsResponse(
        result: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {

        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null) {
                for (it in skuDetailsList) {
                    skusWithDetails[it.sku] = it
                }
            }
        }
    }

    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchaseList: MutableList<Purchase>
    ) {
        for (purchase in purchaseList) {
        }
    }


    fun launchBillingFlow(activity: Activity, iOSAppId: String): Int {

        // For example, an id that the SKU query has not returned yet gives ERROR without opening
        // any billing screen.
        val skuDetails = skusWithDetails[iOSAppId] ?: return BillingClient.BillingResponseCode.ERROR


        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
        // This code only says whether the flow started; the purchase itself arrives later through
        // onPurchasesUpdated.
        val responseCode = billingClient.launchBillingFlow(activity, params.build()).responseCode
        return responseCode
    }


    fun acknowledgePurchase(purchase: AppPurchase): Single<Boolean> = Single.create<Boolean> { emitter->

        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // A non-OK result emits false rather than an error, so subscribers never see onError from
        // this callback.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                emitter.onSuccess(true)
            } else {
                emitter.onSuccess(false)
            }
        }


    }

    // Sends the same request as acknowledgePurchase but returns the purchase with its result.
    fun tryAcknowledgingPurchase(appPurchase: AppPurchase):Single<PurchaseAcknowledgment> = Single.create { emitter ->


        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(appPurchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { result ->

            if(result.responseCode == BillingClient.BillingResponseCode.OK) {
                emitter.onSuccess(PurchaseAcknowledgment(appPurchase,true))
            } else {
                emitter.onSuccess(PurchaseAcknowledgment(appPurchase,false))
            }
        }
    }







    fun clearPurchases() {
        // Observers receive null, which is the same value a null purchase update produces.
        _purchaseUpdateLiveData.value = null
    }

    fun handlePurchaseForDevelopment(purchase: AppPurchase) {
    }
}

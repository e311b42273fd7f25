// Stand-in for Google Play Billing (com.android.billingclient.api, billing 4.x API): no store, no payment.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList);
}

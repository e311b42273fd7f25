// Stand-in for Google Play Billing (com.android.billingclient.api, billing 4.x API): no store, no payment.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
    void onBillingServiceDisconnected();
}

// Stand-in for Google Play Billing (com.android.billingclient.api, billing 4.x API): no store, no payment.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}

// Stand-in for Google Play Billing (com.android.billingclient.api, billing 4.x API): no store, no payment.
// Details of one in-app product, as the product query returns them.
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}

// Stand-in for Google Play Billing (com.android.billingclient.api, billing 4.x API): no store, no payment.
// Purchases are made only by PlayStore's test code; the app reads them.
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String orderId;
    private final String packageName;
    private final ArrayList<String> skus;
    private final long purchaseTime;
    private final int purchaseState;
    private final String purchaseToken;
    private final int quantity;
    /**
     * Changed in place by this stub's acknowledge, unlike Play Billing, which reads the flag from
     * the purchase JSON.
     */
    volatile boolean acknowledged;

    /**
     * Built from fields with one SKU here; Play Billing parses a Purchase from its JSON and
     * signature.
     */
    Purchase(String orderId, String packageName, String sku, long purchaseTime, int purchaseState,
             String purchaseToken, int quantity, boolean acknowledged) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.skus = new ArrayList<>();
        this.skus.add(sku);
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.quantity = quantity;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(skus);
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}

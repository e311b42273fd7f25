// Stand-in for Google Play Billing (com.android.billingclient.api, billing 4.x API): no store, no payment.
// The purchases this device's account owns. Empty (unpaid) unless test code, in this package, adds one.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class PlayStore {

    static final List<Purchase> OWNED = new CopyOnWriteArrayList<>();

    private PlayStore() {
    }

    static List<Purchase> ownedPurchases() {
        return new ArrayList<>(OWNED);
    }

    static boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledged = true;
                return true;
            }
        }
        return false;
    }
}

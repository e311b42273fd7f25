/*
 * Converts the given Room purchases into app purchases, as one list, without filtering them.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.RoomEntityMapper
import com.syvodex.pilottraining.data.courseprogress.model.RoomPurchase
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import io.reactivex.Observable
import io.reactivex.SingleSource

/**
 * Each purchase is mapped in order by RoomEntityMapper and gathered by toList into a Single; a
 * mapper error fails that Single.
 */
internal object UnsyncedRoomPurchasesToAppPurchases :
  (List<RoomPurchase>) -> SingleSource<List<AppPurchase>> by { unSyncedRoomPurchases ->
    Observable.fromIterable(unSyncedRoomPurchases)
        .map(RoomEntityMapper::roomPurchaseToAppPurchase)
        .toList()
  }

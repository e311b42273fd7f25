/*
 * Converts stored Room purchases into app purchases, emitted together as one list.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.courseprogress.RoomEntityMapper
import com.syvodex.pilottraining.data.courseprogress.model.RoomPurchase
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import io.reactivex.Observable
import io.reactivex.SingleSource

/**
 * Maps each entry in input order through RoomEntityMapper, then collects into one Single; an empty
 * input gives an empty list.
 */
internal object RoomPurchasesToAppPurchases :
  (List<RoomPurchase>) -> SingleSource<List<AppPurchase>> by { roomPurchases ->
    Observable.fromIterable(roomPurchases)
        .map(RoomEntityMapper::roomPurchaseToAppPurchase)
        .toList()
  }

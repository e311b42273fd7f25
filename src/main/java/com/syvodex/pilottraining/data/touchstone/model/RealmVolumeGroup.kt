/*
 * Stores a named volume group with its display priority.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Keyed by code, not uuid, so uuid values need not be unique.
 */
open class RealmVolumeGroup(
    @PrimaryKey
    var code: String = "",
    var displayPriority: Int = 0,
    var uuid: String = "",
    var name: String = ""
) : RealmObject()

/*
 * Persists a reference entry with display text, links, codes, ordering and a demo lock flag,
 * unique by integer id.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmReference : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var displayOrder: Long = 0
    /**
     * Defaults to false, so entries are unlocked unless set.
     */
    var demoLocked: Boolean = false

    var type: String = ""
    var thumbnailUrl: String = ""
    var title: String = ""
    var subtitle: String = ""
    var url: String = ""

    var libraryCode: String = ""
    var code: String = ""
}

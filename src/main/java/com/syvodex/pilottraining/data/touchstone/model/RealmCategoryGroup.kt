package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * A specialized category object that is composed of other category objects
 */
open class RealmCategoryGroup: RealmObject() {
    var uuid: String = ""
    var name: String = ""
    var percent: Int = 0
    /**
     * With no primary key here, Realm does not prevent duplicate groups sharing a uuid.
     */
    var associatedCategories: RealmList<RealmQuizCategory> = RealmList()
}

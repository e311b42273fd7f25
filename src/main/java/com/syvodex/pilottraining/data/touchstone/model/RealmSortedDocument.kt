/*
 * Wraps a training document with its sort position and whether it is required.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject

open class RealmSortedDocument : RealmObject() {


    var uuid: String = ""
    var sortOrder: Long = 0
    var required: Boolean = false


    /**
     * Nullable, so a wrapper can exist without its document.
     */
    var trainingDocument: RealmDocument? = null


}

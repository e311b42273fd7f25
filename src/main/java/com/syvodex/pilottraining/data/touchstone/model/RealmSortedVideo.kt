/*
 * Wraps a video with its sort position and required flag.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject

open class RealmSortedVideo : RealmObject() {


    var uuid: String = ""
    var required: Boolean = false
    var sortOrder: Long = 0


    /**
     * Nullable, so readers must handle a missing video.
     */
    var video: RealmVideo? = null


}

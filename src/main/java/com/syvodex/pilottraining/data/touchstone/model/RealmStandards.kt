/*
 * Persists a named standards set with description text and its ordered content items.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Open because Realm generates proxy subclasses of its model classes.
 */
open class RealmStandards : RealmObject() {


    var name: String = ""
    var descriptionTxt: String = ""


    var standardContents: RealmList<RealmStandardsContent> = RealmList()


}

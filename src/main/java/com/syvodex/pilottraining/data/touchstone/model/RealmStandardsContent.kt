/*
 * Stores named standards content; without a primary key, Realm allows duplicate rows.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject

open class RealmStandardsContent(var name: String = "",
                                 var descriptionTxt: String = "",
                                 var content: String = "") : RealmObject()

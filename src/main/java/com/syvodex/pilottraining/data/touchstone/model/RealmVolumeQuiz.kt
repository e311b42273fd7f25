/*
 * Attaches an optional quiz to a volume, with a pass threshold, sort position and required flag,
 * keyed by uuid.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmVolumeQuiz(@PrimaryKey var uuid: String = "",
                           var percentPass: Int = 1,
                           var sortOrder: Int = 0,
                           var required: Boolean = false,
                           var quiz: RealmQuizSorted? = null) : RealmObject()

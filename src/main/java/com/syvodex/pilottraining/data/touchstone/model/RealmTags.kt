/*
 * Stores each tag once, using the tag string itself as the primary key.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTags(@PrimaryKey var realmTag: String = "") : RealmObject()

/*
 * Holds the stored metadata of one video, such as its name, links, runtime, transcript and size,
 * keyed by uuid.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * All parameters have defaults, which gives Realm a no-argument constructor; synopsis is the only
 * string that defaults to null rather than empty.
 */
open class RealmVideoDetail(@PrimaryKey var uuid: String = "",
                            var name: String = "",
                            var url: String? = "",
                            var downloadUrl: String? = "",
                            var thumbnailUrl: String? = "",
                            var runtime: String? = "",
                            var runtimeMillis: Long = 0,
                            var transcript: String? = "",
                            var videoDescription: String? = "",
                            var synopsis: String? = null,
                            var threeSixty: Boolean = false,
                            var sectionId: String? = "",
                            var fileSizeMB: Double = 0.0

) : RealmObject()

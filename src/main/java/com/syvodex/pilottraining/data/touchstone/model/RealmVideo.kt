/*
 * Links a video's detail record to its review quizzes and related documents, keyed by uuid.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, which gives Realm the no-argument constructor it needs.
 */
open class RealmVideo(@PrimaryKey var uuid: String = "",
                      var videoDetail: RealmVideoDetail? = RealmVideoDetail(),
                      var reviewQuizzes: RealmList<RealmQuiz> = RealmList(),
                      var relatedContent: RealmList<RealmDocument> = RealmList()
) : RealmObject()

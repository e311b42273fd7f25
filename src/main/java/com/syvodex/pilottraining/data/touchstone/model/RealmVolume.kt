/*
 * Groups a volume's videos, documents, quizzes and interactive lessons under one uuid-keyed
 * record, optionally linked to a volume group.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * videos and sortedVideos are independent fields and nothing here keeps them in step; the lists
 * start empty, and about, volumeGroup and thumbnailUrl default to null.
 */
open class RealmVolume(@PrimaryKey var uuid: String = "",
                       var sectionId: String = "",
                       var volumeDescription: String = "",
                       var about: String? = null,
                       var volumeGroup: RealmVolumeGroup? = null,
                       var thumbnailUrl: String? = null,
                       var videos: RealmList<RealmVideo> = RealmList(),
                       var sortedVideos: RealmList<RealmSortedVideo> = RealmList(),
                       var trainingDocuments: RealmList<RealmSortedDocument> = RealmList(),
                       var quizzes: RealmList<RealmVolumeQuiz> = RealmList(),
                       var interactiveLessons: RealmList<RealmSortedLesson> = RealmList()) : RealmObject()

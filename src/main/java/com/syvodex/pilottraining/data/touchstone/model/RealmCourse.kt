/*
 * Realm-persisted course record holding identifiers, licensing and test settings, plus to-many
 * links to questions, categories, standards, references, tags, volumes and maneuvers. The links to
 * a course group and a course config may be null, while every list starts empty.
 */
package com.syvodex.pilottraining.data.touchstone.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmCourse : RealmObject() {
    /**
     * Primary key, so two courses with the same webAppId cannot be stored as separate rows.
     */
    @PrimaryKey
    var webAppId: String = ""
    var shortName: String = ""
    var longName: String = ""
    var thumbnailUrl: String? = null
    var courseFiguresPDF: String = ""
    var webPurchaseUrl: String? = null
    var iOSAppId: String = ""
    var freeSessionsAllowed: Int = 0
    var numberOfYearsPerLicense: Long = 0
    var isCourseLicensed: Boolean = false
    var isLicenseInformationHidden: Boolean = false
    var testPassingScore: Long = 0
    var passingTestsRequired: Long = 0
    var testQuestionCount: Int = 0
    /**
     * Unlike the other test limits this is nullable, so readers must handle both null and the
     * default of 0.
     */
    var testTimeLimitSeconds: Long? = 0
    var questions: RealmList<RealmQuizQuestion> = RealmList()
    var courseType: Boolean = false
    var firstVideoDemo: Long = 0
    var lastVideoDemo: Long = 0
    //A list of the standards on the course that apply. Can be empty.
    var standards: RealmList<RealmStandards> = RealmList()
    //A list of the references on the course that apply. Can be empty
    var references: RealmList<RealmReference> = RealmList()
    var categories: RealmList<RealmQuizCategory> = RealmList()
    var hasReviewQuiz: Boolean = true
    var helpHtml: String = ""
    var courseGroup: RealmCourseGroup? = null
    var orderNum: Int = 0
    var tags: RealmList<RealmTags> = RealmList()
    var categoryGroups: RealmList<RealmCategoryGroup> = RealmList()
    var courseConfig: RealmCourseConfig? = null
    var volumes: RealmList<RealmVolume> = RealmList()
    /**
     * Declared val, so the list cannot be replaced from Kotlin, but its contents can still change.
     */
    val volumeGroups: RealmList<RealmVolumeGroup> = RealmList()
    var _endorsementTypeArray: String = ""
    var maneuvers: RealmList<RealmManuever> = RealmList()
}

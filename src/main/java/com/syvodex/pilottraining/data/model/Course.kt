/*
 * Holds one course's data as a read-only value: its identifiers and names, test rules, licensing
 * and review-quiz flags, and lists of related records such as volumes, questions, maneuvers and
 * resources.
 */
package com.syvodex.pilottraining.data.model

/**
 * As a data class, equals, hashCode and copy cover every property, lists included; thumbnailUrl,
 * courseConfig, purchaseUrl and the other nullable properties may be null, whereas every list must
 * be given, though it may be empty.
 */
data class Course(
    val webAppId: String,
    val shortName: String,
    val longName: String,
    val thumbnailUrl: String?,
    val courseFiguresPDF: String,
    val passingTestsRequired: Int,
    val testPassingScore: Int,
    val isCourseLicensed: Boolean,
    val hasReviewQuiz: Boolean,
    val courseConfig: CourseConfig?,
    val purchaseUrl: String?,
    val resources: List<UserResource>,
    val checkrideResources: List<UserResource>,
    val helpGuide: String?,
    val handbook: List<UserHandbook>,
    val volumes: List<Volume>,
    val categories: List<QuizCategory>,
    val categoryGroups: List<CategoryGroup>,
    val questions: List<QuizQuestion>,
    val maneuvers: List<Maneuver>,
    val standards: List<Standards>,
    val orderNum: Int,
    val testQuestionCount: Int,
    val _endorsementTypeArray: String,
    val tags: List<Tags>,
    val testTimeLimitSeconds: Long,
    val courseType: Boolean,
    val previewableRange: Int?,
    val references: List<Reference>,
    val iOSAppId: String?,
    val freeSessionsAllowed: Int,
    val volumeGroups: List<VolumeGroup>
)

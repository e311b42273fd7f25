/*
 * Holds one user's view of a training course, derives progress and test figures from its volumes
 * and quizzes, builds shuffled study and test question sets, runs a ranked text search over
 * questions, and writes itself to and reads itself from an Android Parcel. The progress counts are
 * lazy sums over the volumes, fixed after first read; required counts are totals minus optional
 * ones, and trainingProgress combines them with document and lesson counts. Search depends on a
 * private cache of lowercased strings keyed by question uuid, which searchAllQuestions fills on
 * first use and clearQuestionSearchCache empties. The CREATOR reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.syvodex.pilottraining.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

/**
 * Only the constructor properties take part in equals, hashCode, copy and the parcel; the lazy
 * totals and the search cache live in the body, so a copy or an unparcelled instance starts with
 * its own empty cache and recomputes its totals.
 */
data class UserCourse(
    val webAppId: String,
    val shortName: String,
    val thumbnailUrl: String?,
    val courseFiguresPDF: String,
    val isCourseLicensed: Boolean,
    val hasReviewQuiz: Boolean,
    val courseConfig: CourseConfig,
    val volumes: List<UserVolume>,
    val isAccessible: Boolean,
    val testOneProgress: UserQuiz?,
    val testTwoProgress: UserQuiz?,
    val categories: List<UserQuizCategory>,
    val categoryGroups: List<UserCategoryGroup>,
    val maneuvers: List<UserManeuver>,
    val passingTestsRequired: Int,
    val testPassingScore: Int,
    val purchaseUrl: String?,
    val resource: List<UserResource>,
    val helpGuide: String?,
    val handbook: List<UserHandbook>,
    val standards: List<UserStandards>,
    val orderNum: Int,
    val testQuestionCount: Int,
    val testTimeLimitSeconds: Long,
    val _endorsementTypeArray: String,
    val tags: List<UserTags>,
    val checkrideResources: List<UserResource>,
    val courseType: Boolean,
    val certificates: List<Certificate>?,
    val references: List<Reference>,
    val iOSAppId: String?,
    val freeSessionsAllowed: Int,
    val volumeGroups: List<VolumeGroup>,
) : Parcelable {
    
    // Lazy calculated properties
    val totalVideosCompleted: Int by lazy {
        // Computed once on first access; later changes inside the volume objects are not
        // reflected.
        volumes.sumOf { it.totalCompletedVideos }
    }
    
    // Computed properties that depend on cached values
    val totalRequiredVideosCompleted: Int by lazy {
        // For example, 30 completed videos of which 4 are optional gives 26 required ones
        // completed.
        totalVideosCompleted - totalOptionalVideosCompleted
    }
    
    /**
     * Same subtraction over all videos, e.g. 40 videos with 6 optional leaves 34 required.
     */
    val totalRequiredVideos: Int by lazy {
        totalVideos - totalOptionalVideos
    }
    
    // Cached computed values that don't need to be recalculated
    val totalOptionalVideosCompleted: Int by lazy {
        // The flag is true only when webAppId is exactly "COMMERCIAL" (case-sensitive); each
        // volume decides how it uses it.
        val includeOptionalVideos = webAppId == "COMMERCIAL"
        volumes.sumOf { it.getOptionalVideosCompleted(includeOptionalVideos) }
    }
    
    val totalVideos: Int by lazy {
        volumes.sumOf { it.totalVideos }
    }
    
    /**
     * Uses the same "COMMERCIAL" check as the completed count, so both subtractions treat optional
     * videos alike.
     */
    val totalOptionalVideos: Int by lazy {
        val includeOptionalVideos = webAppId == "COMMERCIAL"
        volumes.sumOf { it.getOptionalVideos(includeOptionalVideos) }
    }
    
    val totalRequiredTrainingDocuments: Int by lazy {
        volumes.sumOf { volume ->
            volume.trainingDocuments.count { it.required }
        }
    }
    
    /**
     * A document counts only when it is both read and required, so this never exceeds
     * totalRequiredTrainingDocuments.
     */
    val totalReadTrainingDocuments: Int by lazy {
        volumes.sumOf { volume ->
            volume.trainingDocuments.count { it.hasBeenRead && it.required }
        }
    }
    
    val totalRequiredLessons: Int by lazy {
        volumes.sumOf { volume ->
            volume.interactiveLesson.count { it.required }
        }
    }
    
    /**
     * Counts only lessons that are both completed and required, matching the denominator in
     * totalRequiredLessons.
     */
    val totalCompletedLessons: Int by lazy {
        volumes.sumOf { volume ->
            volume.interactiveLesson.count { it.isCompleted && it.required }
        }
    }
    
    /**
     * Equivalent to totalRequiredVideosCompleted == totalRequiredVideos, built from the same lazy
     * values, so it is fixed once they are first read.
     */
    val isVideosComplete: Boolean
        get() {
            val completedRequired = totalVideosCompleted - totalOptionalVideosCompleted
            return completedRequired == (totalVideos - totalOptionalVideos)
        }
    
    /**
     * Passing is inclusive: with testPassingScore 70, a score of exactly 70 passes.
     */
    val isTestOnePassed: Boolean
        get() = testOneScore >= testPassingScore
    
    val isTestTwoPassed: Boolean
        get() = testTwoScore >= testPassingScore
    
    val testOneScore: Int
        get() = getTestScore(testOneProgress)
    
    val testTwoScore: Int
        get() = getTestScore(testTwoProgress)
    
    /**
     * Returns the percentage correct rounded to the nearest whole number, e.g. 7 of 9 gives 77.8
     * and then 78. A null quiz, null counts or a zero total gives 0, so an untaken test passes
     * only if testPassingScore is 0 or less.
     */
    private fun getTestScore(quiz: UserQuiz?): Int {
        val total = quiz?.totalQuestions
        val correct = quiz?.correctQuestions
        return if (total != null && total > 0 && correct != null) {
            ((correct.toFloat() / total) * 100).roundToInt()
        } else 0
    }
    
    /**
     * Float division then toInt truncates: 20 required items with 13 done gives 65, and 13.9 of 20
     * would still give 69. With no required items, 0/0 is NaN, which toInt turns into 0.
     */
    val trainingProgress: Int
        get() {
            val totalAllItems = totalRequiredVideos + totalRequiredTrainingDocuments + totalRequiredLessons
            val completedAllItems = totalRequiredVideosCompleted + totalReadTrainingDocuments + totalCompletedLessons
            return ((completedAllItems.toFloat() / totalAllItems) * 100).toInt()
        }
    
    /**
     * Yields text such as "65%".
     */
    val formattedVideoProgress: String
        get() = "$trainingProgress%"
    
    /**
     * Each call returns a new random order of the PREP (checkride) or EXAM questions.
     */
    fun getLearningQuestions(isCheckride: Boolean): List<UserQuizQuestion> {
        return getQuestions(isCheckride).shuffled()
    }
    
    /**
     * Search cache keyed by question uuid; a later question with a duplicate uuid overwrites the
     * earlier entry.
     */
    private var questionStrings = mutableMapOf<String, SearchStrings>()
    private var allQuestions: List<UserQuizQuestion> = emptyList()
    
    fun clearQuestionSearchCache() {
        allQuestions = emptyList()
        questionStrings.clear()
    }
    
    /**
     * Replaces the cached question list and rebuilds every entry. Explanations and answer texts
     * are joined with spaces and whitespace runs are collapsed to one space, so multi-word terms
     * match across line breaks.
     */
    fun initQuestionSearchCache(isCheckride: Boolean) {
        allQuestions = getQuestions(isCheckride)
        questionStrings.clear()

        allQuestions.forEach { question ->
            val remainingString = StringBuilder().apply {
                append("${question.lengthyExplanation.lowercase()} ")
                question.answers.forEach { answer ->
                    append("${answer.text.lowercase()} ")
                    append("${answer.explanation.lowercase()} ")
                }
            }
            // Question text is kept apart from the other content so matches on it can rank ahead
            // of matches in explanations and answers.
            val questionTextString = question.text.lowercase().replace("\\s+".toRegex(), " ")
            
            questionStrings[question.uuid] = SearchStrings(
                remainingString = remainingString.toString().replace("\\s+".toRegex(), " "),
                questionTextString = questionTextString
            )
        }
    }
    
    /**
     * The cache is built only when allQuestions is empty, so once filled, isCheckride is ignored
     * until clearQuestionSearchCache is called; an empty question set is rebuilt on every call.
     */
    fun searchAllQuestions(searchTerm: String, isCheckride: Boolean): List<UserQuizQuestion> {
        if (allQuestions.isEmpty()) initQuestionSearchCache(isCheckride)
        
        // Guard clause - return empty list if search term too short
        if (searchTerm.length <= 1) return mutableListOf()
        
        // Terms of zero or one character have already returned an empty list.
        val searchTermLower = searchTerm.lowercase()
        
        // An insertion-ordered set, so the order of the six passes below sets the ranking; a uuid
        // found by an earlier pass keeps its earlier place and later matches are ignored.
        val results = mutableSetOf<String>()
        
        // Use word boundary pattern for all terms
        val terms = searchTermLower.split(" ").filter { it.isNotEmpty() }
        // Matches any single word of the term as a whole word, e.g. "wing flap" also finds text
        // containing only "flap". Splitting on single spaces and dropping empties absorbs doubled
        // spaces.
        val pattern = "\\b(?:${terms.joinToString("|") { Regex.escape(it) }})\\b"
        val regex = Regex(pattern)
        
        // These patterns ensure we match complete words or start of words
        val leadingMatchRegExp = Regex("\\b^${Regex.escape(searchTermLower)}\\b")
        // The leading pattern's ^ requires the text to begin with the whole phrase; this one
        // accepts the whole phrase anywhere between word boundaries.
        val containMatchRegExp = Regex("\\b${Regex.escape(searchTermLower)}\\b")
        
        // Search question text first with all priority levels
        questionStrings.forEach { (uuid, strings) ->
            if (leadingMatchRegExp.containsMatchIn(strings.questionTextString)) {
                // Pass 1: question text starting with the phrase.
                results.add(uuid)
            }
        }
        
        // Pass 2: the phrase anywhere in the question text.
        questionStrings.forEach { (uuid, strings) ->
            if (containMatchRegExp.containsMatchIn(strings.questionTextString)) {
                results.add(uuid)
            }
        }
        
        // Pass 3: any single word of the term in the question text.
        questionStrings.forEach { (uuid, strings) ->
            if (regex.containsMatchIn(strings.questionTextString)) {
                results.add(uuid)
            }
        }
        
        // Then search other content with the same priorities
        questionStrings.forEach { (uuid, strings) ->
            if (leadingMatchRegExp.containsMatchIn(strings.remainingString)) {
                // Passes 4 to 6 repeat the same three checks on explanations and answers, so these
                // matches always rank after question-text matches.
                results.add(uuid)
            }
        }
        
        questionStrings.forEach { (uuid, strings) ->
            if (containMatchRegExp.containsMatchIn(strings.remainingString)) {
                results.add(uuid)
            }
        }
        
        questionStrings.forEach { (uuid, strings) ->
            if (regex.containsMatchIn(strings.remainingString)) {
                results.add(uuid)
            }
        }
        
        // Each uuid is looked up with a linear filter, so cost grows with results times questions;
        // [0] takes the first question with that uuid.
        return results.map { answerId -> allQuestions.filter { it.uuid == answerId }[0] }
    }
    
    /**
     * Keeps only questions whose uuid is in the list; unknown uuids are dropped, duplicates in the
     * list do not repeat a question, and list order is lost to the shuffle.
     */
    fun getLearningQuestions(questionList: ArrayList<String>, isCheckride: Boolean): List<UserQuizQuestion> {
        return getQuestions(isCheckride)
            .filter { it.uuid in questionList }
            .shuffled()
    }
    /**
     * For each group, pools the questions of its categories, shuffles them and takes group.percent
     * of them as a count, not a percentage. Questions are not de-duplicated across groups.
     */
    fun getTestQuestions(): List<UserQuizQuestion> {
        val questions = mutableListOf<UserQuizQuestion>()
        
        categoryGroups.forEach { group ->
            val associatedQuestions = mutableListOf<List<UserQuizQuestion>>()
            
            group.associatedCategories.forEach { ui ->
                val category = categories.find { it.uuid == ui.uuid }
                // Group entries with no matching category uuid are skipped.
                category?.associatedQuestions?.let {
                    associatedQuestions.add(it)
                }
            }
            
            questions.addAll(associatedQuestions.flatten().shuffled().take(group.percent))
        }
        
        val selectedQuestions = questions.toMutableList()
        
        if (selectedQuestions.size < testQuestionCount) {
            // A shortfall is filled from the EXAM questions not already picked, e.g.
            // testQuestionCount 50 with 45 picked from groups adds 5.
            val selectedIds = selectedQuestions.map { it.uuid }.toSet()
            // If the EXAM pool has too few unpicked questions, the result stays short of
            // testQuestionCount.
            selectedQuestions.addAll(getQuestions(false).filter { it.uuid !in selectedIds }.shuffled().take(testQuestionCount - selectedQuestions.size))
        }
        
        // The final shuffle mixes the groups together; take trims any surplus, e.g. 60 group picks
        // become 50 when testQuestionCount is 50.
        return selectedQuestions.shuffled().take(testQuestionCount)
    }
    
    /**
     * Category order is kept, so results are unshuffled and grouped by category.
     */
    fun getQuestions(isCheckride: Boolean): List<UserQuizQuestion> {
        val group = if (isCheckride) "PREP" else "EXAM"
        return categories.filter { it.group == group }
            .flatMap { it.associatedQuestions }
    }
    
    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<UserCourse> {
            override fun createFromParcel(parcel: android.os.Parcel): UserCourse {
                // Fields are read in writeToParcel's order; !! throws if a non-null string field
                // comes back null.
                val webAppId = parcel.readString()!!
                val shortName = parcel.readString()!!
                val thumbnailUrl = parcel.readString()
                val courseFiguresPDF = parcel.readString()!!
                // Booleans travel as ints, with any non-zero value read as true.
                val isCourseLicensed = parcel.readInt() != 0
                val hasReviewQuiz = parcel.readInt() != 0
                val courseConfig = CourseConfig.CREATOR.createFromParcel(parcel)
                val volumesSize = parcel.readInt()
                val volumes = List(volumesSize) { UserVolume.CREATOR.createFromParcel(parcel) }
                val isAccessible = parcel.readInt() != 0
                // A leading 0/1 flag marks whether the quiz follows; the flag must be consumed
                // even when the value is null.
                val testOneProgress = if (parcel.readInt() == 0) null else parcelableCreator<UserQuiz>().createFromParcel(parcel)
                val testTwoProgress = if (parcel.readInt() == 0) null else parcelableCreator<UserQuiz>().createFromParcel(parcel)
                val categoriesSize = parcel.readInt()
                val categories = List(categoriesSize) { UserQuizCategory.CREATOR.createFromParcel(parcel) }
                val categoryGroupsSize = parcel.readInt()
                val categoryGroups = List(categoryGroupsSize) { parcelableCreator<UserCategoryGroup>().createFromParcel(parcel) }
                val maneuversSize = parcel.readInt()
                val maneuvers = List(maneuversSize) { UserManeuver.CREATOR.createFromParcel(parcel) }
                val passingTestsRequired = parcel.readInt()
                val testPassingScore = parcel.readInt()
                val purchaseUrl = parcel.readString()
                val resourceSize = parcel.readInt()
                val resource = List(resourceSize) { UserResource.CREATOR.createFromParcel(parcel) }
                val helpGuide = parcel.readString()
                val handbookSize = parcel.readInt()
                val handbook = List(handbookSize) { UserHandbook.CREATOR.createFromParcel(parcel) }
                val standardsSize = parcel.readInt()
                val standards = List(standardsSize) { UserStandards.CREATOR.createFromParcel(parcel) }
                val orderNum = parcel.readInt()
                val testQuestionCount = parcel.readInt()
                val testTimeLimitSeconds = parcel.readLong()
                val _endorsementTypeArray = parcel.readString()!!
                val tagsSize = parcel.readInt()
                val tags = List(tagsSize) { UserTags.CREATOR.createFromParcel(parcel) }
                val checkrideResourcesSize = parcel.readInt()
                val checkrideResources = List(checkrideResourcesSize) { UserResource.CREATOR.createFromParcel(parcel) }
                val courseType = parcel.readInt() != 0
                // Certificates use a presence flag before their size, so null stays distinct from
                // an empty list.
                val hasCertificates = parcel.readInt() != 0
                val certificates = if (hasCertificates) {
                    val certificatesSize = parcel.readInt()
                    List(certificatesSize) { Certificate.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                }
                val referencesSize = parcel.readInt()
                val references = List(referencesSize) { Reference.CREATOR.createFromParcel(parcel) }
                val iOSAppId = parcel.readString()
                val freeSessionsAllowed = parcel.readInt()
                val volumeGroupsSize = parcel.readInt()
                val volumeGroups = List(volumeGroupsSize) { VolumeGroup.CREATOR.createFromParcel(parcel) }

                return UserCourse(
                    webAppId = webAppId,
                    shortName = shortName,
                    thumbnailUrl = thumbnailUrl,
                    courseFiguresPDF = courseFiguresPDF,
                    isCourseLicensed = isCourseLicensed,
                    hasReviewQuiz = hasReviewQuiz,
                    courseConfig = courseConfig,
                    volumes = volumes,
                    isAccessible = isAccessible,
                    testOneProgress = testOneProgress,
                    testTwoProgress = testTwoProgress,
                    categories = categories,
                    categoryGroups = categoryGroups,
                    maneuvers = maneuvers,
                    passingTestsRequired = passingTestsRequired,
                    testPassingScore = testPassingScore,
                    purchaseUrl = purchaseUrl,
                    resource = resource,
                    helpGuide = helpGuide,
                    handbook = handbook,
                    standards = standards,
                    orderNum = orderNum,
                    testQuestionCount = testQuestionCount,
                    testTimeLimitSeconds = testTimeLimitSeconds,
                    _endorsementTypeArray = _endorsementTypeArray,
                    tags = tags,
                    checkrideResources = checkrideResources,
                    courseType = courseType,
                    certificates = certificates,
                    references = references,
                    iOSAppId = iOSAppId,
                    freeSessionsAllowed = freeSessionsAllowed,
                    volumeGroups = volumeGroups,
                )
            }

            // Used by Android to allocate arrays of this type during unparcelling.
            override fun newArray(size: Int): Array<UserCourse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any added field must be written here and read in createFromParcel at the same position, or
     * every later read is misaligned. Lists go out as their size followed by each element.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(webAppId)
        parcel.writeString(shortName)
        // Nullable strings need no flag, because Parcel writes and reads null strings directly.
        parcel.writeString(thumbnailUrl)
        parcel.writeString(courseFiguresPDF)
        parcel.writeInt(if (isCourseLicensed) 1 else 0)
        parcel.writeInt(if (hasReviewQuiz) 1 else 0)
        courseConfig.writeToParcel(parcel, flags)
        parcel.writeInt(volumes.size)
        volumes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isAccessible) 1 else 0)
        // Writes a presence flag, then the quiz only when it is non-null, matching the conditional
        // read.
        parcel.writeInt(if (testOneProgress == null) 0 else 1)
        testOneProgress?.writeToParcel(parcel, flags)
        parcel.writeInt(if (testTwoProgress == null) 0 else 1)
        testTwoProgress?.writeToParcel(parcel, flags)
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(categoryGroups.size)
        categoryGroups.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(maneuvers.size)
        maneuvers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(passingTestsRequired)
        parcel.writeInt(testPassingScore)
        parcel.writeString(purchaseUrl)
        parcel.writeInt(resource.size)
        resource.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(helpGuide)
        parcel.writeInt(handbook.size)
        handbook.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(standards.size)
        standards.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(orderNum)
        parcel.writeInt(testQuestionCount)
        parcel.writeLong(testTimeLimitSeconds)
        parcel.writeString(_endorsementTypeArray)
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(checkrideResources.size)
        checkrideResources.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (courseType) 1 else 0)
        // Flag 0 means null; otherwise the size and the elements follow.
        parcel.writeInt(if (certificates == null) 0 else 1)
        certificates?.let {
            parcel.writeInt(it.size)
            it.forEach { certificate -> certificate.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(references.size)
        references.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(iOSAppId)
        parcel.writeInt(freeSessionsAllowed)
        parcel.writeInt(volumeGroups.size)
        volumeGroups.forEach { it.writeToParcel(parcel, flags) }
    }
}

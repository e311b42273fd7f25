/*
 * Persists the signed-in user's profile, a saved quiz state, two sets of IDs and several playback
 * and onboarding flags in shared preferences through typed reactive Preference objects, one per
 * key. Each field is built once from the constant key and its default, so readers get the default
 * rather than null when nothing is stored. The user profile is written field by field with
 * saveUser and read back as one combined stream. The quiz state is a single string whose presence
 * is tested separately from its value. The flag properties read and write synchronously, while the
 * autoplay flags can also be observed for changes.
 */
package com.syvodex.pilottraining.data

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.syvodex.pilottraining.data.model.User
import io.reactivex.Observable
import io.reactivex.functions.Function5

class SyvodexPreferences(
    sharedPreferences: RxSharedPreferences) {

    companion object {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_FIRST_NAME = "EXTRA_FIRST_NAME"
        private const val EXTRA_LAST_NAME = "EXTRA_LAST_NAME"
        private const val EXTRA_SCHOOL = "EXTRA_SCHOOL"
        private const val EXTRA_TOKEN = "EXTRA_TOKEN"
        private const val EXTRA_QUIZ_STATE = "QUIZ_STATE"
        private const val EXTRA_PURGED_LICENSES = "PURGED_LICENSES"
        private const val EXTRA_ONBOARDING_DISPLAYED = "EXTRA_ONBOARDING_DISPLAYED"
        private const val EXTRA_HAS_SUBTITLES = "EXTRA_HAS_SUBTITLES"
        private const val EXTRA_AUTOPLAY_VIDEO = "EXTRA_AUTOPLAY_VIDEO"
        private const val EXTRA_AUTOPLAY_AUDIO = "EXTRA_AUTOPLAY_AUDIO"
        private const val EXTRA_TEST_PREP_HIDDEN_INSTRUCTIONS =
            "EXTRA_TEST_PREP_HIDDEN_INSTRUCTIONS"
    }

    /**
     * The string fields below all default to an empty string, so get() returns "" for a key that
     * was never written or was deleted.
     */
    private val emailPreference = sharedPreferences.getString(EXTRA_EMAIL, "")

    private val tokenPreference = sharedPreferences.getString(EXTRA_TOKEN, "")

    private val firstNamePreference = sharedPreferences.getString(EXTRA_FIRST_NAME, "")

    private val lastNamePreference = sharedPreferences.getString(EXTRA_LAST_NAME, "")

    private val schoolPreference = sharedPreferences.getString(EXTRA_SCHOOL, "")

    private val quizStatePreference = sharedPreferences.getString(EXTRA_QUIZ_STATE, "")

    /**
     * Defaults to an empty set, so getPurgedLicenseIds never returns null before the first add.
     */
    private val purgedLicensesPreference =
        sharedPreferences.getStringSet(EXTRA_PURGED_LICENSES, setOf())

    private val hasOnboardedPreference =
        sharedPreferences.getBoolean(EXTRA_ONBOARDING_DISPLAYED, false)

    private val hasSubtitlesPreference = sharedPreferences.getBoolean(
        EXTRA_HAS_SUBTITLES, false
    )

    private val autoplayVideoPreference = sharedPreferences.getBoolean(
        EXTRA_AUTOPLAY_VIDEO, false
    )

    private val autoplayAudioPreference = sharedPreferences.getBoolean(
        EXTRA_AUTOPLAY_AUDIO, false
    )

    private val testPrepHiddenInstructionsPreference =
        sharedPreferences.getStringSet(
            EXTRA_TEST_PREP_HIDDEN_INSTRUCTIONS,
            mutableSetOf()
        )

    /**
     * School is not written here, so the school part of getSavedUser keeps whatever value it
     * already had, or "" if none. Each accept writes one key on its own, so subscribers of
     * getSavedUser can see up to four emissions per save, with the earlier ones mixing new and old
     * values.
     */
    fun saveUser(user: User) {
        emailPreference.asConsumer().accept(user.email)
        tokenPreference.asConsumer().accept(user.userToken)
        firstNamePreference.asConsumer().accept(user.firstName)
        lastNamePreference.asConsumer().accept(user.lastName)
    }

    /**
     * combineLatest emits only after all five preference streams have produced a value, and then
     * again on every later change to any one of them.
     */
    fun getSavedUser(): Observable<User> {
        return Observable.combineLatest(
            emailPreference.asObservable(),
            tokenPreference.asObservable(),
            firstNamePreference.asObservable(),
            lastNamePreference.asObservable(),
            schoolPreference.asObservable(),
            Function5 { t1: String, t2: String, t3: String, t4: String, t5: String ->
                User(t1, t3, t4, t2, t5)
            })
    }

    /**
     * isSet tests whether the key is stored, so a state saved as "" still counts as existing,
     * although getQuizState would return the same "" as for a missing key.
     */
    fun isQuizStateExists(): Boolean {
        return quizStatePreference.isSet
    }

    fun saveQuizState(jsonState: String) {
        quizStatePreference.set(jsonState)
    }

    fun getQuizState(): String {
        return quizStatePreference.get()
    }

    /**
     * Deleting the key makes isQuizStateExists false again and makes getQuizState fall back to "".
     */
    fun removeQuizState() {
        quizStatePreference.delete()
    }

    fun getPurgedLicenseIds(): Set<String> {
        return purgedLicensesPreference.get()
    }

    fun addPurgedLicenseId(licenseId: String) {
        // Copy first: the stored set may be the immutable default or the preferences' own instance
        val currentValues = purgedLicensesPreference.get().toMutableSet()
        currentValues.add(licenseId)
        // The whole set is written back under the key. Adding an ID that is already present leaves
        // the stored contents unchanged.
        purgedLicensesPreference.set(currentValues)
    }

    fun getTestPrepHiddenInstructions(): Set<String> {
        return testPrepHiddenInstructionsPreference.get()
    }

    /**
     * Uses the same copy, add and write-back steps as addPurgedLicenseId, so a course already in
     * the set is not added twice.
     */
    fun addTestPrepHiddenInstructions(course: String) {
        val currentSet = testPrepHiddenInstructionsPreference.get().toMutableSet()
        currentSet.add(course)
        testPrepHiddenInstructionsPreference.set(currentSet)
    }

    /**
     * All four flags default to false until they are first set.
     */
    var hasOnboarded: Boolean
        get() = hasOnboardedPreference.get()
        set(onboarded) {
            hasOnboardedPreference.set(onboarded)
        }

    var hasSubtitles: Boolean
        get() = hasSubtitlesPreference.get()
        set(subtitles) {
            hasSubtitlesPreference.set(subtitles)
        }

    var autoplayVideo: Boolean
        get() = autoplayVideoPreference.get()
        set(value) {
            autoplayVideoPreference.set(value)
        }

    var autoplayAudio: Boolean
        get() = autoplayAudioPreference.get()
        set(value) {
            autoplayAudioPreference.set(value)
        }

    /**
     * The stream emits the current value on subscribe and then each new value written through
     * autoplayVideo.
     */
    fun getAutoplayVideoObservable(): Observable<Boolean> {
        return autoplayVideoPreference.asObservable()
    }

    fun getAutoplayAudioObservable(): Observable<Boolean> {
        return autoplayAudioPreference.asObservable()
    }
}

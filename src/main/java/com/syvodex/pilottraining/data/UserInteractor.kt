/*
 * Wraps the Syvodex API calls for sign-in, registration, claim codes, certificates, test results,
 * video progress and purchases as RxJava streams, turning each Retrofit Response into either a
 * domain value or an Lce state. Each call runs a responseToX step that throws EmptyBodyException
 * or Non200Exception. An Lce transformer then turns the result into content or error, logging any
 * non-Syvodex error and replacing it with a bare Non200Exception. The signed-in user, and with it
 * the token, lives in SyvodexPreferences. Calls that need a token read it back from there, so a
 * user must be saved before those calls run. A successful auth response is written to the
 * preferences and fanned out to CourseProgressStore before the User is emitted.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.Mockable
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.syvodex.EmptyBodyException
import com.syvodex.pilottraining.data.syvodex.Non200Exception
import com.syvodex.pilottraining.data.syvodex.SyvodexApiService
import com.syvodex.pilottraining.data.syvodex.SyvodexException
import com.syvodex.pilottraining.data.syvodex.model.AuthenticateResponse
import com.syvodex.pilottraining.data.syvodex.model.AuthenticateToken
import com.syvodex.pilottraining.data.syvodex.model.CertificateRequest
import com.syvodex.pilottraining.data.syvodex.model.ClaimClaimCode
import com.syvodex.pilottraining.data.syvodex.model.ClaimCode
import com.syvodex.pilottraining.data.syvodex.model.ClaimCodeStatus
import com.syvodex.pilottraining.data.syvodex.model.PurchaseData
import com.syvodex.pilottraining.data.syvodex.model.SportyEntityMapper
import com.syvodex.pilottraining.data.syvodex.model.SportyError
import com.syvodex.pilottraining.data.syvodex.model.Test
import com.syvodex.pilottraining.data.syvodex.model.TestResults
import com.syvodex.pilottraining.data.sync.CompletedVideos
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.squareup.moshi.Moshi

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The saved user in preferences is the shared state here: authenticate, both authorize overloads
 * and persistAuthResponse write it, and every token-based call reads it through getSignedInUser.
 */
@Mockable
class UserInteractor(
    val crashReporter: CrashReporter,
    private val syvodexApi: SyvodexApiService,
    val store: CourseProgressStore,
    val preferences: SyvodexPreferences
) {

    /**
     * Emits Loading first, then the result. The returned token is saved as the user, and
     * authorize() reads that user back to fetch and persist the full profile. So one subscription
     * makes two API calls.
     */
    fun authenticate(email: String, password: String): Observable<Lce<User>> {
        crashReporter.setUserId("User email ${email}")
        return syvodexApi.authenticate(SportyEntityMapper.emailAndPasswordToCredential(email, password))
            .toObservable()
            .compose(getUserTokenLce())
            .startWith(Lce.loading<User>())
    }

    /**
     * Needs no token. The subscriber sees Loading, then one Content or Error from
     * claimCodeResponseLce.
     */
    fun getClaimCode(): Observable<Lce<ClaimCode>> {
        return syvodexApi.getClaimCode()
            .toObservable()
            .compose(claimCodeResponseLce())
            .startWith(Lce.loading<ClaimCode>())
    }

    /**
     * Runs once for each distinct user the saved-user stream emits, so a later change to the saved
     * user fires another claim request. A null or blank token becomes a plain Exception, which the
     * transformer logs and reports as Non200Exception. No Loading is emitted first.
     */
    fun claimCodeClaim(claimCode:String): Observable<Lce<ClaimClaimCode>> {
        return getSignedInUser().flatMap {
            if (it.userToken != null && !it.userToken.isBlank()) {
                syvodexApi.claimCode(it.userToken,claimCode)
                    .toObservable()
            } else {
                Observable.error { Exception() }
            }
        }
            .compose(claimCodeClaimResponseLce())
    }

    /**
     * A SyvodexException reaches the caller as is. Any other error is logged and replaced by a
     * plain Non200Exception, so the caller sees only Syvodex error types.
     */
    fun claimCodeClaimResponseLce(): ObservableTransformer<Response<ClaimClaimCode>, Lce<ClaimClaimCode>> =
        ObservableTransformer {
            // Any exception thrown by responseToClaimCodeClaim inside map becomes the stream's
            // error and reaches onErrorReturn below.
            it.compose {
                it.map {
                    responseToClaimCodeClaim(it)
                }
            }.map { Lce.content(it) }
                .onErrorReturn {
                    if(it is SyvodexException) {
                        Lce.error(it)
                    } else {
                        crashReporter.logException("Error getting claim code", it)
                        Lce.error(Non200Exception()) }
                }
                .subscribeOn(Schedulers.io())
        }

    /**
     * A 2xx response with a null body throws EmptyBodyException. Any other status throws
     * Non200Exception carrying the server's message only if the error body parses and its message
     * is non-empty. An unparseable body or an empty message gives Non200Exception(null).
     */
    fun responseToClaimCodeClaim(response: Response<ClaimClaimCode>) : ClaimClaimCode =
        if (response.isSuccessful)
            response.body()?: throw EmptyBodyException() else {
            val message = response.errorBody()?.let { deserializeErrorBody(it) }?.let {
                it.message.takeIf { message -> !message.isNullOrEmpty() }
            }
            throw Non200Exception(message)
        }

    /**
     * Same Loading-then-result shape as getClaimCode, keyed by the given claim code and sent
     * without a token.
     */
    fun getClaimCodeStatus(claimCode:String): Observable<Lce<ClaimCodeStatus>> {
        return syvodexApi.getClaimCodeStatus(claimCode)
            .toObservable()
            .compose(claimCodeStatusResponseLce())
            .startWith(Lce.loading<ClaimCodeStatus>())
    }

    /**
     * A placeholder user holding only the token is saved before the call, so getSignedInUser
     * already carries this token. It stays until persistAuthResponse saves the full user on
     * success.
     */
    fun authorize(token: String): Observable<Lce<User>> {
        preferences.saveUser(User("","","", token, ""))
        return syvodexApi.authorize(token)
            .toObservable()
            .compose(persistAuthResponseLce())
            .startWith(Lce.loading<User>())
    }

    /**
     * Reads the saved user and calls authorize with its token. firstOrError keeps only the first
     * User that persistAuthResponse emits and then disposes the endless preferences stream. A
     * missing or blank token fails the Single with a plain Exception; no Lce mapping happens here.
     * A blank token is still recorded as "true" in the key-value pair.
     */
    fun authorize(): Single<User> {
        return getSignedInUser().flatMap {
            // Only record whether a token is present, never the token itself
            crashReporter.setKeyValue(it.email,(it.userToken != null).toString())
            if (it.userToken != null && !it.userToken.isBlank()) {
                syvodexApi.authorize(it.userToken)
                    .toObservable()
            } else {
                Observable.error { Exception() }
            }
        }.compose(persistAuthResponse())
            .firstOrError()
    }

    /**
     * Shares the persistence path of authorize(token), so a successful registration also fills the
     * local store before Content is emitted.
     */
    fun register(firstName: String, lastName: String, email: String, password: String): Observable<Lce<User>> {
        return syvodexApi.register(SportyEntityMapper.toRegistration(firstName, lastName, email, password))
            .toObservable()
            .compose(persistAuthResponseLce())
            .startWith(Lce.loading<User>())
    }

    /**
     * The token must be saved before authorize() is subscribed, because authorize() gets the token
     * only by reading the saved user back from preferences.
     */
    fun getUserTokenLce(): ObservableTransformer<Response<AuthenticateToken>, Lce<User>> =
        ObservableTransformer {
            it.map { SportyEntityMapper.responseToAuthenticateToken(it) }
                .flatMap {
                    preferences.saveUser(SportyEntityMapper.authenticateTokenToUserToken(it))
                    authorize().toObservable()
                }
                .map { Lce.content(it) }
                .onErrorReturn {
                    if(it is SyvodexException) {
                        Lce.error(it)
                    } else {
                        crashReporter.logException("Error trying to register", it)
                        Lce.error(Non200Exception()) }
                }
                .subscribeOn(Schedulers.io())
        }


    /**
     * Same error policy as claimCodeClaimResponseLce, applied to the response from getClaimCode.
     */
    fun claimCodeResponseLce(): ObservableTransformer<Response<ClaimCode>, Lce<ClaimCode>> =
        ObservableTransformer {
            it.compose {
                it.map {
                    responseToClaimCode(it)
                }
            }.map { Lce.content(it) }
                .onErrorReturn {
                    if(it is SyvodexException) {
                        Lce.error(it)
                    } else {
                        crashReporter.logException("Error getting claim code", it)
                        Lce.error(Non200Exception()) }
                }
                .subscribeOn(Schedulers.io())
        }

    /**
     * Same status and body rules as responseToClaimCodeClaim.
     */
    fun responseToClaimCode(response: Response<ClaimCode>) : ClaimCode =
        if (response.isSuccessful)
            response.body()?: throw EmptyBodyException() else {
            val message = response.errorBody()?.let { deserializeErrorBody(it) }?.let {
                it.message.takeIf { message -> !message.isNullOrEmpty() }
            }
            throw Non200Exception(message)
        }

    /**
     * Same error policy as the other claim-code transformers, with its own log message.
     */
    fun claimCodeStatusResponseLce(): ObservableTransformer<Response<ClaimCodeStatus>, Lce<ClaimCodeStatus>> =
        ObservableTransformer {
            it.compose {
                it.map {
                    responseToClaimCodeStatus(it)
                }
            }.map { Lce.content(it) }
                .onErrorReturn {
                    if(it is SyvodexException) {
                        Lce.error(it)
                    } else {
                        crashReporter.logException("Error getting claim code status", it)
                        Lce.error(Non200Exception()) }
                }
                .subscribeOn(Schedulers.io())
        }

    /**
     * Same status and body rules as responseToClaimCodeClaim.
     */
    fun responseToClaimCodeStatus(response: Response<ClaimCodeStatus>) : ClaimCodeStatus =
        if (response.isSuccessful)
            response.body()?: throw EmptyBodyException() else {
            val message = response.errorBody()?.let { deserializeErrorBody(it) }?.let {
                it.message.takeIf { message -> !message.isNullOrEmpty() }
            }
            throw Non200Exception(message)
        }

    /**
     * Adds the Lce wrapping and error policy on top of persistAuthResponse. Any failing store
     * write therefore also ends as an Lce error.
     */
    fun persistAuthResponseLce(): ObservableTransformer<Response<AuthenticateResponse>, Lce<User>> =
        ObservableTransformer {
                it.compose(persistAuthResponse())
                        .map { Lce.content(it) }
                        .onErrorReturn {
                            if(it is SyvodexException) {
                                Lce.error(it)
                            } else {
                                crashReporter.logException("Error trying to register", it)
                                Lce.error(Non200Exception()) }
                        }
                        .subscribeOn(Schedulers.io())
            }

    /**
     * The User is emitted only after every local write below has produced a value. Any error from
     * the mapper or from a store write ends the stream.
     */
    fun persistAuthResponse(): ObservableTransformer<Response<AuthenticateResponse>, User> =
            ObservableTransformer {
                it.map { SportyEntityMapper.responseToAuthenticateResponse(it) }
                        .flatMap {
                            val user = SportyEntityMapper.authenticateResponseToUser(it)
                            val permissions = SportyEntityMapper.authenticateResponseToPermissions(it)
                            // Flattens per-course progress into one CompletedVideos per course and
                            // video pair. For example, course A with videos 1 and 2 plus course B
                            // with video 3 gives three entries.
                            val videos =  it.allCourseProgress.map { course -> course.videosWatched.map { video -> CompletedVideos(course.id, video) } }.flatten()
                            val quizzes = SportyEntityMapper.authenticateResponseToQuizzes(it)
                            val deletedQuizzes = SportyEntityMapper.authenticateResponseToDeletedQuizzes(it)
                            val licenses = SportyEntityMapper.authenticateResponseToLicense(it)
                            val certificates = SportyEntityMapper.authenticateResponseToCertificate(it)
                            val interactiveLessons = SportyEntityMapper.authenticateResponseToInteractiveLessonCompleted(it)
                            val reviewedDocuments = SportyEntityMapper.authenticateResponseToDocumentsRead(it)
                            // Saved to preferences synchronously, before any store write is
                            // subscribed. getSignedInUser therefore reflects the new user even if
                            // a later store write fails.
                            preferences.saveUser(user)
                            // combineLatest waits until every source has emitted once, which is
                            // why each Completable is followed by Observable.just(user). The
                            // license and certificate results are zipped only to gate the output;
                            // their sum is discarded. args[0] comes from store.saveUser and is
                            // cast to User. If a source emits again, another User is emitted, but
                            // authorize() keeps only the first.
                            Observable.combineLatest(
                                arrayOf<Observable<out Any>>(
                                    store.saveUser(user).toObservable(),
                                    store.savePermissions(user.email, permissions),
                                    store.updateVideosToSignInUser(user.email).andThen(Observable.just(user)),
                                    store.updateQuizzesToSignInUser(user.email).andThen(Observable.just(user)),
                                    store.markVideosComplete(user.email, videos).andThen(Observable.just(user)),
                                    store.saveQuizzes(user.email, quizzes).andThen(Observable.just(user)),
                                    store.setDeletedQuizzes(deletedQuizzes).andThen(Observable.just(user)),
                                    Observable.zip(store.saveLicensesWithQuizzes(user.email, licenses),
                                        store.saveCertificates(certificates),
                                        { l, c -> l + c }),
                                    store.markInteractiveLessonsComplete(interactiveLessons).andThen(Observable.just(user)),
                                    store.markTrainingDocumentsRead(reviewedDocuments).andThen(Observable.just(user))
                                )
                            ) { args -> args[0] as User }
                        }
            }

    /**
     * Only the token and requestInfo go to the server. courseId and certificateType are attached
     * locally when the response is mapped to a Certificate.
     */
    fun sendCertificateRequest( requestInfo: CertificateRequest,
                                token: String,
                                courseId: String,
                                certificateType: String) : Single<Certificate> =
            syvodexApi.sendCertificateRequest(token, requestInfo)
                    .map { SportyEntityMapper.responseToCertificateResponse(it) }
                    .map { SportyEntityMapper.certificateResposeToCertificate(it, courseId, certificateType) }
                    .subscribeOn(Schedulers.io())


    /**
     * distinctUntilChanged drops a saved user equal to the previous one. Re-saving an identical
     * user therefore does not re-trigger chains such as claimCodeClaim.
     */
    fun getSignedInUser(): Observable<User> =
        preferences.getSavedUser()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())

    /** The same stream as [getSignedInUser], for the callers that read it as a property. */
    @get:JvmName("signedInUserProperty")
    val signedInUser: Observable<User>
        get() = getSignedInUser()

    /**
     * Emits Loading, then clears the token on the user record in CourseProgressStore only;
     * preferences are not touched here. Unlike the transformers above, the original error is
     * logged and passed on unchanged.
     */
    fun signOut(email: String) = Observable.just(Lce.loading<Boolean>())
            .mergeWith(
                    store.findUser(email)
                            .map { it.copy(userToken = null) }
                            .toSingle()
                            .flatMap{ store.saveUser(it) }
                            .map { Lce.content(true) }
                            .onErrorReturn {
                                crashReporter.logException("Error trying to sign out", it)
                                Lce.error<Boolean>(it) }
                        .toObservable()
            )

    /**
     * The license uuid is recorded as purged only after the video progress deletion completes
     * without error.
     */
    fun purgeCourseProgress(userCourseGroup: UserCourseGroup, license: License): Completable =
            store.deleteVideosProgress(userCourseGroup.allVideoIds)
            .andThen(Completable.defer { addPurgedLicenseId(license.uuid) })

    fun getPurgedLicenseIds() = preferences.getPurgedLicenseIds()

    /**
     * fromCallable delays the preference write until the Completable is subscribed.
     */
    private fun addPurgedLicenseId(licenseId: String) = Completable.fromCallable { preferences.addPurgedLicenseId(licenseId) }

    /**
     * The first saved user only gates the query; its value is unused, and completed quizzes are
     * looked up by courseId alone. If no user is ever saved, nothing is emitted.
     */
    fun getCourseProgress(courseId: String): Observable<List<Test>> {
        val user = getSignedInUser().firstOrError().toObservable()
        return user.flatMap {
            store.findCompletedQuizzes(courseId)
                    .toObservable()
                    .map { it.map {
                        SportyEntityMapper.quizToTest(it)
                    } }
        }
    }

    /**
     * requireNotNull throws immediately at call time when userToken is null, before any Single
     * exists. Any failure in the request or the response handling yields an all-zero TestResults
     * with empty lists, so callers cannot tell an error from an empty history.
     */
    fun getAllUserQuizAndQuizProgressToQuizHistory(courseId: String,
                                                   userToken :String?,
                                                   premiumFeaturesEnabled: Boolean)
            : Single<TestResults> {
        return syvodexApi.getTestResults(requireNotNull(userToken), courseId, true)
            .map {
                responseToTestResults(it)
            }
            .onErrorReturn {
                    crashReporter.logException("Error retrieving Test results", it)
                    TestResults(0, 0, 0, emptyList(), emptyList()) }
    }

    /**
     * Same status and body rules as responseToClaimCodeClaim.
     */
    private fun responseToTestResults(response: Response<TestResults>): TestResults =
        if (response.isSuccessful)
            response.body()?: throw EmptyBodyException() else {
            val message = response.errorBody()?.let { deserializeErrorBody(it) }?.let {
                it.message.takeIf { message -> !message.isNullOrEmpty() }
            }
            throw Non200Exception(message)
        }

    /**
     * Builds a new Moshi adapter on each call and reads the whole error body through string(). Any
     * parse or read failure returns null, and the callers then throw Non200Exception with a null
     * message.
     */
    private fun deserializeErrorBody(errorBody: ResponseBody): SportyError? =
        try {
            val type = SportyError::class.java
            val moshi = Moshi.Builder().build()
            val errorAdapter = moshi.adapter(type)
            errorAdapter.fromJson(errorBody.string())
        } catch (ignored: Exception) { null }

    private fun responseToVideoProgress(response: Response<List<String>>): List<String> =
        if (response.isSuccessful)
            response.body()?: throw EmptyBodyException() else {
            val message = response.errorBody()?.let { deserializeErrorBody(it) }?.let {
                it.message.takeIf { message -> !message.isNullOrEmpty() }
            }
            throw Non200Exception(message)
        }

    /**
     * Uses only the first saved user; a null token fails the Completable through requireNotNull in
     * callVideoProgressFromUser.
     */
    fun getVideoProgress(courseId: String): Completable {
        val user = getSignedInUser().firstOrError().toObservable()
        return user.flatMapCompletable { callVideoProgressFromUser(it, courseId) }
    }

    /**
     * Every fetch failure, including a non-2xx status or an empty body, becomes an empty list.
     * saveAllVideoProgress is then still called, with no video ids for this course and user.
     */
    private fun callVideoProgressFromUser(user: User, courseId: String): Completable {
        return syvodexApi.getCourseVideoProgress(requireNotNull(user.userToken), courseId)
            .toObservable()
            .firstOrError()
            .map { responseToVideoProgress(it) }
            .onErrorReturn { emptyList() }
            .flatMapCompletable { videos ->
                store.saveAllVideoProgress(courseId, user.email, videos)
            }
    }

    /**
     * Sends the purchase with the first saved user's token. An error from the API Completable
     * reaches the caller unchanged.
     */
    fun sendAcquire(purchaseData: PurchaseData): Completable {
        val user = getSignedInUser().firstOrError().toObservable()
        return user.flatMapCompletable { sendAcquireFromUser(it, purchaseData) }
    }

    fun sendAcquireFromUser(user: User, purchaseData: PurchaseData): Completable {
        return syvodexApi.sendAcquire(requireNotNull(user.userToken), purchaseData)
    }

}

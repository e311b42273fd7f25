/*
 * Describes the Syvodex mobile HTTP API as a Retrofit interface. Retrofit builds an implementation
 * whose methods each make one request and deliver the result as an RxJava Single or Completable.
 * All paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates the service. Every method declares a JSON content-type header, and the public v2 paths
 * and the claim-code lookups send no token.
 */
package com.syvodex.pilottraining.data.syvodex

import com.syvodex.pilottraining.data.syvodex.model.AuthenticateResponse
import com.syvodex.pilottraining.data.syvodex.model.AuthenticateToken
import com.syvodex.pilottraining.data.syvodex.model.CertificateRequest
import com.syvodex.pilottraining.data.syvodex.model.CertificateResponse
import com.syvodex.pilottraining.data.syvodex.model.ClaimClaimCode
import com.syvodex.pilottraining.data.syvodex.model.ClaimCode
import com.syvodex.pilottraining.data.syvodex.model.ClaimCodeStatus
import com.syvodex.pilottraining.data.syvodex.model.CourseProgress
import com.syvodex.pilottraining.data.syvodex.model.Credential
import com.syvodex.pilottraining.data.syvodex.model.PurchaseData
import com.syvodex.pilottraining.data.syvodex.model.Registration
import com.syvodex.pilottraining.data.syvodex.model.TestResultRequest
import com.syvodex.pilottraining.data.syvodex.model.TestResults
import com.syvodex.pilottraining.data.sync.DocumentsCompleted
import com.syvodex.pilottraining.data.sync.InteractiveLessonCompleted
import com.syvodex.pilottraining.data.sync.QuizProgress
import com.syvodex.pilottraining.data.sync.Tests
import com.syvodex.pilottraining.data.sync.VideosCompleted
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most calls return Single<Response<T>>, so an HTTP error status does not fail the stream. Callers
 * must check the code and a possibly null body themselves. Authenticated calls take the token as
 * an argument and send it in the x-syvodex-token header.
 */
interface SyvodexApiService {
  /**
   * Syvodex API login / authentication
   */
  @Headers("content-type: application/json")
  @POST("api/mobile/public/v2/authenticate")
  fun authenticate(@Body credential: Credential): Single<Response<AuthenticateToken>>

  /**
   * Sends the token as a GET with no body, and the reply is parsed as AuthenticateResponse, the
   * same type that register returns.
   */
  @Headers("content-type: application/json")
  @GET("api/mobile/v2/authorize")
  fun authorize(@Header("x-syvodex-token") token: String): Single<Response<AuthenticateResponse>>

  @Headers("content-type: application/json")
  @GET("api/mobile/v2/code")
  fun getClaimCode(): Single<Response<ClaimCode>>

  /**
   * The claim_code argument replaces the {claim_code} segment and is URL-encoded by Retrofit, so a
   * code containing a slash stays one segment. The path then ends in the literal mobile segment.
   */
  @Headers("content-type: application/json")
  @POST("api/mobile/v2/code/{claim_code}/mobile")
  fun claimCode(@Header("x-syvodex-token") token: String,
                @Path("claim_code") claim_code: String): Single<Response<ClaimClaimCode>>

  /**
   * Looks up the same {claim_code} path segment as claimCode, but by GET and with no token header.
   */
  @Headers("content-type: application/json")
  @GET("api/mobile/v2/code/{claim_code}")
  fun getClaimCodeStatus(@Path("claim_code") claim_code: String): Single<Response<ClaimCodeStatus>>

  /**
   * Unlike the Response-wrapped calls, this Completable discards any response body, and with the
   * RxJava2 call adapter a non-2xx status arrives as an HttpException error rather than a value.
   */
  @Headers("content-type: application/json")
  @POST("api/mobile/v2/android/acquire")
  fun sendAcquire(@Header("x-syvodex-token") token: String, @Body purchaseData: PurchaseData): Completable

  @Headers("content-type: application/json")
  @POST("api/mobile/public/v2/register")
  fun register(@Body registration: Registration): Single<Response<AuthenticateResponse>>

  /**
   * Posts to the same path as sendQuizProgress, and only the Tests body type and the
   * Response-wrapped return differ.
   */
  @Headers("content-type: application/json")
  @POST("api/mobile/v2/progress/test")
  fun sendTestProgress(@Header("x-syvodex-token") token: String,
                       @Body syncData: Tests): Single<Response<AuthenticateResponse>>

  @Headers("content-type: application/json")
  @POST("api/mobile/v2/progress/test")
  fun sendQuizProgress(@Header("x-syvodex-token") token: String,
                       @Body syncData: QuizProgress): Completable

  /**
   * courseId is substituted into the path, and the reply is parsed as CourseProgress, like the
   * document, video and video-reset posts.
   */
  @Headers("content-type: application/json")
  @POST("api/mobile/v2/{courseId}/progress/interactive_lesson")
  fun sendInteractiveLessonProgress(@Header("x-syvodex-token") token: String,
                                    @Path("courseId") courseId: String,
                                    @Body syncData: InteractiveLessonCompleted): Single<Response<CourseProgress>>

  @Headers("content-type: application/json")
  @POST("api/mobile/v2/{courseId}/progress/document")
  fun sendRequiredDocumentProgress(@Header("x-syvodex-token") token: String,
                                   @Path("courseId") courseId: String,
                                   @Body syncData: DocumentsCompleted): Single<Response<CourseProgress>>

  /**
   * Uses the same path as sendVideoProgress but reads it with GET, and the body is parsed as a
   * plain list of strings.
   */
  @Headers("content-type: application/json")
  @GET("api/mobile/v2/{courseId}/progress/video")
  fun getCourseVideoProgress(@Header("x-syvodex-token") token: String,
                             @Path("courseId") courseId: String): Single<Response<List<String>>>

  @Headers("content-type: application/json")
  @POST("api/mobile/v2/{courseId}/progress/video")
  fun sendVideoProgress(@Header("x-syvodex-token") token: String,
                        @Path("courseId") courseId: String,
                        @Body syncData: VideosCompleted): Single<Response<CourseProgress>>

  /**
   * Carries no body, so only the token and courseId identify what is reset.
   */
  @Headers("content-type: application/json")
  @POST("api/mobile/v2/{courseId}/progress/video/reset")
  fun sendVideoReset(@Header("x-syvodex-token") token: String,
                     @Path("courseId") courseId: String): Single<Response<CourseProgress>>

  @Headers("content-type: application/json")
  @POST("api/mobile/v2/certificate")
  fun sendCertificateRequest(@Header("x-syvodex-token") token: String,
                             @Body request: CertificateRequest): Single<Response<CertificateResponse>>

  /**
   * page=0 and length=50 are fixed in the path, so at most the first page of 50 results is
   * requested. includeQuestions is appended as a further query parameter.
   */
  @Headers("content-type: application/json")
  @GET("api/mobile/v2/{courseId}/progress/test?page=0&length=50")
  fun getTestResults(@Header("x-syvodex-token") token: String,
                     @Path("courseId") courseId: String,
                     @Query("includeQuestions") includeQuestions: Boolean): Single<Response<TestResults>>

  /**
   * Both courseId and quizId are path segments, and each is URL-encoded before substitution.
   */
  @Headers("content-type: application/json")
  @GET("api/mobile/v2/{courseId}/progress/test/{quizId}")
  fun getTestResultsForSingleQuiz(@Header("x-syvodex-token") token: String,
                                  @Path("courseId") courseId: String,
                                  @Path("quizId") quizId: String): Single<Response<TestResultRequest>>
}

/*
 * Asks the server to reset a course's video for the signed-in user, using that user's token.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.Mockable
import com.syvodex.pilottraining.data.syvodex.SyvodexApiService
import io.reactivex.Completable

@Mockable
open class ResetInteractor(
    private val userInteractor: UserInteractor,
    private val syvodexApi: SyvodexApiService
) {

    /**
     * firstOrError fails if the user stream ends empty. A null token makes requireNotNull throw,
     * which fails the Completable, and the response body is discarded.
     */
    open fun resetVideo(courseId: String): Completable =
        userInteractor.signedInUser.firstOrError()
            .flatMap { syvodexApi.sendVideoReset(requireNotNull(it.userToken), courseId) }
            .flatMapCompletable { Completable.complete() }
}

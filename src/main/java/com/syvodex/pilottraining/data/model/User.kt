/*
 * A parcelable user whose authentication flag is derived from its token.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val userToken: String?,
    val school: String?
) : Parcelable {
    /**
     * Computed from userToken when the object is built, so a null or empty token gives false. It
     * is left out of the parcel and recomputed on unparcelling.
     */
    @IgnoredOnParcel
    var isAuthenticated = !userToken.isNullOrEmpty()

    companion object {
        // Its empty token makes this user unauthenticated.
        val DEFAULT = User("", "", "", "", "")

    }
}

/*
 * Pairs an email with a permission string as a plain, non-Parcelable value.
 */
package com.syvodex.pilottraining.data.model

data class Permission(
        val email: String,
        val permission: String
)

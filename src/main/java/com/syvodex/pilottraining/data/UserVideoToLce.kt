/*
 * Wraps a user video as an Lce content state.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserVideo

internal object UserVideoToLce : (UserVideo) -> Lce<UserVideo> by { Lce.content(it) }

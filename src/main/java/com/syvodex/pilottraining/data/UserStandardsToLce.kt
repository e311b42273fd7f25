/*
 * Wraps a list of user standards as an Lce content state.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserStandards

internal object UserStandardsToLce : (List<UserStandards>) -> Lce<List<UserStandards>> by { Lce.content(it) }

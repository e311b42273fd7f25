/*
 * Emits each course group of the list in order, then completes; an empty list just completes.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserCourseGroup
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object UserCourseGroupsToObservable : (List<UserCourseGroup>) -> ObservableSource<UserCourseGroup> by { Observable.fromIterable(it) }

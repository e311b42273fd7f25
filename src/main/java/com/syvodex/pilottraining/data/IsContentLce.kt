/*
 * True only when the Lce is Content, the case ContentLceToList can unwrap.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserCourseGroup

object IsContentLce : (Lce<List<UserCourseGroup>>) -> Boolean by { it is Content }

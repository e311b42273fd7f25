/*
 * Wraps a Lesson with a uuid, a sort position, a required flag and a completion flag.
 */
package com.syvodex.pilottraining.data.model

data class InteractiveLesson (val uuid:String,
                              val sortOrder:Int,
                              val required:Boolean,
                              val interactiveLesson:Lesson,
                              val isCompleted:Boolean
)

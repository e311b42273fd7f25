/*
 * Immutable lesson record with id, subtitle, name, folder, file name, url and thumbnail link, all
 * non-null.
 */
package com.syvodex.pilottraining.data.model

 data class Lesson(val id:String,
                        val subtitle:String,
                        val name:String,
                        val folder:String,
                        val fileName:String,
                        val url:String,
                        val thumbnailUrl:String
)

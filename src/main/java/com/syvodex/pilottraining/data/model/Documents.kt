/*
 * Immutable value holding a document's id, nullable title, subtitle, url and thumbnail link, and
 * two page numbers.
 */
package com.syvodex.pilottraining.data.model

data class  Documents (val id:String,
                       val subtitle:String?,
                       val url:String?,
                       val firstPage:Int,
                       val lastPage:Int,
                       val title:String?,
                       val thumbnailUrl:String?
)

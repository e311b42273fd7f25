/*
 * Reads the bundled courses.json asset and turns it into a CourseResources object, building a
 * fresh Moshi adapter on each call.
 */
package com.syvodex.pilottraining.data.touchstone

import android.app.Application

import com.syvodex.pilottraining.Mockable
import com.syvodex.pilottraining.data.model.CourseResources
import com.squareup.moshi.Moshi

import okio.buffer
import okio.source

@Mockable
open class CourseResourcesStore(val app: Application) {
    // Parses the bundled courses.json asset
    fun getCourseResources(): CourseResources {
        // The use block closes the stream even if parsing throws, and a JSON null result throws at
        // the !! check.
        return app.assets.open("courses.json").source().buffer().use { source ->
            Moshi.Builder().build().adapter(CourseResources::class.java).fromJson(source)!!
        }
    }
}

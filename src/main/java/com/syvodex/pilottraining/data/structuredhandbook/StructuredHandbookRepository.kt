/*
 * Loads the bundled handbook JSON asset once per repository instance and hands it out as a Single.
 */
package com.syvodex.pilottraining.data.structuredhandbook

import android.app.Application

import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbook
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.reactivex.Single

import java.io.InputStream

import okio.BufferedSource
import okio.buffer
import okio.source

class StructuredHandbookRepository(
    val app: Application
) {
    /**
     * Parsed on first access, which happens inside the Single on the subscribing thread. If
     * opening or parsing throws, Single.create reports it as onError and the lazy value is retried
     * on the next call. The !! throws if the document is a JSON null.
     */
    private val handbook: StructuredHandbook by lazy {
        val moshi: Moshi = Moshi.Builder()
            .add(StructuredHandbookNodeJsonAdapter())
            .build()

        val jsonInputStream: InputStream = app.assets.open("resourceFiles/far.json")

        val jsonBufferedSource: BufferedSource = jsonInputStream.source().buffer()

        val adapter: JsonAdapter<StructuredHandbook> =
            moshi.adapter(StructuredHandbook::class.java).lenient()
        // use closes the source even when parsing fails.
        val handbook = jsonBufferedSource.use { adapter.fromJson(it) }!!
        handbook
    }

    fun createHandbook(): Single<StructuredHandbook> {
        return Single.create {
            it.onSuccess(handbook)
        }
    }

}

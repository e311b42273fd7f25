/*
 * Copies PDFs from resourceFiles assets into external app storage and reads table-of-contents JSON
 * assets into pages. localPrefetchPdfs calls resourceParser for each asset whose hash-named copy
 * is missing; jsonParser stands alone.
 */
package com.syvodex.pilottraining.util

import android.annotation.SuppressLint
import android.content.Context
import com.syvodex.pilottraining.data.model.Page
import com.syvodex.pilottraining.data.model.TableOfContents
import com.squareup.moshi.Moshi
import java.io.File
import java.io.IOException
import okio.buffer
import okio.sink
import okio.source

/**
 * Parses Json Files and writes PDFs to external storage
 */
object ResourceParser {

    /**
     * This method prefetches any pdfs found inside assets > resourceFiles in order to cache them
     * in external storage
     */
    @SuppressLint("CheckResult")
    fun localPrefetchPdfs(context: Context) {
        // A null listing skips the loop, so nothing is cached.
        val resourceList = context.assets.list("resourceFiles")
        resourceList?.forEach { resource ->
            if (!File(context.getExternalFilesDir(null), "${resource.hashCode()}.pdf").exists()
            ) {
                resourceParser("resourceFiles", resource, context)
            }
        }
    }

    /**
     * This method copies the given asset into external storage as a PDF
     */
    @Throws(IOException::class)
    fun resourceParser(path: String, key: String, context: Context): File {
        val pdfFile = context.assets.open("$path/$key")
        // The name is key.hashCode() plus .pdf, the same rule localPrefetchPdfs tests, so a
        // negative hash gives a name like -123.pdf.
        val localPdfFile = File(context.getExternalFilesDir(null), "${key.hashCode()}.pdf")
        // Both use blocks close their streams even if writeAll throws, and the exception still
        // propagates.
        pdfFile.source().buffer().use { source ->
            localPdfFile.sink().buffer().use { sink ->
                sink.writeAll(source)
            }
        }
        return localPdfFile
    }

    /**
     * This method parses the Json
     */
    @Throws(IOException::class)
    fun jsonParser(path: String, key: String?, context: Context): List<Page> {

        if (key == "") return emptyList()

        val localJsonFile = context.assets.open("$path/$key")
        val json = localJsonFile.source().buffer().use { it.readUtf8() }
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(TableOfContents::class.java)

        val tableOfContents = jsonAdapter.fromJson(json)
        // The !! throws NullPointerException when the JSON parses to null or has no menu.
        val pages = tableOfContents?.menu?.flatMap { it.pages }!!

        val titles = pages.map { it.title }
        val numbers = pages.map { it.number }
        val titleNumbers = titles.zip(numbers)

        val isSubPage = pages.map { it.isSubPage }

        // The lists share the pages' length and order, so zipping rebuilds each page with only
        // title, number and isSubPage.
        return titleNumbers.zip(isSubPage) { x, y ->
            Page(
                title = x.first,
                number = x.second,
                isSubPage = y
            )
        }
    }
}

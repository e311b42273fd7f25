/*
 * Renders an HTML string bound from layout XML into a WebView, loading it as UTF-8 text/html.
 */
package com.syvodex.pilottraining.util.databinding

import android.webkit.WebView

import androidx.databinding.BindingAdapter

object WebViewAdapters {

    @JvmStatic
    @BindingAdapter("data")
    fun WebView.setData(data: String?) {
        // A null string skips loading, so the WebView keeps its previous content.
        data?.let {
            loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
    }
}

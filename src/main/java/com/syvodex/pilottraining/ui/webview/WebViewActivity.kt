/*
 * Shows a page in a WebView under a toolbar with a close icon, both titled from the intent built
 * by buildIntent. The title also picks how the html extra is loaded, and onStart and onStop pass
 * service binding and release to ExoActivity helpers.
 */
package com.syvodex.pilottraining.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.databinding.ActivityWebviewBinding
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity

class WebViewActivity: ExoActivity() {
    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?){
        // Injection precedes super.onCreate so injected members are set before the base activity's
        // own setup runs.
        appComponent.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
            title = intent.getStringExtra(EXTRA_TITLE)
        }

        val intentTitle = intent.getStringExtra(EXTRA_TITLE)
        // The match is exact and case-sensitive: only that title loads html as a full URL, and any
        // other or missing title reads it as a file under assets resourceFiles, e.g. guide.html.
        when (intentTitle) {
            "Find a Flight School" -> binding.webView.loadUrl(intent.getStringExtra(EXTRA_HTML)!!)
            else -> {
                val uri = "file:///android_asset/resourceFiles/${intent.getStringExtra(EXTRA_HTML)}"
                binding.webView.loadUrl(uri)
            }
        }
    }

    override fun onStart() {
        bindServiceAsClient()
        super.onStart()
    }

    override fun onStop() {
        handleServiceStop()
        super.onStop()
    }

    companion object {
        private const val EXTRA_HTML = "EXTRA_HTML"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        fun buildIntent(context: Context, title: String, html: String) =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_HTML, html)
                putExtra(EXTRA_TITLE, title)
            }
    }
}

package com.syvodex.pilottraining.ui.standards

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment

class StandardsFragment : BaseFragment() {

    private lateinit var viewModel: StandardsViewModel
    private lateinit var binding: StandardsFragmentBinding
    private var propertyCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = getViewModel(StandardsViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_standards, container, false)
        binding.vm = viewModel

        // reloads the standard when the bound property standardsContent changes
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (propertyId == BR.standardsContent) {
                    displayStandard()
                }
            }
        }
        propertyCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        // This first load runs before any property change, so the page shows as soon as the view
        // is created.
        showStandardPage(viewModel.getCurrentPage())
        return binding.root
    }

    override fun onDestroyView() {
        propertyCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyCallback = null
        super.onDestroyView()
    }

    private fun displayStandard() {
        showStandardPage(viewModel.getCurrentPage())
    }

    private fun showStandardPage(currentPage: StandardCurrentPage) {
        binding.webView.loadUrl(currentPage.uri)
        // The client is set again on each load, and the new instance replaces the previous one.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // contains is used rather than a prefix check. A null request gives the string
                // "null", which does not match.
                if (request?.url.toString().contains("video://")) {
                    val videoId = uriToString(request?.url)
                    viewModel.navigateToVideo(videoId)
                }
                // Returning true for every request blocks all in-page navigation, including links
                // that are not video links.
                return true
            }
        }
    }

    private fun uriToString(uri: Uri?) = uri.toString().replace("video://", "")


    /**
     * This is a marker interface with no members. StandardsActivity implements it.
     */
    interface StandardsFragmentHost
}

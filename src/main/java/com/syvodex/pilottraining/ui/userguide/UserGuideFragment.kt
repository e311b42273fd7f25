/*
 * Shows the user guide in a WebView. When its view is created it binds the view model to the
 * layout and loads the file URL that the view model computes. It requires its hosting context to
 * implement UserGuideFragmentHost.
 */
package com.syvodex.pilottraining.ui.userguide

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment

/**
 * UserGuideFragment that displays the user guide in a WebView
 */
class UserGuideFragment : BaseFragment() {

    private lateinit var binding: UserGuideFragmentBinding
    private lateinit var viewModel: UserGuideViewModel

    private var host: UserGuideFragmentHost? = null

    interface UserGuideFragmentHost

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The unchecked cast throws ClassCastException if the context does not implement the host
        // interface.
        host = context as UserGuideFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = getViewModel(UserGuideViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_guide, container, false)
        binding.vm = viewModel
        // The URL is loaded once each time the view is created, so a later name change does not
        // reload the page.
        binding.webView.loadUrl(viewModel.getUserGuidePath())
        return binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}

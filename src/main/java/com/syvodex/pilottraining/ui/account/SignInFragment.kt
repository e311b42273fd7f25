/*
 * A child screen for signing in. It binds the shared AccountViewModel to its layout. It unbinds in
 * both onDestroyView and onDestroy, and the onDestroy call is guarded for the case where no
 * binding was created.
 */
package com.syvodex.pilottraining.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.getFragmentViewModel

class SignInFragment : BaseFragment() {

    lateinit var viewModel: AccountViewModel

    lateinit var binding: SignInFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Owner is the hosting AccountFragment when nested. That way sign-in sees the same
        // ViewModel state as the dialog and its other children.
        viewModel = getFragmentViewModel(
            AccountViewModel::class, parentFragment ?: this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
        binding.vm = viewModel
        return binding.root
    }

    override fun onDestroy() {
        // onDestroy can run without onCreateView, so the binding is checked before use.
        if (::binding.isInitialized) binding.unbind()
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}

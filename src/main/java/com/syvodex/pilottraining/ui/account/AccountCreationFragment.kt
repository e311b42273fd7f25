/*
 * A child screen for creating an account. It shows AccountViewModel state through data binding and
 * holds none of its own.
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

class AccountCreationFragment : BaseFragment() {

    lateinit var viewModel: AccountViewModel

    lateinit var binding: AccountCreationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the parent fragment as the ViewModel owner when nested, so it works on the same
        // AccountViewModel as the dialog that hosts it. When it has no parent, it falls back to
        // itself.
        viewModel = getFragmentViewModel(
            AccountViewModel::class,  parentFragment ?: this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_creation, container, false)
        binding.vm = viewModel
        return binding.root
    }

    /**
     * The check is needed because onDestroy can run without onCreateView ever creating the
     * binding. Touching an unset lateinit would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) binding.registerButton.dispose()
    }
}

/*
 * Shows the restore-purchase dialog by binding a RestorePurchaseViewModel to a data-bound layout
 * and dismissing itself when the view model emits Close. The view model's state is restored from
 * the incoming Bundle and written back in onSaveInstanceState, so the popup state survives
 * recreation.
 */
package com.syvodex.pilottraining.ui.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.getFragmentViewModel

class RestorePurchaseFragment : DialogFragment() {

    lateinit var viewModel: RestorePurchaseViewModel
    lateinit var binding: RestorePurchaseFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = getFragmentViewModel(RestorePurchaseViewModel::class)
        // Restores state before the binding gets the view model, so the first bound values come
        // from the saved popup state.
        viewModel.restoreState(savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_restore_purchase, container, false)
        binding.vm = viewModel

        viewModel.navigationEvent.observe(this, object : NavigationEvent.NavigationObserver<RestorePurchaseViewModel.Navigation> {
            override fun onNavigationEvent(event: RestorePurchaseViewModel.Navigation) {
                when (event) {
                    is RestorePurchaseViewModel.Navigation.Close ->
                        this@RestorePurchaseFragment.dismiss()
                }
            }
        })

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onDestroyView() {
        // Releases the binding's links to the view model before the view is torn down.
        binding.unbind()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()

        // Change width of the dialog (based on width dimens)
        val params = dialog?.window?.attributes
        // getDimension returns pixels as a Float, and toInt truncates it; with no dialog window,
        // nothing changes.
        params?.width = resources.getDimension(R.dimen.dialog_width).toInt()
        dialog?.window?.attributes = params
    }

    companion object {
        @JvmStatic
        fun newInstance(): RestorePurchaseFragment {
            return RestorePurchaseFragment().apply {
                // The arguments Bundle is set but holds no values.
                arguments = Bundle().apply {}
            }
        }
    }
}

/*
 * Dialog listing certificates, bound to CertificatesViewModel. It turns that model's navigation
 * events into screen changes. A request opens CertificateRequestFragment under
 * CERTIFICATE_REQUEST_TAG. Other events open FigureActivity, show a titled confirmation about
 * wings credit, or just close. Each branch dismisses this dialog. The view model's state is saved
 * with the fragment, and the window is resized to wrap its content on every resume.
 */
package com.syvodex.pilottraining.ui.certificates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseDialogFragment
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleConfirmationDialogFragment
import com.syvodex.pilottraining.ui.figures.FigureActivity

class CertificatesFragment : BaseDialogFragment() {

    companion object {
        const val CERTIFICATES_FRAGMENT_TAG = "CERTIFICATES_FRAGMENT_TAG"
        const val CERTIFICATE_REQUEST_TAG = "CERTIFICATE_REQUEST_TAG"

        fun newInstance() : CertificatesFragment {
            return CertificatesFragment()
        }
    }

    private lateinit var viewModel: CertificatesViewModel
    private lateinit var binding: CertificatesFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getViewModel(CertificatesViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificates, container, false)
        binding.vm = viewModel

        viewModel.navigationEvent.observe(this, object : NavigationEvent.NavigationObserver<CertificatesViewModel.Navigation> {
            override fun onNavigationEvent(navigation: CertificatesViewModel.Navigation) {
                // Four navigation types are handled, with no else branch.
                when (navigation) {
                    is CertificatesViewModel.Navigation.ToRequestCertificate -> {
                        // The request dialog is added to the same manager as this one before
                        // dismissal, so closing this dialog does not remove it.
                        CertificateRequestFragment.newInstance().show(fragmentManager!!, CERTIFICATE_REQUEST_TAG)
                        dismiss()
                    }
                    is CertificatesViewModel.Navigation.Close -> {
                        dismiss()
                    }
                    is CertificatesViewModel.Navigation.ToFigures -> {
                        requireActivity().startActivity(FigureActivity.buildReferenceIntent(requireActivity(), navigation.pdfUrl, navigation.token, navigation.title))
                        dismiss()
                    }
                    is CertificatesViewModel.Navigation.ToWingsWaiting -> {
                        // Unlike CertificateRequestFragment, this confirmation carries the FAA
                        // wings credit title.
                        val simpleConfirmationDialogFragment = SimpleConfirmationDialogFragment.newInstance(getString(R.string.faa_wings_credit), getString(R.string.knowledge_endorsement_wings_waiting), getString(android.R.string.ok), null)
                        simpleConfirmationDialogFragment.show(fragmentManager!!, null)
                        dismiss()
                    }
                }
            }
        })
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state after super has filled the bundle.
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        val window = dialog?.window
        val layoutParams = window?.attributes
        // Both dimensions wrap the content. They are reapplied on each resume and take effect when
        // assigned back to the window.
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    override fun onDestroyView() {
        // The binding is released before super tears down the view.
        binding.unbind()
        super.onDestroyView()
    }
}

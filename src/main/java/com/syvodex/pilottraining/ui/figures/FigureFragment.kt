/*
 * Shows one figure: the fragment inflates its layout, binds a FigureViewModel and loads the view
 * model's bitmap file into the image view through a file URI. A bitmap already present is shown at
 * once, and a property-changed callback shows later changes. The callback lives only as long as
 * the view: it is added in onCreateView and removed in onDestroyView.
 */
package com.syvodex.pilottraining.ui.figures

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import java.io.File

/**
 * Display a single Figure. There is an interface for the host activity to implement.
 */
class FigureFragment : BaseFragment() {

    private lateinit var binding: FigureFragmentBinding
    private lateinit var viewModel: FigureViewModel
    /**
     * The callback is kept in a field so onDestroyView can remove the same instance.
     */
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = getViewModel(FigureViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_figure, container, false)
        binding.vm = viewModel

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, fieldId: Int) {
                // Data binding id of the view model's bitmap property
                if (fieldId == BR.bitmap) {
                    displayFigure()
                }
            }
        }
        propertyChangedCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        // A bitmap set before this view existed raised no callback here, so it is shown directly.
        if (viewModel.bitmap != null) {
            showBitmap(viewModel.bitmap!!)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the callback stops changes from reaching the binding of a destroyed view.
        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
        super.onDestroyView()
    }

    private fun displayFigure() {
        // If the bitmap changes to null, the previous image stays on screen.
        if (viewModel.bitmap != null) {
            showBitmap(viewModel.bitmap!!)
        }
    }

    /**
     * The bitmap property is a File, and the image view loads it from its file URI.
     */
    private fun showBitmap(file: File) {
        binding.image.setImageURI(Uri.fromFile(file))
    }



    interface FigureFragmentHost
}

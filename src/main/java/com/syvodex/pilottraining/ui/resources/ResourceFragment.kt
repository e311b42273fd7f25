/*
 * Displays an image file taken from ResourceViewModel in the layout's image view. The fragment
 * registers a property-change callback that redraws the image when the view model announces
 * BR.bitmap. When the view is created, it also draws any file the view model already holds. The
 * callback lives only as long as the view and is removed in onDestroyView.
 */
package com.syvodex.pilottraining.ui.resources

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

class ResourceFragment : BaseFragment() {

    /**
     * Interface implemented by the host activity.
     */
    interface ResourceFragmentHost

    private lateinit var binding: ResourceFragmentBinding
    private lateinit var viewModel: ResourceViewModel
    private var propertyCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = getViewModel(ResourceViewModel::class)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resource, container, false)
        binding.vm = viewModel

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    // binding id of the bitmap
                    BR.bitmap -> displayFigure()
                }
            }
        }
        propertyCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        // Shows a file the view model already holds, since the callback fires only on later
        // changes.
        val bitmapFile = viewModel.getBitmap()
        if (bitmapFile != null) {
            showBitmap(bitmapFile)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Removed here because the callback touches binding, which belongs to the view being
        // destroyed.
        propertyCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyCallback = null
        super.onDestroyView()
    }

    /**
     * A null file leaves the current image as it is rather than clearing it.
     */
    private fun displayFigure() {
        val showFigure = viewModel.getBitmap()
        if (showFigure != null) {
            showBitmap(showFigure)
        }
    }

    private fun showBitmap(file: File) {
        binding.image.setImageURI(Uri.fromFile(file))
    }
}

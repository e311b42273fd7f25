/*
 * Shows a handbook image from FaaHandbookViewModel's bitmap property, which holds a File loaded
 * into the ImageView by URI. After inflating, it shows any file already present. It then redraws
 * whenever the view model signals a bitmap change, through a callback registered in onCreateView
 * and removed in onDestroyView. Each view model message is written into the download info text and
 * also shown as a long snackbar.
 */
package com.syvodex.pilottraining.ui.faahandbooks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import java.io.File

class FaaHandbookFragment : BaseFragment() {
    private lateinit var viewModel: FaaHandbookViewModel
    private lateinit var binding: FaaHandbookFragmentBinding
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        viewModel = getViewModel(FaaHandbookViewModel::class)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_handbook, container, false)

        binding.vm = viewModel

        viewModel.dialogSnackbarMessage.observe(this, object : SimpleDialogSnackbarMessage.DialogSnackbarObserver {
            override fun onNewMessage(message: String) {
                binding.downloadInfo.text = message

                val snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                snackBar.show()
            }
        })

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                when (propertyId) {
                    // Only bitmap changes matter here, so every other property id is ignored.
                    BR.bitmap -> displayFigure()
                }
            }
        }
        propertyChangedCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        // The callback fires only on later changes, so a file that is already loaded has to be
        // shown here.
        viewModel.bitmap?.let {
            showBitmap(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The callback writes to this view's binding, so it must be detached once the view is
        // gone.
        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
        super.onDestroyView()
    }

    private fun displayFigure() {
        viewModel.bitmap?.let { showBitmap(it) }

    }

    private fun showBitmap(file: File) {
        // A null bitmap never reaches this method, because both callers check it with let.
        binding.image.setImageURI(Uri.fromFile(file))
    }

    /**
     * This interface has no members. FaaHandbookActivity implements it.
     */
    interface FaaHandbookFragmentHost {
    }
}

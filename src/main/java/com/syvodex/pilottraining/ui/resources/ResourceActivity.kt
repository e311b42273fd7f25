/*
 * Shows a loading screen while a resource PDF is fetched, then hands the downloaded file to
 * SyvodexPdfActivity and closes itself. Callers start it through buildIntent, whose three extras
 * onCreate reads and passes to ResourceViewModel.setupLocalPDF. The activity binds the view model
 * to the layout and shows its messages in a Snackbar. A listener for the BR.file property change
 * moves control on to the PDF viewer. That listener is kept in a field so onDestroy can remove it.
 */
package com.syvodex.pilottraining.ui.resources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.google.android.material.snackbar.Snackbar
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.pdf.SyvodexPdfActivity
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import com.syvodex.pilottraining.ui.exoactivity.ExoActivity

class ResourceActivity: ExoActivity(), ResourceFragment.ResourceFragmentHost {

    private lateinit var viewModel: ResourceViewModel
    private lateinit var binding: ResourceActivityBinding
    private var propertyCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected members are already set while the
        // base class's onCreate runs.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(ResourceViewModel::class)

        // retrieve parameters
        val pdfUrl = intent.getStringExtra(EXTRA_PDF_URL)!!
        // All three extras are required: the !! throws a NullPointerException if the activity was
        // started with an intent that buildIntent did not build.
        val jsonUrl = intent.getStringExtra(EXTRA_JSON_URL)!!
        val pdfTitle = intent.getStringExtra(EXTRA_PDF_TITLE)!!

        viewModel.setupLocalPDF(pdfUrl, jsonUrl, pdfTitle)

        viewModel.restoreState(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_resource, null, false)

        val contentView = binding.resourceRoot
        setContent(contentView)

        binding.vm = viewModel
        binding.executePendingBindings()

        // Each new message from the view model is shown for Snackbar.LENGTH_LONG on the root view.
        viewModel.dialogSnackbarMessage.observe(this, object: SimpleDialogSnackbarMessage.DialogSnackbarObserver {
            override fun onNewMessage(message: String) {
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
            }
        })

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when(propertyId) {
                    // binding id notified once the view model's file is set
                    BR.file -> {
                        // If the file is set but does not exist on disk, nothing is launched and
                        // the activity stays on screen.
                        if (viewModel.getFile().exists()) {
                            val file = viewModel.getFile()
                            startActivity(SyvodexPdfActivity.buildIntent(
                                this@ResourceActivity,
                                file,
                                viewModel.title(),
                                application.resources.getBoolean(R.bool.isProd)
                            ))
                            // finish removes this loading screen, so going back from the PDF
                            // viewer skips it.
                            finish()
                        }
                    }
                }
            }
        }
        // Kept so onDestroy can remove exactly this callback; without that, the view model would
        // keep a reference to the destroyed activity.
        propertyCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        // Binding is paired with handleServiceStop in onStop, and both run before the matching
        // super call.
        bindServiceAsClient()
        super.onStart()
    }

    override fun onStop() {
        handleServiceStop()
        super.onStop()
    }

    override fun onDestroy() {
        propertyCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyCallback = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PDF_URL  = "EXTRA_PDF_URL"
        private const val EXTRA_JSON_URL = "EXTRA_JSON_URL"
        private const val EXTRA_PDF_TITLE = "EXTRA_PDF_TITLE"

        /**
         * Build an intent to start a ResourceActivity.
         * @param context Android context
         */
        fun buildIntent(
            context: Context,
            pdfUrl: String,
            jsonUrl: String,
            title: String
        ): Intent {
            // Each key is read back with !! in onCreate, so all three extras must be put.
            val intent = Intent(context, ResourceActivity::class.java)
            intent.putExtra(EXTRA_PDF_URL, pdfUrl)
            intent.putExtra(EXTRA_JSON_URL, jsonUrl)
            intent.putExtra(EXTRA_PDF_TITLE, title)
            return intent
        }
    }
}

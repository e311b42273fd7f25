/*
 * Opens a signature picker for a PdfFragment, choosing between the electronic signature dialog and
 * SignaturePickerFragment. The choice depends on the feature availability reported by the render
 * cache, which is read while holding that object's lock. Each branch copies the matching options
 * from the fragment's configuration and shows its dialog on the fragment's parent FragmentManager,
 * together with the fragment's signature storage.
 */
package app.signature

import com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability
import com.pspdfkit.signatures.listeners.OnSignaturePickedListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.signatures.ElectronicSignatureFragment
import com.pspdfkit.ui.signatures.ElectronicSignatureOptions
import com.pspdfkit.ui.signatures.SignatureOptions
import com.pspdfkit.ui.signatures.SignaturePickerFragment
import app.core.SdkSingletons

object SignatureDialogLauncher {

    /**
     * Shows a signature picker containing available signatures and allowing users to add a new signature.
     *
     * @param pdfFragment Your instance of `PdfFragment`.
     * @param listener    Signature listener that is notified when a signature is picked.
     */
    @JvmStatic
    fun showSignaturePicker(pdfFragment: PdfFragment, listener: OnSignaturePickedListener) {
        val configuration = pdfFragment.configuration
        // The !! throws a NullPointerException when no render cache is available.
        val renderCache = SdkSingletons.getRenderCache()!!
        // Only the ELECTRONICSIGNATURES value selects the electronic dialog; any other
        // availability falls through to SignaturePickerFragment.
        val electronicSignaturesAvailable = synchronized(renderCache) {
            renderCache.getSignatureFeatureAvailability() == NativeSignatureFeatureAvailability.ELECTRONICSIGNATURES
        }
        if (electronicSignaturesAvailable) {
            val signatureOptions = ElectronicSignatureOptions.Builder()
                .signatureSavingStrategy(configuration.signatureSavingStrategy)
                .signatureColorOptions(configuration.getSignatureColorOptions())
                .signatureCreationModes(configuration.signatureCreationModes)
                .build()
            ElectronicSignatureFragment.show(
                pdfFragment.parentFragmentManager,
                listener,
                signatureOptions,
                pdfFragment.signatureStorage
            )
        } else {
            // Certificate selection, orientation and default signer apply only to this picker; the
            // electronic options carry color options and creation modes instead.
            val signatureOptions = SignatureOptions.Builder()
                .signatureCertificateSelectionMode(configuration.signatureCertificateSelectionMode)
                .signaturePickerOrientation(configuration.signaturePickerOrientation)
                .signatureSavingStrategy(configuration.signatureSavingStrategy)
                .defaultSigner(configuration.defaultSigner)
                .build()
            SignaturePickerFragment.show(
                pdfFragment.parentFragmentManager,
                listener, signatureOptions,
                pdfFragment.signatureStorage
            )
        }
    }

}

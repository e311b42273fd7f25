// Stand-in for the PDF SDK's electronic signature picker (com.pspdfkit.ui.signatures.ElectronicSignatureFragment): a dialog
// fragment added under its tag with what the caller hands in; the picker's own UI is not rebuilt.
package com.pspdfkit.ui.signatures;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.signatures.listeners.OnSignaturePickedListener;
import com.pspdfkit.signatures.storage.SignatureStorage;

public class ElectronicSignatureFragment extends DialogFragment {
    public static final String TAG = "com.pspdfkit.ui.signatures.ElectronicSignatureFragment";

    public OnSignaturePickedListener listener;
    public ElectronicSignatureOptions options;
    @Nullable public SignatureStorage storage;

    /** Shows the picker once: a picker already shown gets the new listener and options. */
    public static void show(FragmentManager fragmentManager, OnSignaturePickedListener listener, ElectronicSignatureOptions options, @Nullable SignatureStorage storage) {
        ElectronicSignatureFragment fragment = (ElectronicSignatureFragment) fragmentManager.findFragmentByTag(TAG);
        boolean shown = fragment != null;
        if (!shown) fragment = new ElectronicSignatureFragment();
        fragment.listener = listener;
        fragment.options = options;
        fragment.storage = storage;
        if (!shown) fragment.show(fragmentManager, TAG);
    }
}

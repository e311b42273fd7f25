package com.pspdfkit.signatures

import android.content.Context
import app.annotation.layout.Preconditions2
import app.signing.DigitalSignCoroutine
import app.signing.SigningSetup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStore.PrivateKeyEntry
import java.security.cert.CertificateException

/**
 *
 * This singleton manager allows you to digitally sign documents in Android.
 *
 */
object SigningManager {

    /**
     * Load a PrivateKeyEntry containing a certificate chain and the associated private key from a PKCS#12 KeyStore.
     *
     * @param inputStream stream of the PKCS#12 keystore
     * @param password password of the store. If `null`, an empty password is used.
     * @param alias alias under which the private key and certificate are stored inside the keystore.
     * If null then the first certificate is going to be used.
     * @param keyPassword password which will be used to decrypt the private key itself.
     * If `null`, no protection parameter is passed to the store.
     * @return a PrivateKeyEntry containing a certificate chain and the associated private key.
     * @throws IOException failed to read from inputStream.
     * @throws CertificateException requested alias does not exist in the keystore or has no private key attached.
     * @throws GeneralSecurityException on general security failure.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun loadPrivateKeyPairFromStream(inputStream: InputStream, password: String?, alias: String?, keyPassword: String?): PrivateKeyEntry {
        Preconditions2.checkNotNull(inputStream, "inputStream")
        var alias = alias
        val keyStore = KeyStore.getInstance("PKCS12")

        // A null password loads the store with an empty char array, not with null.
        keyStore.load(inputStream, if (password != null) password.toCharArray() else "".toCharArray())

        // we take the first alias if none was passed
        if (alias == null) {
            // Uses whichever alias the keystore enumerates first; a store with no aliases makes
            // nextElement() throw NoSuchElementException.
            alias = keyStore.aliases().nextElement()
        }

        // check if the alias exists in the keystore
        if (!keyStore.isKeyEntry(alias)) {
            // isKeyEntry is false for unknown aliases and for certificate-only entries, so both
            // are reported as a missing certificate.
            throw CertificateException("Certificate with alias $alias doesn't exist in passed keystore!")
        }

        // A null keyPassword passes no protection parameter; a null entry is reported the same way
        // as a missing alias.
        val entry = keyStore.getEntry(
                alias, if (keyPassword != null) KeyStore.PasswordProtection(keyPassword.toCharArray()) else null
        ) ?: throw CertificateException("Certificate with alias $alias doesn't exist in passed keystore!")
        // Key entries may also hold secret keys, which carry no certificate chain and are rejected
        // here.
        if (entry !is PrivateKeyEntry) {
            throw CertificateException("Key entry $alias does not have a private key attached!")
        }
        return entry
    }
    fun signDocument(
        context: Context,
        signerOptions: SignerOptions,
        type: DigitalSignatureType,
        customSigning: (suspend (ByteArray, String) -> ByteArray)? = null,
        onFailure: (Throwable) -> Unit,
        onSuccess: () -> Unit
    ) {
        val setup = SigningSetup()
        // Each call starts a new scope on the main dispatcher, and the result is reported only
        // through onFailure or onSuccess.
        CoroutineScope(Dispatchers.Main).launch(
            block = DigitalSignCoroutine(
                setup,
                context,
                signerOptions,
                onFailure,
                type,
                customSigning, onSuccess,
                null
            )
        )
    }
}

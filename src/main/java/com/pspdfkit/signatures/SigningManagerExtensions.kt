@file:JvmName("SigningManagerKt")

package com.pspdfkit.signatures

import java.security.KeyStore
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate

/**
 * Get the certificate chain for [KeyStore.PrivateKeyEntry].
 *
 * @return list of certificates.
 * @throws CertificateEncodingException if the certificates are not X.509 certificates.
 */
fun KeyStore.PrivateKeyEntry.getX509Certificates(): List<X509Certificate> {
    // Fall back to the single certificate when no chain is attached.
    val certs = this.certificateChain ?: arrayOf(this.certificate)
    // Order of the chain is kept; the first element that is not X.509 aborts the whole call with
    // CertificateEncodingException.
    val chain = certs.map {
        if (it !is X509Certificate) {
            throw CertificateEncodingException("The certificate inside the private key must be a X.509 certificate.")
        }
        it
    }
    return chain.toList()
}

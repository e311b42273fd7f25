/*
 * Signs a one-field PDF through SigningManager from end to end and checks the result with PDFBox
 * and BouncyCastle. Each test instance makes its own RSA key, a self-signed certificate and an RFC
 * 3161 timestamp authority served over HTTP on loopback, and @After stops that server.
 * formWithSignatureField writes the PDF, and keyStoreEntry wraps the key and certificate in
 * PKCS#12 form. sign then runs the signing call on the main looper until it reports and returns
 * the failure or null.
 */
package com.pspdfkit.signatures

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.forms.SignatureFormField
import com.sun.net.httpserver.HttpServer
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.ExtendedKeyUsage
import org.bouncycastle.asn1.x509.KeyPurposeId
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedData
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder
import org.bouncycastle.tsp.TSPAlgorithms
import org.bouncycastle.tsp.TimeStampRequest
import org.bouncycastle.tsp.TimeStampResponseGenerator
import org.bouncycastle.tsp.TimeStampToken
import org.bouncycastle.tsp.TimeStampTokenGenerator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SigningManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A fresh 2048-bit RSA pair per test instance. It also signs the certificate built below,
     * which is valid from a minute ago to an hour ahead, so signing now falls inside its window.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    // One certificate serves the signer and the local timestamp authority, which needs the time-stamping key purpose.
    private val certificate = JcaX509CertificateConverter().getCertificate(
        JcaX509v3CertificateBuilder(X500Name("CN=Pilot"), BigInteger.ONE, Date(System.currentTimeMillis() - 60_000),
            Date(System.currentTimeMillis() + 3_600_000), X500Name("CN=Pilot"), keys.public)
            .addExtension(Extension.extendedKeyUsage, true, ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping))
            .build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private)))
    /**
     * Port 0 lets the OS pick a free port, which sign reads back. The server starts as the
     * instance is built, before any test runs.
     */
    private val timestampServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/tsa") { exchange ->
            val request = TimeStampRequest(exchange.requestBody.readBytes())
            // Every request is answered with a token signed by the same key and certificate. The
            // generator uses the SHA-1 digest calculator to identify the signer certificate.
            val tokens = TimeStampTokenGenerator(
                JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", keys.private, certificate),
                JcaDigestCalculatorProviderBuilder().build().get(org.bouncycastle.asn1.x509.AlgorithmIdentifier(org.bouncycastle.asn1.oiw.OIWObjectIdentifiers.idSHA1)),
                ASN1ObjectIdentifier("1.2.3.4"))
            // Any algorithm in the allowed set is accepted, and the token gets serial number 10
            // and the current time.
            val response = TimeStampResponseGenerator(tokens, TSPAlgorithms.ALLOWED).generate(request, BigInteger.TEN, Date()).encoded
            // The exact length is sent up front, and closing the body ends the exchange.
            exchange.sendResponseHeaders(200, response.size.toLong())
            exchange.responseBody.use { it.write(response) }
        }
        start()
    }

    @After
    fun stopServer() = timestampServer.stop(0)

    private fun keyStoreEntry(): KeyStore.PrivateKeyEntry {
        // An empty in-memory PKCS#12 store that holds the key under one alias with a
        // one-certificate chain.
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        store.setKeyEntry("pilot", keys.private, "secret".toCharArray(), arrayOf(certificate))
        // Serialized to bytes and read back through SigningManager's stream loader.
        val bytes = ByteArrayOutputStream().also { store.store(it, "secret".toCharArray()) }.toByteArray()
        return SigningManager.loadPrivateKeyPairFromStream(ByteArrayInputStream(bytes), "secret", null, "secret")
    }

    private fun formWithSignatureField(): File {
        val file = File(context.cacheDir, "form.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle.A4)
            pdf.addPage(page)
            val form = PDAcroForm(pdf)
            pdf.documentCatalog.acroForm = form
            val field = PDSignatureField(form).apply { partialName = "Signature1" }
            // The widget sits at x 50, y 50 and is 200 wide and 60 high. It is added to the page's
            // annotations and the field to the form's fields, so both the page and the form
            // reference it.
            val widget = field.widgets[0].apply { rectangle = PDRectangle(50f, 50f, 200f, 60f); this.page = page }
            page.annotations.add(widget)
            form.fields.add(field)
            pdf.save(file)
        }
        return file
    }

    /** Runs the signing coroutine (main dispatcher) until it reports. */
    private fun sign(fieldName: String, file: File): Throwable? {
        var result: Throwable? = null
        var finished = false
        // Timestamps go to the local authority at the port the server was given.
        val metadata = DigitalSignatureMetadata("Pilot", "Checked", "Hangar",
            TimestampData("http://127.0.0.1:${timestampServer.address.port}/tsa", null, null))
        // Completion comes through callbacks: a failure stores its Throwable, success leaves null,
        // and both set finished.
        SigningManager.signDocument(context, SignerOptions(SignatureFormField(fieldName), Uri.fromFile(file), keyStoreEntry(), emptyList(), metadata),
            DigitalSignatureType.CADES, onFailure = { result = it; finished = true }, onSuccess = { finished = true })
        // Up to 400 rounds, about 10 s, of idling the main looper with 25 ms real-time sleeps
        // between them. Once finished, the remaining rounds do nothing.
        repeat(400) {
            if (!finished) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        }
        assertTrue(finished)
        return result
    }

    @Test
    fun signingEmbedsAVerifiableTimestampedSignatureInTheField() {
        val file = formWithSignatureField()
        assertNull(sign("Signature1", file))
        val bytes = file.readBytes()
        Loader.loadPDF(bytes).use { pdf ->
            val signature = pdf.signatureDictionaries.single()
            assertEquals("Pilot", signature.name)
            // The signed content is the file's bytes over the signature's byte range, and the
            // contents hold the CMS data.
            val cms = CMSSignedData(CMSProcessableByteArray(signature.getSignedContent(bytes)), signature.getContents(bytes))
            val signer = cms.signerInfos.signers.single()
            assertTrue(signer.verify(JcaSimpleSignerInfoVerifierBuilder().build(certificate)))
            // The timestamp is an unsigned attribute of the signer. Since the local authority
            // signed it, its token has to verify with the same certificate.
            val token = signer.unsignedAttributes[PKCSObjectIdentifiers.id_aa_signatureTimeStampToken].attrValues.getObjectAt(0)
            assertTrue(TimeStampToken(org.bouncycastle.asn1.cms.ContentInfo.getInstance(token)).isSignatureValid(
                JcaSimpleSignerInfoVerifierBuilder().build(certificate)))
        }
    }

    @Test
    fun aFieldTheDocumentLacksFailsWithoutTouchingTheFile() {
        val file = formWithSignatureField()
        // A snapshot taken to show that the failed attempt leaves the file unchanged byte for
        // byte.
        val before = file.readBytes()
        assertEquals("The document has no signature field named Nope.", sign("Nope", file)!!.message)
        assertTrue(before.contentEquals(file.readBytes()))
    }
}

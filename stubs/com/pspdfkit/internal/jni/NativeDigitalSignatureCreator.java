// Stand-in for the PDF SDK's native core: signs a document's signature field in three steps with Apache
// PDFBox. prepareSignature puts a signature dictionary into the field and lays out the incremental save;
// getDataToSign hands out the CMS signed attributes (content type, signing time, the digest of the signed
// byte ranges, the signer's certificate) for the signer to sign; finishSignature embeds the PKCS#7
// signature (see NativePKCS7Creator) and writes the document.
package com.pspdfkit.internal.jni;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.ExternalSigningSupport;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class NativeDigitalSignatureCreator {
    private final ArrayList<NativeX509Certificate> certificates;
    private final NativeSignatureMetadata metadata;
    private PDDocument document;
    private String fieldName;
    private ExternalSigningSupport signing;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    private NativeDigitalSignatureCreator(ArrayList<NativeX509Certificate> certificates, NativeSignatureMetadata metadata) {
        this.certificates = certificates;
        this.metadata = metadata;
    }

    public static NativeDigitalSignatureResult<NativeDigitalSignatureCreator> create(ArrayList<NativeX509Certificate> certificates, NativeSignatureMetadata metadata) {
        if (certificates.isEmpty()) return NativeDigitalSignatureResult.failure("A signer certificate is needed.");
        return NativeDigitalSignatureResult.success(new NativeDigitalSignatureCreator(certificates, metadata));
    }

    public NativeDigitalSignatureResult<Boolean> prepareSignature(NativeFormField formField, NativeDataProvider dataProvider) {
        try {
            document = Loader.loadPDF(dataProvider.read());
            PDAcroForm form = document.getDocumentCatalog().getAcroForm();
            PDField field = form == null ? null : form.getField(formField.getName());
            if (!(field instanceof PDSignatureField)) {
                return NativeDigitalSignatureResult.failure("The document has no signature field named " + formField.getName() + ".");
            }
            if (((PDSignatureField) field).getSignature() != null) {
                return NativeDigitalSignatureResult.failure("The signature field " + formField.getName() + " is already signed.");
            }
            PDSignature signature = new PDSignature();
            signature.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
            signature.setSubFilter(metadata.type == NativeSignatureType.CADES ? PDSignature.SUBFILTER_ETSI_CADES_DETACHED : PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED);
            signature.setName(metadata.signerName);
            signature.setReason(metadata.reason);
            signature.setLocation(metadata.location);
            signature.setSignDate(Calendar.getInstance());
            // The field carries the dictionary, so PDFBox signs this field instead of adding one.
            field.getCOSObject().setItem(COSName.V, signature);
            document.addSignature(signature);
            signing = document.saveIncrementalForExternalSigning(output);
            fieldName = formField.getName();
            return NativeDigitalSignatureResult.success(true);
        } catch (IOException e) {
            return NativeDigitalSignatureResult.failure(e.getMessage());
        }
    }

    public NativeDigitalSignatureResult<NativeDataToSign> getDataToSign(String formFieldName, NativeDataProvider dataProvider) {
        if (signing == null || !formFieldName.equals(fieldName)) return NativeDigitalSignatureResult.failure("The signature for " + formFieldName + " is not prepared.");
        try (InputStream content = signing.getContent()) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = content.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            MessageDigest certificateDigest = MessageDigest.getInstance("SHA-256");
            ESSCertIDv2 certId = new ESSCertIDv2(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), certificateDigest.digest(certificates.get(0).getEncoded()));
            ASN1EncodableVector attributes = new ASN1EncodableVector();
            attributes.add(new Attribute(CMSAttributes.contentType, new DERSet(PKCSObjectIdentifiers.data)));
            attributes.add(new Attribute(CMSAttributes.signingTime, new DERSet(new Time(new Date()))));
            attributes.add(new Attribute(CMSAttributes.messageDigest, new DERSet(new DEROctetString(digest.digest()))));
            attributes.add(new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2, new DERSet(new SigningCertificateV2(new ESSCertIDv2[]{certId}))));
            byte[] signedAttributes = new DERSet(attributes).getEncoded(ASN1Encoding.DER);
            return NativeDigitalSignatureResult.success(new NativeDataToSign(signedAttributes, new NativeSignerOptions(NativeHashAlgorithm.SHA256)));
        } catch (Exception e) {
            return NativeDigitalSignatureResult.failure(e.getMessage());
        }
    }

    public NativeDigitalSignatureResult<Boolean> finishSignature(String formFieldName, byte[] pkcs7, NativeDataProvider dataProvider) {
        if (signing == null || !formFieldName.equals(fieldName)) return NativeDigitalSignatureResult.failure("The signature for " + formFieldName + " is not prepared.");
        try (PDDocument ignored = document) {
            signing.setSignature(pkcs7);
            dataProvider.write(output.toByteArray());
            return NativeDigitalSignatureResult.success(true);
        } catch (IOException e) {
            return NativeDigitalSignatureResult.failure(e.getMessage());
        } finally {
            signing = null;
        }
    }
}

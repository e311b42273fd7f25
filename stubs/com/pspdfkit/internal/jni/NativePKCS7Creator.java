// Stand-in for the PDF SDK's native core: builds the detached CMS (PKCS#7) SignedData a PDF signature
// holds, with BouncyCastle's ASN.1 classes: the signed attributes that were signed, the signer's
// signature over them, the certificate chain and, if one was got, the timestamp token as an unsigned
// attribute.
package com.pspdfkit.internal.jni;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

import java.util.ArrayList;

public final class NativePKCS7Creator {
    private NativePKCS7Creator() {
    }

    public static NativeDigitalSignatureBinaryResult createSignature(NativeSignatureType type, byte[] signature, byte[] dataToSign,
            ArrayList<NativeX509Certificate> certificates, byte[] timestampToken, NativeHashAlgorithm hashAlgorithm) {
        try {
            if (signature == null || certificates.isEmpty()) {
                return new NativeDigitalSignatureBinaryResult(null, "A signature and the signer's certificate are needed.");
            }
            Certificate signer = Certificate.getInstance(certificates.get(0).getEncoded());
            AlgorithmIdentifier digestAlgorithm = new DefaultDigestAlgorithmIdentifierFinder().find(digestName(hashAlgorithm));
            boolean ec = X9ObjectIdentifiers.id_ecPublicKey.equals(signer.getSubjectPublicKeyInfo().getAlgorithm().getAlgorithm());
            AlgorithmIdentifier signatureAlgorithm = ec
                    ? new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
                    : new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE);
            ASN1Set unsigned = timestampToken == null ? null
                    : new DERSet(new Attribute(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken, new DERSet(ASN1Primitive.fromByteArray(timestampToken))));
            SignerInfo signerInfo = new SignerInfo(new SignerIdentifier(new IssuerAndSerialNumber(signer.getIssuer(), signer.getSerialNumber().getValue())),
                    digestAlgorithm, ASN1Set.getInstance(dataToSign), signatureAlgorithm, new DEROctetString(signature), unsigned);
            ASN1EncodableVector chain = new ASN1EncodableVector();
            for (NativeX509Certificate certificate : certificates) chain.add(Certificate.getInstance(certificate.getEncoded()));
            SignedData signedData = new SignedData(new DERSet(digestAlgorithm), new ContentInfo(PKCSObjectIdentifiers.data, null),
                    new DERSet(chain), null, new DERSet(signerInfo));
            return new NativeDigitalSignatureBinaryResult(new ContentInfo(PKCSObjectIdentifiers.signedData, signedData).getEncoded(ASN1Encoding.DER), null);
        } catch (Exception e) {
            return new NativeDigitalSignatureBinaryResult(null, e.getMessage());
        }
    }

    private static String digestName(NativeHashAlgorithm hashAlgorithm) {
        switch (hashAlgorithm) {
            case MD5: return "MD5";
            case SHA160: return "SHA-1";
            case SHA224: return "SHA-224";
            case SHA384: return "SHA-384";
            case SHA512: return "SHA-512";
            default: return "SHA-256";
        }
    }
}

// Stand-in for the PDF SDK's native core: RFC 3161 timestamping with BouncyCastle. A request over the
// SHA-256 digest of the signed data is handed out as JSON (id, Base64 request, server address, content
// type) for the caller to send; the server's answer comes back as JSON (id, HTTP status, Base64
// response), is checked against the request and yields the timestamp token.
package com.pspdfkit.internal.jni;

import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeTimestamper {
    private static final Map<String, TimeStampRequest> pendingRequests = new ConcurrentHashMap<>();

    private NativeTimestamper() {
    }

    public static String generateTimestampRequest(NativeTimestampAuthorityInfo authority, byte[] data, boolean requestCertificates) {
        try {
            TimeStampRequestGenerator generator = new TimeStampRequestGenerator();
            generator.setCertReq(requestCertificates);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            TimeStampRequest request = generator.generate(TSPAlgorithms.SHA256, digest, new BigInteger(64, new SecureRandom()));
            String id = UUID.randomUUID().toString();
            pendingRequests.put(id, request);
            return new JSONObject()
                    .put("id", id)
                    .put("tsq", Base64.getEncoder().encodeToString(request.getEncoded()))
                    .put("timestampServerUrl", authority.url)
                    .put("contentType", "application/timestamp-query")
                    .toString();
        } catch (Exception e) {
            throw new IllegalStateException("Can't create a timestamp request.", e);
        }
    }

    public static NativeDigitalSignatureBinaryResult deserializeTimestampToken(String responseJson) {
        try {
            JSONObject response = new JSONObject(responseJson);
            TimeStampRequest request = pendingRequests.remove(response.getString("id"));
            if (request == null) return new NativeDigitalSignatureBinaryResult(null, "No timestamp request has this id.");
            int statusCode = response.getInt("statusCode");
            if (statusCode != 200) return new NativeDigitalSignatureBinaryResult(null, "The timestamp server answered HTTP " + statusCode + ".");
            TimeStampResponse timeStampResponse = new TimeStampResponse(Base64.getMimeDecoder().decode(response.getString("tsr")));
            timeStampResponse.validate(request);
            if (timeStampResponse.getTimeStampToken() == null) {
                return new NativeDigitalSignatureBinaryResult(null, "The timestamp server refused: " + timeStampResponse.getStatusString());
            }
            return new NativeDigitalSignatureBinaryResult(timeStampResponse.getTimeStampToken().getEncoded(), null);
        } catch (Exception e) {
            return new NativeDigitalSignatureBinaryResult(null, e.getMessage());
        }
    }
}

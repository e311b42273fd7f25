package instant.download;

import android.util.Base64;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A request for one Instant document, made from the JWT that authorizes it: the token itself and the user and
 * document it names (its "user_id" and "document_id" claims).
 */
public final class DownloadRequest {
    @NonNull public final String token;
    @NonNull private final String userId;
    @NonNull private final String documentId;

    private DownloadRequest(@NonNull String token, @NonNull String userId, @NonNull String documentId) {
        this.token = token;
        this.userId = userId;
        this.documentId = documentId;
    }

    /** Reads the JWT's claims; a token that is no JWT or names no document is refused. */
    @NonNull
    public static DownloadRequest fromJwt(@NonNull String jwt) {
        final String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Not a JWT: expected header, claims and signature.");
        }
        try {
            final JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
            return new DownloadRequest(jwt, claims.optString("user_id", ""), claims.getString("document_id"));
        } catch (JSONException | IllegalArgumentException e) {
            throw new IllegalArgumentException("The JWT's claims name no document.", e);
        }
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getDocumentId() {
        return documentId;
    }
}

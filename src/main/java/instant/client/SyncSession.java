/*
 * Parcelable value holding a server URL and a JWT, with the user and document ids parsed from the
 * token at construction. Equality and hashing use only the stored URL and the token, since the ids
 * come from the token. Only the URL and the token are parceled, and the Parcel constructor
 * re-parses the ids.
 */
package instant.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import instant.download.DownloadRequest;

import instant.download.UrlNormalizer;

import app.annotation.layout.Preconditions;

public final class SyncSession implements Parcelable {

    @NonNull
    public final String serverUrl;
    @NonNull
    public final String userId;
    @NonNull
    public final String docId;
    @NonNull
    public final String jwt;

    public SyncSession(@NonNull String serverUrl, @NonNull String jwt) {
        Preconditions.checkNotNull(serverUrl, "serverUrl");
        Preconditions.checkNotNull(jwt, "jwt");

        final DownloadRequest request = DownloadRequest.fromJwt(jwt);

        // The URL is normalized before it is stored, so URLs that normalize to the same string
        // give equal sessions.
        this.serverUrl = UrlNormalizer.normalize(serverUrl);
        userId = request.getUserId();
        docId = request.getDocumentId();
        this.jwt = jwt;
    }

    @Override
    public boolean equals(final Object so) {
        if (this == so) {
            return true;
        }

        if (!(so instanceof SyncSession)) {
            return false;
        }

        final SyncSession other = (SyncSession) so;
        return serverUrl.equals(other.serverUrl) && jwt.equals(other.jwt);

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal sessions always share a hash.
        return serverUrl.hashCode() * 31 + jwt.hashCode();
    }

    public static final Creator<SyncSession> CREATOR = new SyncSessionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverUrl);
        dest.writeString(jwt);
    }

    public SyncSession(Parcel in) {
        // Reads in the order writeToParcel writes: URL, then token. The URL was already normalized
        // when it was written, so it is not normalized again.
        serverUrl = in.readString();
        jwt = in.readString();

        final DownloadRequest request = DownloadRequest.fromJwt(jwt);
        this.userId = request.getUserId();
        this.docId = request.getDocumentId();
    }

}

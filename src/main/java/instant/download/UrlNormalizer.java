package instant.download;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Server URLs in one form, so that two sessions with the same server compare equal: no surrounding blanks, scheme
 * and host in lower case, and a trailing slash.
 */
public final class UrlNormalizer {
    private UrlNormalizer() {}

    @NonNull
    public static String normalize(@NonNull String url) {
        String result = url.trim();
        final int schemeEnd = result.indexOf("://");
        if (schemeEnd > 0) {
            final int hostEnd = result.indexOf('/', schemeEnd + 3);
            final int end = hostEnd < 0 ? result.length() : hostEnd;
            result = result.substring(0, end).toLowerCase(Locale.ROOT) + result.substring(end);
        }
        return result.endsWith("/") ? result : result + "/";
    }
}

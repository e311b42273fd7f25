package app.annotation.layout;

import android.content.Context;

import java.io.File;
import java.util.Map;

/**
 * Provides named directories together with the authority under which they are shared.
 */
public interface DirectoryProvider {
    /**
     * Return a map of directory names to directories.
     *
     * @param context Application context.
     * @return Map of names to directories.
     */
    Map<String, File> getDirectories(Context context);

    /**
     * Return the authority under which the directories are shared.
     *
     * @param context Application context.
     * @return Authority for the shared directories.
     */
    String getAuthority(Context context);
}

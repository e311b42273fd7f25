/*
 * Stateless OperationResult variant: all its instances compare equal to each other, share one
 * fixed hash code and print as their class name, with a shared INSTANCE available for reuse.
 */
package app.annotation.layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FileCreationFailed extends OperationResult {
    public static final FileCreationFailed INSTANCE = new FileCreationFailed();

    public FileCreationFailed() {
        super(0);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof FileCreationFailed;
        }
    }

    public int hashCode() {
        return -432069555;
    }

    @NonNull
    public String toString() {
        return "FileCreationFailed";
    }
}

/*
 * Pairs a FragmentManager with a fragment tag. Both are fixed at construction and read as public
 * fields.
 */
package fragmentstate;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * Convenience wrapper for FragmentManager and Tag association.
 */
public final class FragmentTag {

    public final FragmentManager fragmentManager;
    public final String tag;

    public FragmentTag(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }
}

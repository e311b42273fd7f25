/*
 * Holds two raw-typed listener collections, a set and a list, with no behavior.
 */
package app.annotation.layout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerRegistry {
    public final HashSet listenerSet = new HashSet();
    @NonNull
    public final ArrayList listenerList = new ArrayList();

}

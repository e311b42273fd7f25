package document;

import java.util.LinkedHashMap;
import java.util.Map;

// Keeps at most five entries, dropping the eldest one.
public final class LruCache2 extends LinkedHashMap {
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // The default constructor keeps insertion order, so a sixth put evicts the first key
        // inserted; reads do not refresh entries.
        return size() > 5;
    }
}

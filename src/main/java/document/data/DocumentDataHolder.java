/*
 * Pairs a native document data store with one native data object so both can be passed around as a
 * single immutable value.
 */
package document.data;

import com.pspdfkit.internal.jni.NativeDocumentData;
import com.pspdfkit.internal.jni.NativeDocumentDataStore;

public final class DocumentDataHolder {
    public final NativeDocumentDataStore store;
    public final NativeDocumentData data;

    public DocumentDataHolder(NativeDocumentDataStore store, NativeDocumentData data) {
        this.store = store;
        this.data = data;
    }
}

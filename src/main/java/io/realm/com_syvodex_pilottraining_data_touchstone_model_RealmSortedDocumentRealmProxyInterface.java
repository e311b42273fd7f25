/*
 * Declares get and set accessors for a sorted document entry: a uuid, a long sort order, the
 * linked document and a required flag.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmDocument;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public long realmGet$sortOrder();
    public void realmSet$sortOrder(long value);
    /**
     * Returns the linked RealmDocument object.
     */
    public RealmDocument realmGet$trainingDocument();
    public void realmSet$trainingDocument(RealmDocument value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
}

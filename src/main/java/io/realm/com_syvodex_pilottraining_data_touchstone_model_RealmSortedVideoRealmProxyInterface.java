/*
 * Declares accessor pairs for a sorted video entry's uuid, long sort order, linked video and
 * required flag.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmVideo;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public long realmGet$sortOrder();
    public void realmSet$sortOrder(long value);
    /**
     * Returns the linked RealmVideo object.
     */
    public RealmVideo realmGet$video();
    public void realmSet$video(RealmVideo value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
}

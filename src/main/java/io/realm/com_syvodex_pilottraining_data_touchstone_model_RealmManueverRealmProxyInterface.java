/*
 * Declares Realm's getter and setter pairs for RealmManuever: string uuid, title and content, a
 * long displayOrder, and a single RealmVideoDetail link.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public long realmGet$displayOrder();
    public void realmSet$displayOrder(long value);
    /**
     * A to-one link; null when no video detail is attached.
     */
    public RealmVideoDetail realmGet$videoDetail();
    public void realmSet$videoDetail(RealmVideoDetail value);
}

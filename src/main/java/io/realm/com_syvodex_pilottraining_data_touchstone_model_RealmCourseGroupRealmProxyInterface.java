/*
 * Declares Realm's accessors for RealmCourseGroup's name, groupDescription and thumbnailUrl
 * strings, plus its courses.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmCourse;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$groupDescription();
    public void realmSet$groupDescription(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    /**
     * Getter only: a RealmResults is read from a query, so there is nothing to set.
     */
    public RealmResults<RealmCourse> realmGet$courses();
}

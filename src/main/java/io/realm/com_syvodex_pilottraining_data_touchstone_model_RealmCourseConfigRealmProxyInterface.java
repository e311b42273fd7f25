/*
 * Declares Realm's getter and setter pairs for RealmCourseConfig's courseId and
 * _resourceItemsArray, both stored as strings.
 */
package io.realm;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxyInterface {
    public String realmGet$courseId();
    public void realmSet$courseId(String value);
    public String realmGet$_resourceItemsArray();
    public void realmSet$_resourceItemsArray(String value);
}

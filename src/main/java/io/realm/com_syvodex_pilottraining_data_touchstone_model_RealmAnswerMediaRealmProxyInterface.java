/*
 * Declares Realm's getter and setter pairs for the RealmAnswerMedia model, covering its four
 * string fields: id, url, title and type.
 */
package io.realm;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}

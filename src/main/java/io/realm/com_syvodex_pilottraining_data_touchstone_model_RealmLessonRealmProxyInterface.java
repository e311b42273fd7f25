/*
 * Declares Realm's getter and setter pairs for RealmLesson, whose seven fields are all strings:
 * id, name, subtitle, thumbnailUrl, fileName, folder and url.
 */
package io.realm;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$folder();
    public void realmSet$folder(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}

/*
 * Declares Realm's getter and setter pairs for RealmMedia's six string fields: id, pdfPage, url,
 * courseId, code and resourceType.
 */
package io.realm;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Held as a String, unlike RealmDocument's int page fields.
     */
    public String realmGet$pdfPage();
    public void realmSet$pdfPage(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$courseId();
    public void realmSet$courseId(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$resourceType();
    public void realmSet$resourceType(String value);
}

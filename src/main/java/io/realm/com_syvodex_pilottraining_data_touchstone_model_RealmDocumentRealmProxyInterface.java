/*
 * Declares Realm's getter and setter pairs for RealmDocument: string id, subtitle, title, url and
 * thumbnailUrl, and int firstPage and lastPage.
 */
package io.realm;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    /**
     * Primitive ints, so neither page bound can be null.
     */
    public int realmGet$firstPage();
    public void realmSet$firstPage(int value);
    public int realmGet$lastPage();
    public void realmSet$lastPage(int value);
}

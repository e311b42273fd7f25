/*
 * Declares a get and set accessor pair for each stored field of a reference entry, covering its
 * order, identifiers, display text, links and demo lock flag.
 */
package io.realm;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxyInterface {
    /**
     * Display order is a long, while the id below is an int.
     */
    public long realmGet$displayOrder();
    public void realmSet$displayOrder(long value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$libraryCode();
    public void realmSet$libraryCode(String value);
    /**
     * demoLocked is a plain boolean, so it has no null state.
     */
    public boolean realmGet$demoLocked();
    public void realmSet$demoLocked(boolean value);
}

/*
 * Declares Realm's getter and setter pairs for RealmCategoryGroup: string name and uuid, an int
 * percent, and a RealmList of RealmQuizCategory links named associatedCategories.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$percent();
    public void realmSet$percent(int value);
    public RealmList<RealmQuizCategory> realmGet$associatedCategories();
    public void realmSet$associatedCategories(RealmList<RealmQuizCategory> value);
}

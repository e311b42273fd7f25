/*
 * Declares Realm's getter and setter pairs for RealmQuizCategory: string title, uuid and group,
 * plus a RealmList of RealmQuizQuestion named associatedQuestions.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    /**
     * A plain string, not a link to a RealmCategoryGroup object.
     */
    public String realmGet$group();
    public void realmSet$group(String value);
    public RealmList<RealmQuizQuestion> realmGet$associatedQuestions();
    public void realmSet$associatedQuestions(RealmList<RealmQuizQuestion> value);
}

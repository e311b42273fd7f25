/*
 * Declares a get and set accessor pair for each stored quiz field: id, name and questions.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Returns questions as an ordered Realm list.
     */
    public RealmList<RealmQuizQuestion> realmGet$questions();
    public void realmSet$questions(RealmList<RealmQuizQuestion> value);
}

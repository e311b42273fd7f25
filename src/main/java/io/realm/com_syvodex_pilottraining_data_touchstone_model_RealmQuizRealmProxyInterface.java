/*
 * Declares Realm's getter and setter pairs for RealmQuiz: string name and uuid, and a RealmList of
 * RealmQuizQuestion under questions.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public RealmList<RealmQuizQuestion> realmGet$questions();
    public void realmSet$questions(RealmList<RealmQuizQuestion> value);
}

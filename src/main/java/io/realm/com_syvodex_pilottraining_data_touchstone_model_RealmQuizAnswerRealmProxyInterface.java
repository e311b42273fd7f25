/*
 * Declares Realm's getter and setter pairs for RealmQuizAnswer: string text, explanation,
 * reference and uuid, a boolean isCorrect, and a RealmList of RealmAnswerMedia under medias.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$explanation();
    public void realmSet$explanation(String value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    /**
     * A question also links its correctAnswer directly, alongside this per-answer flag.
     */
    public boolean realmGet$isCorrect();
    public void realmSet$isCorrect(boolean value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public RealmList<RealmAnswerMedia> realmGet$medias();
    public void realmSet$medias(RealmList<RealmAnswerMedia> value);
}

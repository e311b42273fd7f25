/*
 * Declares Realm's getter and setter pairs for RealmQuizQuestion: string uuid, cleanerTable, text
 * and lengthyExplanation, long id and faaId, RealmLists of answers and media, and a single
 * correctAnswer link.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmMedia;
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$cleanerTable();
    public void realmSet$cleanerTable(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * Primitive longs beside the string uuid, so a question carries three identifiers of two
     * types, and the longs cannot be null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$faaId();
    public void realmSet$faaId(long value);
    public RealmList<RealmQuizAnswer> realmGet$answers();
    public void realmSet$answers(RealmList<RealmQuizAnswer> value);
    public RealmList<RealmMedia> realmGet$media();
    public void realmSet$media(RealmList<RealmMedia> value);
    /**
     * A to-one link kept apart from the answers list; nothing in these accessors ties it to an
     * entry of that list.
     */
    public RealmQuizAnswer realmGet$correctAnswer();
    public void realmSet$correctAnswer(RealmQuizAnswer value);
    public String realmGet$lengthyExplanation();
    public void realmSet$lengthyExplanation(String value);
}

/*
 * Declares the accessor pairs through which Realm reads and writes a video record's persisted
 * fields: its uuid, its video detail, and two lists, the review quizzes and the related documents.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmDocument;
import com.syvodex.pilottraining.data.touchstone.model.RealmQuiz;
import com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public RealmVideoDetail realmGet$videoDetail();
    public void realmSet$videoDetail(RealmVideoDetail value);
    public RealmList<RealmQuiz> realmGet$reviewQuizzes();
    public void realmSet$reviewQuizzes(RealmList<RealmQuiz> value);
    public RealmList<RealmDocument> realmGet$relatedContent();
    public void realmSet$relatedContent(RealmList<RealmDocument> value);
}

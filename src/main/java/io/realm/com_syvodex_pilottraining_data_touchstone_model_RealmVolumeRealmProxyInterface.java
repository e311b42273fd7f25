/*
 * Declares the accessor pairs through which Realm reads and writes a volume record's persisted
 * fields, each field with one realmGet$ getter and one realmSet$ setter of the same type.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument;
import com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson;
import com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo;
import com.syvodex.pilottraining.data.touchstone.model.RealmVideo;
import com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup;
import com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz;

/**
 * Five plain string fields come first: the uuid, the section id, the thumbnail URL, the
 * description and the about text.
 */
public interface com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$sectionId();
    public void realmSet$sectionId(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$volumeDescription();
    public void realmSet$volumeDescription(String value);
    public String realmGet$about();
    public void realmSet$about(String value);
    /**
     * Five to-many links follow, each typed as a RealmList of its model class; videos are held
     * both as plain videos and as sorted video entries.
     */
    public RealmList<RealmVideo> realmGet$videos();
    public void realmSet$videos(RealmList<RealmVideo> value);
    public RealmList<RealmSortedVideo> realmGet$sortedVideos();
    public void realmSet$sortedVideos(RealmList<RealmSortedVideo> value);
    public RealmList<RealmSortedDocument> realmGet$trainingDocuments();
    public void realmSet$trainingDocuments(RealmList<RealmSortedDocument> value);
    public RealmList<RealmVolumeQuiz> realmGet$quizzes();
    public void realmSet$quizzes(RealmList<RealmVolumeQuiz> value);
    public RealmList<RealmSortedLesson> realmGet$interactiveLessons();
    public void realmSet$interactiveLessons(RealmList<RealmSortedLesson> value);
    /**
     * The single to-one link points the volume at its volume group.
     */
    public RealmVolumeGroup realmGet$volumeGroup();
    public void realmSet$volumeGroup(RealmVolumeGroup value);
}

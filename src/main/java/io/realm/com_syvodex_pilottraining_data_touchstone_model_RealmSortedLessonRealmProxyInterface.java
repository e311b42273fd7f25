/*
 * Declares accessor pairs for a sorted lesson entry's uuid, sort order, linked lesson and required
 * flag.
 */
package io.realm;

import com.syvodex.pilottraining.data.touchstone.model.RealmLesson;

public interface com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    /**
     * Sort order is an int here, a long in the document and video entries.
     */
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public RealmLesson realmGet$interactiveLesson();
    public void realmSet$interactiveLesson(RealmLesson value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
}

/*
 * Connects 26 model classes to their proxy classes so that schema setup, object creation, copying,
 * inserting, JSON parsing and detaching each reach the right proxy. Most methods follow one
 * pattern. They find the model class, either from an argument or from an object via getSuperclass
 * when it is a proxy, and compare it by exact equality with the 26 class literals in a fixed
 * order. Then they call the matching proxy's static method or constructor. Outside
 * hasPrimaryKeyImpl, a class with no match ends in the exception from
 * getMissingProxyClassException, so the class set, the schema map, the name lookups and every
 * dispatch chain must name the same 26 classes. The only shared state is the unmodifiable class
 * set; newInstance also fills and clears BaseRealm's object context around each construction.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module and built on RealmProxyMediator, from which checkClass, checkClassName
 * and the two exception builders called below are inherited. No proxy is found by reflection or
 * naming at run time: every model class is written out as a literal in each method. Adding or
 * removing a model therefore means touching the class set, the schema map, both name lookups, the
 * primary key test and every dispatch chain together, or the missing entry surfaces as a
 * missing-proxy exception for that one class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 26 model classes this mediator serves. It is filled once in the static block below
     * and returned as is by getModelClasses. Because every caller gets this same instance, it is
     * published only as an unmodifiable view: no caller can add or drop a class and so make the
     * reported set disagree with the dispatch chains, where an unlisted class always ends in the
     * missing-proxy exception.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 26 matches the number of add calls that follow. A HashSet keeps
        // no order, so the order of the lines below is not the order in which getModelClasses
        // iterates. The writable set lives only in this local variable until it is wrapped.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(26);
        // Each add registers one model by its class literal. A repeated add would be silently
        // absorbed by the set, so the mistake to look for when editing this list is a class left
        // out, which would leave that model out of getModelClasses while the chains below still
        // accept it.
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class);
        // The model name is spelled RealmManuever here, and the same spelling appears in the
        // string tables of getSimpleClassNameImpl and getClazzImpl. Those tables compare exact
        // strings, so any change to the spelling has to be made in both places at once, or the
        // name round trip for this model breaks.
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class);
        modelClasses.add(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class);
        // Only the unmodifiable wrapper is stored. The local modelClasses reference goes out of
        // scope when the static block ends, so no code keeps a writable handle to the set
        // afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema this mediator expects, one entry per model class. Each value is produced
     * by a static getExpectedObjectSchemaInfo on that model's proxy. A new HashMap is created on
     * every call, so the caller owns the result and may change it without affecting later calls.
     * This is unlike getModelClasses, which always hands back the same shared set. The key set
     * equals MODEL_CLASSES, 26 entries.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Presized for the 26 puts below. The proxy values are computed on each call rather than
        // cached in a field, so every call repeats the 26 static lookups.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(26);
        // Key and value must name the same model. If a class were paired with another model's
        // proxy schema, that class would be described with the wrong fields, and nothing in this
        // method would detect it.
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class, io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned mutable and unshared. Its entries follow the same 26 classes as
        // MODEL_CLASSES, so a model missing from this method would be absent from the expected
        // schema while still being accepted by the dispatch chains.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model, built by the matching proxy's static createColumnInfo
     * from the given schema info. The inherited checkClass runs before any comparison. After it,
     * clazz must equal one of the 26 literals exactly. A subclass of a model, including a proxy
     * class, passes none of the tests and reaches the missing-proxy exception at the end, because
     * no isAssignableFrom test is used here.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Class objects compare by identity, so the order of these tests never changes which
        // branch runs. The order only decides how many comparisons happen before a match: one for
        // RealmVolumeQuiz, up to 26 for RealmAnswerMedia.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.createColumnInfo(schemaInfo);
        }
        // schemaInfo is passed to each proxy untouched. This method never reads it, so any
        // mismatch between the stored schema and a model's fields is detected, if at all, inside
        // the proxy rather than here.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        // This is the last of the 26 tests. A class that gets past it is either not one of the
        // models or a subclass of one, such as a proxy class, since exact equality is the only
        // test applied.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.createColumnInfo(schemaInfo);
        }
        // This line is reached only when clazz equals none of the 26 models.
        // getMissingProxyClassException builds the exception and this line throws it, so the
        // method never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to the short name stored for it, which here is always the class's simple
     * name without a package; for example, RealmLesson.class gives "RealmLesson". getClazzImpl
     * does the reverse mapping, so the two tables must stay exact inverses: every string returned
     * here must be accepted there and lead back to the same class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Only exact class matches count. A proxy subclass of RealmVolumeQuiz does not equal
        // RealmVolumeQuiz.class, so it would skip this branch and every other branch, and it would
        // reach the exception.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            return "RealmVolumeQuiz";
        }
        // The returned names carry no package. They remain unambiguous only because no two of the
        // 26 models share a simple name; two models with the same simple name in different
        // packages could not both be told apart by these strings.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return "RealmVolumeGroup";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return "RealmVolume";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return "RealmVideoDetail";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return "RealmVideo";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return "RealmTags";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            // RealmStandardsContent and RealmStandards share a prefix, but both are compared as
            // class objects, so the order of these two tests cannot make one catch the other.
            return "RealmStandardsContent";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return "RealmStandards";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return "RealmSortedVideo";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return "RealmSortedLesson";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return "RealmSortedDocument";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return "RealmReference";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return "RealmQuizSorted";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return "RealmQuizQuestion";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            return "RealmQuizCategory";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return "RealmQuizAnswer";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return "RealmQuiz";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return "RealmMedia";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return "RealmManuever";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            return "RealmLesson";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return "RealmDocument";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return "RealmCourseGroup";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return "RealmCourseConfig";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            return "RealmCourse";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return "RealmCategoryGroup";
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return "RealmAnswerMedia";
        }
        // An unlisted class, or a proxy class passed directly, ends here. The exception is built
        // from the class object, so it carries the class itself rather than a name string.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Turns a short model name back into its class. After checkClassName runs, the name is
     * compared with the 26 strings using exact, case-sensitive String.equals. For example,
     * "RealmCourse" returns RealmCourse.class. By contrast, "realmcourse", a name with surrounding
     * spaces, or a fully qualified name matches nothing and ends in the exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // The tests run in the same order as in getSimpleClassNameImpl. Because comparison is
        // exact, "RealmVolume" is not caught by the earlier "RealmVolumeQuiz" or
        // "RealmVolumeGroup" tests, even though they share its prefix; it returns at the third
        // test.
        if (className.equals("RealmVolumeQuiz")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class;
        }
        if (className.equals("RealmVolumeGroup")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class;
        }
        if (className.equals("RealmVolume")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class;
        }
        if (className.equals("RealmVideoDetail")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class;
        }
        if (className.equals("RealmVideo")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class;
        }
        if (className.equals("RealmTags")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmTags.class;
        }
        if (className.equals("RealmStandardsContent")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class;
        }
        // "RealmStandards" is tested after "RealmStandardsContent". The longer name cannot equal
        // the shorter one, so each string returns only its own class, whatever their order.
        if (className.equals("RealmStandards")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class;
        }
        if (className.equals("RealmSortedVideo")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class;
        }
        if (className.equals("RealmSortedLesson")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class;
        }
        if (className.equals("RealmSortedDocument")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class;
        }
        if (className.equals("RealmReference")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmReference.class;
        }
        if (className.equals("RealmQuizSorted")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class;
        }
        if (className.equals("RealmQuizQuestion")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class;
        }
        if (className.equals("RealmQuizCategory")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class;
        }
        if (className.equals("RealmQuizAnswer")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class;
        }
        // Four longer names starting with "RealmQuiz" are tested before this one. For example,
        // "RealmQuizSorted" returns at the thirteenth test and never reaches here, and only the
        // exact string "RealmQuiz" reaches this return, at the seventeenth.
        if (className.equals("RealmQuiz")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class;
        }
        if (className.equals("RealmMedia")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class;
        }
        if (className.equals("RealmManuever")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class;
        }
        if (className.equals("RealmLesson")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class;
        }
        if (className.equals("RealmDocument")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class;
        }
        if (className.equals("RealmCourseGroup")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class;
        }
        if (className.equals("RealmCourseConfig")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class;
        }
        // "RealmCourseGroup" and "RealmCourseConfig" are matched earlier, at the 22nd and 23rd
        // tests. Only the exact short string "RealmCourse" returns here.
        if (className.equals("RealmCourse")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class;
        }
        if (className.equals("RealmCategoryGroup")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class;
        }
        if (className.equals("RealmAnswerMedia")) {
            return com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class;
        }
        // The String overload of getMissingProxyClassException is used because there is no class
        // object for a name that matched nothing. The unmatched name goes into the exception as
        // given.
        throw getMissingProxyClassException(className);
    }

    /**
     * Reports true for 19 of the 26 model classes. The other seven are RealmStandardsContent,
     * RealmStandards, RealmSortedVideo, RealmSortedLesson, RealmSortedDocument, RealmQuizCategory
     * and RealmCategoryGroup. They are simply not listed, so the expression returns false for
     * them. This method is a single boolean expression rather than a dispatch chain.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom accepts the listed class and any subclass of it. So the class of a
        // proxy instance, which extends its model, also gives true; for example, the RealmLesson
        // proxy's class passes RealmLesson.class.isAssignableFrom. There is no checkClass call and
        // no exception here, so an unknown class simply yields false, unlike the lookups above.
        // The operator || stops at the first true term.
        return com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmTags.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmReference.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class.isAssignableFrom(clazz) ||
                com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class.isAssignableFrom(clazz);
    }

    /**
     * Creates the proxy object for one model class. The realm, row, column info, default-value
     * flag and excluded field list are never passed to the proxy constructor, which takes no
     * arguments. Their only route to the new proxy is the context from BaseRealm.objectContext.
     * That context therefore has to be filled before the proxy is constructed, and this method
     * empties it again on every exit.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used by both set and clear. baseRealm arrives as
        // Object and is cast to BaseRealm on the next line, inside the try. If the argument has
        // another type, the ClassCastException is thrown there, and the finally block still runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs. So even a rejected class leaves the
            // context filled briefly, and only the finally block guarantees it is emptied.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation sits inside the try, so a failure here still passes through the finally
            // block and clears the context before the exception leaves this method.
            checkClass(clazz);

            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
                // The cast at run time confirms that the new proxy is an instance of the requested
                // model type, and it gives the value the generic return type E. That cast succeeds
                // only because each proxy class extends its own model.
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy());
            }
            // clazz must be the model class itself. Passing the RealmReference proxy's class, for
            // instance, fails every equality test and throws, even though that proxy is exactly
            // what this branch builds.
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy());
            }
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
                return clazz.cast(new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy());
            }
            // An unlisted class throws here. The finally block runs before the exception
            // propagates, so the context is empty again by the time the caller sees the failure.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit, normal or exceptional, so the row and column info set for this
            // construction are not left in the context to be picked up by a later construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the one unmodifiable set built at class load, the same object on every call. Callers
     * can iterate or query it, but any attempt to change it fails.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Sends obj to the matching proxy's static copyOrUpdate. The call also carries that model's
     * ColumnInfo from realm.getSchema(), the update flag, the cache and the import flags, which
     * are passed through unchanged, and the proxy's result is cast back to E. Unlike
     * createColumnInfo, no checkClass call comes first. The class is derived from obj itself, so
     * there is no separate class argument that could disagree with the object.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,
        RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For a managed RealmVolumeQuiz, which is a proxy instance, getSuperclass gives
        // RealmVolumeQuiz. A plain unmanaged RealmVolumeQuiz gives its own class, and both take
        // this branch. A subclass of a model that is not a proxy matches neither way and reaches
        // the exception. A null obj fails at getClass with a NullPointerException, since null is
        // never an instance of RealmObjectProxy.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            // The column info from the schema is cast to this proxy's own ColumnInfo subtype. The
            // cast depends on the schema having obtained this class's column info from this same
            // proxy, which is what createColumnInfo above returns for RealmVolumeQuiz.
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.RealmVolumeQuizColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class), (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.RealmVolumeGroupColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class), (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.RealmVolumeColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class), (com.syvodex.pilottraining.data.touchstone.model.RealmVolume) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.RealmVideoDetailColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class), (com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.RealmVideoColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class), (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.RealmTagsColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class), (com.syvodex.pilottraining.data.touchstone.model.RealmTags) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            // RealmStandardsContent is one of the seven classes that hasPrimaryKeyImpl reports
            // false for. The update flag is still forwarded unchanged, and what it means for this
            // class is settled inside its proxy, not here.
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.RealmStandardsContentColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class), (com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.RealmStandardsColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class), (com.syvodex.pilottraining.data.touchstone.model.RealmStandards) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.RealmSortedVideoColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class), (com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.RealmSortedLessonColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class), (com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.RealmSortedDocumentColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class), (com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.RealmReferenceColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class), (com.syvodex.pilottraining.data.touchstone.model.RealmReference) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.RealmQuizSortedColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class), (com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.RealmQuizQuestionColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class), (com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            // RealmQuizCategory is also outside the primary-key list in hasPrimaryKeyImpl. As with
            // every branch, the cache and flags reach the proxy untouched, so objects already
            // handled earlier in the same operation are tracked in the caller's map.
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.RealmQuizCategoryColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class), (com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class), (com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.RealmQuizColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class), (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.RealmMediaColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class), (com.syvodex.pilottraining.data.touchstone.model.RealmMedia) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.RealmManueverColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class), (com.syvodex.pilottraining.data.touchstone.model.RealmManuever) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            // Trace for a managed RealmLesson: the instanceof test is true, and getSuperclass
            // gives RealmLesson. The twentieth test matches here. The schema's column info for
            // RealmLesson is then cast to RealmLessonColumnInfo, and the proxy's returned object
            // is cast to E.
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.RealmLessonColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class), (com.syvodex.pilottraining.data.touchstone.model.RealmLesson) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class), (com.syvodex.pilottraining.data.touchstone.model.RealmDocument) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.RealmCourseGroupColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class), (com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.RealmCourseConfigColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class), (com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.RealmCourseColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class), (com.syvodex.pilottraining.data.touchstone.model.RealmCourse) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.RealmCategoryGroupColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class), (com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup) obj, update, cache, flags));
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.copyOrUpdate(realm, (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.RealmAnswerMediaColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class), (com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia) obj, update, cache, flags));
        } else {
            // Reached for any class that is not one of the 26. The cache and flags are left
            // untouched, because the exception is thrown before any proxy sees them.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the matching proxy's static insert and returns the long that the
     * proxy call produces. The caller's cache map is passed on as is, so a caller that reuses one
     * map across several calls shares it with each proxy call. No column info is fetched here; the
     * proxy gets only realm, the cast object and the cache.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The model class is derived the same way as in copyOrUpdate. Proxy instances map to their
        // superclass, and plain objects map to their own class. A null object fails at getClass
        // before any branch is tested.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolume) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmTags) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmStandards) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmReference) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmMedia) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmManuever) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmLesson) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmDocument) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            // The cast to RealmCourse cannot fail in this branch. clazz is either the object's own
            // class or its direct superclass, and it has just been found equal to
            // RealmCourse.class, so the object is a RealmCourse or a subclass of it.
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourse) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup) object, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia) object, cache);
        } else {
            // An unknown class throws before anything is written, so a failed call leaves the
            // cache map unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of objects through one proxy chosen by the class of the first element.
     * That element goes to the proxy's single-object insert. The same iterator, now positioned at
     * the second element, then goes to the proxy's iterator overload. All elements are therefore
     * expected to share one model class, and one cache map serves the whole batch.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Both phases share this one iterator. The single-object call takes exactly the first
        // element through next, so the iterator overload begins at the second element and no
        // element is handled twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map serves the whole batch and is presized from objects.size(). An empty
        // collection still allocates the map but skips everything below, so it inserts nothing and
        // throws nothing.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Example: for [a, b, c], all RealmLesson, a is inserted by the single-object call. Then b
        // and c reach the RealmLesson proxy together through the iterator. For a one-element list,
        // the later hasNext is false and only the single-object call runs.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The long returned by the proxy's insert is discarded here, because this overload
            // returns nothing. Only the rows written and the shared cache persist after the call.
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolume) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmTags) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmStandards) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmReference) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmMedia) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmManuever) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmLesson) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmDocument) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourse) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insert(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia) object, cache);
            } else {
                // If the first element's class is not one of the 26 models, the batch fails before
                // any element reaches a proxy. The later elements are not examined at all.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a single-element collection. Otherwise the clazz found from the first
            // element, not each element's own class, chooses the iterator overload. An element of
            // a different model later in the list is therefore still handed to this first proxy.
            if (iterator.hasNext()) {
                // This chain repeats the 26 tests in the same order as the one above, so the first
                // element and the rest of the batch always reach the same proxy.
                if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This line cannot be reached once the first chain has matched, because both
                    // chains test the same 26 classes against the same unchanged clazz.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The single-object counterpart of insert that calls the proxy's static insertOrUpdate
     * instead. Class derivation, cache passing and the returned long follow the same pattern as
     * insert. As there, no checkClass runs, and a null obj fails at getClass.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The tests and their order match insert exactly; only the proxy method differs. When a
        // model is added, both chains, and both bulk chains, have to gain the same branch.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolume) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmTags) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmStandards) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmReference) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            // RealmQuizCategory is one of the seven classes outside the primary-key list in
            // hasPrimaryKeyImpl. It is still sent to insertOrUpdate here, and how that behaves for
            // it is left to its proxy.
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmMedia) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmManuever) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmLesson) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmDocument) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourse) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup) obj, cache);
        } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia) obj, cache);
        } else {
            // An unknown class throws before anything is written. The result is the same
            // missing-proxy exception that the other dispatch methods produce.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Uses the same two-phase routing as the bulk insert. The first element's class chooses the
     * proxy, and the first element goes to that proxy's single-object insertOrUpdate. The rest
     * follow through the shared iterator to the iterator overload, and every element shares one
     * cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is presized from the collection size and shared by both phases. For an empty
        // collection it is created and then left unused, and the method returns without touching
        // the realm.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // If this is false, the whole method does nothing. If it is true, only the first element's
        // class is inspected, and the class of any later element is never derived or compared
        // here.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The single-object call returns a long, which is dropped here. Only the iterator's
            // position, now past the first element, and the shared cache carry over to the second
            // phase.
            if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVolume) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmTags) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmStandards) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmReference) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmMedia) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmManuever) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmLesson) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmDocument) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCourse) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup) object, cache);
            } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
                io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insertOrUpdate(realm, (com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia) object, cache);
            } else {
                // An unknown first element class throws here, before the rest of the batch is
                // touched.
                throw getMissingProxyClassException(clazz);
            }
            // This is false when the collection held one element. Otherwise the remaining elements
            // go to the proxy picked for the first one, whatever their own classes.
            if (iterator.hasNext()) {
                // Written in the same order as the chain above, so that the same clazz selects the
                // matching proxy in both phases.
                if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
                    io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Cannot be reached after the first chain has matched, since clazz has not
                    // changed and both chains test the same 26 classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates one object of the given model from a JSONObject by passing realm, json and
     * update to the matching proxy's static method. A JSONException raised by the proxy propagates
     * unchanged. clazz goes through checkClass first and must then equal one of the models
     * exactly; a proxy class does not match.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // The result is cast to E at run time. The cast succeeds because each proxy returns an
        // instance of the model its branch tests for.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RealmSortedVideo is one of the seven classes hasPrimaryKeyImpl reports false for. The
        // update flag is still forwarded, and whether it changes anything for this class is
        // decided inside its proxy.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Last of the 26 tests. A class that gets past it reaches the exception below, and json is
        // never read.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The exception is thrown before any proxy reads json, so an unknown class fails the same
        // way whatever the JSON content.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the given model from an android.util.JsonReader through the matching
     * proxy's static createUsingJsonStream. Unlike the JSONObject path, there is no update flag
     * here. An IOException raised while reading propagates to the caller, and checkClass runs
     * before the chain.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // The class tests match createOrUpdateUsingJsonObject: exact equality after checkClass, in
        // the same order of 26. The reader is passed untouched to whichever proxy matches.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.createUsingJsonStream(realm, reader));
        }
        // An unknown class throws before the reader is advanced, so the stream is left where the
        // caller positioned it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Copies realmObject through the matching proxy's static createDetachedCopy. The proxy gets a
     * starting depth of 0, the caller's maxDepth and the cache. The result is cast back to E.
     * Unlike copyOrUpdate, this method does not check whether the object is a proxy before
     * deriving its class.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because the generated proxy extends directly from the original type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The model class comes from getSuperclass without an instanceof test, so realmObject is
        // expected to be a proxy instance. A plain model object yields its own parent class
        // instead, and then matches only if that parent is itself one of the 26 models. For a
        // proxy of RealmVideo, getSuperclass gives RealmVideo, and the fifth test matches.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            // The literal 0 is the depth at which realmObject itself is copied, and maxDepth is
            // forwarded unchanged. This method never checks maxDepth, so a zero or negative value
            // reaches the proxy as given.
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmVolume) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmVideo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmTagsRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmTags) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsContentRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmStandardsRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmStandards) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmReferenceRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmReference) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizSortedRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizCategoryRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmQuiz) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmMedia) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmManueverRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmManuever) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmLessonRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmLesson) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmDocument) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseGroupRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseConfigRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCourseRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmCourse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmCategoryGroupRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return clazz.cast(io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.createDetachedCopy((com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia) realmObject, 0, maxDepth, cache));
        }
        // The exception carries the superclass of realmObject's class, not its runtime class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns false for each of the 26 model classes, so none of them counts as embedded. An
     * unknown class throws instead of returning false, which differs from hasPrimaryKeyImpl. There
     * is no checkClass call, so a null clazz fails at the first clazz.equals with a
     * NullPointerException.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each of the 26 branches returns false. This agrees with updateEmbeddedObject, which
        // throws the not-embedded exception for the same classes.
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            return false;
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            return false;
        }
        // Only classes outside the 26 get here. As in the other lookups, a proxy class passed
        // directly also ends here, because exact equality is used.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Never completes normally. Each of the 26 model classes throws the not-embedded exception,
     * which carries that class's fully qualified name, and any other class throws the
     * missing-proxy exception. This matches isEmbedded, which reports false for all 26.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managedObject is inspected, through getSuperclass, so it is expected to be a proxy
        // instance. unmanagedObject, realm, cache and flags are never read by any branch.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz.class)) {
            // The name is passed as a string literal rather than taken from the class object. It
            // has to be kept equal to the real package and class name by hand, or the exception
            // will name a class that does not exist.
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVolume.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmVolume");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmVideo");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmTags.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmTags");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmStandardsContent");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmStandards.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmStandards");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmReference.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmReference");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmQuizSorted");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmQuizCategory");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmQuiz");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmMedia.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmMedia");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmManuever.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmManuever");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmLesson.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmLesson");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmDocument");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmCourseGroup");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmCourseConfig");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCourse.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmCourse");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmCategoryGroup");
        }
        if (clazz.equals(com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia.class)) {
            throw getNotEmbeddedClassException("com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia");
        }
        // clazz here is the superclass of managedObject's class. A managedObject that is not one
        // of the 26 model proxies therefore reports its parent class in the exception.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the constant true on every call. Nothing in this class reads the value; it is only
     * reported to whatever calls this override.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

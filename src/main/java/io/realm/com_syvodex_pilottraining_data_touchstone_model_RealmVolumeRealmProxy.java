/*
 * Stores RealmVolume objects in a Realm database table and reads them back: a managed subclass
 * routes every field access to a native row, and static helpers create, copy, insert, update,
 * detach and import those rows from JSON. RealmVolumeColumnInfo resolves each property name to a
 * column key once per schema, and both the accessors and the static helpers address the row
 * through those keys. A managed instance can only be built after its caller fills the shared
 * object context with the Realm, row and column info and clears it afterwards, because the
 * constructor path reads that context. Linked lists and the single volumeGroup link are handed to
 * the matching proxies of the linked types, which receive one identity cache per operation so that
 * shared or cyclic children are written only once. The string uuid is the primary key: every write
 * path looks rows up by it, and the setter refuses to change it on a finished object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syvodex.pilottraining.data.touchstone.model.RealmSortedDocument;
import com.syvodex.pilottraining.data.touchstone.model.RealmSortedLesson;
import com.syvodex.pilottraining.data.touchstone.model.RealmSortedVideo;
import com.syvodex.pilottraining.data.touchstone.model.RealmVideo;
import com.syvodex.pilottraining.data.touchstone.model.RealmVolume;
import com.syvodex.pilottraining.data.touchstone.model.RealmVolumeGroup;
import com.syvodex.pilottraining.data.touchstone.model.RealmVolumeQuiz;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of RealmVolume: each accessor override goes to the row held in proxyState instead
 * of Java fields, so code typed against RealmVolume reads and writes the database directly.
 * Instances come only from the static helpers below, which prepare the object context before
 * construction.
 */
public class com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy extends RealmVolume
    implements RealmObjectProxy, com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface {

    /**
     * Column keys for the eleven persisted properties, five strings and six links. Every accessor
     * and static helper addresses the row through these longs rather than by name, so they must
     * come from the same schema as the row they are used on.
     */
    static final class RealmVolumeColumnInfo extends ColumnInfo {
        long uuidColKey;
        long sectionIdColKey;
        long thumbnailUrlColKey;
        long volumeDescriptionColKey;
        long aboutColKey;
        long videosColKey;
        long sortedVideosColKey;
        long trainingDocumentsColKey;
        long quizzesColKey;
        long interactiveLessonsColKey;
        long volumeGroupColKey;

        RealmVolumeColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of eleven matches the eleven addColumnDetails calls that follow and the
            // eleven properties declared in createExpectedObjectSchemaInfo; adding a field means
            // changing all three places.
            super(11);
            // The schema is looked up by the internal name "RealmVolume", the same string that
            // getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVolume");
            // Each call takes the Java field name and the stored column name; here both are
            // identical, and the returned key is what the accessors later pass to Row and Table.
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.sectionIdColKey = addColumnDetails("sectionId", "sectionId", objectSchemaInfo);
            this.thumbnailUrlColKey = addColumnDetails("thumbnailUrl", "thumbnailUrl", objectSchemaInfo);
            this.volumeDescriptionColKey = addColumnDetails("volumeDescription", "volumeDescription", objectSchemaInfo);
            this.aboutColKey = addColumnDetails("about", "about", objectSchemaInfo);
            this.videosColKey = addColumnDetails("videos", "videos", objectSchemaInfo);
            this.sortedVideosColKey = addColumnDetails("sortedVideos", "sortedVideos", objectSchemaInfo);
            this.trainingDocumentsColKey = addColumnDetails("trainingDocuments", "trainingDocuments", objectSchemaInfo);
            this.quizzesColKey = addColumnDetails("quizzes", "quizzes", objectSchemaInfo);
            this.interactiveLessonsColKey = addColumnDetails("interactiveLessons", "interactiveLessons", objectSchemaInfo);
            this.volumeGroupColKey = addColumnDetails("volumeGroup", "volumeGroup", objectSchemaInfo);
        }

        /**
         * Copying constructor behind copy(boolean): the base class receives the mutable flag, then
         * copy(src, this) fills in the eleven keys.
         */
        RealmVolumeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmVolumeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmVolumeColumnInfo src = (RealmVolumeColumnInfo) rawSrc;
            final RealmVolumeColumnInfo dst = (RealmVolumeColumnInfo) rawDst;
            dst.uuidColKey = src.uuidColKey;
            dst.sectionIdColKey = src.sectionIdColKey;
            dst.thumbnailUrlColKey = src.thumbnailUrlColKey;
            dst.volumeDescriptionColKey = src.volumeDescriptionColKey;
            dst.aboutColKey = src.aboutColKey;
            dst.videosColKey = src.videosColKey;
            dst.sortedVideosColKey = src.sortedVideosColKey;
            dst.trainingDocumentsColKey = src.trainingDocumentsColKey;
            dst.quizzesColKey = src.quizzesColKey;
            dst.interactiveLessonsColKey = src.interactiveLessonsColKey;
            dst.volumeGroupColKey = src.volumeGroupColKey;
        }
    }

    /**
     * Passed as the alias argument to each builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set from the object context in realm$injectObjectContext and only read afterwards; getters
     * and setters use it to turn properties into column keys.
     */
    private RealmVolumeColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and once set a second injection call leaves it alone.
     */
    private ProxyState<RealmVolume> proxyState;
    /**
     * Wrapper for the videos link list, created on the first realmGet$videos call and reused
     * afterwards so every caller works on the same RealmList over the row's list.
     */
    private RealmList<RealmVideo> videosRealmList;
    /**
     * Same lazy caching as videosRealmList, one field per link list; none of these fields is ever
     * reset, since the proxy's row never changes.
     */
    private RealmList<RealmSortedVideo> sortedVideosRealmList;
    private RealmList<RealmSortedDocument> trainingDocumentsRealmList;
    private RealmList<RealmVolumeQuiz> quizzesRealmList;
    private RealmList<RealmSortedLesson> interactiveLessonsRealmList;

    com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy() {
        // proxyState has no initializer and must already be non-null here, so injection has to
        // have happened before this body runs. Marking construction finished switches every setter
        // from its construction branch, which may drop values, to its normal branch, which always
        // writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context carries the Realm, row, column info, default-value flag and excluded fields
        // chosen by whichever helper is constructing this proxy; those helpers clear it right
        // after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVolumeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmVolume>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // are written to the row or silently dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that setters must skip during construction;
        // createOrUpdateUsingJsonObject puts here the links present in its JSON, which it then
        // writes itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * uuid is the primary key and its value is fixed when the row is created, so during
     * construction any assignment is dropped, and after construction every call throws.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw, so a call on an unusable Realm reports that
        // problem rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // 'uuid' cannot be changed after object was created.
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$sectionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionIdColKey);
    }

    /**
     * sectionId is required, so null is refused with IllegalArgumentException both during
     * construction and afterwards; any non-null value is written as a plain string.
     */
    public void realmSet$sectionId(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false the assigned value is discarded and the row keeps
            // whatever its creator wrote, so construction-time assignments cannot overwrite
            // imported or existing data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionId' to null.");
            }
            // During construction the write goes through the Table with the row's object key and
            // the default-value flag set to true, instead of through the Row setter used after
            // construction.
            row.getTable().setString(columnInfo.sectionIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sectionId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.sectionIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$thumbnailUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailUrlColKey);
    }

    /**
     * thumbnailUrl is optional: null clears the column with setNull instead of throwing, both
     * during construction and afterwards.
     */
    public void realmSet$thumbnailUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.thumbnailUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnailUrlColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$volumeDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.volumeDescriptionColKey);
    }

    /**
     * volumeDescription is required just like sectionId, so null throws in both branches.
     */
    public void realmSet$volumeDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volumeDescription' to null.");
            }
            row.getTable().setString(columnInfo.volumeDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'volumeDescription' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.volumeDescriptionColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$about() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aboutColKey);
    }

    /**
     * about is optional just like thumbnailUrl, so null is stored as a null column.
     */
    public void realmSet$about(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aboutColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aboutColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aboutColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aboutColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmList<RealmVideo> realmGet$videos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosColKey);
            videosRealmList = new RealmList<RealmVideo>(RealmVideo.class, osList, proxyState.getRealm$realm());
            return videosRealmList;
        }
    }

    /**
     * Replaces the videos list with the given elements. During construction the call may be
     * dropped (default values refused or field excluded), and an unmanaged list is first rebuilt
     * with each unmanaged item copied into the Realm; after construction every element must
     * already be managed in this Realm.
     */
    public void realmSet$videos(RealmList<RealmVideo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videos")) {
                return;
            }
            // Only an unmanaged list is rebuilt; items that are null or already managed are kept
            // as they are, and the others are replaced by their managed copies in the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmVideo> original = value;
                value = new RealmList<RealmVideo>();
                for (RealmVideo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealmOrUpdate merges into a stored row with the same primary key
                        // instead of adding a second one; sortedVideos, trainingDocuments and
                        // interactiveLessons use copyToRealm at this step instead.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // The construction branch has no return here, so construction-time calls that were not
        // dropped reach the same write as later calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosColKey);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmVideo linkedObject = value.get(i);
                // checkValidObject rejects an element that is not a managed object of this Realm,
                // so the object key read on the next line belongs to this Realm's rows.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmVideo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<RealmSortedVideo> realmGet$sortedVideos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sortedVideosRealmList != null) {
            return sortedVideosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sortedVideosColKey);
            sortedVideosRealmList = new RealmList<RealmSortedVideo>(RealmSortedVideo.class, osList, proxyState.getRealm$realm());
            return sortedVideosRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$videos; the only difference is that unmanaged items are
     * stored with copyToRealm rather than copyToRealmOrUpdate.
     */
    public void realmSet$sortedVideos(RealmList<RealmSortedVideo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sortedVideos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmSortedVideo> original = value;
                value = new RealmList<RealmSortedVideo>();
                for (RealmSortedVideo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm creates a new row for the unmanaged item instead of merging
                        // it into an existing one.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sortedVideosColKey);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmSortedVideo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmSortedVideo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<RealmSortedDocument> realmGet$trainingDocuments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (trainingDocumentsRealmList != null) {
            return trainingDocumentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trainingDocumentsColKey);
            trainingDocumentsRealmList = new RealmList<RealmSortedDocument>(RealmSortedDocument.class, osList, proxyState.getRealm$realm());
            return trainingDocumentsRealmList;
        }
    }

    /**
     * Same as realmSet$sortedVideos for trainingDocuments, including copyToRealm for unmanaged
     * items during construction.
     */
    public void realmSet$trainingDocuments(RealmList<RealmSortedDocument> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trainingDocuments")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmSortedDocument> original = value;
                value = new RealmList<RealmSortedDocument>();
                for (RealmSortedDocument item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trainingDocumentsColKey);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmSortedDocument linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmSortedDocument linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<RealmVolumeQuiz> realmGet$quizzes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (quizzesRealmList != null) {
            return quizzesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizzesColKey);
            quizzesRealmList = new RealmList<RealmVolumeQuiz>(RealmVolumeQuiz.class, osList, proxyState.getRealm$realm());
            return quizzesRealmList;
        }
    }

    /**
     * Same as realmSet$videos: unmanaged quizzes are merged by primary key with
     * copyToRealmOrUpdate during construction.
     */
    public void realmSet$quizzes(RealmList<RealmVolumeQuiz> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("quizzes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmVolumeQuiz> original = value;
                value = new RealmList<RealmVolumeQuiz>();
                for (RealmVolumeQuiz item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizzesColKey);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmVolumeQuiz linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmVolumeQuiz linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<RealmSortedLesson> realmGet$interactiveLessons() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (interactiveLessonsRealmList != null) {
            return interactiveLessonsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.interactiveLessonsColKey);
            interactiveLessonsRealmList = new RealmList<RealmSortedLesson>(RealmSortedLesson.class, osList, proxyState.getRealm$realm());
            return interactiveLessonsRealmList;
        }
    }

    /**
     * Same as realmSet$sortedVideos for interactiveLessons, with unmanaged items stored through
     * copyToRealm.
     */
    public void realmSet$interactiveLessons(RealmList<RealmSortedLesson> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("interactiveLessons")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmSortedLesson> original = value;
                value = new RealmList<RealmSortedLesson>();
                for (RealmSortedLesson item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.interactiveLessonsColKey);
        // For lists of equal lengths, set each element directly instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmSortedLesson linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmSortedLesson linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmVolumeGroup realmGet$volumeGroup() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.volumeGroupColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmVolumeGroup.class, proxyState.getRow$realm().getLink(columnInfo.volumeGroupColKey), false, Collections.<String> emptyList());
    }

    /**
     * Sets or clears the single volumeGroup link. The construction branch can drop the call or
     * first copy an unmanaged group into the Realm; the later branch requires a group that is
     * already managed by this Realm.
     */
    public void realmSet$volumeGroup(RealmVolumeGroup value) {
        // The cast assumes the owning Realm is a Realm instance; the construction branch repeats
        // the same cast when it copies the value.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("volumeGroup")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // An unmanaged group is merged by primary key so the link can point at a stored
                // row; the returned managed object replaces the argument from here on.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction a null value clears the link on the row and returns, without
                // the validity check the later branch performs.
                row.nullifyLink(columnInfo.volumeGroupColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The link is written through the Table with the default-value flag, as the string
            // setters do during construction.
            row.getTable().setLink(columnInfo.volumeGroupColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction null clears the link, and a non-null value is checked and stored as
        // the target's object key.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.volumeGroupColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.volumeGroupColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the layout this class expects the stored RealmVolume table to have: five string
        // properties and six links, eleven persisted properties in total and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmVolume", false, 11, 0);
        // Arguments: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "uuid", RealmFieldType.STRING, true, false, true);
        // Per those flags, uuid is the primary key and required, sectionId and volumeDescription
        // are required, thumbnailUrl and about are optional; the setters enforce the same
        // nullability.
        builder.addPersistedProperty(NO_ALIAS, "sectionId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "thumbnailUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "volumeDescription", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "about", RealmFieldType.STRING, false, false, false);
        // Each link list names its target by internal class name; the five lists and the single
        // volumeGroup object link are resolved against those classes' tables.
        builder.addPersistedLinkProperty(NO_ALIAS, "videos", RealmFieldType.LIST, "RealmVideo");
        builder.addPersistedLinkProperty(NO_ALIAS, "sortedVideos", RealmFieldType.LIST, "RealmSortedVideo");
        builder.addPersistedLinkProperty(NO_ALIAS, "trainingDocuments", RealmFieldType.LIST, "RealmSortedDocument");
        builder.addPersistedLinkProperty(NO_ALIAS, "quizzes", RealmFieldType.LIST, "RealmVolumeQuiz");
        builder.addPersistedLinkProperty(NO_ALIAS, "interactiveLessons", RealmFieldType.LIST, "RealmSortedLesson");
        builder.addPersistedLinkProperty(NO_ALIAS, "volumeGroup", RealmFieldType.OBJECT, "RealmVolumeGroup");
        return builder.build();
    }

    /**
     * Returns the schema built at class load, so all callers share one instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves actual column keys for this type from a live schema; the result is what the static
     * helpers receive as columnInfo.
     */
    public static RealmVolumeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVolumeColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, identical to the name used for the schema lookup in
     * RealmVolumeColumnInfo.
     */
    public static String getSimpleClassName() {
        return "RealmVolume";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVolume";
    }

    @SuppressWarnings("cast")
    public static RealmVolume createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Capacity six matches the six link fields that can end up excluded.
        final List<String> excludeFields = new ArrayList<String>(6);
        RealmVolume obj = null;
        if (update) {
            Table table = realm.getTable(RealmVolume.class);
            long pkColumnKey = ((RealmVolumeColumnInfo) realm.getSchema().getColumnInfo(RealmVolume.class)).uuidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so either
            // case skips the lookup and falls through to creation.
            if (!json.isNull("uuid")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            // A match binds a new proxy to the existing row through the object context, with
            // default values refused and no fields excluded.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmVolume.class), false, Collections.<String> emptyList());
                    obj = new com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy();
                } finally {
                    // Clearing in finally leaves no stale context behind when construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Each link present in the JSON is
        // excluded so construction-time setters leave it alone; the loops below then set it from
        // the JSON.
        if (obj == null) {
            if (json.has("videos")) {
                excludeFields.add("videos");
            }
            if (json.has("sortedVideos")) {
                excludeFields.add("sortedVideos");
            }
            if (json.has("trainingDocuments")) {
                excludeFields.add("trainingDocuments");
            }
            if (json.has("quizzes")) {
                excludeFields.add("quizzes");
            }
            if (json.has("interactiveLessons")) {
                excludeFields.add("interactiveLessons");
            }
            if (json.has("volumeGroup")) {
                excludeFields.add("volumeGroup");
            }
            // Only has() decides here: {"uuid": null} creates an object whose primary key is null,
            // while a JSON object without any uuid key throws.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy) realm.createObjectInternal(RealmVolume.class, null, true, excludeFields);
                } else {
                    obj = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy) realm.createObjectInternal(RealmVolume.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // Writes below go through the proxy interface, so they use the managed setters with
        // construction already finished.
        final com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface objProxy = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) obj;
        if (json.has("sectionId")) {
            if (json.isNull("sectionId")) {
                // sectionId is required, so an explicit JSON null ends in IllegalArgumentException
                // from the setter.
                objProxy.realmSet$sectionId(null);
            } else {
                objProxy.realmSet$sectionId((String) json.getString("sectionId"));
            }
        }
        if (json.has("thumbnailUrl")) {
            if (json.isNull("thumbnailUrl")) {
                objProxy.realmSet$thumbnailUrl(null);
            } else {
                objProxy.realmSet$thumbnailUrl((String) json.getString("thumbnailUrl"));
            }
        }
        if (json.has("volumeDescription")) {
            if (json.isNull("volumeDescription")) {
                objProxy.realmSet$volumeDescription(null);
            } else {
                objProxy.realmSet$volumeDescription((String) json.getString("volumeDescription"));
            }
        }
        if (json.has("about")) {
            if (json.isNull("about")) {
                objProxy.realmSet$about(null);
            } else {
                objProxy.realmSet$about((String) json.getString("about"));
            }
        }
        // A JSON null empties the list through the setter. An array replaces the contents: the
        // list is cleared, then each element is imported and appended in array order, so three
        // elements mean three nested imports and three appends.
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                objProxy.realmSet$videos(null);
            } else {
                // Every realmGet$videos call returns the same cached list, so the clear and the
                // appends act on one list.
                objProxy.realmGet$videos().clear();
                JSONArray array = json.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    RealmVideo item = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$videos().add(item);
                }
            }
        }
        if (json.has("sortedVideos")) {
            if (json.isNull("sortedVideos")) {
                objProxy.realmSet$sortedVideos(null);
            } else {
                objProxy.realmGet$sortedVideos().clear();
                JSONArray array = json.getJSONArray("sortedVideos");
                for (int i = 0; i < array.length(); i++) {
                    RealmSortedVideo item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sortedVideos().add(item);
                }
            }
        }
        if (json.has("trainingDocuments")) {
            if (json.isNull("trainingDocuments")) {
                objProxy.realmSet$trainingDocuments(null);
            } else {
                objProxy.realmGet$trainingDocuments().clear();
                JSONArray array = json.getJSONArray("trainingDocuments");
                for (int i = 0; i < array.length(); i++) {
                    RealmSortedDocument item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$trainingDocuments().add(item);
                }
            }
        }
        if (json.has("quizzes")) {
            if (json.isNull("quizzes")) {
                objProxy.realmSet$quizzes(null);
            } else {
                objProxy.realmGet$quizzes().clear();
                JSONArray array = json.getJSONArray("quizzes");
                for (int i = 0; i < array.length(); i++) {
                    RealmVolumeQuiz item = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$quizzes().add(item);
                }
            }
        }
        if (json.has("interactiveLessons")) {
            if (json.isNull("interactiveLessons")) {
                objProxy.realmSet$interactiveLessons(null);
            } else {
                objProxy.realmGet$interactiveLessons().clear();
                JSONArray array = json.getJSONArray("interactiveLessons");
                for (int i = 0; i < array.length(); i++) {
                    RealmSortedLesson item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$interactiveLessons().add(item);
                }
            }
        }
        if (json.has("volumeGroup")) {
            if (json.isNull("volumeGroup")) {
                // A JSON null clears the link; a JSON object is imported by the group's proxy and
                // the result becomes the link target.
                objProxy.realmSet$volumeGroup(null);
            } else {
                RealmVolumeGroup volumeGroupObj = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("volumeGroup"), update);
                objProxy.realmSet$volumeGroup(volumeGroupObj);
            }
        }
        // Returns the managed object, either the existing row's proxy or the newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmVolume createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is a plain RealmVolume, not a proxy, so its setters here, uuid included, are
        // the model's own and do not touch the database.
        final RealmVolume obj = new RealmVolume();
        final com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface objProxy = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // peek sees a JSON null before it is consumed, and skipValue consumes it so the
                // reader stays in step for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                } else {
                    objProxy.realmSet$uuid((String) reader.nextString());
                }
                // A null uuid still counts as present; only a missing uuid name fails the check
                // after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("sectionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sectionId(null);
                } else {
                    objProxy.realmSet$sectionId((String) reader.nextString());
                }
            } else if (name.equals("thumbnailUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailUrl(null);
                } else {
                    objProxy.realmSet$thumbnailUrl((String) reader.nextString());
                }
            } else if (name.equals("volumeDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$volumeDescription(null);
                } else {
                    objProxy.realmSet$volumeDescription((String) reader.nextString());
                }
            } else if (name.equals("about")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$about(null);
                } else {
                    objProxy.realmSet$about((String) reader.nextString());
                }
            } else if (name.equals("videos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videos(null);
                } else {
                    // A fresh list is set first so that realmGet$videos has a list to append to;
                    // each array element is read by the nested type's stream reader.
                    objProxy.realmSet$videos(new RealmList<RealmVideo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmVideo item = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sortedVideos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sortedVideos(null);
                } else {
                    objProxy.realmSet$sortedVideos(new RealmList<RealmSortedVideo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSortedVideo item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sortedVideos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("trainingDocuments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trainingDocuments(null);
                } else {
                    objProxy.realmSet$trainingDocuments(new RealmList<RealmSortedDocument>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSortedDocument item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$trainingDocuments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("quizzes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quizzes(null);
                } else {
                    objProxy.realmSet$quizzes(new RealmList<RealmVolumeQuiz>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmVolumeQuiz item = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$quizzes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("interactiveLessons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$interactiveLessons(null);
                } else {
                    objProxy.realmSet$interactiveLessons(new RealmList<RealmSortedLesson>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSortedLesson item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$interactiveLessons().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("volumeGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$volumeGroup(null);
                } else {
                    RealmVolumeGroup volumeGroupObj = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$volumeGroup(volumeGroupObj);
                }
            } else {
                // Values under unknown names are skipped, so extra JSON properties are ignored
                // without breaking the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been consumed, so nested elements read
        // before it have already gone through their own stream readers.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // The primary key decides whether this inserts a new row or updates an existing one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is filled, the constructor reads it
     * through realm$injectObjectContext, and the context is cleared. Default values are refused
     * and no fields are excluded.
     */
    static com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmVolume.class), false, Collections.<String> emptyList());
        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy obj = new com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmVolume for object in this Realm. An object already managed by a Realm
     * at the same path comes back unchanged, and one from another thread is refused. Otherwise,
     * with update true and a stored row with the same uuid, that row is overwritten by update();
     * every other case creates a new row through copy().
     */
    public static RealmVolume copyOrUpdate(Realm realm, RealmVolumeColumnInfo columnInfo, RealmVolume object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block even when managed, so they are always copied as data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread is rejected before anything is read
            // from it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means same database, so the object is already stored and is returned
            // as is; a different path falls through to copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation; a hit means
        // this object was already handled, for example when reached again through a cycle of
        // links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmVolume) cachedRealmObject;
        }
        RealmVolume realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmVolume.class);
            long pkColumnKey = columnInfo.uuidColKey;
            // The source object's uuid decides which stored row, if any, receives the update.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) object).realmGet$uuid());
            if (rowIndex == Table.NO_MATCH) {
                // No matching row, so the object is created by copy() instead.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy();
                    // The proxy is cached before update() runs, so children that link back to this
                    // object find it instead of copying it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Both paths receive the same cache and flags, so nested copies share one identity map.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding newObject's data and returns its proxy. Scalar fields go into the
     * builder first, the row is created, the proxy is cached, and only then are links copied, each
     * child taken from the cache or copied through its own proxy with the same update flag.
     */
    public static RealmVolume copy(Realm realm, RealmVolumeColumnInfo columnInfo, RealmVolume newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached copy is returned directly, so each source object yields at most one new row per
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmVolume) cachedRealmObject;
        }

        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface realmObjectSource = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmVolume.class);
        // The builder collects column values and applies the import flags when the object is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        // The strings are read through the source's accessors, which for a managed source from
        // another Realm read that source's own row.
        builder.addString(columnInfo.sectionIdColKey, realmObjectSource.realmGet$sectionId());
        builder.addString(columnInfo.thumbnailUrlColKey, realmObjectSource.realmGet$thumbnailUrl());
        builder.addString(columnInfo.volumeDescriptionColKey, realmObjectSource.realmGet$volumeDescription());
        builder.addString(columnInfo.aboutColKey, realmObjectSource.realmGet$about());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy for the new row is built through newProxyInstance, which fills and clears the
        // object context.
        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching here, before any link is copied, is what lets a child that links back reach this
        // copy instead of starting another.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmVideo> videosList = realmObjectSource.realmGet$videos();
        // A null source list leaves the new row's list empty; otherwise items are appended in
        // source order.
        if (videosList != null) {
            RealmList<RealmVideo> videosRealmList = realmObjectCopy.realmGet$videos();
            // The target list is cleared before filling, so the result holds exactly the source's
            // items.
            videosRealmList.clear();
            for (int j = 0; j < videosList.size(); j++) {
                RealmVideo videosItem = videosList.get(j);
                // An item already copied in this operation is linked again rather than duplicated;
                // a video listed twice becomes two links to one row.
                RealmVideo cacheitem = (RealmVideo) cache.get(videosItem);
                if (cacheitem != null) {
                    videosRealmList.add(cacheitem);
                } else {
                    // An item not yet copied goes through RealmVideo's copyOrUpdate with that
                    // type's column info, which returns the item itself when it is already managed
                    // here.
                    videosRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class), videosItem, update, cache, flags));
                }
            }
        }
        RealmList<RealmSortedVideo> sortedVideosList = realmObjectSource.realmGet$sortedVideos();
        if (sortedVideosList != null) {
            RealmList<RealmSortedVideo> sortedVideosRealmList = realmObjectCopy.realmGet$sortedVideos();
            sortedVideosRealmList.clear();
            for (int j = 0; j < sortedVideosList.size(); j++) {
                RealmSortedVideo sortedVideosItem = sortedVideosList.get(j);
                RealmSortedVideo cacheitem = (RealmSortedVideo) cache.get(sortedVideosItem);
                if (cacheitem != null) {
                    sortedVideosRealmList.add(cacheitem);
                } else {
                    sortedVideosRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.RealmSortedVideoColumnInfo) realm.getSchema().getColumnInfo(RealmSortedVideo.class), sortedVideosItem, update, cache, flags));
                }
            }
        }
        RealmList<RealmSortedDocument> trainingDocumentsList = realmObjectSource.realmGet$trainingDocuments();
        if (trainingDocumentsList != null) {
            RealmList<RealmSortedDocument> trainingDocumentsRealmList = realmObjectCopy.realmGet$trainingDocuments();
            trainingDocumentsRealmList.clear();
            for (int j = 0; j < trainingDocumentsList.size(); j++) {
                RealmSortedDocument trainingDocumentsItem = trainingDocumentsList.get(j);
                RealmSortedDocument cacheitem = (RealmSortedDocument) cache.get(trainingDocumentsItem);
                if (cacheitem != null) {
                    trainingDocumentsRealmList.add(cacheitem);
                } else {
                    trainingDocumentsRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.RealmSortedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmSortedDocument.class), trainingDocumentsItem, update, cache, flags));
                }
            }
        }
        RealmList<RealmVolumeQuiz> quizzesList = realmObjectSource.realmGet$quizzes();
        if (quizzesList != null) {
            RealmList<RealmVolumeQuiz> quizzesRealmList = realmObjectCopy.realmGet$quizzes();
            quizzesRealmList.clear();
            for (int j = 0; j < quizzesList.size(); j++) {
                RealmVolumeQuiz quizzesItem = quizzesList.get(j);
                RealmVolumeQuiz cacheitem = (RealmVolumeQuiz) cache.get(quizzesItem);
                if (cacheitem != null) {
                    quizzesRealmList.add(cacheitem);
                } else {
                    quizzesRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.RealmVolumeQuizColumnInfo) realm.getSchema().getColumnInfo(RealmVolumeQuiz.class), quizzesItem, update, cache, flags));
                }
            }
        }
        RealmList<RealmSortedLesson> interactiveLessonsList = realmObjectSource.realmGet$interactiveLessons();
        if (interactiveLessonsList != null) {
            RealmList<RealmSortedLesson> interactiveLessonsRealmList = realmObjectCopy.realmGet$interactiveLessons();
            interactiveLessonsRealmList.clear();
            for (int j = 0; j < interactiveLessonsList.size(); j++) {
                RealmSortedLesson interactiveLessonsItem = interactiveLessonsList.get(j);
                RealmSortedLesson cacheitem = (RealmSortedLesson) cache.get(interactiveLessonsItem);
                if (cacheitem != null) {
                    interactiveLessonsRealmList.add(cacheitem);
                } else {
                    interactiveLessonsRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.RealmSortedLessonColumnInfo) realm.getSchema().getColumnInfo(RealmSortedLesson.class), interactiveLessonsItem, update, cache, flags));
                }
            }
        }
        // A null group clears the link; otherwise the cached or newly copied group is linked.
        RealmVolumeGroup volumeGroupObj = realmObjectSource.realmGet$volumeGroup();
        if (volumeGroupObj == null) {
            realmObjectCopy.realmSet$volumeGroup(null);
        } else {
            RealmVolumeGroup cachevolumeGroup = (RealmVolumeGroup) cache.get(volumeGroupObj);
            if (cachevolumeGroup != null) {
                realmObjectCopy.realmSet$volumeGroup(cachevolumeGroup);
            } else {
                realmObjectCopy.realmSet$volumeGroup(com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.RealmVolumeGroupColumnInfo) realm.getSchema().getColumnInfo(RealmVolumeGroup.class), volumeGroupObj, update, cache, flags));
            }
        }

        // Returns the proxy over the newly created row, with all links set.
        return realmObjectCopy;
    }

    /**
     * Inserts object and its links without building proxies for the result, returning the row's
     * object key. A managed object from the same Realm path returns its own key; a uuid that is
     * already stored raises a duplicate-primary-key error instead of updating. The cache maps each
     * model object to its object key and is shared with nested inserts.
     */
    public static long insert(Realm realm, RealmVolume object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Compared by path, so a managed object of the same file is never inserted a second
            // time.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmVolume.class);
        // The static native setters below take the table's native pointer together with column
        // keys and the row's object key.
        long tableNativePtr = table.getNativePtr();
        RealmVolumeColumnInfo columnInfo = (RealmVolumeColumnInfo) realm.getSchema().getColumnInfo(RealmVolume.class);
        long pkColumnKey = columnInfo.uuidColKey;
        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface object_RealmVolumeRealmProxyInterface = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) object;
        String primaryKeyValue = object_RealmVolumeRealmProxyInterface.realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null uuid skips the lookup, so a row is created with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never overwrites: finding the uuid already stored ends the call here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists, so nested objects that link back to this one reuse its
        // key.
        cache.put(object, rowIndex);
        String realmGet$sectionId = object_RealmVolumeRealmProxyInterface.realmGet$sectionId();
        // Only non-null strings are written; a null leaves the new row's column at its initial
        // value.
        if (realmGet$sectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionIdColKey, rowIndex, realmGet$sectionId, false);
        }
        String realmGet$thumbnailUrl = object_RealmVolumeRealmProxyInterface.realmGet$thumbnailUrl();
        if (realmGet$thumbnailUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlColKey, rowIndex, realmGet$thumbnailUrl, false);
        }
        String realmGet$volumeDescription = object_RealmVolumeRealmProxyInterface.realmGet$volumeDescription();
        if (realmGet$volumeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.volumeDescriptionColKey, rowIndex, realmGet$volumeDescription, false);
        }
        String realmGet$about = object_RealmVolumeRealmProxyInterface.realmGet$about();
        if (realmGet$about != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, rowIndex, realmGet$about, false);
        }

        RealmList<RealmVideo> videosList = object_RealmVolumeRealmProxyInterface.realmGet$videos();
        if (videosList != null) {
            // A new row's list starts empty, so items are simply appended in source order.
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColKey);
            for (RealmVideo videosItem : videosList) {
                // Children already inserted in this operation are linked by their cached key; the
                // others are inserted by their own proxy, which adds them to the cache.
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndexvideos);
            }
        }

        RealmList<RealmSortedVideo> sortedVideosList = object_RealmVolumeRealmProxyInterface.realmGet$sortedVideos();
        if (sortedVideosList != null) {
            OsList sortedVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sortedVideosColKey);
            for (RealmSortedVideo sortedVideosItem : sortedVideosList) {
                Long cacheItemIndexsortedVideos = cache.get(sortedVideosItem);
                if (cacheItemIndexsortedVideos == null) {
                    cacheItemIndexsortedVideos = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insert(realm, sortedVideosItem, cache);
                }
                sortedVideosOsList.addRow(cacheItemIndexsortedVideos);
            }
        }

        RealmList<RealmSortedDocument> trainingDocumentsList = object_RealmVolumeRealmProxyInterface.realmGet$trainingDocuments();
        if (trainingDocumentsList != null) {
            OsList trainingDocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.trainingDocumentsColKey);
            for (RealmSortedDocument trainingDocumentsItem : trainingDocumentsList) {
                Long cacheItemIndextrainingDocuments = cache.get(trainingDocumentsItem);
                if (cacheItemIndextrainingDocuments == null) {
                    cacheItemIndextrainingDocuments = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insert(realm, trainingDocumentsItem, cache);
                }
                trainingDocumentsOsList.addRow(cacheItemIndextrainingDocuments);
            }
        }

        RealmList<RealmVolumeQuiz> quizzesList = object_RealmVolumeRealmProxyInterface.realmGet$quizzes();
        if (quizzesList != null) {
            OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesColKey);
            for (RealmVolumeQuiz quizzesItem : quizzesList) {
                Long cacheItemIndexquizzes = cache.get(quizzesItem);
                if (cacheItemIndexquizzes == null) {
                    cacheItemIndexquizzes = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insert(realm, quizzesItem, cache);
                }
                quizzesOsList.addRow(cacheItemIndexquizzes);
            }
        }

        RealmList<RealmSortedLesson> interactiveLessonsList = object_RealmVolumeRealmProxyInterface.realmGet$interactiveLessons();
        if (interactiveLessonsList != null) {
            OsList interactiveLessonsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interactiveLessonsColKey);
            for (RealmSortedLesson interactiveLessonsItem : interactiveLessonsList) {
                Long cacheItemIndexinteractiveLessons = cache.get(interactiveLessonsItem);
                if (cacheItemIndexinteractiveLessons == null) {
                    cacheItemIndexinteractiveLessons = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insert(realm, interactiveLessonsItem, cache);
                }
                interactiveLessonsOsList.addRow(cacheItemIndexinteractiveLessons);
            }
        }

        RealmVolumeGroup volumeGroupObj = object_RealmVolumeRealmProxyInterface.realmGet$volumeGroup();
        // A null group leaves the link unset on the new row.
        if (volumeGroupObj != null) {
            Long cachevolumeGroup = cache.get(volumeGroupObj);
            if (cachevolumeGroup == null) {
                cachevolumeGroup = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insert(realm, volumeGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.volumeGroupColKey, rowIndex, cachevolumeGroup, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert with the same rules per object, resolving the table and column info
     * once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmVolume.class);
        long tableNativePtr = table.getNativePtr();
        RealmVolumeColumnInfo columnInfo = (RealmVolumeColumnInfo) realm.getSchema().getColumnInfo(RealmVolume.class);
        long pkColumnKey = columnInfo.uuidColKey;
        RealmVolume object = null;
        while (objects.hasNext()) {
            object = (RealmVolume) objects.next();
            // Unlike the single-object insert, a top-level object already in the cache is skipped,
            // for example one that appeared earlier in the iterator or was inserted as a child.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed in this Realm: only its key is recorded, nothing is written.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface object_RealmVolumeRealmProxyInterface = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) object;
            String primaryKeyValue = object_RealmVolumeRealmProxyInterface.realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single-object form, a uuid already stored stops the batch with a
                // duplicate-primary-key error.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$sectionId = object_RealmVolumeRealmProxyInterface.realmGet$sectionId();
            if (realmGet$sectionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectionIdColKey, rowIndex, realmGet$sectionId, false);
            }
            String realmGet$thumbnailUrl = object_RealmVolumeRealmProxyInterface.realmGet$thumbnailUrl();
            if (realmGet$thumbnailUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlColKey, rowIndex, realmGet$thumbnailUrl, false);
            }
            String realmGet$volumeDescription = object_RealmVolumeRealmProxyInterface.realmGet$volumeDescription();
            if (realmGet$volumeDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.volumeDescriptionColKey, rowIndex, realmGet$volumeDescription, false);
            }
            String realmGet$about = object_RealmVolumeRealmProxyInterface.realmGet$about();
            if (realmGet$about != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, rowIndex, realmGet$about, false);
            }

            RealmList<RealmVideo> videosList = object_RealmVolumeRealmProxyInterface.realmGet$videos();
            if (videosList != null) {
                OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColKey);
                for (RealmVideo videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insert(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }

            RealmList<RealmSortedVideo> sortedVideosList = object_RealmVolumeRealmProxyInterface.realmGet$sortedVideos();
            if (sortedVideosList != null) {
                OsList sortedVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sortedVideosColKey);
                for (RealmSortedVideo sortedVideosItem : sortedVideosList) {
                    Long cacheItemIndexsortedVideos = cache.get(sortedVideosItem);
                    if (cacheItemIndexsortedVideos == null) {
                        cacheItemIndexsortedVideos = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insert(realm, sortedVideosItem, cache);
                    }
                    sortedVideosOsList.addRow(cacheItemIndexsortedVideos);
                }
            }

            RealmList<RealmSortedDocument> trainingDocumentsList = object_RealmVolumeRealmProxyInterface.realmGet$trainingDocuments();
            if (trainingDocumentsList != null) {
                OsList trainingDocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.trainingDocumentsColKey);
                for (RealmSortedDocument trainingDocumentsItem : trainingDocumentsList) {
                    Long cacheItemIndextrainingDocuments = cache.get(trainingDocumentsItem);
                    if (cacheItemIndextrainingDocuments == null) {
                        cacheItemIndextrainingDocuments = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insert(realm, trainingDocumentsItem, cache);
                    }
                    trainingDocumentsOsList.addRow(cacheItemIndextrainingDocuments);
                }
            }

            RealmList<RealmVolumeQuiz> quizzesList = object_RealmVolumeRealmProxyInterface.realmGet$quizzes();
            if (quizzesList != null) {
                OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesColKey);
                for (RealmVolumeQuiz quizzesItem : quizzesList) {
                    Long cacheItemIndexquizzes = cache.get(quizzesItem);
                    if (cacheItemIndexquizzes == null) {
                        cacheItemIndexquizzes = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insert(realm, quizzesItem, cache);
                    }
                    quizzesOsList.addRow(cacheItemIndexquizzes);
                }
            }

            RealmList<RealmSortedLesson> interactiveLessonsList = object_RealmVolumeRealmProxyInterface.realmGet$interactiveLessons();
            if (interactiveLessonsList != null) {
                OsList interactiveLessonsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interactiveLessonsColKey);
                for (RealmSortedLesson interactiveLessonsItem : interactiveLessonsList) {
                    Long cacheItemIndexinteractiveLessons = cache.get(interactiveLessonsItem);
                    if (cacheItemIndexinteractiveLessons == null) {
                        cacheItemIndexinteractiveLessons = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insert(realm, interactiveLessonsItem, cache);
                    }
                    interactiveLessonsOsList.addRow(cacheItemIndexinteractiveLessons);
                }
            }

            RealmVolumeGroup volumeGroupObj = object_RealmVolumeRealmProxyInterface.realmGet$volumeGroup();
            if (volumeGroupObj != null) {
                Long cachevolumeGroup = cache.get(volumeGroupObj);
                if (cachevolumeGroup == null) {
                    cachevolumeGroup = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insert(realm, volumeGroupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.volumeGroupColKey, rowIndex, cachevolumeGroup, false);
            }
        }
    }

    /**
     * Inserts object or, when its uuid is already stored, overwrites that row, returning the
     * object key. Every scalar column and every link is rewritten, with nulls written as nulls, so
     * the row ends up mirroring the object.
     */
    public static long insertOrUpdate(Realm realm, RealmVolume object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmVolume.class);
        long tableNativePtr = table.getNativePtr();
        RealmVolumeColumnInfo columnInfo = (RealmVolumeColumnInfo) realm.getSchema().getColumnInfo(RealmVolume.class);
        long pkColumnKey = columnInfo.uuidColKey;
        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface object_RealmVolumeRealmProxyInterface = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) object;
        String primaryKeyValue = object_RealmVolumeRealmProxyInterface.realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only an unmatched uuid creates a row; a matched row is reused instead of raising a
        // duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$sectionId = object_RealmVolumeRealmProxyInterface.realmGet$sectionId();
        if (realmGet$sectionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionIdColKey, rowIndex, realmGet$sectionId, false);
        } else {
            // A null value is written as an explicit null rather than skipped, so an old value on
            // a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionIdColKey, rowIndex, false);
        }
        String realmGet$thumbnailUrl = object_RealmVolumeRealmProxyInterface.realmGet$thumbnailUrl();
        if (realmGet$thumbnailUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlColKey, rowIndex, realmGet$thumbnailUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailUrlColKey, rowIndex, false);
        }
        String realmGet$volumeDescription = object_RealmVolumeRealmProxyInterface.realmGet$volumeDescription();
        if (realmGet$volumeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.volumeDescriptionColKey, rowIndex, realmGet$volumeDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.volumeDescriptionColKey, rowIndex, false);
        }
        String realmGet$about = object_RealmVolumeRealmProxyInterface.realmGet$about();
        if (realmGet$about != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, rowIndex, realmGet$about, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aboutColKey, rowIndex, false);
        }

        // The list is opened on the row first so its current size can be compared with the
        // object's list.
        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColKey);
        RealmList<RealmVideo> videosList = object_RealmVolumeRealmProxyInterface.realmGet$videos();
        // Equal sizes overwrite slots in place; otherwise the list is emptied and refilled. A null
        // source list only empties it; 2 stored and 2 given means two setRow calls and no removal.
        if (videosList != null && videosList.size() == videosOsList.size()) {
            int objectCount = videosList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmVideo videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    // Children not yet handled in this operation go through their own proxy's
                    // insertOrUpdate, which records them in the shared cache.
                    cacheItemIndexvideos = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.setRow(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.removeAll();
            if (videosList != null) {
                for (RealmVideo videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }
        }

        OsList sortedVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sortedVideosColKey);
        RealmList<RealmSortedVideo> sortedVideosList = object_RealmVolumeRealmProxyInterface.realmGet$sortedVideos();
        if (sortedVideosList != null && sortedVideosList.size() == sortedVideosOsList.size()) {
            int objectCount = sortedVideosList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmSortedVideo sortedVideosItem = sortedVideosList.get(i);
                Long cacheItemIndexsortedVideos = cache.get(sortedVideosItem);
                if (cacheItemIndexsortedVideos == null) {
                    cacheItemIndexsortedVideos = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insertOrUpdate(realm, sortedVideosItem, cache);
                }
                sortedVideosOsList.setRow(i, cacheItemIndexsortedVideos);
            }
        } else {
            sortedVideosOsList.removeAll();
            if (sortedVideosList != null) {
                for (RealmSortedVideo sortedVideosItem : sortedVideosList) {
                    Long cacheItemIndexsortedVideos = cache.get(sortedVideosItem);
                    if (cacheItemIndexsortedVideos == null) {
                        cacheItemIndexsortedVideos = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insertOrUpdate(realm, sortedVideosItem, cache);
                    }
                    sortedVideosOsList.addRow(cacheItemIndexsortedVideos);
                }
            }
        }

        OsList trainingDocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.trainingDocumentsColKey);
        RealmList<RealmSortedDocument> trainingDocumentsList = object_RealmVolumeRealmProxyInterface.realmGet$trainingDocuments();
        if (trainingDocumentsList != null && trainingDocumentsList.size() == trainingDocumentsOsList.size()) {
            int objectCount = trainingDocumentsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmSortedDocument trainingDocumentsItem = trainingDocumentsList.get(i);
                Long cacheItemIndextrainingDocuments = cache.get(trainingDocumentsItem);
                if (cacheItemIndextrainingDocuments == null) {
                    cacheItemIndextrainingDocuments = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insertOrUpdate(realm, trainingDocumentsItem, cache);
                }
                trainingDocumentsOsList.setRow(i, cacheItemIndextrainingDocuments);
            }
        } else {
            trainingDocumentsOsList.removeAll();
            if (trainingDocumentsList != null) {
                for (RealmSortedDocument trainingDocumentsItem : trainingDocumentsList) {
                    Long cacheItemIndextrainingDocuments = cache.get(trainingDocumentsItem);
                    if (cacheItemIndextrainingDocuments == null) {
                        cacheItemIndextrainingDocuments = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insertOrUpdate(realm, trainingDocumentsItem, cache);
                    }
                    trainingDocumentsOsList.addRow(cacheItemIndextrainingDocuments);
                }
            }
        }

        OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesColKey);
        RealmList<RealmVolumeQuiz> quizzesList = object_RealmVolumeRealmProxyInterface.realmGet$quizzes();
        if (quizzesList != null && quizzesList.size() == quizzesOsList.size()) {
            int objectCount = quizzesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmVolumeQuiz quizzesItem = quizzesList.get(i);
                Long cacheItemIndexquizzes = cache.get(quizzesItem);
                if (cacheItemIndexquizzes == null) {
                    cacheItemIndexquizzes = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
                }
                quizzesOsList.setRow(i, cacheItemIndexquizzes);
            }
        } else {
            quizzesOsList.removeAll();
            if (quizzesList != null) {
                for (RealmVolumeQuiz quizzesItem : quizzesList) {
                    Long cacheItemIndexquizzes = cache.get(quizzesItem);
                    if (cacheItemIndexquizzes == null) {
                        cacheItemIndexquizzes = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
                    }
                    quizzesOsList.addRow(cacheItemIndexquizzes);
                }
            }
        }

        OsList interactiveLessonsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interactiveLessonsColKey);
        RealmList<RealmSortedLesson> interactiveLessonsList = object_RealmVolumeRealmProxyInterface.realmGet$interactiveLessons();
        if (interactiveLessonsList != null && interactiveLessonsList.size() == interactiveLessonsOsList.size()) {
            int objectCount = interactiveLessonsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmSortedLesson interactiveLessonsItem = interactiveLessonsList.get(i);
                Long cacheItemIndexinteractiveLessons = cache.get(interactiveLessonsItem);
                if (cacheItemIndexinteractiveLessons == null) {
                    cacheItemIndexinteractiveLessons = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insertOrUpdate(realm, interactiveLessonsItem, cache);
                }
                interactiveLessonsOsList.setRow(i, cacheItemIndexinteractiveLessons);
            }
        } else {
            interactiveLessonsOsList.removeAll();
            if (interactiveLessonsList != null) {
                for (RealmSortedLesson interactiveLessonsItem : interactiveLessonsList) {
                    Long cacheItemIndexinteractiveLessons = cache.get(interactiveLessonsItem);
                    if (cacheItemIndexinteractiveLessons == null) {
                        cacheItemIndexinteractiveLessons = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insertOrUpdate(realm, interactiveLessonsItem, cache);
                    }
                    interactiveLessonsOsList.addRow(cacheItemIndexinteractiveLessons);
                }
            }
        }

        RealmVolumeGroup volumeGroupObj = object_RealmVolumeRealmProxyInterface.realmGet$volumeGroup();
        if (volumeGroupObj != null) {
            Long cachevolumeGroup = cache.get(volumeGroupObj);
            if (cachevolumeGroup == null) {
                cachevolumeGroup = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insertOrUpdate(realm, volumeGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.volumeGroupColKey, rowIndex, cachevolumeGroup, false);
        } else {
            // An object without a group clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.volumeGroupColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules, skipping objects already in the
     * cache or already managed by this Realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmVolume.class);
        long tableNativePtr = table.getNativePtr();
        RealmVolumeColumnInfo columnInfo = (RealmVolumeColumnInfo) realm.getSchema().getColumnInfo(RealmVolume.class);
        long pkColumnKey = columnInfo.uuidColKey;
        RealmVolume object = null;
        while (objects.hasNext()) {
            object = (RealmVolume) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed here: its key is recorded so later links to it resolve, and
                    // its row is left as it is.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface object_RealmVolumeRealmProxyInterface = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) object;
            String primaryKeyValue = object_RealmVolumeRealmProxyInterface.realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached right after the row is found or created, before children are written, so
            // back-links reuse this key.
            cache.put(object, rowIndex);
            String realmGet$sectionId = object_RealmVolumeRealmProxyInterface.realmGet$sectionId();
            if (realmGet$sectionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectionIdColKey, rowIndex, realmGet$sectionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sectionIdColKey, rowIndex, false);
            }
            String realmGet$thumbnailUrl = object_RealmVolumeRealmProxyInterface.realmGet$thumbnailUrl();
            if (realmGet$thumbnailUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlColKey, rowIndex, realmGet$thumbnailUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailUrlColKey, rowIndex, false);
            }
            String realmGet$volumeDescription = object_RealmVolumeRealmProxyInterface.realmGet$volumeDescription();
            if (realmGet$volumeDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.volumeDescriptionColKey, rowIndex, realmGet$volumeDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.volumeDescriptionColKey, rowIndex, false);
            }
            String realmGet$about = object_RealmVolumeRealmProxyInterface.realmGet$about();
            if (realmGet$about != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, rowIndex, realmGet$about, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aboutColKey, rowIndex, false);
            }

            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColKey);
            RealmList<RealmVideo> videosList = object_RealmVolumeRealmProxyInterface.realmGet$videos();
            if (videosList != null && videosList.size() == videosOsList.size()) {
                int objectCount = videosList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmVideo videosItem = videosList.get(i);
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.setRow(i, cacheItemIndexvideos);
                }
            } else {
                videosOsList.removeAll();
                if (videosList != null) {
                    for (RealmVideo videosItem : videosList) {
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.insertOrUpdate(realm, videosItem, cache);
                        }
                        videosOsList.addRow(cacheItemIndexvideos);
                    }
                }
            }

            OsList sortedVideosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sortedVideosColKey);
            RealmList<RealmSortedVideo> sortedVideosList = object_RealmVolumeRealmProxyInterface.realmGet$sortedVideos();
            if (sortedVideosList != null && sortedVideosList.size() == sortedVideosOsList.size()) {
                int objectCount = sortedVideosList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmSortedVideo sortedVideosItem = sortedVideosList.get(i);
                    Long cacheItemIndexsortedVideos = cache.get(sortedVideosItem);
                    if (cacheItemIndexsortedVideos == null) {
                        cacheItemIndexsortedVideos = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insertOrUpdate(realm, sortedVideosItem, cache);
                    }
                    sortedVideosOsList.setRow(i, cacheItemIndexsortedVideos);
                }
            } else {
                sortedVideosOsList.removeAll();
                if (sortedVideosList != null) {
                    for (RealmSortedVideo sortedVideosItem : sortedVideosList) {
                        Long cacheItemIndexsortedVideos = cache.get(sortedVideosItem);
                        if (cacheItemIndexsortedVideos == null) {
                            cacheItemIndexsortedVideos = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.insertOrUpdate(realm, sortedVideosItem, cache);
                        }
                        sortedVideosOsList.addRow(cacheItemIndexsortedVideos);
                    }
                }
            }

            OsList trainingDocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.trainingDocumentsColKey);
            RealmList<RealmSortedDocument> trainingDocumentsList = object_RealmVolumeRealmProxyInterface.realmGet$trainingDocuments();
            if (trainingDocumentsList != null && trainingDocumentsList.size() == trainingDocumentsOsList.size()) {
                int objectCount = trainingDocumentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmSortedDocument trainingDocumentsItem = trainingDocumentsList.get(i);
                    Long cacheItemIndextrainingDocuments = cache.get(trainingDocumentsItem);
                    if (cacheItemIndextrainingDocuments == null) {
                        cacheItemIndextrainingDocuments = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insertOrUpdate(realm, trainingDocumentsItem, cache);
                    }
                    trainingDocumentsOsList.setRow(i, cacheItemIndextrainingDocuments);
                }
            } else {
                trainingDocumentsOsList.removeAll();
                if (trainingDocumentsList != null) {
                    for (RealmSortedDocument trainingDocumentsItem : trainingDocumentsList) {
                        Long cacheItemIndextrainingDocuments = cache.get(trainingDocumentsItem);
                        if (cacheItemIndextrainingDocuments == null) {
                            cacheItemIndextrainingDocuments = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.insertOrUpdate(realm, trainingDocumentsItem, cache);
                        }
                        trainingDocumentsOsList.addRow(cacheItemIndextrainingDocuments);
                    }
                }
            }

            OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesColKey);
            RealmList<RealmVolumeQuiz> quizzesList = object_RealmVolumeRealmProxyInterface.realmGet$quizzes();
            if (quizzesList != null && quizzesList.size() == quizzesOsList.size()) {
                int objectCount = quizzesList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmVolumeQuiz quizzesItem = quizzesList.get(i);
                    Long cacheItemIndexquizzes = cache.get(quizzesItem);
                    if (cacheItemIndexquizzes == null) {
                        cacheItemIndexquizzes = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
                    }
                    quizzesOsList.setRow(i, cacheItemIndexquizzes);
                }
            } else {
                quizzesOsList.removeAll();
                if (quizzesList != null) {
                    for (RealmVolumeQuiz quizzesItem : quizzesList) {
                        Long cacheItemIndexquizzes = cache.get(quizzesItem);
                        if (cacheItemIndexquizzes == null) {
                            cacheItemIndexquizzes = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
                        }
                        quizzesOsList.addRow(cacheItemIndexquizzes);
                    }
                }
            }

            OsList interactiveLessonsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.interactiveLessonsColKey);
            RealmList<RealmSortedLesson> interactiveLessonsList = object_RealmVolumeRealmProxyInterface.realmGet$interactiveLessons();
            if (interactiveLessonsList != null && interactiveLessonsList.size() == interactiveLessonsOsList.size()) {
                int objectCount = interactiveLessonsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmSortedLesson interactiveLessonsItem = interactiveLessonsList.get(i);
                    Long cacheItemIndexinteractiveLessons = cache.get(interactiveLessonsItem);
                    if (cacheItemIndexinteractiveLessons == null) {
                        cacheItemIndexinteractiveLessons = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insertOrUpdate(realm, interactiveLessonsItem, cache);
                    }
                    interactiveLessonsOsList.setRow(i, cacheItemIndexinteractiveLessons);
                }
            } else {
                interactiveLessonsOsList.removeAll();
                if (interactiveLessonsList != null) {
                    for (RealmSortedLesson interactiveLessonsItem : interactiveLessonsList) {
                        Long cacheItemIndexinteractiveLessons = cache.get(interactiveLessonsItem);
                        if (cacheItemIndexinteractiveLessons == null) {
                            cacheItemIndexinteractiveLessons = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.insertOrUpdate(realm, interactiveLessonsItem, cache);
                        }
                        interactiveLessonsOsList.addRow(cacheItemIndexinteractiveLessons);
                    }
                }
            }

            RealmVolumeGroup volumeGroupObj = object_RealmVolumeRealmProxyInterface.realmGet$volumeGroup();
            if (volumeGroupObj != null) {
                Long cachevolumeGroup = cache.get(volumeGroupObj);
                if (cachevolumeGroup == null) {
                    cachevolumeGroup = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.insertOrUpdate(realm, volumeGroupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.volumeGroupColKey, rowIndex, cachevolumeGroup, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.volumeGroupColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed RealmVolume, following links down to maxDepth.
     * currentDepth counts link steps from the starting object, and beyond maxDepth or on null the
     * result is null. The cache records each copy together with the shallowest depth it was
     * reached at, so shared and cyclic links map to one copy.
     */
    public static RealmVolume createDetachedCopy(RealmVolume realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // With maxDepth 0 the start object gets its strings, null lists and a null group; with
        // maxDepth 1 its lists hold copies of the linked objects, whose own lists are null.
        RealmVolume unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so that copy already holds at least
                // as many levels and is returned unchanged.
                return (RealmVolume)cachedObject.object;
            } else {
                // Previously reached only at a deeper level: the same copy object is refilled from
                // here with the smaller depth so more levels get copied. First reached at depth 2
                // and now at depth 1, its lists are rebuilt with children at depth 2.
                unmanagedObject = (RealmVolume)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // New entries go into the cache before any field is set, as the note above says, so
            // children linking back get this copy.
            unmanagedObject = new RealmVolume();
            // Insert unmanaged object into cache before we start setting values since it can (probably will)
            // be referenced by children.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // unmanagedCopy is a plain RealmVolume, so realmSet$uuid on it is the model's setter and
        // does not throw the way the proxy's does.
        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface unmanagedCopy = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) unmanagedObject;
        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface realmSource = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uuid
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());

        // Deep copy of sectionId
        unmanagedCopy.realmSet$sectionId(realmSource.realmGet$sectionId());

        // Deep copy of thumbnailUrl
        unmanagedCopy.realmSet$thumbnailUrl(realmSource.realmGet$thumbnailUrl());

        // Deep copy of volumeDescription
        unmanagedCopy.realmSet$volumeDescription(realmSource.realmGet$volumeDescription());

        // Deep copy of about
        unmanagedCopy.realmSet$about(realmSource.realmGet$about());

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            // At the depth limit each list is set to null, not to an empty list.
            unmanagedCopy.realmSet$videos(null);
        } else {
            RealmList<RealmVideo> managedvideosList = realmSource.realmGet$videos();
            RealmList<RealmVideo> unmanagedvideosList = new RealmList<RealmVideo>();
            // The new list is attached before being filled; each child is detached one level
            // deeper with the shared cache.
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                RealmVideo item = com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        // Deep copy of sortedVideos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$sortedVideos(null);
        } else {
            RealmList<RealmSortedVideo> managedsortedVideosList = realmSource.realmGet$sortedVideos();
            RealmList<RealmSortedVideo> unmanagedsortedVideosList = new RealmList<RealmSortedVideo>();
            unmanagedCopy.realmSet$sortedVideos(unmanagedsortedVideosList);
            int nextDepth = currentDepth + 1;
            int size = managedsortedVideosList.size();
            for (int i = 0; i < size; i++) {
                RealmSortedVideo item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.createDetachedCopy(managedsortedVideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedsortedVideosList.add(item);
            }
        }

        // Deep copy of trainingDocuments
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$trainingDocuments(null);
        } else {
            RealmList<RealmSortedDocument> managedtrainingDocumentsList = realmSource.realmGet$trainingDocuments();
            RealmList<RealmSortedDocument> unmanagedtrainingDocumentsList = new RealmList<RealmSortedDocument>();
            unmanagedCopy.realmSet$trainingDocuments(unmanagedtrainingDocumentsList);
            int nextDepth = currentDepth + 1;
            int size = managedtrainingDocumentsList.size();
            for (int i = 0; i < size; i++) {
                RealmSortedDocument item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.createDetachedCopy(managedtrainingDocumentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtrainingDocumentsList.add(item);
            }
        }

        // Deep copy of quizzes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$quizzes(null);
        } else {
            RealmList<RealmVolumeQuiz> managedquizzesList = realmSource.realmGet$quizzes();
            RealmList<RealmVolumeQuiz> unmanagedquizzesList = new RealmList<RealmVolumeQuiz>();
            unmanagedCopy.realmSet$quizzes(unmanagedquizzesList);
            int nextDepth = currentDepth + 1;
            int size = managedquizzesList.size();
            for (int i = 0; i < size; i++) {
                RealmVolumeQuiz item = com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.createDetachedCopy(managedquizzesList.get(i), nextDepth, maxDepth, cache);
                unmanagedquizzesList.add(item);
            }
        }

        // Deep copy of interactiveLessons
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$interactiveLessons(null);
        } else {
            RealmList<RealmSortedLesson> managedinteractiveLessonsList = realmSource.realmGet$interactiveLessons();
            RealmList<RealmSortedLesson> unmanagedinteractiveLessonsList = new RealmList<RealmSortedLesson>();
            unmanagedCopy.realmSet$interactiveLessons(unmanagedinteractiveLessonsList);
            int nextDepth = currentDepth + 1;
            int size = managedinteractiveLessonsList.size();
            for (int i = 0; i < size; i++) {
                RealmSortedLesson item = com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.createDetachedCopy(managedinteractiveLessonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinteractiveLessonsList.add(item);
            }
        }

        // Deep copy of volumeGroup
        unmanagedCopy.realmSet$volumeGroup(com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.createDetachedCopy(realmSource.realmGet$volumeGroup(), currentDepth + 1, maxDepth, cache));

        // volumeGroup above is detached at currentDepth + 1 without a local depth check; the
        // callee returns null once that exceeds maxDepth, as it does when currentDepth equals
        // maxDepth.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. All values are collected in a builder, children are taken from the cache or
     * copied with update forced to true, and a single updateExistingTopLevelObject call writes
     * everything.
     */
    static RealmVolume update(Realm realm, RealmVolumeColumnInfo columnInfo, RealmVolume realmObject, RealmVolume newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface realmObjectTarget = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) realmObject;
        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface realmObjectSource = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmVolume.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.sectionIdColKey, realmObjectSource.realmGet$sectionId());
        builder.addString(columnInfo.thumbnailUrlColKey, realmObjectSource.realmGet$thumbnailUrl());
        builder.addString(columnInfo.volumeDescriptionColKey, realmObjectSource.realmGet$volumeDescription());
        builder.addString(columnInfo.aboutColKey, realmObjectSource.realmGet$about());

        // Add all "Object Reference" fields
        RealmList<RealmVideo> videosList = realmObjectSource.realmGet$videos();
        // A null source list is stored as an empty list, so updating with a null list removes the
        // row's current elements.
        if (videosList != null) {
            RealmList<RealmVideo> videosRealmList = new RealmList<RealmVideo>();
            for (int i = 0; i < videosList.size(); i++) {
                RealmVideo videosItem = videosList.get(i);
                RealmVideo cacheItem = (RealmVideo) cache.get(videosItem);
                if (cacheItem != null) {
                    videosRealmList.add(cacheItem);
                } else {
                    // Children are always copied with update true here, so stored children with
                    // matching primary keys are overwritten as well.
                    videosRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy.RealmVideoColumnInfo) realm.getSchema().getColumnInfo(RealmVideo.class), videosItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.videosColKey, videosRealmList);
        } else {
            builder.addObjectList(columnInfo.videosColKey, new RealmList<RealmVideo>());
        }

        RealmList<RealmSortedVideo> sortedVideosList = realmObjectSource.realmGet$sortedVideos();
        if (sortedVideosList != null) {
            RealmList<RealmSortedVideo> sortedVideosRealmList = new RealmList<RealmSortedVideo>();
            for (int i = 0; i < sortedVideosList.size(); i++) {
                RealmSortedVideo sortedVideosItem = sortedVideosList.get(i);
                RealmSortedVideo cacheItem = (RealmSortedVideo) cache.get(sortedVideosItem);
                if (cacheItem != null) {
                    sortedVideosRealmList.add(cacheItem);
                } else {
                    sortedVideosRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmSortedVideoRealmProxy.RealmSortedVideoColumnInfo) realm.getSchema().getColumnInfo(RealmSortedVideo.class), sortedVideosItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.sortedVideosColKey, sortedVideosRealmList);
        } else {
            builder.addObjectList(columnInfo.sortedVideosColKey, new RealmList<RealmSortedVideo>());
        }

        RealmList<RealmSortedDocument> trainingDocumentsList = realmObjectSource.realmGet$trainingDocuments();
        if (trainingDocumentsList != null) {
            RealmList<RealmSortedDocument> trainingDocumentsRealmList = new RealmList<RealmSortedDocument>();
            for (int i = 0; i < trainingDocumentsList.size(); i++) {
                RealmSortedDocument trainingDocumentsItem = trainingDocumentsList.get(i);
                RealmSortedDocument cacheItem = (RealmSortedDocument) cache.get(trainingDocumentsItem);
                if (cacheItem != null) {
                    trainingDocumentsRealmList.add(cacheItem);
                } else {
                    trainingDocumentsRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmSortedDocumentRealmProxy.RealmSortedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmSortedDocument.class), trainingDocumentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.trainingDocumentsColKey, trainingDocumentsRealmList);
        } else {
            builder.addObjectList(columnInfo.trainingDocumentsColKey, new RealmList<RealmSortedDocument>());
        }

        RealmList<RealmVolumeQuiz> quizzesList = realmObjectSource.realmGet$quizzes();
        if (quizzesList != null) {
            RealmList<RealmVolumeQuiz> quizzesRealmList = new RealmList<RealmVolumeQuiz>();
            for (int i = 0; i < quizzesList.size(); i++) {
                RealmVolumeQuiz quizzesItem = quizzesList.get(i);
                RealmVolumeQuiz cacheItem = (RealmVolumeQuiz) cache.get(quizzesItem);
                if (cacheItem != null) {
                    quizzesRealmList.add(cacheItem);
                } else {
                    quizzesRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeQuizRealmProxy.RealmVolumeQuizColumnInfo) realm.getSchema().getColumnInfo(RealmVolumeQuiz.class), quizzesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.quizzesColKey, quizzesRealmList);
        } else {
            builder.addObjectList(columnInfo.quizzesColKey, new RealmList<RealmVolumeQuiz>());
        }

        RealmList<RealmSortedLesson> interactiveLessonsList = realmObjectSource.realmGet$interactiveLessons();
        if (interactiveLessonsList != null) {
            RealmList<RealmSortedLesson> interactiveLessonsRealmList = new RealmList<RealmSortedLesson>();
            for (int i = 0; i < interactiveLessonsList.size(); i++) {
                RealmSortedLesson interactiveLessonsItem = interactiveLessonsList.get(i);
                RealmSortedLesson cacheItem = (RealmSortedLesson) cache.get(interactiveLessonsItem);
                if (cacheItem != null) {
                    interactiveLessonsRealmList.add(cacheItem);
                } else {
                    interactiveLessonsRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmSortedLessonRealmProxy.RealmSortedLessonColumnInfo) realm.getSchema().getColumnInfo(RealmSortedLesson.class), interactiveLessonsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.interactiveLessonsColKey, interactiveLessonsRealmList);
        } else {
            builder.addObjectList(columnInfo.interactiveLessonsColKey, new RealmList<RealmSortedLesson>());
        }

        RealmVolumeGroup volumeGroupObj = realmObjectSource.realmGet$volumeGroup();
        if (volumeGroupObj == null) {
            // A null group is written as a null link, clearing any previous target.
            builder.addNull(columnInfo.volumeGroupColKey);
        } else {
            RealmVolumeGroup cachevolumeGroup = (RealmVolumeGroup) cache.get(volumeGroupObj);
            if (cachevolumeGroup != null) {
                builder.addObject(columnInfo.volumeGroupColKey, cachevolumeGroup);
            } else {
                builder.addObject(columnInfo.volumeGroupColKey, com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeGroupRealmProxy.RealmVolumeGroupColumnInfo) realm.getSchema().getColumnInfo(RealmVolumeGroup.class), volumeGroupObj, true, cache, flags));
            }
        }

        // Applies every collected value to the existing row matched by the uuid added to the
        // builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces "RealmVolume = proxy[{uuid:...},{sectionId:...},...]", with lists shown only by
        // size, such as "RealmList<RealmVideo>[3]", and volumeGroup only by whether it is set.
        StringBuilder stringBuilder = new StringBuilder("RealmVolume = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionId:");
        stringBuilder.append(realmGet$sectionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailUrl:");
        stringBuilder.append(realmGet$thumbnailUrl() != null ? realmGet$thumbnailUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeDescription:");
        stringBuilder.append(realmGet$volumeDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{about:");
        stringBuilder.append(realmGet$about() != null ? realmGet$about() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<RealmVideo>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortedVideos:");
        stringBuilder.append("RealmList<RealmSortedVideo>[").append(realmGet$sortedVideos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainingDocuments:");
        stringBuilder.append("RealmList<RealmSortedDocument>[").append(realmGet$trainingDocuments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quizzes:");
        stringBuilder.append("RealmList<RealmVolumeQuiz>[").append(realmGet$quizzes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interactiveLessons:");
        stringBuilder.append("RealmList<RealmSortedLesson>[").append(realmGet$interactiveLessons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeGroup:");
        stringBuilder.append(realmGet$volumeGroup() != null ? "RealmVolumeGroup" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, table name and object key, fields that equals also
        // compares, so equal proxies hash alike; frozen state and version are left out.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by XOR of its two halves: a key of 5 adds 5, and a
        // key of 2^32 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point to the same row of the same table in the same
        // Realm file, with the same frozen state and at the same version.
        if (this == o) return true;
        // The getClass comparison means an unmanaged RealmVolume never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy aRealmVolume = (com_syvodex_pilottraining_data_touchstone_model_RealmVolumeRealmProxy)o;

        BaseRealm otherRealm = aRealmVolume.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different versions counts as two different objects.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVolume.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With Realm, version and table already matching, the object key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aRealmVolume.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }
}

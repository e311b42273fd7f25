/*
 * Maps the RealmQuizQuestion model onto a Realm table row: the proxy subclass overrides every
 * realmGet$/realmSet$ accessor to read and write the row through column keys held in
 * RealmQuizQuestionColumnInfo, and static helpers create, copy, insert, update and detach whole
 * object graphs. A proxy takes its realm, row and column info from the thread-local
 * BaseRealm.objectContext, so each caller sets that context right before constructing a proxy and
 * clears it right after. Data comes in through JSON (a JSONObject or a JsonReader stream), through
 * copyOrUpdate/copy/update with an identity cache that maps each source object to one managed
 * proxy, or through insert/insertOrUpdate, which write native columns directly and cache row keys
 * per source object. The uuid string is the primary key, correctAnswer is a single link, and
 * answers and media are link lists. Linked types are handled by calling the matching static
 * helpers of their own proxy classes with the same realm, cache and flags.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syvodex.pilottraining.data.touchstone.model.RealmMedia;
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer;
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizQuestion;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Subclass of the model whose accessors hit the backing row instead of Java fields; it also
 * implements the per-model proxy interface, and the static helpers cast both plain
 * RealmQuizQuestion instances and proxies to that interface so one code path reads fields from
 * either.
 */
@SuppressWarnings("all")
public class com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy extends RealmQuizQuestion
    implements RealmObjectProxy, com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface {

    /**
     * Holds the column key of each of the nine persisted properties, resolved once from the
     * schema; every accessor and native write addresses the row through these keys rather than by
     * property name.
     */
    static final class RealmQuizQuestionColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; the finders in createOrUpdateUsingJsonObject,
         * copyOrUpdate and the insert family search this column to locate an existing row.
         */
        long uuidColKey;
        long idColKey;
        long faaIdColKey;
        long textColKey;
        long lengthyExplanationColKey;
        long cleanerTableColKey;
        /**
         * Key of the single link to the correct answer; a null link is stored as an empty link,
         * not a missing column.
         */
        long correctAnswerColKey;
        /**
         * Keys of the two link-list columns, passed to getModelList or to an OsList to reach the
         * stored lists.
         */
        long answersColKey;
        long mediaColKey;

        /**
         * Resolves each key from the object schema named RealmQuizQuestion; the capacity given to
         * super covers the nine addColumnDetails calls below, so adding a property means changing
         * the count, the calls and the copy method together.
         */
        RealmQuizQuestionColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmQuizQuestion");
            // Each call pairs the Java field name with the internal column name, identical here,
            // and returns the key stored in the field.
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.faaIdColKey = addColumnDetails("faaId", "faaId", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.lengthyExplanationColKey = addColumnDetails("lengthyExplanation", "lengthyExplanation", objectSchemaInfo);
            this.cleanerTableColKey = addColumnDetails("cleanerTable", "cleanerTable", objectSchemaInfo);
            this.correctAnswerColKey = addColumnDetails("correctAnswer", "correctAnswer", objectSchemaInfo);
            this.answersColKey = addColumnDetails("answers", "answers", objectSchemaInfo);
            this.mediaColKey = addColumnDetails("media", "media", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to clone this column info; the base class records the mutable flag
         * and copy(src, this) then duplicates every key.
         */
        RealmQuizQuestionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmQuizQuestionColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be RealmQuizQuestionColumnInfo or the casts throw
         * ClassCastException; each key is copied field by field, so a new column needs a line here
         * as well.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmQuizQuestionColumnInfo src = (RealmQuizQuestionColumnInfo) rawSrc;
            final RealmQuizQuestionColumnInfo dst = (RealmQuizQuestionColumnInfo) rawDst;
            dst.uuidColKey = src.uuidColKey;
            dst.idColKey = src.idColKey;
            dst.faaIdColKey = src.faaIdColKey;
            dst.textColKey = src.textColKey;
            dst.lengthyExplanationColKey = src.lengthyExplanationColKey;
            dst.cleanerTableColKey = src.cleanerTableColKey;
            dst.correctAnswerColKey = src.correctAnswerColKey;
            dst.answersColKey = src.answersColKey;
            dst.mediaColKey = src.mediaColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; every getter and setter
     * reads its column key from here.
     */
    private RealmQuizQuestionColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row; it stays null until realm$injectObjectContext runs,
     * which uses the null as its marker that injection has not happened yet.
     */
    private ProxyState<RealmQuizQuestion> proxyState;
    /**
     * Wrappers over the stored link lists, built on first access by the list getters and then
     * reused, so repeated calls hand back the same RealmList instance.
     */
    private RealmList<RealmQuizAnswer> answersRealmList;
    private RealmList<RealmMedia> mediaRealmList;

    /**
     * Only switches the proxy out of the under-construction state; from then on setters take the
     * direct row-write path, and realmSet$uuid always throws.
     */
    com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the accept-default flag and the excluded field names from
     * BaseRealm.objectContext into a new ProxyState. The early return makes a second call keep the
     * first context. It reads whatever the current context holds, so it gives a correct proxy only
     * between a caller's objectContext.set and objectContext.clear, as in newProxyInstance.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmQuizQuestionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmQuizQuestion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter calls checkIfValid first, then reads the column through its cached key, so the
     * value always reflects what is stored in the row rather than a Java field.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * While under construction the call is ignored; afterwards, once the realm check passes, it
     * ends in RealmException, so the uuid of a managed question cannot be changed in place.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is only set while the object is being created.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Two paths: during construction the value is written through the Table only if the context
     * accepts defaults, otherwise the call is silently dropped; after construction the realm is
     * checked and the value is written through the row.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write, unlike the plain row write
            // used after construction.
            row$realm.getTable().setLong(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the write goes straight to the row after the validity check, with
        // no default flag involved.
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$faaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.faaIdColKey);
    }

    /**
     * Same two-path logic as realmSet$id, applied to the faaId column.
     */
    @Override
    public void realmSet$faaId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.faaIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.faaIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    /**
     * The text column is required, so null is rejected with IllegalArgumentException on both
     * paths; on the construction path the null check sits after the accept-default check, so a
     * null passed when defaults are refused returns silently instead of throwing.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            row$realm.getTable().setString(columnInfo.textColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.textColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lengthyExplanation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lengthyExplanationColKey);
    }

    /**
     * Same required-string handling as realmSet$text, for lengthyExplanation.
     */
    @Override
    public void realmSet$lengthyExplanation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'lengthyExplanation' to null.");
            }
            row$realm.getTable().setString(columnInfo.lengthyExplanationColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'lengthyExplanation' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lengthyExplanationColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cleanerTable() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cleanerTableColKey);
    }

    /**
     * Same required-string handling as realmSet$text, for cleanerTable.
     */
    @Override
    public void realmSet$cleanerTable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'cleanerTable' to null.");
            }
            row$realm.getTable().setString(columnInfo.cleanerTableColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'cleanerTable' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.cleanerTableColKey, value);
    }

    /**
     * Returns null for an empty link; otherwise resolves the stored row key to a RealmQuizAnswer
     * through realm.get with no excluded fields. Unlike the list getters, nothing is cached here,
     * so each call goes through realm.get again.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmQuizAnswer realmGet$correctAnswer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.correctAnswerColKey)) {
            return null;
        }
        return (RealmQuizAnswer) proxyState.getRealm$realm().get(RealmQuizAnswer.class, proxyState.getRow$realm().getLink(columnInfo.correctAnswerColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is skipped when defaults are refused or when correctAnswer is
     * in the excluded fields, which createOrUpdateUsingJsonObject arranges when its JSON carries
     * that key so the JSON value is written afterwards. An unmanaged value is first copied into
     * the realm so it has a row key. Outside construction no copy is made, so the value must
     * already be a managed proxy: the cast to RealmObjectProxy below fails for a plain model
     * object.
     */
    @Override
    public void realmSet$correctAnswer(RealmQuizAnswer value) {
        // Cast to Realm because copyToRealmOrUpdate is called on it below; a proxy attached to a
        // different BaseRealm subclass fails this cast even when the value is null.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("correctAnswer")) {
                return;
            }
            // Copying first means the link points at a managed row; copyToRealmOrUpdate also
            // updates an existing answer with the same key instead of failing.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.correctAnswerColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Written through the Table with the default flag set, matching the construction path
            // of the scalar setters.
            row$realm.getTable().setLink(columnInfo.correctAnswerColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.correctAnswerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores only the linked object's row key; the answer object itself is not copied on this
        // path.
        proxyState.getRow$realm().setLink(columnInfo.correctAnswerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The wrapper is built once over the row's OsList and cached in answersRealmList; since it
     * wraps the stored list, adds and removes through it change the realm directly.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmQuizAnswer> realmGet$answers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (answersRealmList != null) {
            return answersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answersColKey);
            answersRealmList = new RealmList<RealmQuizAnswer>(RealmQuizAnswer.class, osList, proxyState.getRealm$realm());
            return answersRealmList;
        }
    }

    /**
     * During construction, excluded fields and refused defaults return early; an unmanaged list is
     * rebuilt into a new list in which each unmanaged answer is copied into the realm and null or
     * managed items are kept as they are. Unlike the scalar setters, the construction path then
     * falls through to the common write below instead of returning.
     */
    @Override
    public void realmSet$answers(RealmList<RealmQuizAnswer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("answers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmQuizAnswer> original = value;
                value = new RealmList<RealmQuizAnswer>();
                for (RealmQuizAnswer item : original) {
                    // Null items are kept as nulls here; only unmanaged non-null answers are
                    // copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths meet here, so the realm is checked even for a proxy still under construction.
        proxyState.getRealm$realm().checkIfValid();
        // The stored list is fetched afresh to compare its size with the incoming list.
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.answersColKey);
        // Lists of equal length are updated element by element instead of being cleared.
        if (value != null && value.size() == links.size()){
            // Example: stored [a, b] and new [c, d] give setRow(0, c) and setRow(1, d); a new list
            // of three instead clears both and adds three rows.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its row key is read, so an element from another
                // realm stops the update at that index.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs for a null value too, so setting null empties the stored list rather
            // than leaving it unchanged.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get((i));
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$answers, over the media link column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmMedia> realmGet$media() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mediaRealmList != null) {
            return mediaRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaColKey);
            mediaRealmList = new RealmList<RealmMedia>(RealmMedia.class, osList, proxyState.getRealm$realm());
            return mediaRealmList;
        }
    }

    /**
     * Same construction-time copying and equal-length slot-by-slot update as realmSet$answers,
     * applied to the media list.
     */
    @Override
    public void realmSet$media(RealmList<RealmMedia> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmMedia> original = value;
                value = new RealmList<RealmMedia>();
                for (RealmMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.mediaColKey);
        // Lists of equal length are updated element by element instead of being cleared.
        if (value != null && value.size() == links.size()){
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get((i));
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the schema this proxy expects: uuid is the only primary key, the three strings and
     * two integers are required, and three link properties point at the RealmQuizAnswer and
     * RealmMedia tables by internal name. The counts passed to the builder cover the nine
     * properties added below, so the column info, accessors and this list must change together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmQuizQuestion", false, 9, 0);
        // Only uuid carries PRIMARY_KEY, and REQUIRED on the string columns is why the proxy
        // setters reject null.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "faaId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "lengthyExplanation", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "cleanerTable", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Link properties take no nullability flags here; the last argument names the target
        // table.
        builder.addPersistedLinkProperty("", "correctAnswer", RealmFieldType.OBJECT, "RealmQuizAnswer");
        builder.addPersistedLinkProperty("", "answers", RealmFieldType.LIST, "RealmQuizAnswer");
        builder.addPersistedLinkProperty("", "media", RealmFieldType.LIST, "RealmMedia");
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new RealmQuizQuestionColumnInfo by resolving keys from the given schema.
     */
    public static RealmQuizQuestionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmQuizQuestionColumnInfo(schemaInfo);
    }

    /**
     * Same internal name used by createExpectedObjectSchemaInfo and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "RealmQuizQuestion";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmQuizQuestion";
    }

    /**
     * With update true, an existing row whose uuid matches the JSON value is wrapped in a proxy
     * without defaults; otherwise a new object is created with the JSON uuid, possibly null, as
     * its key. Each key present in the JSON is then written through the proxy setters, and nested
     * answers and media go through their own proxies' JSON helpers with the same update flag. Keys
     * absent from the JSON leave the row untouched, so an update is partial.
     */
    @SuppressWarnings("cast")
    public static RealmQuizQuestion createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Capacity 3 matches the three link fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmQuizQuestion.class);
            long pkColumnKey = ((RealmQuizQuestionColumnInfo) realm.getSchema().getColumnInfo(RealmQuizQuestion.class)).uuidColKey;
            // Stays NO_MATCH when uuid is JSON null or missing, so no existing row is found and a
            // new object is attempted below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("uuid")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor picks up realm, row and column info from this thread-local
                // context; clearing it in finally keeps a failed construction from leaving a stale
                // context for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmQuizQuestion.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Only new objects reach here. Link keys present in the JSON are excluded so that, while
        // the new proxy is constructed, their setters skip any value set during construction and
        // the JSON values are written afterwards.
        if (obj == null) {
            if (json.has("correctAnswer")) {
                excludeFields.add("correctAnswer");
            }
            if (json.has("answers")) {
                excludeFields.add("answers");
            }
            if (json.has("media")) {
                excludeFields.add("media");
            }
            // org.json isNull is also true for a missing key, so with no uuid the update lookup
            // above finds nothing and this branch always throws IllegalArgumentException; a
            // present null, by contrast, is passed on as a null key.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy) realm.createObjectInternal(RealmQuizQuestion.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy) realm.createObjectInternal(RealmQuizQuestion.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        final com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface objProxy = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) obj;
        // Integer fields reject JSON null outright; the string fields below pass null to the proxy
        // setters, which throw IllegalArgumentException because those columns are required.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getLong throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("faaId")) {
            if (json.isNull("faaId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faaId' to null.");
            } else {
                objProxy.realmSet$faaId((long) json.getLong("faaId"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                // Reaches realmSet$text(null) on a proxy, which throws for this required column.
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("lengthyExplanation")) {
            if (json.isNull("lengthyExplanation")) {
                objProxy.realmSet$lengthyExplanation(null);
            } else {
                objProxy.realmSet$lengthyExplanation((String) json.getString("lengthyExplanation"));
            }
        }
        if (json.has("cleanerTable")) {
            if (json.isNull("cleanerTable")) {
                objProxy.realmSet$cleanerTable(null);
            } else {
                objProxy.realmSet$cleanerTable((String) json.getString("cleanerTable"));
            }
        }
        // The nested JSON object is created or updated through the answer proxy's own JSON helper
        // with the same update flag, and the returned managed object is then linked.
        if (json.has("correctAnswer")) {
            if (json.isNull("correctAnswer")) {
                objProxy.realmSet$correctAnswer(null);
            } else {
                RealmQuizAnswer correctAnswerObj = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("correctAnswer"), update);
                objProxy.realmSet$correctAnswer(correctAnswerObj);
            }
        }
        if (json.has("answers")) {
            if (json.isNull("answers")) {
                objProxy.realmSet$answers(null);
            } else {
                // The stored list is cleared before refilling, so old links are dropped and the
                // stored order follows the JSON array; an empty array leaves an empty list.
                objProxy.realmGet$answers().clear();
                JSONArray array = json.getJSONArray("answers");
                for (int i = 0; i < array.length(); i++) {
                    RealmQuizAnswer item = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$answers returns the cached wrapper, so each add appends to the same
                    // stored list.
                    objProxy.realmGet$answers().add(item);
                }
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                objProxy.realmSet$media(null);
            } else {
                // Same clear-then-append handling as answers, with each item built by the media
                // proxy's JSON helper.
                objProxy.realmGet$media().clear();
                JSONArray array = json.getJSONArray("media");
                for (int i = 0; i < array.length(); i++) {
                    RealmMedia item = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$media().add(item);
                }
            }
        }
        // Always a managed proxy, either the existing row found by uuid or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object name by name into a plain, unmanaged RealmQuizQuestion, recursing into
     * the answer and media stream helpers for nested values, and copies the whole graph into the
     * realm only at the end. Because the object is unmanaged while reading, the proxy setters'
     * required-field checks do not run during parsing. Unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static RealmQuizQuestion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RealmQuizQuestion obj = new RealmQuizQuestion();
        final com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface objProxy = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) obj;
        // Records that the key appeared, not its value: a uuid of null still counts, so only an
        // absent key triggers the error after the object is read.
        boolean hasUuid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token; without it the reader would still sit on
                    // the value and the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                hasUuid = true;
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, keeping the reader positioned
                    // past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
            } else if (name.equals("faaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'faaId' to null.");
                } else {
                    objProxy.realmSet$faaId((long) reader.nextLong());
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("lengthyExplanation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lengthyExplanation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lengthyExplanation(null);
                }
            } else if (name.equals("cleanerTable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cleanerTable((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cleanerTable(null);
                }
            } else if (name.equals("correctAnswer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$correctAnswer(null);
                } else {
                    // The nested reader call consumes the whole answer object, leaving the reader
                    // on the next name of this object.
                    RealmQuizAnswer correctAnswerObj = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$correctAnswer(correctAnswerObj);
                }
            } else if (name.equals("answers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$answers(null);
                } else {
                    // A fresh list is set first, and the items read below are appended to it
                    // through realmGet$answers.
                    objProxy.realmSet$answers(new RealmList<RealmQuizAnswer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmQuizAnswer item = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$answers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$media(null);
                } else {
                    objProxy.realmSet$media(new RealmList<RealmMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmMedia item = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$media().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue skips a whole nested object or array as well as a single value, so
                // extra JSON keys of any shape are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object can
        // continue.
        reader.endObject();
        if (!hasUuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Turns the unmanaged graph into managed objects, updating any existing row with the same
        // uuid rather than failing on a duplicate key.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, then
     * clearing it; the column info comes from the realm's schema for RealmQuizQuestion, so the row
     * must belong to that table.
     */
    static com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the new proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmQuizQuestion.class), false, Collections.<String>emptyList());
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy obj = new com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy of this realm file is returned unchanged, and a live proxy from another thread
     * is rejected. Otherwise the identity cache is consulted so an object reached twice in one
     * graph maps to one managed row. With update true and an existing row carrying the same uuid,
     * that row is wrapped, cached and overwritten through update; every other case goes to copy,
     * which creates a new row. Frozen proxies skip the first check and are treated like unmanaged
     * objects.
     */
    public static RealmQuizQuestion copyOrUpdate(Realm realm, RealmQuizQuestionColumnInfo columnInfo, RealmQuizQuestion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = (BaseRealm) objProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same realm file, so the object is already stored here; a
                // proxy from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A hit means this source object was already copied or updated earlier in the same call
        // tree, so the existing result is reused.
        if (cachedRealmObject != null) {
            return (RealmQuizQuestion) cachedRealmObject;
        }

        RealmQuizQuestion realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmQuizQuestion.class);
            long pkColumnKey = columnInfo.uuidColKey;
            // The uuid is read through the proxy interface, which works for plain model objects
            // and foreign proxies alike.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$uuid());
            if (rowIndex == Table.NO_MATCH) {
                // No row with this uuid: the request becomes a plain copy, but update is still
                // passed on to copy so nested objects may be updated.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy();
                    // Cached before update runs, so nested references back to this question
                    // resolve to this proxy instead of recursing into it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when a matching row was found and wrapped above.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's scalar fields in one builder call, wraps it, and caches
     * it before any link is set. Links are then written through the new proxy's setters, each
     * linked object taken from the cache or passed to its own proxy's copyOrUpdate with the same
     * update flag. Returns the new managed proxy.
     */
    public static RealmQuizQuestion copy(Realm realm, RealmQuizQuestionColumnInfo columnInfo, RealmQuizQuestion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy can also be called directly, not only from
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmQuizQuestion) cachedRealmObject;
        }

        com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface realmObjectSource = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmQuizQuestion.class);
        // The import flags travel with the builder and are passed on to every nested copyOrUpdate
        // below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.faaIdColKey, realmObjectSource.realmGet$faaId());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.lengthyExplanationColKey, realmObjectSource.realmGet$lengthyExplanation());
        builder.addString(columnInfo.cleanerTableColKey, realmObjectSource.realmGet$cleanerTable());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmQuizAnswer correctAnswerObj = realmObjectSource.realmGet$correctAnswer();
        if (correctAnswerObj == null) {
            ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) realmObjectCopy).realmSet$correctAnswer(null);
        } else {
            // A cached answer is reused so an answer shared by several questions, or reached
            // through a cycle, becomes one row.
            RealmQuizAnswer cachecorrectAnswer = (RealmQuizAnswer) cache.get(correctAnswerObj);
            if (cachecorrectAnswer != null) {
                ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) realmObjectCopy).realmSet$correctAnswer(cachecorrectAnswer);
            } else {
                ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) realmObjectCopy).realmSet$correctAnswer(com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class), correctAnswerObj, update, cache, flags));
            }
        }

        RealmList<RealmQuizAnswer> answersList = realmObjectSource.realmGet$answers();
        // A null source list leaves the new row's list as created; otherwise it is cleared and
        // refilled in source order.
        if (answersList != null) {
            RealmList<RealmQuizAnswer> answersRealmList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) realmObjectCopy).realmGet$answers();
            answersRealmList.clear();
            for (int i = 0; i < answersList.size(); i++) {
                RealmQuizAnswer answersItem = answersList.get(i);
                // Example: a source list [a, a] copies a once through copyOrUpdate, then finds it
                // in the cache, so the stored list holds two links to the same answer row.
                RealmQuizAnswer cacheanswers = (RealmQuizAnswer) cache.get(answersItem);
                if (cacheanswers != null) {
                    answersRealmList.add(cacheanswers);
                } else {
                    answersRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class), answersItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmMedia> mediaList = realmObjectSource.realmGet$media();
        // Same cache-or-copy handling as the answers list, applied to media.
        if (mediaList != null) {
            RealmList<RealmMedia> mediaRealmList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) realmObjectCopy).realmGet$media();
            mediaRealmList.clear();
            for (int i = 0; i < mediaList.size(); i++) {
                RealmMedia mediaItem = mediaList.get(i);
                RealmMedia cachemedia = (RealmMedia) cache.get(mediaItem);
                if (cachemedia != null) {
                    mediaRealmList.add(cachemedia);
                } else {
                    mediaRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.RealmMediaColumnInfo) realm.getSchema().getColumnInfo(RealmMedia.class), mediaItem, update, cache, flags));
                }
            }
        }

        // Returned even when nested copies were served from the cache.
        return realmObjectCopy;
    }

    /**
     * Writes one object and everything it links to straight into native columns without creating
     * proxies, and returns the new row key. A live proxy of this realm file just returns its own
     * key. An existing row with the same uuid makes throwDuplicatePrimaryKeyException throw, so
     * this method never overwrites. The cache maps each written source object to its row key so
     * shared or cyclic references are written once.
     */
    public static long insert(Realm realm, RealmQuizQuestion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmQuizQuestion.class);
        // The native table pointer is fetched once and reused by every column write below.
        long tableNativePtr = table.getNativePtr();
        RealmQuizQuestionColumnInfo columnInfo = (RealmQuizQuestionColumnInfo) realm.getSchema().getColumnInfo(RealmQuizQuestion.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$uuid();
        // A null uuid skips the lookup and goes straight to creating a row with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are written, so a linked object that refers back to this question
        // finds its key instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface)object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.faaIdColKey, rowIndex, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface)object).realmGet$faaId(), false);
        String realmGet$text = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$text();
        // Null strings are skipped, so the new row keeps whatever value it was created with for
        // that column.
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        }
        String realmGet$lengthyExplanation = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$lengthyExplanation();
        if (realmGet$lengthyExplanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lengthyExplanationColKey, rowIndex, realmGet$lengthyExplanation, false);
        }
        String realmGet$cleanerTable = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$cleanerTable();
        if (realmGet$cleanerTable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cleanerTableColKey, rowIndex, realmGet$cleanerTable, false);
        }

        RealmQuizAnswer correctAnswerObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$correctAnswer();
        // A null link is left unset; the row was just created, so there is no earlier link to
        // clear.
        if (correctAnswerObj != null) {
            // A hit means the answer was already written in this call, so its row key is reused
            // instead of inserting a second copy.
            Long cachecorrectAnswer = cache.get(correctAnswerObj);
            if (cachecorrectAnswer == null) {
                cachecorrectAnswer = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insert(realm, correctAnswerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.correctAnswerColKey, rowIndex, cachecorrectAnswer, false);
        }

        RealmList<RealmQuizAnswer> answersList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$answers();
        if (answersList != null) {
            // Opens the new row's list and appends in source order; nothing needs clearing because
            // the row is new.
            OsList answersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answersColKey);
            for (RealmQuizAnswer answersItem : answersList) {
                Long cacheanswers = cache.get(answersItem);
                if (cacheanswers == null) {
                    cacheanswers = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insert(realm, answersItem, cache);
                }
                answersOsList.addRow(cacheanswers);
            }
        }

        RealmList<RealmMedia> mediaList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$media();
        if (mediaList != null) {
            OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
            for (RealmMedia mediaItem : mediaList) {
                Long cachemedia = cache.get(mediaItem);
                if (cachemedia == null) {
                    cachemedia = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insert(realm, mediaItem, cache);
                }
                mediaOsList.addRow(cachemedia);
            }
        }

        // Despite its name, rowIndex holds the row key returned by createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table pointer and column info across the iterator.
     * Objects already in the cache, and live proxies of this realm which are recorded with their
     * own key, are skipped. Every other object is written as in the single-object insert, and a
     * duplicate uuid throws and ends the loop at that object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmQuizQuestion.class);
        long tableNativePtr = table.getNativePtr();
        RealmQuizQuestionColumnInfo columnInfo = (RealmQuizQuestionColumnInfo) realm.getSchema().getColumnInfo(RealmQuizQuestion.class);
        long pkColumnKey = columnInfo.uuidColKey;
        RealmQuizQuestion object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is a RealmQuizQuestion; any other model type throws
            // ClassCastException.
            object = (RealmQuizQuestion) objects.next();
            // Checking the cache first means an object that appears twice in the iterator, or was
            // already written as a link, is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface)object).realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.faaIdColKey, rowIndex, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface)object).realmGet$faaId(), false);
            String realmGet$text = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
            }
            String realmGet$lengthyExplanation = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$lengthyExplanation();
            if (realmGet$lengthyExplanation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lengthyExplanationColKey, rowIndex, realmGet$lengthyExplanation, false);
            }
            String realmGet$cleanerTable = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$cleanerTable();
            if (realmGet$cleanerTable != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cleanerTableColKey, rowIndex, realmGet$cleanerTable, false);
            }

            RealmQuizAnswer correctAnswerObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$correctAnswer();
            if (correctAnswerObj != null) {
                Long cachecorrectAnswer = cache.get(correctAnswerObj);
                if (cachecorrectAnswer == null) {
                    cachecorrectAnswer = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insert(realm, correctAnswerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.correctAnswerColKey, rowIndex, cachecorrectAnswer, false);
            }

            RealmList<RealmQuizAnswer> answersList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$answers();
            if (answersList != null) {
                OsList answersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answersColKey);
                for (RealmQuizAnswer answersItem : answersList) {
                    Long cacheanswers = cache.get(answersItem);
                    if (cacheanswers == null) {
                        cacheanswers = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insert(realm, answersItem, cache);
                    }
                    answersOsList.addRow(cacheanswers);
                }
            }

            RealmList<RealmMedia> mediaList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$media();
            if (mediaList != null) {
                OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
                for (RealmMedia mediaItem : mediaList) {
                    Long cachemedia = cache.get(mediaItem);
                    if (cachemedia == null) {
                        cachemedia = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insert(realm, mediaItem, cache);
                    }
                    mediaOsList.addRow(cachemedia);
                }
            }

        }
    }

    /**
     * Like insert, but an existing row with the same uuid is reused and overwritten instead of
     * raising an error. Every column is written: null strings are stored as null, a null link is
     * cleared, and both lists are rewritten, so the row ends up mirroring the source. Nested
     * objects go through insertOrUpdate of their own proxies.
     */
    public static long insertOrUpdate(Realm realm, RealmQuizQuestion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmQuizQuestion.class);
        long tableNativePtr = table.getNativePtr();
        RealmQuizQuestionColumnInfo columnInfo = (RealmQuizQuestionColumnInfo) realm.getSchema().getColumnInfo(RealmQuizQuestion.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing uuid creates a row; a found row is reused, which is the one
            // difference from insert at this point.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before link writes so cycles back to this question resolve to this row key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface)object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.faaIdColKey, rowIndex, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface)object).realmGet$faaId(), false);
        String realmGet$text = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        } else {
            // Null is written rather than skipped because a reused row may still hold an older
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
        }
        String realmGet$lengthyExplanation = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$lengthyExplanation();
        if (realmGet$lengthyExplanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lengthyExplanationColKey, rowIndex, realmGet$lengthyExplanation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lengthyExplanationColKey, rowIndex, false);
        }
        String realmGet$cleanerTable = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$cleanerTable();
        if (realmGet$cleanerTable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cleanerTableColKey, rowIndex, realmGet$cleanerTable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cleanerTableColKey, rowIndex, false);
        }

        RealmQuizAnswer correctAnswerObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$correctAnswer();
        if (correctAnswerObj != null) {
            Long cachecorrectAnswer = cache.get(correctAnswerObj);
            if (cachecorrectAnswer == null) {
                cachecorrectAnswer = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, correctAnswerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.correctAnswerColKey, rowIndex, cachecorrectAnswer, false);
        } else {
            // Clears any link left from the earlier version of the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.correctAnswerColKey, rowIndex);
        }

        // The list is opened before reading the source so the two sizes can be compared.
        OsList answersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answersColKey);
        RealmList<RealmQuizAnswer> answersList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$answers();
        // Example: stored two links and a source of two give two setRow calls; a source of three,
        // or null, empties the list first, and null leaves it empty.
        if (answersList != null && answersList.size() == answersOsList.size()) {
            int objects = answersList.size();
            for (int i = 0; i < objects; i++) {
                RealmQuizAnswer answersItem = answersList.get(i);
                Long cacheanswers = cache.get(answersItem);
                if (cacheanswers == null) {
                    cacheanswers = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, answersItem, cache);
                }
                answersOsList.setRow(i, cacheanswers);
            }
        } else {
            // Clears old links before appending, so the stored order matches the source order.
            answersOsList.removeAll();
            if (answersList != null) {
                for (RealmQuizAnswer answersItem : answersList) {
                    Long cacheanswers = cache.get(answersItem);
                    if (cacheanswers == null) {
                        cacheanswers = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, answersItem, cache);
                    }
                    answersOsList.addRow(cacheanswers);
                }
            }
        }

        OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
        RealmList<RealmMedia> mediaList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$media();
        if (mediaList != null && mediaList.size() == mediaOsList.size()) {
            int objects = mediaList.size();
            for (int i = 0; i < objects; i++) {
                RealmMedia mediaItem = mediaList.get(i);
                Long cachemedia = cache.get(mediaItem);
                if (cachemedia == null) {
                    cachemedia = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                }
                mediaOsList.setRow(i, cachemedia);
            }
        } else {
            mediaOsList.removeAll();
            if (mediaList != null) {
                for (RealmMedia mediaItem : mediaList) {
                    Long cachemedia = cache.get(mediaItem);
                    if (cachemedia == null) {
                        cachemedia = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                    }
                    mediaOsList.addRow(cachemedia);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same per-object writes over an iterator, with cached
     * objects skipped and live proxies of this realm recorded under their own key as in the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmQuizQuestion.class);
        long tableNativePtr = table.getNativePtr();
        RealmQuizQuestionColumnInfo columnInfo = (RealmQuizQuestionColumnInfo) realm.getSchema().getColumnInfo(RealmQuizQuestion.class);
        long pkColumnKey = columnInfo.uuidColKey;
        RealmQuizQuestion object = null;
        while (objects.hasNext()) {
            object = (RealmQuizQuestion) objects.next();
            // Skips objects already written in this call, including ones written earlier as links
            // of another object.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the proxy's own key so later links to it in this batch reuse it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface)object).realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.faaIdColKey, rowIndex, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface)object).realmGet$faaId(), false);
            String realmGet$text = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
            }
            String realmGet$lengthyExplanation = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$lengthyExplanation();
            if (realmGet$lengthyExplanation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lengthyExplanationColKey, rowIndex, realmGet$lengthyExplanation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lengthyExplanationColKey, rowIndex, false);
            }
            String realmGet$cleanerTable = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$cleanerTable();
            if (realmGet$cleanerTable != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cleanerTableColKey, rowIndex, realmGet$cleanerTable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cleanerTableColKey, rowIndex, false);
            }

            RealmQuizAnswer correctAnswerObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$correctAnswer();
            if (correctAnswerObj != null) {
                Long cachecorrectAnswer = cache.get(correctAnswerObj);
                if (cachecorrectAnswer == null) {
                    cachecorrectAnswer = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, correctAnswerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.correctAnswerColKey, rowIndex, cachecorrectAnswer, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.correctAnswerColKey, rowIndex);
            }

            OsList answersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answersColKey);
            RealmList<RealmQuizAnswer> answersList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$answers();
            if (answersList != null && answersList.size() == answersOsList.size()) {
                // Named objectsSize because objects already names the iterator parameter.
                int objectsSize = answersList.size();
                for (int i = 0; i < objectsSize; i++) {
                    RealmQuizAnswer answersItem = answersList.get(i);
                    Long cacheanswers = cache.get(answersItem);
                    if (cacheanswers == null) {
                        cacheanswers = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, answersItem, cache);
                    }
                    answersOsList.setRow(i, cacheanswers);
                }
            } else {
                answersOsList.removeAll();
                if (answersList != null) {
                    for (RealmQuizAnswer answersItem : answersList) {
                        Long cacheanswers = cache.get(answersItem);
                        if (cacheanswers == null) {
                            cacheanswers = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.insertOrUpdate(realm, answersItem, cache);
                        }
                        answersOsList.addRow(cacheanswers);
                    }
                }
            }

            OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaColKey);
            RealmList<RealmMedia> mediaList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) object).realmGet$media();
            if (mediaList != null && mediaList.size() == mediaOsList.size()) {
                int objectsSize = mediaList.size();
                for (int i = 0; i < objectsSize; i++) {
                    RealmMedia mediaItem = mediaList.get(i);
                    Long cachemedia = cache.get(mediaItem);
                    if (cachemedia == null) {
                        cachemedia = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                    }
                    mediaOsList.setRow(i, cachemedia);
                }
            } else {
                mediaOsList.removeAll();
                if (mediaList != null) {
                    for (RealmMedia mediaItem : mediaList) {
                        Long cachemedia = cache.get(mediaItem);
                        if (cachemedia == null) {
                            cachemedia = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.insertOrUpdate(realm, mediaItem, cache);
                        }
                        mediaOsList.addRow(cachemedia);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed question, following links until maxDepth, and returns
     * null past maxDepth or for a null input. The cache maps each managed object to its copy and
     * the shallowest depth it was reached at, so a shared object is copied once. When an object is
     * met again at a shallower depth, its existing copy is refilled from that depth so its links
     * can reach further.
     */
    public static RealmQuizQuestion createDetachedCopy(RealmQuizQuestion realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Entries are shared with the answer and media helpers, which add their own objects to the
        // same map.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmQuizQuestion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmQuizQuestion();
            // Registered before the links are copied, so a cycle back to this question returns
            // this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmQuizQuestion) cachedObject.object;
            } else {
                // Example: first met at depth 2, then at depth 1; the same copy object is refilled
                // from depth 1, so its links now reach one level deeper.
                unmanagedObject = (RealmQuizQuestion) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface unmanagedCopy = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) unmanagedObject;
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface realmSource = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied at every depth; only the correctAnswer link and the lists below are
        // limited by maxDepth, and correctAnswer gets currentDepth + 1, which returns null once
        // that exceeds maxDepth.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$faaId(realmSource.realmGet$faaId());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$lengthyExplanation(realmSource.realmGet$lengthyExplanation());
        unmanagedCopy.realmSet$cleanerTable(realmSource.realmGet$cleanerTable());

        // Deep copy of correctAnswer
        unmanagedCopy.realmSet$correctAnswer(com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createDetachedCopy(realmSource.realmGet$correctAnswer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of answers
        if (currentDepth == maxDepth) {
            // At maxDepth the copy's list is null, not an empty list.
            unmanagedCopy.realmSet$answers(null);
        } else {
            RealmList<RealmQuizAnswer> managedanswersList = realmSource.realmGet$answers();
            RealmList<RealmQuizAnswer> unmanagedanswersList = new RealmList<RealmQuizAnswer>();
            // Set on the copy before it is filled; items are appended afterwards to the same list
            // object.
            unmanagedCopy.realmSet$answers(unmanagedanswersList);
            int nextDepth = currentDepth + 1;
            // Example: with maxDepth 1 and currentDepth 0, each answer is copied at depth 1, where
            // its own links are cut off.
            int size = managedanswersList.size();
            for (int i = 0; i < size; i++) {
                RealmQuizAnswer item = com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.createDetachedCopy(managedanswersList.get(i), nextDepth, maxDepth, cache);
                unmanagedanswersList.add(item);
            }
        }

        // Deep copy of media
        if (currentDepth == maxDepth) {
            // Same depth cut-off as answers: null at maxDepth, otherwise each item copied one
            // level deeper.
            unmanagedCopy.realmSet$media(null);
        } else {
            RealmList<RealmMedia> managedmediaList = realmSource.realmGet$media();
            RealmList<RealmMedia> unmanagedmediaList = new RealmList<RealmMedia>();
            unmanagedCopy.realmSet$media(unmanagedmediaList);
            int nextDepth = currentDepth + 1;
            int size = managedmediaList.size();
            for (int i = 0; i < size; i++) {
                RealmMedia item = com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.createDetachedCopy(managedmediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedmediaList.add(item);
            }
        }

        // Returns the copy even when it came from the cache and was only refilled.
        return unmanagedObject;
    }

    /**
     * Stages every field of newObject in one builder and overwrites the existing managed row with
     * it. Linked objects come from the cache or go through copyOrUpdate with update forced to
     * true, so nested objects with matching keys are updated too. A null source list is staged as
     * an empty list, which removes the stored links. Returns the same proxy it was given, now
     * holding the new values.
     */
    static RealmQuizQuestion update(Realm realm, RealmQuizQuestionColumnInfo columnInfo, RealmQuizQuestion realmObject, RealmQuizQuestion newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface realmObjectTarget = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) realmObject;
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface realmObjectSource = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmQuizQuestion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uuid is written as well; it equals the value that located this row in copyOrUpdate.
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.faaIdColKey, realmObjectSource.realmGet$faaId());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.lengthyExplanationColKey, realmObjectSource.realmGet$lengthyExplanation());
        builder.addString(columnInfo.cleanerTableColKey, realmObjectSource.realmGet$cleanerTable());

        RealmQuizAnswer correctAnswerObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) newObject).realmGet$correctAnswer();
        if (correctAnswerObj == null) {
            // A null link is staged explicitly, so an existing link is cleared rather than kept.
            builder.addNull(columnInfo.correctAnswerColKey);
        } else {
            RealmQuizAnswer cachecorrectAnswer = (RealmQuizAnswer) cache.get(correctAnswerObj);
            if (cachecorrectAnswer != null) {
                builder.addObject(columnInfo.correctAnswerColKey, cachecorrectAnswer);
            } else {
                builder.addObject(columnInfo.correctAnswerColKey, com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class), correctAnswerObj, true, cache, flags));
            }
        }

        RealmList<RealmQuizAnswer> answersList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) newObject).realmGet$answers();
        if (answersList != null) {
            // Built as an unmanaged list of managed answers, then handed to the builder, which
            // replaces the stored list with it.
            RealmList<RealmQuizAnswer> answersManagedCopy = new RealmList<RealmQuizAnswer>();
            for (int i = 0; i < answersList.size(); i++) {
                RealmQuizAnswer answersItem = answersList.get(i);
                RealmQuizAnswer cacheanswers = (RealmQuizAnswer) cache.get(answersItem);
                if (cacheanswers != null) {
                    answersManagedCopy.add(cacheanswers);
                } else {
                    answersManagedCopy.add(com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy.RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class), answersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.answersColKey, answersManagedCopy);
        } else {
            // An empty list is staged instead of skipping, so the stored answers are cleared when
            // the source has none.
            builder.addObjectList(columnInfo.answersColKey, new RealmList<RealmQuizAnswer>());
        }

        RealmList<RealmMedia> mediaList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxyInterface) newObject).realmGet$media();
        if (mediaList != null) {
            RealmList<RealmMedia> mediaManagedCopy = new RealmList<RealmMedia>();
            for (int i = 0; i < mediaList.size(); i++) {
                RealmMedia mediaItem = mediaList.get(i);
                RealmMedia cachemedia = (RealmMedia) cache.get(mediaItem);
                if (cachemedia != null) {
                    mediaManagedCopy.add(cachemedia);
                } else {
                    mediaManagedCopy.add(com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmMediaRealmProxy.RealmMediaColumnInfo) realm.getSchema().getColumnInfo(RealmMedia.class), mediaItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediaColKey, mediaManagedCopy);
        } else {
            builder.addObjectList(columnInfo.mediaColKey, new RealmList<RealmMedia>());
        }

        // All staged values are applied together here; nothing above writes to the row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints scalar values but describes links only by type and list sizes, so nested objects are
     * not printed. Example: RealmQuizQuestion =
     * proxy[{uuid:q1},{id:3},...,{answers:RealmList<RealmQuizAnswer>[4]},{media:RealmList<RealmMedia>[0]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would fail on an invalid object; a fixed text is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmQuizQuestion = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faaId:");
        stringBuilder.append(realmGet$faaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lengthyExplanation:");
        stringBuilder.append(realmGet$lengthyExplanation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cleanerTable:");
        stringBuilder.append(realmGet$cleanerTable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correctAnswer:");
        // Only the presence of the link is shown, not the answer's contents.
        stringBuilder.append(realmGet$correctAnswer() != null ? "RealmQuizAnswer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answers:");
        stringBuilder.append("RealmList<RealmQuizAnswer>[").append(realmGet$answers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        stringBuilder.append("RealmList<RealmMedia>[").append(realmGet$media().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers and other proxies reach this object's realm and row through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not contents: realm path, table name and row key, so two proxies of the
     * same row hash alike whatever their field values. Consistent with equals, which compares
     * these same three plus frozen state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves; example: key 5
        // contributes (int)(5 ^ 0) = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share realm path, frozen state, realm version, table name
     * and row key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain RealmQuizQuestion never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy aRealmQuizQuestion = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizQuestionRealmProxy)o;

        final BaseRealm otherRealm = proxyState.getRealm$realm();
        final BaseRealm thisRealm = aRealmQuizQuestion.proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Proxies of the same row held at different realm versions are not equal, so two frozen
        // snapshots from different points in time compare unequal.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmQuizQuestion.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: same file, same table and same version leave only the row key to tell two
        // objects apart.
        if (proxyState.getRow$realm().getObjectKey() != aRealmQuizQuestion.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

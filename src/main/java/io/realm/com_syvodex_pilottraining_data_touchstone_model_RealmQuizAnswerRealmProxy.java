/*
 * Maps the RealmQuizAnswer model onto a Realm table. Each proxy instance wraps one row and reads
 * or writes its six columns through column keys: a uuid primary key, text, isCorrect, explanation,
 * reference, and a list of links to RealmAnswerMedia rows. Static methods build the expected
 * schema and create or update rows from JSON objects and JSON streams. They also copy or insert
 * plain objects into the Realm and build detached plain copies of managed ones. Instances take
 * their realm, row and column info from the thread-local BaseRealm.objectContext, so the factories
 * here set that context, call the constructor and then clear it. Caches keyed by source object
 * pass through the copy and insert methods and into the RealmAnswerMedia proxy's matching methods,
 * so an object reached twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syvodex.pilottraining.data.touchstone.model.RealmAnswerMedia;
import com.syvodex.pilottraining.data.touchstone.model.RealmQuizAnswer;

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
 * Subclasses the model so that every realmGet$/realmSet$ accessor reads or writes the backing row
 * instead of a Java field; a managed RealmQuizAnswer handed out by the Realm is an instance of
 * this class.
 */
public class com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy extends RealmQuizAnswer
    implements RealmObjectProxy, com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface {

    /**
     * Holds the column key of each of the six RealmQuizAnswer properties, resolved by name against
     * one concrete schema; every accessor and static writer below addresses columns only through
     * these keys.
     */
    static final class RealmQuizAnswerColumnInfo extends ColumnInfo {
        long uuidColKey;
        long textColKey;
        long isCorrectColKey;
        long explanationColKey;
        long referenceColKey;
        /**
         * Key of the link-list column; it is used with getModelList or an OsList, never with
         * scalar getters and setters.
         */
        long mediasColKey;

        /**
         * The 6 passed to super matches the six addColumnDetails calls below; each call looks a
         * property up in the "RealmQuizAnswer" object schema and returns its column key.
         */
        RealmQuizAnswerColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmQuizAnswer");
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.isCorrectColKey = addColumnDetails("isCorrect", "isCorrect", objectSchemaInfo);
            this.explanationColKey = addColumnDetails("explanation", "explanation", objectSchemaInfo);
            this.referenceColKey = addColumnDetails("reference", "reference", objectSchemaInfo);
            this.mediasColKey = addColumnDetails("medias", "medias", objectSchemaInfo);
        }

        /**
         * Copies the keys from another instance so the new info addresses the same columns;
         * mutable is handed to the base class unchanged.
         */
        RealmQuizAnswerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate instance with the requested mutability, so a caller can hold its own
         * snapshot of the keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmQuizAnswerColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be RealmQuizAnswerColumnInfo; any other ColumnInfo subclass
         * makes the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmQuizAnswerColumnInfo src = (RealmQuizAnswerColumnInfo) rawSrc;
            final RealmQuizAnswerColumnInfo dst = (RealmQuizAnswerColumnInfo) rawDst;
            dst.uuidColKey = src.uuidColKey;
            dst.textColKey = src.textColKey;
            dst.isCorrectColKey = src.isCorrectColKey;
            dst.explanationColKey = src.explanationColKey;
            dst.referenceColKey = src.referenceColKey;
            dst.mediasColKey = src.mediasColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned as the same object by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and the accessors
     * dereference both without a check.
     */
    private RealmQuizAnswerColumnInfo columnInfo;
    private ProxyState<RealmQuizAnswer> proxyState;
    /**
     * Caches the RealmList wrapper from the first realmGet$medias call, so later calls return that
     * same live list.
     */
    private RealmList<RealmAnswerMedia> mediasRealmList;

    /**
     * realm$injectObjectContext must already have set proxyState before this body runs, or this
     * line throws NullPointerException. Java runs the superclass constructor first, so any
     * realmSet$ calls made there see the proxy as under construction; this line ends that phase.
     */
    com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance, because a non-null proxyState returns early. It copies the
     * realm, row, column info, default-value flag and exclude list that a factory placed in the
     * thread-local context just before the constructor. Outside such a set/clear window the
     * context does not describe this object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmQuizAnswerColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmQuizAnswer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before every row read, so a proxy whose Realm can no longer be used fails
     * here instead of reading the row.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * The primary key is written when the row is created, not through this setter. During
     * construction the value is dropped silently; after construction any call, even one with the
     * current value, throws RealmException once the validity check passes.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    /**
     * During construction the write is skipped unless the context accepts default values; when it
     * is accepted, it goes through the table with the default flag set to true. After construction
     * it is a normal row write. Null is rejected with IllegalArgumentException on both paths
     * because the column is required.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
            }
            row$realm.getTable().setString(columnInfo.textColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.textColKey, value);
    }

    @Override
    public boolean realmGet$isCorrect() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCorrectColKey);
    }

    /**
     * Follows the same two paths as the text setter, without a null check because the value is a
     * primitive.
     */
    @Override
    public void realmSet$isCorrect(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isCorrectColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCorrectColKey, value);
    }

    @Override
    public String realmGet$explanation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.explanationColKey);
    }

    /**
     * Same construction/normal split and null rejection as the text setter, applied to the
     * explanation column.
     */
    @Override
    public void realmSet$explanation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'explanation' to null.");
            }
            row$realm.getTable().setString(columnInfo.explanationColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'explanation' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.explanationColKey, value);
    }

    @Override
    public String realmGet$reference() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referenceColKey);
    }

    /**
     * Same construction/normal split and null rejection as the text setter, applied to the
     * reference column.
     */
    @Override
    public void realmSet$reference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
            }
            row$realm.getTable().setString(columnInfo.referenceColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.referenceColKey, value);
    }

    /**
     * The wrapper is created lazily over the row's link list and then reused. It is a live view,
     * so changes made through it write straight to the row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmAnswerMedia> realmGet$medias() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mediasRealmList != null) {
            return mediasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediasColKey);
            mediasRealmList = new RealmList<RealmAnswerMedia>(RealmAnswerMedia.class, osList, proxyState.getRealm$realm());
            return mediasRealmList;
        }
    }

    /**
     * Replaces the row's links with the items of value; a null value only empties the list. During
     * construction the call is skipped when default values are not accepted, or when "medias" is
     * in the exclude list. createOrUpdateUsingJsonObject adds it there so that the JSON array
     * fills the list instead.
     */
    @Override
    public void realmSet$medias(RealmList<RealmAnswerMedia> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("medias")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Builds a new list in which null and already managed items are kept as they are,
                // and each plain item is replaced by its managed copy from copyToRealmOrUpdate.
                // This lets the link loop below take row keys from every element.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmAnswerMedia> original = value;
                value = new RealmList<RealmAnswerMedia>();
                for (RealmAnswerMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // The construction path falls through to here as well, so converted lists are written with
        // the same code used after construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediasColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the row links 3 media and value has 3, so positions 0 to 2 are overwritten
            // in place with setRow. If value had 2, the else branch removes all 3 links and
            // appends 2.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmAnswerMedia linkedObject = value.get(i);
                // Each element must pass checkValidObject before the cast on the next line treats
                // it as a RealmObjectProxy and reads its row key.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first and then appending covers both a size mismatch and a null value; a
            // null value leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmAnswerMedia linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 passed to the builder is the count of persisted properties added below, and 0 is
        // the count of computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmQuizAnswer", false, 6, 0);
        // uuid is both the primary key and required; findFirstString lookups and
        // createRowWithPrimaryKey calls elsewhere in this class use this column.
        builder.addPersistedProperty(NO_ALIAS, "uuid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // All four scalar columns after uuid are marked required, which is why the string setters
        // reject null.
        builder.addPersistedProperty(NO_ALIAS, "text", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isCorrect", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "explanation", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "reference", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // medias is a list of links to rows of the RealmAnswerMedia table, not an embedded value.
        builder.addPersistedLinkProperty(NO_ALIAS, "medias", RealmFieldType.LIST, "RealmAnswerMedia");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given live schema; the result is what the accessors and
     * static writers receive as columnInfo.
     */
    public static RealmQuizAnswerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmQuizAnswerColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name used in the schema builder, the column info lookup and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "RealmQuizAnswer";
    }

    /**
     * With update set, this looks up an existing row by the JSON uuid and wraps it. Otherwise it
     * creates a row with that uuid, and a missing uuid key throws. Only keys present in the JSON
     * are then written. Example: {"uuid":"a","text":"x"} with update set and row "a" present
     * changes only text and leaves isCorrect, explanation, reference and medias untouched.
     */
    @SuppressWarnings("cast")
    public static RealmQuizAnswer createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                boolean update)
        throws JSONException {
        // Capacity 1 is enough because "medias" is the only name that can be added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmQuizAnswer.class);
            long pkColumnKey = ((RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class)).uuidColKey;
            long colKey = Table.NO_MATCH;
            // A null or absent uuid skips the lookup, so colKey stays NO_MATCH and control
            // continues to the create branch.
            if (!json.isNull("uuid")) {
                colKey = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for the default-value flag means the setters called during the
                    // constructor do not write to this existing row.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(RealmQuizAnswer.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread's context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("medias")) {
                excludeFields.add("medias");
            }
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // A JSON null uuid is passed to createObjectInternal as a null primary key.
                    obj = (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy) realm.createObjectInternal(RealmQuizAnswer.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy) realm.createObjectInternal(RealmQuizAnswer.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        final com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface objProxy = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) obj;
        // A JSON null for text, explanation or reference reaches the setter, which throws
        // IllegalArgumentException because the column is required.
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("isCorrect")) {
            if (json.isNull("isCorrect")) {
                // isCorrect has no null-aware setter, so a JSON null is rejected here before any
                // write.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCorrect' to null.");
            } else {
                objProxy.realmSet$isCorrect((boolean) json.getBoolean("isCorrect"));
            }
        }
        if (json.has("explanation")) {
            if (json.isNull("explanation")) {
                objProxy.realmSet$explanation(null);
            } else {
                objProxy.realmSet$explanation((String) json.getString("explanation"));
            }
        }
        if (json.has("reference")) {
            if (json.isNull("reference")) {
                objProxy.realmSet$reference(null);
            } else {
                objProxy.realmSet$reference((String) json.getString("reference"));
            }
        }
        if (json.has("medias")) {
            if (json.isNull("medias")) {
                objProxy.realmSet$medias(null);
            } else {
                // The existing links are cleared first, so the JSON array replaces them. Each
                // element is created or updated recursively with the same update flag and then
                // appended.
                objProxy.realmGet$medias().clear();
                JSONArray array = json.getJSONArray("medias");
                for (int i = 0; i < array.length(); i++) {
                    RealmAnswerMedia item = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$medias().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the stream into a plain RealmQuizAnswer first and copies it into the Realm only at the
     * end. objProxy calls therefore reach the model's own accessors, not this proxy's row-backed
     * ones. Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static RealmQuizAnswer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RealmQuizAnswer obj = new RealmQuizAnswer();
        final com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface objProxy = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) obj;
        boolean hasUuid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // For a null token the value is consumed with skipValue before null is set, so the
                // reader stays aligned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                // The flag records only that the key was present, so an explicit null uuid still
                // passes the check after the loop.
                hasUuid = true;
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("isCorrect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the throw still abandons the rest
                    // of the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCorrect' to null.");
                } else {
                    objProxy.realmSet$isCorrect((boolean) reader.nextBoolean());
                }
            } else if (name.equals("explanation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$explanation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$explanation(null);
                }
            } else if (name.equals("reference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reference(null);
                }
            } else if (name.equals("medias")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$medias(null);
                } else {
                    // An empty list is installed before the array is read so that realmGet$medias
                    // returns a list to append to.
                    objProxy.realmSet$medias(new RealmList<RealmAnswerMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each call reads exactly one JSON object from the shared reader, which
                        // leaves the reader on the next array element or the array end.
                        RealmAnswerMedia item = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$medias().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so a missing uuid fails after the
        // reader has moved past the object.
        if (!hasUuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // copyToRealmOrUpdate updates an existing row with the same uuid instead of adding a
        // duplicate, and returns the managed object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context holds this row only between set and clear,
     * and the constructor reads it during that window through realm$injectObjectContext.
     */
    static com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmQuizAnswer.class), false, Collections.<String>emptyList());
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy obj = new com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An unfrozen object already managed by a Realm instance at the same path is returned as is,
     * and one from a Realm on another thread throws. Otherwise a cached copy is reused. Failing
     * that, update with a matching uuid row overwrites that row through update(), and every other
     * case goes to copy(). Example: update is true, the uuid is "a" and no row has "a", so
     * canUpdate turns false and a new row is made.
     */
    public static RealmQuizAnswer copyOrUpdate(Realm realm, RealmQuizAnswerColumnInfo columnInfo, RealmQuizAnswer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different path is not returned; it falls through and is
                // copied like a plain object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source was already copied or matched earlier in the same
        // operation, for example through a cycle.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmQuizAnswer) cachedRealmObject;
        } else {
            RealmQuizAnswer realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmQuizAnswer.class);
                long pkColumnKey = columnInfo.uuidColKey;
                long rowIndex = table.findFirstString(pkColumnKey, ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object).realmGet$uuid());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy();
                        // The proxy is cached before update() runs, so a link chain that leads
                        // back to this source resolves to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all scalar columns through an OsObjectBuilder, creates the row, wraps and caches it,
     * and only then walks the links; the cached entry is what lets a cycle back to this source
     * end.
     */
    public static RealmQuizAnswer copy(Realm realm, RealmQuizAnswerColumnInfo columnInfo, RealmQuizAnswer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmQuizAnswer) cachedRealmObject;
        } else {
            com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface realmObjectSource = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) newObject;
            Table table = realm.getTable(RealmQuizAnswer.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
            builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
            builder.addBoolean(columnInfo.isCorrectColKey, realmObjectSource.realmGet$isCorrect());
            builder.addString(columnInfo.explanationColKey, realmObjectSource.realmGet$explanation());
            builder.addString(columnInfo.referenceColKey, realmObjectSource.realmGet$reference());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<RealmAnswerMedia> mediasList = realmObjectSource.realmGet$medias();
            // A null source list leaves the new row's link list as created; a non-null list is
            // cleared and then filled item by item.
            if (mediasList != null) {
                RealmList<RealmAnswerMedia> mediasRealmList = realmObjectCopy.realmGet$medias();
                mediasRealmList.clear();
                for (int i = 0; i < mediasList.size(); i++) {
                    RealmAnswerMedia mediasItem = mediasList.get(i);
                    // Items already in the cache are linked directly. Others go through the
                    // RealmAnswerMedia proxy's copyOrUpdate with the same update flag and cache,
                    // so a media item shared by two answers becomes one row.
                    RealmAnswerMedia cachemedias = (RealmAnswerMedia) cache.get(mediasItem);
                    if (cachemedias != null) {
                        mediasRealmList.add(cachemedias);
                    } else {
                        mediasRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.RealmAnswerMediaColumnInfo) realm.getSchema().getColumnInfo(RealmAnswerMedia.class), mediasItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one object through native table calls without building a proxy, and returns its
     * object key. An unfrozen object already managed by a Realm at the same path just returns its
     * key. Otherwise an existing row with the same uuid makes it throw.
     */
    public static long insert(Realm realm, RealmQuizAnswer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmQuizAnswer.class);
        long tableNativePtr = table.getNativePtr();
        RealmQuizAnswerColumnInfo columnInfo = (RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface object_realmQuizAnswerRealmProxyInterface = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object;
        String primaryKeyValue = object_realmQuizAnswerRealmProxyInterface.realmGet$uuid();
        // A null uuid skips the lookup, and createRowWithPrimaryKey receives null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Example: a row with uuid "a" already exists, so inserting another "a" throws here;
            // insertOrUpdate reuses that row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the links are walked, so a media item that refers back to this
        // object finds it instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$text = object_realmQuizAnswerRealmProxyInterface.realmGet$text();
        if (realmGet$text != null) {
            // A null string is skipped, so the new row's column keeps whatever value the row was
            // created with.
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectColKey, rowIndex, object_realmQuizAnswerRealmProxyInterface.realmGet$isCorrect(), false);
        String realmGet$explanation = object_realmQuizAnswerRealmProxyInterface.realmGet$explanation();
        if (realmGet$explanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.explanationColKey, rowIndex, realmGet$explanation, false);
        }
        String realmGet$reference = object_realmQuizAnswerRealmProxyInterface.realmGet$reference();
        if (realmGet$reference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, rowIndex, realmGet$reference, false);
        }

        RealmList<RealmAnswerMedia> mediasList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object).realmGet$medias();
        if (mediasList != null) {
            // Items are appended in order; each one's key comes from the cache or a recursive
            // insert, so an item listed twice links twice to the same row.
            OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasColKey);
            for (RealmAnswerMedia mediasItem : mediasList) {
                Long cacheItemIndexmedias = cache.get(mediasItem);
                if (cacheItemIndexmedias == null) {
                    cacheItemIndexmedias = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insert(realm, mediasItem, cache);
                }
                mediasOsList.addRow(cacheItemIndexmedias);
            }
        }

        return rowIndex;
    }

    /**
     * Same per-object work as the single insert. Objects already in the cache are skipped, and an
     * unfrozen object already managed by a Realm at the same path only has its key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmQuizAnswer.class);
        long tableNativePtr = table.getNativePtr();
        RealmQuizAnswerColumnInfo columnInfo = (RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class);
        long pkColumnKey = columnInfo.uuidColKey;
        RealmQuizAnswer object = null;
        while (objects.hasNext()) {
            object = (RealmQuizAnswer) objects.next();
            // This check lets an object that appears several times in the iterator, or was already
            // inserted as someone's link, be handled once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface object_realmQuizAnswerRealmProxyInterface = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object;
                String primaryKeyValue = object_realmQuizAnswerRealmProxyInterface.realmGet$uuid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$text = object_realmQuizAnswerRealmProxyInterface.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectColKey, rowIndex, object_realmQuizAnswerRealmProxyInterface.realmGet$isCorrect(), false);
                String realmGet$explanation = object_realmQuizAnswerRealmProxyInterface.realmGet$explanation();
                if (realmGet$explanation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.explanationColKey, rowIndex, realmGet$explanation, false);
                }
                String realmGet$reference = object_realmQuizAnswerRealmProxyInterface.realmGet$reference();
                if (realmGet$reference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, rowIndex, realmGet$reference, false);
                }

                RealmList<RealmAnswerMedia> mediasList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object).realmGet$medias();
                if (mediasList != null) {
                    OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasColKey);
                    for (RealmAnswerMedia mediasItem : mediasList) {
                        Long cacheItemIndexmedias = cache.get(mediasItem);
                        if (cacheItemIndexmedias == null) {
                            cacheItemIndexmedias = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insert(realm, mediasItem, cache);
                        }
                        mediasOsList.addRow(cacheItemIndexmedias);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same uuid is reused instead of rejected. Null strings are
     * written explicitly with nativeSetNull, so a null in the source overwrites the stored value
     * instead of leaving it.
     */
    public static long insertOrUpdate(Realm realm, RealmQuizAnswer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmQuizAnswer.class);
        long tableNativePtr = table.getNativePtr();
        RealmQuizAnswerColumnInfo columnInfo = (RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface object_realmQuizAnswerRealmProxyInterface = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object;
        String primaryKeyValue = object_realmQuizAnswerRealmProxyInterface.realmGet$uuid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$text = object_realmQuizAnswerRealmProxyInterface.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectColKey, rowIndex, object_realmQuizAnswerRealmProxyInterface.realmGet$isCorrect(), false);
        String realmGet$explanation = object_realmQuizAnswerRealmProxyInterface.realmGet$explanation();
        if (realmGet$explanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.explanationColKey, rowIndex, realmGet$explanation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.explanationColKey, rowIndex, false);
        }
        String realmGet$reference = object_realmQuizAnswerRealmProxyInterface.realmGet$reference();
        if (realmGet$reference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, rowIndex, realmGet$reference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceColKey, rowIndex, false);
        }

        // The list is opened on the row whether or not the source has one, because a null source
        // list must clear the existing links.
        OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasColKey);
        RealmList<RealmAnswerMedia> mediasList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object).realmGet$medias();
        if (mediasList != null && mediasList.size() == mediasOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = mediasList.size();
            for (int i = 0; i < objects; i++) {
                RealmAnswerMedia mediasItem = mediasList.get(i);
                Long cacheItemIndexmedias = cache.get(mediasItem);
                if (cacheItemIndexmedias == null) {
                    cacheItemIndexmedias = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                }
                // Position i is overwritten with the item's row key; items not yet cached are
                // inserted or updated recursively with the same cache.
                mediasOsList.setRow(i, cacheItemIndexmedias);
            }
        } else {
            // Removes all links and then appends; this covers a size mismatch and, with a null
            // source list, leaves the list empty.
            mediasOsList.removeAll();
            if (mediasList != null) {
                for (RealmAnswerMedia mediasItem : mediasList) {
                    Long cacheItemIndexmedias = cache.get(mediasItem);
                    if (cacheItemIndexmedias == null) {
                        cacheItemIndexmedias = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                    }
                    mediasOsList.addRow(cacheItemIndexmedias);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object not yet in the cache gets the same row reuse,
     * explicit nulls and link replacement as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmQuizAnswer.class);
        long tableNativePtr = table.getNativePtr();
        RealmQuizAnswerColumnInfo columnInfo = (RealmQuizAnswerColumnInfo) realm.getSchema().getColumnInfo(RealmQuizAnswer.class);
        long pkColumnKey = columnInfo.uuidColKey;
        RealmQuizAnswer object = null;
        while (objects.hasNext()) {
            object = (RealmQuizAnswer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface object_realmQuizAnswerRealmProxyInterface = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object;
                String primaryKeyValue = object_realmQuizAnswerRealmProxyInterface.realmGet$uuid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$text = object_realmQuizAnswerRealmProxyInterface.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectColKey, rowIndex, object_realmQuizAnswerRealmProxyInterface.realmGet$isCorrect(), false);
                String realmGet$explanation = object_realmQuizAnswerRealmProxyInterface.realmGet$explanation();
                if (realmGet$explanation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.explanationColKey, rowIndex, realmGet$explanation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.explanationColKey, rowIndex, false);
                }
                String realmGet$reference = object_realmQuizAnswerRealmProxyInterface.realmGet$reference();
                if (realmGet$reference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, rowIndex, realmGet$reference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.referenceColKey, rowIndex, false);
                }

                OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasColKey);
                RealmList<RealmAnswerMedia> mediasList = ((com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) object).realmGet$medias();
                // The same equal-size rule as the single version: matching lengths are overwritten
                // position by position, and other cases are cleared and rebuilt.
                if (mediasList != null && mediasList.size() == mediasOsList.size()) {
                    int objectsSize = mediasList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RealmAnswerMedia mediasItem = mediasList.get(i);
                        Long cacheItemIndexmedias = cache.get(mediasItem);
                        if (cacheItemIndexmedias == null) {
                            cacheItemIndexmedias = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                        }
                        mediasOsList.setRow(i, cacheItemIndexmedias);
                    }
                } else {
                    mediasOsList.removeAll();
                    if (mediasList != null) {
                        for (RealmAnswerMedia mediasItem : mediasList) {
                            Long cacheItemIndexmedias = cache.get(mediasItem);
                            if (cacheItemIndexmedias == null) {
                                cacheItemIndexmedias = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                            }
                            mediasOsList.addRow(cacheItemIndexmedias);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a plain copy whose links go at most maxDepth levels deep. Example: maxDepth 0 copies
     * the five scalar fields and sets medias to null, while maxDepth 1 also copies each media item
     * at depth 1. The cache records the shallowest depth at which each source was met.
     */
    public static RealmQuizAnswer createDetachedCopy(RealmQuizAnswer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth past the limit, or a null source, yields null, which the caller adds as the entry
        // for that position.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmQuizAnswer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmQuizAnswer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmQuizAnswer)cachedObject.object;
            }
            // The source was met before at a deeper level, so the same instance is refilled here
            // with more link depth. References already handed out therefore see the fuller copy.
            unmanagedObject = (RealmQuizAnswer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface unmanagedCopy = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) unmanagedObject;
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface realmSource = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uuid
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());

        // Deep copy of text
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());

        // Deep copy of isCorrect
        unmanagedCopy.realmSet$isCorrect(realmSource.realmGet$isCorrect());

        // Deep copy of explanation
        unmanagedCopy.realmSet$explanation(realmSource.realmGet$explanation());

        // Deep copy of reference
        unmanagedCopy.realmSet$reference(realmSource.realmGet$reference());

        // Deep copy of medias
        if (currentDepth == maxDepth) {
            // At the depth limit the links are not followed, and the copy's list is null rather
            // than empty.
            unmanagedCopy.realmSet$medias(null);
        } else {
            RealmList<RealmAnswerMedia> managedmediasList = realmSource.realmGet$medias();
            RealmList<RealmAnswerMedia> unmanagedmediasList = new RealmList<RealmAnswerMedia>();
            // The new list is attached before it is filled. The cache entry made above already
            // points to this instance, so a cycle back to this answer returns it.
            unmanagedCopy.realmSet$medias(unmanagedmediasList);
            int nextDepth = currentDepth + 1;
            int size = managedmediasList.size();
            for (int i = 0; i < size; i++) {
                RealmAnswerMedia item = com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.createDetachedCopy(managedmediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedmediasList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row, including the list, with the source's values. A
     * null source list clears the links, because an empty list is written in its place. Media
     * items not yet cached are copied with update forced to true.
     */
    static RealmQuizAnswer update(Realm realm, RealmQuizAnswerColumnInfo columnInfo, RealmQuizAnswer realmObject, RealmQuizAnswer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface realmObjectTarget = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) realmObject;
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface realmObjectSource = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmQuizAnswer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addBoolean(columnInfo.isCorrectColKey, realmObjectSource.realmGet$isCorrect());
        builder.addString(columnInfo.explanationColKey, realmObjectSource.realmGet$explanation());
        builder.addString(columnInfo.referenceColKey, realmObjectSource.realmGet$reference());

        RealmList<RealmAnswerMedia> mediasList = realmObjectSource.realmGet$medias();
        if (mediasList != null) {
            RealmList<RealmAnswerMedia> mediasManagedCopy = new RealmList<RealmAnswerMedia>();
            for (int i = 0; i < mediasList.size(); i++) {
                RealmAnswerMedia mediasItem = mediasList.get(i);
                RealmAnswerMedia cachemedias = (RealmAnswerMedia) cache.get(mediasItem);
                if (cachemedias != null) {
                    mediasManagedCopy.add(cachemedias);
                } else {
                    mediasManagedCopy.add(com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmAnswerMediaRealmProxy.RealmAnswerMediaColumnInfo) realm.getSchema().getColumnInfo(RealmAnswerMedia.class), mediasItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediasColKey, mediasManagedCopy);
        } else {
            builder.addObjectList(columnInfo.mediasColKey, new RealmList<RealmAnswerMedia>());
        }


        // Applies all values collected in the builder to the existing row at once; the caller gets
        // back the managed proxy it passed in.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid proxy prints "Invalid object"; otherwise all scalar fields are printed, but the
     * list shows only its size, for example RealmQuizAnswer =
     * proxy[{uuid:a},{text:x},{isCorrect:true},{explanation:e},{reference:r},{medias:RealmList<RealmAnswerMedia>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmQuizAnswer = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCorrect:");
        stringBuilder.append(realmGet$isCorrect());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{explanation:");
        stringBuilder.append(realmGet$explanation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reference:");
        stringBuilder.append(realmGet$reference());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medias:");
        stringBuilder.append("RealmList<RealmAnswerMedia>[").append(realmGet$medias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static methods and other proxies reach this object's realm and row, for example to
     * read its object key when linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, which equals also compares, so two equal
     * proxies give the same hash. Each step is multiplied by 31 starting from 17, and a null path
     * or name adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half onto its low half before the
        // cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class, the same Realm path, the same frozen
     * state, the same read version, the same table and the same object key. otherRealm holds this
     * proxy's realm and thisRealm the argument's, but each comparison is symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy aRealmQuizAnswer = (com_syvodex_pilottraining_data_touchstone_model_RealmQuizAnswerRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aRealmQuizAnswer.proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for one row seen at different read versions, such as a frozen snapshot and a
        // live instance, compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmQuizAnswer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmQuizAnswer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a compile-time constant; it matches the name used by
     * getSimpleClassName and the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmQuizAnswer";
    }
}

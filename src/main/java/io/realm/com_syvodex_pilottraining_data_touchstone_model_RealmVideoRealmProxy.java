/*
 * Binds the RealmVideo model to a Realm database row. Each accessor reads or writes the row held
 * in proxyState, using column keys from RealmVideoColumnInfo, and the static methods move whole
 * objects into and out of the database. Objects come in from JSON (a parsed JSONObject or a
 * JsonReader stream) or through copyOrUpdate, which picks copy for a new row or update for a row
 * whose uuid is already stored; insert and insertOrUpdate instead write rows directly and return
 * object keys. createDetachedCopy goes the other way and builds unmanaged copies down to a depth
 * limit. The factories set a thread-local object context just before constructing a proxy and
 * clear it afterwards, and each traversal shares one cache map, so an object met twice, even
 * through a cycle, is written or copied once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Extends the model so a proxy can be returned wherever a RealmVideo is expected, and implements
 * the accessor interface that the static methods cast both proxies and plain models to, so one set
 * of realmGet$/realmSet$ calls reads and writes fields on either kind of object.
 */
@SuppressWarnings("all")
public class com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy extends com.syvodex.pilottraining.data.touchstone.model.RealmVideo
    implements RealmObjectProxy, com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the RealmVideo table with a property count of four, which matches the four add
        // calls below and the four column keys in RealmVideoColumnInfo; changing a property means
        // changing all three places together.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmVideo", false, 4, 0);
        // uuid is the only plain value column; the lookups in createOrUpdateUsingJsonObject,
        // copyOrUpdate, insert and insertOrUpdate all search this string column to find an
        // existing row.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, true);
        // A single link (OBJECT) to the RealmVideoDetail table, which the getter returns as null
        // when unset; the two LIST properties below hold ordered links to RealmQuiz and
        // RealmDocument rows.
        builder.addPersistedLinkProperty("", "videoDetail", RealmFieldType.OBJECT, "RealmVideoDetail");
        builder.addPersistedLinkProperty("", "reviewQuizzes", RealmFieldType.LIST, "RealmQuiz");
        builder.addPersistedLinkProperty("", "relatedContent", RealmFieldType.LIST, "RealmDocument");
        return builder.build();
    }

    /**
     * Column keys for this table, taken from the thread-local context in
     * realm$injectObjectContext; every getter and setter indexes the row through these keys rather
     * than through column names.
     */
    private RealmVideoColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction-time flags (accept default values, excluded
     * fields). It is null until realm$injectObjectContext runs, and that null check is what makes
     * the injection happen only once per proxy.
     */
    private ProxyState<com.syvodex.pilottraining.data.touchstone.model.RealmVideo> proxyState;
    /**
     * Lazily built wrapper around the row's reviewQuizzes list, reused by every later
     * realmGet$reviewQuizzes call on this proxy; relatedContentRealmList on the next line does the
     * same for relatedContent.
     */
    private RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesRealmList;
    private RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentRealmList;

    /**
     * Every factory in this class sets the thread-local object context right before calling this
     * constructor and clears it right after, so the context has to be used while construction
     * runs. proxyState has to be non-null when this body runs, or this call throws; once it
     * returns, the setters stop treating writes as construction-time default values.
     */
    com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a proxy that is already bound from being rebound to whatever row
        // the thread-local context holds at a later time.
        if (this.proxyState != null) {
            return;
        }

        // Everything below is copied from this thread-local, so the caller must have filled it on
        // this same thread, as the factories in this class do with objectContext.set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmVideoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.syvodex.pilottraining.data.touchstone.model.RealmVideo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags drive the link and list setters while the object is under construction:
        // writes are skipped when default values are not accepted or when the field name is in the
        // excluded set.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // Checking the Realm before the row is touched means an unusable Realm is reported here by
        // checkIfValid, not by the native row read that follows.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is only written when the object is created
            return;
        }
        // Outside construction every call ends in this exception, even when value equals the
        // stored key. The validity check runs first, so a closed or invalid Realm is reported
        // ahead of the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail realmGet$videoDetail() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link comes back as null instead of a proxy; otherwise the linked row is wrapped
        // through realm.get, with default values off and no excluded fields, so the wrapped detail
        // is not refilled from defaults.
        if (proxyState.getRow$realm().isNullLink(columnInfo.videoDetailColKey)) {
            return null;
        }
        return (com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) proxyState.getRealm$realm().get(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class, proxyState.getRow$realm().getLink(columnInfo.videoDetailColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$videoDetail(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail value) {
        // During construction a value is written only if defaults are accepted and videoDetail is
        // not excluded. createOrUpdateUsingJsonObject excludes fields present in its JSON, so the
        // JSON value, set later, is the only write to the link.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videoDetail")) {
                return;
            }
            // An unmanaged detail is first passed through copyToRealmOrUpdate so the link can
            // point at a row in this Realm; a detail that is already managed is linked as it is.
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
                }
            }

            // null clears the link; otherwise the detail's object key is linked through the table
            // with the trailing flag true, while the non-construction branch below uses the row's
            // plain setLink.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.videoDetailColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.videoDetailColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // After construction nothing is copied: the value goes straight to checkValidObject
            // and its object key is linked, and null clears the link.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.videoDetailColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.videoDetailColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> realmGet$reviewQuizzes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (reviewQuizzesRealmList != null) {
            return reviewQuizzesRealmList;
        } else {
            // The first call wraps the native list for this column in a RealmList and caches it in
            // the field, so repeated calls on one proxy return the same instance.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.reviewQuizzesColKey);
            reviewQuizzesRealmList = new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz>(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class, osList, proxyState.getRealm$realm());
            return reviewQuizzesRealmList;
        }
    }

    @Override
    public void realmSet$reviewQuizzes(RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> value) {
        // While under construction, an unmanaged input list is replaced by a new list in which
        // every unmanaged, non-null item has been copied into the Realm with copyToRealmOrUpdate.
        // Null items and items already managed are kept as they are, and the caller's own list is
        // not changed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("reviewQuizzes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> original = value;
                value = new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz>();
                for (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path end here, where the stored list for the
        // column is overwritten from value.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.reviewQuizzesColKey);
        // Example: the stored list holds 3 links and value has 3 items, so indexes 0 to 2 are
        // overwritten in place; if value had 2 items, the else branch would empty the stored list
        // and append 2 keys.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Runs both for unequal sizes and for null, so a null value empties the stored list
            // rather than leaving it untouched.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz linkedObject = value.get(i);
                // Every element, including those from a managed input list, goes through
                // checkValidObject before its object key is appended in input order.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> realmGet$relatedContent() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (relatedContentRealmList != null) {
            return relatedContentRealmList;
        } else {
            // Same caching as realmGet$reviewQuizzes: the wrapper over the relatedContent column
            // is built once and kept in relatedContentRealmList.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relatedContentColKey);
            relatedContentRealmList = new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument>(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class, osList, proxyState.getRealm$realm());
            return relatedContentRealmList;
        }
    }

    @Override
    public void realmSet$relatedContent(RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> value) {
        // Follows the same rules as realmSet$reviewQuizzes, applied to the relatedContent column
        // with RealmDocument items, including the copying of unmanaged items while under
        // construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("relatedContent")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> original = value;
                value = new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument>();
                for (com.syvodex.pilottraining.data.touchstone.model.RealmDocument item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relatedContentColKey);
        // Example: 4 stored links and 4 input documents give four setRow calls; 4 stored links and
        // 1 input document empty the list and append one key; a null input leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument linkedObject = value.get(i);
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
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the schema description built once at class load, which lists the four columns
     * declared in createExpectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema; the resulting object is what
     * realm.getSchema().getColumnInfo hands back to the static methods below.
     */
    public static RealmVideoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmVideoColumnInfo(schemaInfo);
    }

    /**
     * Gives the same table name used in the schema builder and in
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "RealmVideo";
    }

    public static com.syvodex.pilottraining.data.touchstone.model.RealmVideo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the three link fields, the only names ever added to this list below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com.syvodex.pilottraining.data.touchstone.model.RealmVideo obj = null;
        // With update on, the JSON uuid is looked up first. A JSON null uuid skips the lookup, so
        // that object always goes down the create path.
        if (update) {
            Table table = realm.getTable(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
            long pkColumnKey = ((RealmVideoColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class)).uuidColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("uuid")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            // A match binds a new proxy to the existing row through the thread-local context with
            // default values off. The finally block clears the context even if construction
            // throws, so a later construction on this thread does not pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link fields present in the JSON are
        // excluded, so no default values are written for fields that are set from the JSON below.
        if (obj == null) {
            if (json.has("videoDetail")) {
                excludeFields.add("videoDetail");
            }
            if (json.has("reviewQuizzes")) {
                excludeFields.add("reviewQuizzes");
            }
            if (json.has("relatedContent")) {
                excludeFields.add("relatedContent");
            }
            // The key must be present but may be JSON null, which creates the object with a null
            // uuid; a missing key throws before any row is created.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy) realm.createObjectInternal(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy) realm.createObjectInternal(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // From here on only keys present in the JSON are touched: an absent key keeps the stored
        // value, while an explicit null clears the link or empties the list.
        final com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface objProxy = (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) obj;
        if (json.has("videoDetail")) {
            if (json.isNull("videoDetail")) {
                objProxy.realmSet$videoDetail(null);
            } else {
                // Nested objects go through their own proxy's createOrUpdateUsingJsonObject with
                // the same update flag, so a detail is created or matched under the same choice as
                // this video.
                com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail videoDetailObj = com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("videoDetail"), update);
                objProxy.realmSet$videoDetail(videoDetailObj);
            }
        }
        if (json.has("reviewQuizzes")) {
            if (json.isNull("reviewQuizzes")) {
                objProxy.realmSet$reviewQuizzes(null);
            } else {
                // The stored list is emptied before appending, so the result holds exactly the
                // JSON array's items in order. Example: update true, a stored list of 5 quizzes
                // and a JSON array of 2 leave the list holding just the 2 parsed quizzes.
                objProxy.realmGet$reviewQuizzes().clear();
                JSONArray array = json.getJSONArray("reviewQuizzes");
                for (int i = 0; i < array.length(); i++) {
                    com.syvodex.pilottraining.data.touchstone.model.RealmQuiz item = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$reviewQuizzes().add(item);
                }
            }
        }
        if (json.has("relatedContent")) {
            if (json.isNull("relatedContent")) {
                objProxy.realmSet$relatedContent(null);
            } else {
                // Same clear-then-append as reviewQuizzes: each array element becomes a
                // RealmDocument through that proxy's createOrUpdateUsingJsonObject before it is
                // added.
                objProxy.realmGet$relatedContent().clear();
                JSONArray array = json.getJSONArray("relatedContent");
                for (int i = 0; i < array.length(); i++) {
                    com.syvodex.pilottraining.data.touchstone.model.RealmDocument item = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$relatedContent().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.syvodex.pilottraining.data.touchstone.model.RealmVideo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are read into a plain unmanaged RealmVideo, not a proxy, so nothing touches the
        // database until copyToRealmOrUpdate at the end, where a stored uuid is updated and an
        // unknown one is created.
        final com.syvodex.pilottraining.data.touchstone.model.RealmVideo obj = new com.syvodex.pilottraining.data.touchstone.model.RealmVideo();
        final com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface objProxy = (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) obj;
        reader.beginObject();
        // Records that the uuid key appeared at all; a JSON null counts as present, the same as in
        // createOrUpdateUsingJsonObject.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // peek chooses between reading the string and consuming the null token; the null
                // has to be skipped, or the next nextName call would meet a value instead of a
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("videoDetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoDetail(null);
                } else {
                    com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail videoDetailObj = com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$videoDetail(videoDetailObj);
                }
            } else if (name.equals("reviewQuizzes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reviewQuizzes(null);
                } else {
                    // A fresh unmanaged list is set first so that the loop can append to it
                    // through the getter.
                    objProxy.realmSet$reviewQuizzes(new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.syvodex.pilottraining.data.touchstone.model.RealmQuiz item = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$reviewQuizzes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("relatedContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$relatedContent(null);
                } else {
                    // Same pattern as reviewQuizzes: an empty list is set, then each array element
                    // is parsed by RealmDocument's createUsingJsonStream and appended in order.
                    objProxy.realmSet$relatedContent(new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.syvodex.pilottraining.data.touchstone.model.RealmDocument item = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$relatedContent().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are consumed with skipValue, which also skips nested objects and
                // arrays, so extra JSON fields are ignored without breaking the reader's position.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes only after the whole object has been read, so a missing uuid is reported
        // once the reader is past the closing brace, and nested objects parsed before that point
        // have already been processed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // The unmanaged object and its parsed children are handed over together; the returned
        // managed object, not obj, is what callers should keep.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to a row that already exists. The context is set directly before the
     * constructor and cleared directly after, because the constructor uses it while running.
     */
    static com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class), false, Collections.<String>emptyList());
        io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy obj = new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static com.syvodex.pilottraining.data.touchstone.model.RealmVideo copyOrUpdate(Realm realm, RealmVideoColumnInfo columnInfo, com.syvodex.pilottraining.data.touchstone.model.RealmVideo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fast path for live managed objects: an object from a Realm on another thread is
        // rejected, and one whose Realm has the same file path is returned without copying. Frozen
        // objects skip this block and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation, so the
        // same source reached twice, or through a cycle, yields one row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) cachedProxy;
        }

        com.syvodex.pilottraining.data.touchstone.model.RealmVideo realmObject = null;
        boolean canUpdate = update;
        // With update on, the source's uuid picks the target row. No match falls back to copy; a
        // match binds a proxy to that row and caches it before update runs, so links that lead
        // back to this object during update find the cached proxy.
        if (canUpdate) {
            Table table = realm.getTable(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
            long pkColumnKey = columnInfo.uuidColKey;
            long rowIndex = table.findFirstString(pkColumnKey, ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$uuid());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and uuid "a" already stored means update overwrites row "a"; update
        // true with no stored "a", or update false, means copy builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the source's uuid and then fills its links; children go through
     * their own copyOrUpdate with the caller's update flag, so they are merged or copied under the
     * same choice.
     */
    public static com.syvodex.pilottraining.data.touchstone.model.RealmVideo copy(Realm realm, RealmVideoColumnInfo columnInfo, com.syvodex.pilottraining.data.touchstone.model.RealmVideo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied earlier in this operation returns that copy instead of creating
        // a second row.
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) cachedProxy;
        }

        com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface realmObjectSource = (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) newObject;

        Table table = realm.getTable(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        // The flags passed in are handed to the builder, which creates the row; only the uuid is
        // set before creation, and the links are filled afterwards through the new proxy's
        // setters.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null source detail clears the link; otherwise a copy already in the cache is reused
        // before falling back to a recursive copyOrUpdate.
        com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail videoDetailObj = realmObjectSource.realmGet$videoDetail();
        if (videoDetailObj == null) {
            realmObjectCopy.realmSet$videoDetail(null);
        } else {
            com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail cachevideoDetail =
                (com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) cache.get(videoDetailObj);
            if (cachevideoDetail != null) {
                realmObjectCopy.realmSet$videoDetail(cachevideoDetail);
            } else {
                realmObjectCopy.realmSet$videoDetail(com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.RealmVideoDetailColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class), videoDetailObj, update, cache, flags));
            }
        }

        RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesList = realmObjectSource.realmGet$reviewQuizzes();
        if (reviewQuizzesList != null) {
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesRealmList = realmObjectCopy.realmGet$reviewQuizzes();
            // The new row's list is cleared before appending, so the copy holds exactly the source
            // items in order; a null source list leaves the list as the row was created.
            reviewQuizzesRealmList.clear();
            for (int i = 0; i < reviewQuizzesList.size(); i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz reviewQuizzesItem = reviewQuizzesList.get(i);
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz cachereviewQuizzes =
                    (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz) cache.get(reviewQuizzesItem);
                if (cachereviewQuizzes != null) {
                    reviewQuizzesRealmList.add(cachereviewQuizzes);
                } else {
                    reviewQuizzesRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.RealmQuizColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class), reviewQuizzesItem, update, cache, flags));
                }
            }
        }

        // Same as reviewQuizzes: each RealmDocument is taken from the cache when present,
        // otherwise copied or updated through its own proxy, keeping the source order.
        RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentList = realmObjectSource.realmGet$relatedContent();
        if (relatedContentList != null) {
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentRealmList = realmObjectCopy.realmGet$relatedContent();
            relatedContentRealmList.clear();
            for (int i = 0; i < relatedContentList.size(); i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument relatedContentItem = relatedContentList.get(i);
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument cacherelatedContent =
                    (com.syvodex.pilottraining.data.touchstone.model.RealmDocument) cache.get(relatedContentItem);
                if (cacherelatedContent != null) {
                    relatedContentRealmList.add(cacherelatedContent);
                } else {
                    relatedContentRealmList.add(com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class), relatedContentItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object's row and links through native table calls without building proxies, and
     * returns the object key. Unlike insertOrUpdate, a stored row with the same uuid raises a
     * duplicate primary key error.
     */
    public static long insert(Realm realm, com.syvodex.pilottraining.data.touchstone.model.RealmVideo object, Map<RealmModel,Long> cache) {
        // A live managed object already in this Realm is not written again; its current object key
        // is returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        long tableNativePtr = table.getNativePtr();
        RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        long pkColumnKey = columnInfo.uuidColKey;
        String primaryKeyValue = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null uuid skips the lookup, so rowIndex stays NO_MATCH and a row with a null key is
        // created.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Any match, including a row written earlier in the same operation by another object
            // with the same uuid, counts as a duplicate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a cycle that leads back to this object
        // finds the key instead of inserting it again.
        cache.put(object, rowIndex);
        com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail videoDetailObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$videoDetail();
        // Only a non-null detail is written; the row was just created, so unlike insertOrUpdate a
        // null link needs no clearing, and a null list below needs no emptying.
        if (videoDetailObj != null) {
            Long cachevideoDetail = cache.get(videoDetailObj);
            if (cachevideoDetail == null) {
                cachevideoDetail = com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insert(realm, videoDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoDetailColKey, rowIndex, cachevideoDetail, false);
        }

        RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesList = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$reviewQuizzes();
        if (reviewQuizzesList != null) {
            // The OsList wraps the new row's list, which starts out empty, so each item's key is
            // appended in source order; items already written in this operation reuse their cached
            // key.
            OsList osReviewQuizzesList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reviewQuizzesColKey);
            for (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz reviewQuizzesItem : reviewQuizzesList) {
                Long cachereviewQuizzes = cache.get(reviewQuizzesItem);
                if (cachereviewQuizzes == null) {
                    cachereviewQuizzes = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insert(realm, reviewQuizzesItem, cache);
                }
                osReviewQuizzesList.addRow(cachereviewQuizzes);
            }
        }

        RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentList = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$relatedContent();
        if (relatedContentList != null) {
            // Same as reviewQuizzes: each RealmDocument is inserted unless its key is already
            // cached, then appended to the new row's relatedContent list.
            OsList osRelatedContentList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relatedContentColKey);
            for (com.syvodex.pilottraining.data.touchstone.model.RealmDocument relatedContentItem : relatedContentList) {
                Long cacherelatedContent = cache.get(relatedContentItem);
                if (cacherelatedContent == null) {
                    cacherelatedContent = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insert(realm, relatedContentItem, cache);
                }
                osRelatedContentList.addRow(cacherelatedContent);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single insert's steps for each element, sharing one table handle, one column info
     * and one cache across the whole iterator. An object already in the cache is skipped, so a
     * repeated reference is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        long tableNativePtr = table.getNativePtr();
        RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        long pkColumnKey = columnInfo.uuidColKey;
        com.syvodex.pilottraining.data.touchstone.model.RealmVideo object = null;
        while (objects.hasNext()) {
            // Every element must be a RealmVideo; anything else fails this cast.
            object = (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                // A live managed object of this Realm is only recorded in the cache with its
                // existing key, so later links to it resolve without writing it again.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, a uuid that is already stored, or was written earlier
                // in this batch by another object, raises the duplicate key error.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail videoDetailObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$videoDetail();
            if (videoDetailObj != null) {
                Long cachevideoDetail = cache.get(videoDetailObj);
                if (cachevideoDetail == null) {
                    cachevideoDetail = com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insert(realm, videoDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.videoDetailColKey, rowIndex, cachevideoDetail, false);
            }

            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesList = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$reviewQuizzes();
            if (reviewQuizzesList != null) {
                OsList osReviewQuizzesList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reviewQuizzesColKey);
                for (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz reviewQuizzesItem : reviewQuizzesList) {
                    Long cachereviewQuizzes = cache.get(reviewQuizzesItem);
                    if (cachereviewQuizzes == null) {
                        cachereviewQuizzes = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insert(realm, reviewQuizzesItem, cache);
                    }
                    osReviewQuizzesList.addRow(cachereviewQuizzes);
                }
            }

            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentList = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$relatedContent();
            if (relatedContentList != null) {
                OsList osRelatedContentList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relatedContentColKey);
                for (com.syvodex.pilottraining.data.touchstone.model.RealmDocument relatedContentItem : relatedContentList) {
                    Long cacherelatedContent = cache.get(relatedContentItem);
                    if (cacherelatedContent == null) {
                        cacherelatedContent = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insert(realm, relatedContentItem, cache);
                    }
                    osRelatedContentList.addRow(cacherelatedContent);
                }
            }

        }
    }

    /**
     * Like insert, but a stored row with the same uuid is reused and every link field is
     * overwritten from the object, including clearing those that are null.
     */
    public static long insertOrUpdate(Realm realm, com.syvodex.pilottraining.data.touchstone.model.RealmVideo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        long tableNativePtr = table.getNativePtr();
        RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        long pkColumnKey = columnInfo.uuidColKey;
        String primaryKeyValue = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // There is no duplicate check here: a match is simply the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail videoDetailObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$videoDetail();
        if (videoDetailObj != null) {
            Long cachevideoDetail = cache.get(videoDetailObj);
            if (cachevideoDetail == null) {
                cachevideoDetail = com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insertOrUpdate(realm, videoDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoDetailColKey, rowIndex, cachevideoDetail, false);
        } else {
            // A null detail clears any existing link, since a reused row may already hold one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.videoDetailColKey, rowIndex);
        }
        // A reused row may already hold links, so the list is reconciled: equal sizes overwrite by
        // index, otherwise the list is emptied and refilled, and a null source list leaves it
        // empty.
        OsList osReviewQuizzesList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reviewQuizzesColKey);
        RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesList = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$reviewQuizzes();
        if (reviewQuizzesList != null && reviewQuizzesList.size() == osReviewQuizzesList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = reviewQuizzesList.size();
            for (int i = 0; i < objects; i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz reviewQuizzesItem = reviewQuizzesList.get(i);
                Long cachereviewQuizzes = cache.get(reviewQuizzesItem);
                if (cachereviewQuizzes == null) {
                    // Nested quizzes also go through insertOrUpdate rather than insert, so a quiz
                    // whose row exists does not take insert's duplicate-key path.
                    cachereviewQuizzes = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insertOrUpdate(realm, reviewQuizzesItem, cache);
                }
                osReviewQuizzesList.setRow(i, cachereviewQuizzes);
            }
        } else {
            osReviewQuizzesList.removeAll();
            if (reviewQuizzesList != null) {
                for (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz reviewQuizzesItem : reviewQuizzesList) {
                    Long cachereviewQuizzes = cache.get(reviewQuizzesItem);
                    if (cachereviewQuizzes == null) {
                        cachereviewQuizzes = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insertOrUpdate(realm, reviewQuizzesItem, cache);
                    }
                    osReviewQuizzesList.addRow(cachereviewQuizzes);
                }
            }
        }

        // Same reconciliation for relatedContent. Example: 2 stored documents and 2 source
        // documents give two setRow calls; 2 stored and 3 source empty the list and append 3 keys.
        OsList osRelatedContentList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relatedContentColKey);
        RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentList = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$relatedContent();
        if (relatedContentList != null && relatedContentList.size() == osRelatedContentList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = relatedContentList.size();
            for (int i = 0; i < objects; i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument relatedContentItem = relatedContentList.get(i);
                Long cacherelatedContent = cache.get(relatedContentItem);
                if (cacherelatedContent == null) {
                    cacherelatedContent = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insertOrUpdate(realm, relatedContentItem, cache);
                }
                osRelatedContentList.setRow(i, cacherelatedContent);
            }
        } else {
            osRelatedContentList.removeAll();
            if (relatedContentList != null) {
                for (com.syvodex.pilottraining.data.touchstone.model.RealmDocument relatedContentItem : relatedContentList) {
                    Long cacherelatedContent = cache.get(relatedContentItem);
                    if (cacherelatedContent == null) {
                        cacherelatedContent = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insertOrUpdate(realm, relatedContentItem, cache);
                    }
                    osRelatedContentList.addRow(cacherelatedContent);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the batch insert's skip rules: cached objects are
     * skipped, and managed objects of this Realm only have their key cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        long tableNativePtr = table.getNativePtr();
        RealmVideoColumnInfo columnInfo = (RealmVideoColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        long pkColumnKey = columnInfo.uuidColKey;
        com.syvodex.pilottraining.data.touchstone.model.RealmVideo object = null;
        while (objects.hasNext()) {
            object = (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A new row is created only when no row matched; a matched row is reused, and its
            // links and lists are overwritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail videoDetailObj = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$videoDetail();
            if (videoDetailObj != null) {
                Long cachevideoDetail = cache.get(videoDetailObj);
                if (cachevideoDetail == null) {
                    cachevideoDetail = com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.insertOrUpdate(realm, videoDetailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.videoDetailColKey, rowIndex, cachevideoDetail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.videoDetailColKey, rowIndex);
            }
            // The same equal-size check as the single insertOrUpdate decides between overwriting
            // by index and emptying then refilling; a null source list leaves the stored list
            // empty.
            OsList osReviewQuizzesList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reviewQuizzesColKey);
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesList = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$reviewQuizzes();
            if (reviewQuizzesList != null && reviewQuizzesList.size() == osReviewQuizzesList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = reviewQuizzesList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.syvodex.pilottraining.data.touchstone.model.RealmQuiz reviewQuizzesItem = reviewQuizzesList.get(i);
                    Long cachereviewQuizzes = cache.get(reviewQuizzesItem);
                    if (cachereviewQuizzes == null) {
                        cachereviewQuizzes = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insertOrUpdate(realm, reviewQuizzesItem, cache);
                    }
                    osReviewQuizzesList.setRow(i, cachereviewQuizzes);
                }
            } else {
                osReviewQuizzesList.removeAll();
                if (reviewQuizzesList != null) {
                    for (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz reviewQuizzesItem : reviewQuizzesList) {
                        Long cachereviewQuizzes = cache.get(reviewQuizzesItem);
                        if (cachereviewQuizzes == null) {
                            cachereviewQuizzes = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.insertOrUpdate(realm, reviewQuizzesItem, cache);
                        }
                        osReviewQuizzesList.addRow(cachereviewQuizzes);
                    }
                }
            }

            // relatedContent is reconciled the same way, with nested documents written through
            // insertOrUpdate and cached keys reused.
            OsList osRelatedContentList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relatedContentColKey);
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentList = ((com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) object).realmGet$relatedContent();
            if (relatedContentList != null && relatedContentList.size() == osRelatedContentList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = relatedContentList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.syvodex.pilottraining.data.touchstone.model.RealmDocument relatedContentItem = relatedContentList.get(i);
                    Long cacherelatedContent = cache.get(relatedContentItem);
                    if (cacherelatedContent == null) {
                        cacherelatedContent = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insertOrUpdate(realm, relatedContentItem, cache);
                    }
                    osRelatedContentList.setRow(i, cacherelatedContent);
                }
            } else {
                osRelatedContentList.removeAll();
                if (relatedContentList != null) {
                    for (com.syvodex.pilottraining.data.touchstone.model.RealmDocument relatedContentItem : relatedContentList) {
                        Long cacherelatedContent = cache.get(relatedContentItem);
                        if (cacherelatedContent == null) {
                            cacherelatedContent = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.insertOrUpdate(realm, relatedContentItem, cache);
                        }
                        osRelatedContentList.addRow(cacherelatedContent);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged RealmVideo from a managed one, following links while currentDepth does
     * not exceed maxDepth. The cache maps each managed object to its copy and to the shallowest
     * depth at which that copy was filled.
     */
    public static com.syvodex.pilottraining.data.touchstone.model.RealmVideo createDetachedCopy(com.syvodex.pilottraining.data.touchstone.model.RealmVideo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, the result is null, and the caller stores that
        // null in the link or list slot.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.syvodex.pilottraining.data.touchstone.model.RealmVideo unmanagedObject;
        if (cachedObject == null) {
            // On a first visit the copy is recorded at the current depth before any field is
            // filled, so a cycle back to this object gets the same copy instead of recursing
            // forever.
            unmanagedObject = new com.syvodex.pilottraining.data.touchstone.model.RealmVideo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it only when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) cachedObject.object;
            }
            // Reaching this line means currentDepth is below the recorded depth, so the same copy
            // is refilled in place and references already handed out see the deeper data. Example:
            // with maxDepth 2, an object first copied at depth 2 has null lists; met again at
            // depth 1, it gets its lists filled and minDepth becomes 1.
            unmanagedObject = (com.syvodex.pilottraining.data.touchstone.model.RealmVideo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface unmanagedCopy = (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) unmanagedObject;
        com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface realmSource = (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) realmObject;
        Realm objectAssociatedRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // uuid has no depth check and is copied at every level, including when currentDepth equals
        // maxDepth.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());

        // Deep copy of videoDetail
        unmanagedCopy.realmSet$videoDetail(com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.createDetachedCopy(realmSource.realmGet$videoDetail(), currentDepth + 1, maxDepth, cache));

        // Deep copy of reviewQuizzes
        if (currentDepth == maxDepth) {
            // At the limit the lists are set to null, not to empty lists; the detail above is
            // already null because its callee sees currentDepth + 1 > maxDepth. Example: maxDepth
            // 0 gives a copy with just uuid, a null detail and null lists.
            unmanagedCopy.realmSet$reviewQuizzes(null);
        } else {
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> managedreviewQuizzesList = realmSource.realmGet$reviewQuizzes();
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> unmanagedreviewQuizzesList = new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz>();
            unmanagedCopy.realmSet$reviewQuizzes(unmanagedreviewQuizzesList);
            // Here currentDepth is below maxDepth, so nextDepth never exceeds it and no item is
            // dropped by the depth check; the copied list keeps the source's size and order.
            int nextDepth = currentDepth + 1;
            int size = managedreviewQuizzesList.size();
            for (int i = 0; i < size; i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz item = com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.createDetachedCopy(managedreviewQuizzesList.get(i), nextDepth, maxDepth, cache);
                unmanagedreviewQuizzesList.add(item);
            }
        }

        // Deep copy of relatedContent
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$relatedContent(null);
        } else {
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> managedrelatedContentList = realmSource.realmGet$relatedContent();
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> unmanagedrelatedContentList = new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument>();
            unmanagedCopy.realmSet$relatedContent(unmanagedrelatedContentList);
            // Same as reviewQuizzes: each RealmDocument is copied at nextDepth through its own
            // proxy's createDetachedCopy, sharing this cache.
            int nextDepth = currentDepth + 1;
            int size = managedrelatedContentList.size();
            for (int i = 0; i < size; i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument item = com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.createDetachedCopy(managedrelatedContentList.get(i), nextDepth, maxDepth, cache);
                unmanagedrelatedContentList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row in a single OsObjectBuilder pass: every column is added to the
     * builder, then updateExistingTopLevelObject applies them. It returns realmObject, the proxy
     * that copyOrUpdate already bound to that row.
     */
    static com.syvodex.pilottraining.data.touchstone.model.RealmVideo update(Realm realm, RealmVideoColumnInfo columnInfo, com.syvodex.pilottraining.data.touchstone.model.RealmVideo realmObject, com.syvodex.pilottraining.data.touchstone.model.RealmVideo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface realmObjectTarget = (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) realmObject;
        com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface realmObjectSource = (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxyInterface) newObject;
        Table table = realm.getTable(com.syvodex.pilottraining.data.touchstone.model.RealmVideo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The uuid added here is the same value copyOrUpdate used to find the row that realmObject
        // is bound to.
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());

        com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail videoDetailObj = realmObjectSource.realmGet$videoDetail();
        // A null source detail is written as a null link, so update clears a stored detail rather
        // than keeping it.
        if (videoDetailObj == null) {
            builder.addNull(columnInfo.videoDetailColKey);
        } else {
            com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail cachevideoDetail =
                (com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail) cache.get(videoDetailObj);
            if (cachevideoDetail != null) {
                builder.addObject(columnInfo.videoDetailColKey, cachevideoDetail);
            } else {
                // Nested details are merged with update true, which matches the update path this
                // method serves, and they reuse the shared cache so cycles resolve to proxies
                // already built.
                builder.addObject(columnInfo.videoDetailColKey, com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmVideoDetailRealmProxy.RealmVideoDetailColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmVideoDetail.class), videoDetailObj, true, cache, flags));
            }
        }

        RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesList = realmObjectSource.realmGet$reviewQuizzes();
        if (reviewQuizzesList != null) {
            // Items are collected into a new list of managed objects, taken from the cache or from
            // each quiz's copyOrUpdate, before the builder receives the whole list.
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz> reviewQuizzesManagedCopy = new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz>();
            for (int i = 0; i < reviewQuizzesList.size(); i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz reviewQuizzesItem = reviewQuizzesList.get(i);
                com.syvodex.pilottraining.data.touchstone.model.RealmQuiz cachereviewQuizzes =
                    (com.syvodex.pilottraining.data.touchstone.model.RealmQuiz) cache.get(reviewQuizzesItem);
                if (cachereviewQuizzes != null) {
                    reviewQuizzesManagedCopy.add(cachereviewQuizzes);
                } else {
                    reviewQuizzesManagedCopy.add(com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmQuizRealmProxy.RealmQuizColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmQuiz.class), reviewQuizzesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.reviewQuizzesColKey, reviewQuizzesManagedCopy);
        } else {
            // A null source list is written as an empty list, so update clears the stored links
            // instead of keeping them.
            builder.addObjectList(columnInfo.reviewQuizzesColKey, new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmQuiz>());
        }

        RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentList = realmObjectSource.realmGet$relatedContent();
        if (relatedContentList != null) {
            // Same as reviewQuizzes: each RealmDocument is resolved to a managed object before the
            // whole list is handed to the builder.
            RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument> relatedContentManagedCopy = new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument>();
            for (int i = 0; i < relatedContentList.size(); i++) {
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument relatedContentItem = relatedContentList.get(i);
                com.syvodex.pilottraining.data.touchstone.model.RealmDocument cacherelatedContent =
                    (com.syvodex.pilottraining.data.touchstone.model.RealmDocument) cache.get(relatedContentItem);
                if (cacherelatedContent != null) {
                    relatedContentManagedCopy.add(cacherelatedContent);
                } else {
                    relatedContentManagedCopy.add(com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_syvodex_pilottraining_data_touchstone_model_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(com.syvodex.pilottraining.data.touchstone.model.RealmDocument.class), relatedContentItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.relatedContentColKey, relatedContentManagedCopy);
        } else {
            builder.addObjectList(columnInfo.relatedContentColKey, new RealmList<com.syvodex.pilottraining.data.touchstone.model.RealmDocument>());
        }

        // Nothing is written to the row before this call; all columns are applied together here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints a fixed marker, without reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("RealmVideo = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoDetail:");
        // Linked objects show only their type name or null, and lists only their size, so printing
        // never walks into linked rows. Example output: RealmVideo =
        // proxy[{uuid:a},{videoDetail:null},{reviewQuizzes:RealmList<RealmQuiz>[2]},{relatedContent:RealmList<RealmDocument>[0]}].
        stringBuilder.append(realmGet$videoDetail() != null ? "RealmVideoDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reviewQuizzes:");
        stringBuilder.append("RealmList<RealmQuiz>[").append(realmGet$reviewQuizzes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedContent:");
        stringBuilder.append("RealmList<RealmDocument>[").append(realmGet$relatedContent().size()).append("]");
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
        // Combines the Realm file path, the table name and the object key, which equals also
        // compares, so equal proxies hash alike; frozen state and version, which equals also
        // checks, do not enter the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 accumulation, in which a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; key 5 adds 5, and
        // key 2^32 becomes 2^32 + 1, whose int cast adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they point at the same row: same class, Realm file path,
        // frozen state, Realm version, table name and object key. An unmanaged RealmVideo is a
        // different class and fails the class check.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy aRealmVideo = (com_syvodex_pilottraining_data_touchstone_model_RealmVideoRealmProxy)o;

        final BaseRealm otherRealm = aRealmVideo.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because the version is compared, a frozen snapshot and a live proxy of the same row, or
        // two frozen snapshots taken at different versions, are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmVideo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmVideo.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the column key of each of the four RealmVideo columns, found by name in the schema;
     * proxies read them through their columnInfo field, and the static methods fetch them from
     * realm.getSchema().
     */
    static final class RealmVideoColumnInfo extends ColumnInfo {
        long uuidColKey;
        long videoDetailColKey;
        long reviewQuizzesColKey;
        long relatedContentColKey;

        RealmVideoColumnInfo(OsSchemaInfo schemaInfo) {
            // The count four matches the four addColumnDetails calls below; a new column needs a
            // new field, a call here and a line in copy.
            super(4);
            // The table is looked up by the same name that the schema builder declared, so both
            // must change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmVideo");
            // Each call finds the named column in the RealmVideo object schema and returns its
            // key; both name arguments are the same here.
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.videoDetailColKey = addColumnDetails("videoDetail", "videoDetail", objectSchemaInfo);
            this.reviewQuizzesColKey = addColumnDetails("reviewQuizzes", "reviewQuizzes", objectSchemaInfo);
            this.relatedContentColKey = addColumnDetails("relatedContent", "relatedContent", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutability flag, then copy(src, this)
         * transfers the four keys field by field.
         */
        RealmVideoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this one, so a copy made with a different
            // mutability flag does not share its fields with the source.
            return new RealmVideoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be RealmVideoColumnInfo or these casts throw; each column field
            // has to be copied here, or a copied instance would keep a stale or zero key for it.
            final RealmVideoColumnInfo src = (RealmVideoColumnInfo) rawSrc;
            final RealmVideoColumnInfo dst = (RealmVideoColumnInfo) rawDst;
            dst.uuidColKey = src.uuidColKey;
            dst.videoDetailColKey = src.videoDetailColKey;
            dst.reviewQuizzesColKey = src.reviewQuizzesColKey;
            dst.relatedContentColKey = src.relatedContentColKey;
        }
    }

    /**
     * Exposes the schema class name as a constant; its value matches getSimpleClassName and the
     * name used in createExpectedObjectSchemaInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmVideo";
    }
}

// Stand-in for Realm Java's io.realm.Realm (its storage engine is native and Android-only). A Realm here is an
// in-memory object store: the file named by the configuration (copied from its asset on first open, as Realm
// does) holds the objects as plain JSON, read once per file into RealmStore and queried with RealmQuery.
package io.realm;

import android.content.Context;
import io.realm.exceptions.RealmFileException;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Realm implements Closeable {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    /** The stores of the files opened so far, by path; a store is dropped when its file is deleted. */
    private static final Map<String, RealmStore> stores = new HashMap<>();

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context ctx) {
        if (context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context applicationContext() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return context;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        File file = defaultConfiguration.getFile();
        // what was read depends on the backend its file URLs are read under
        String key = file.getPath() + " " + RealmStore.backendUrl();
        RealmStore store = stores.get(key);
        if (store == null) {
            String asset = defaultConfiguration.getAssetFile();
            if (!file.exists() && asset != null) {
                try (InputStream in = context.getAssets().open(asset)) {
                    file.getParentFile().mkdirs();
                    Files.copy(in, file.toPath());
                } catch (IOException e) {
                    throw new RealmFileException("Unable to copy the asset file " + asset, e);
                }
            }
            if (file.exists()) {
                store = RealmStore.read(file);
            } else if (defaultConfiguration.isReadOnly()) {
                throw new RealmFileException("A read-only Realm file is missing: " + file);
            } else {
                store = new RealmStore();
            }
            stores.put(key, store);
        }
        return new Realm(store);
    }

    /** Deletes the file of the configuration and forgets what was read from it. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        File file = configuration.getFile();
        stores.keySet().removeIf(key -> key.startsWith(file.getPath() + " "));
        return !file.exists() || file.delete();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
        return new RealmQuery<>(store.objectsOf(clazz));
    }

    @Override
    public void close() {
        closed = true;
    }
}

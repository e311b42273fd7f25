// Part of the io.realm stand-in (no such class in Realm Java): the objects of one Realm file, read from its JSON
// form. The file is an object whose keys are model class names, each holding a list of objects. A link or a
// list element is either an object written in place or the primary key of an object of that class written
// elsewhere in the file. Backlinks (@LinkingObjects) are computed once everything is read. The catalog names the
// files it links to on the backend relative to it ("files/..."): they are read as addresses on the backend that the
// app's base-URL setting names (VariantSettings' "syvodex.baseUrl"), the stand-in server on this machine.
package io.realm;

import com.squareup.moshi.JsonReader;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmFileException;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import okio.Okio;

final class RealmStore {
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> primaryKeys = new HashMap<>();
    private final List<Runnable> pendingLinks = new ArrayList<>();

    @SuppressWarnings("unchecked")
    <E> List<E> objectsOf(Class<E> clazz) {
        return (List<E>) tables.getOrDefault(clazz, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    static RealmStore read(File file) {
        try (JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(file)))) {
            RealmStore store = new RealmStore();
            for (Map.Entry<String, Object> table : ((Map<String, Object>) reader.readJsonValue()).entrySet()) {
                Class<?> clazz = Class.forName(table.getKey());
                for (Object object : (List<Object>) table.getValue()) {
                    store.create(clazz, (Map<String, Object>) object);
                }
            }
            store.pendingLinks.forEach(Runnable::run);
            store.fillBacklinks();
            return store;
        } catch (Exception e) {
            throw new RealmFileException("Unable to read the Realm file " + file + ": " + e, e);
        }
    }

    @SuppressWarnings("unchecked")
    private Object create(Class<?> clazz, Map<String, Object> json) throws ReflectiveOperationException {
        Object object = clazz.getDeclaredConstructor().newInstance();
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            Field field = field(clazz, entry.getKey());
            Object value = entry.getValue();
            if (field.getType() == RealmList.class) {
                Class<?> elementType = typeArgument(field);
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<Object>) value) {
                    int index = list.size();
                    list.add(null);
                    link(elementType, item, linked -> list.set(index, linked));
                }
                field.set(object, list);
            } else if (RealmObject.class.isAssignableFrom(field.getType())) {
                link(field.getType(), value, linked -> set(field, object, linked));
            } else {
                field.set(object, convert(field.getType(), value));
            }
        }
        Field key = primaryKey(clazz);
        if (key != null && primaryKeys.computeIfAbsent(clazz, c -> new HashMap<>()).put(key.get(object), object) != null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + ": duplicate primary key " + key.get(object));
        }
        tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    private void link(Class<?> type, Object value, Consumer<Object> setter) throws ReflectiveOperationException {
        if (value == null || value instanceof Map) {
            setter.accept(value == null ? null : create(type, (Map<String, Object>) value));
            return;
        }
        pendingLinks.add(() -> {
            Field key = primaryKey(type);
            Object target = key == null ? null : primaryKeys.getOrDefault(type, Collections.emptyMap()).get(convert(key.getType(), value));
            if (target == null) {
                throw new IllegalArgumentException("No " + type.getSimpleName() + " with primary key " + value);
            }
            setter.accept(target);
        });
    }

    private void fillBacklinks() throws ReflectiveOperationException {
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            for (Class<?> c = table.getKey(); c != Object.class; c = c.getSuperclass()) {
                for (Field backlink : c.getDeclaredFields()) {
                    LinkingObjects linking = backlink.getAnnotation(LinkingObjects.class);
                    if (linking == null) {
                        continue;
                    }
                    Class<?> origin = typeArgument(backlink);
                    for (Object object : table.getValue()) {
                        List<Object> sources = new ArrayList<>();
                        for (Object candidate : objectsOf(origin)) {
                            Object link = get(candidate, linking.value());
                            if (link == object || (link instanceof List && ((List<?>) link).stream().anyMatch(o -> o == object))) {
                                sources.add(candidate);
                            }
                        }
                        backlink.setAccessible(true);
                        // Realm's @LinkingObjects results are live, but each backlink here is a
                        // fixed RealmResults of the objects that linked to this one when the file
                        // was read, and it does not change afterwards.
                        backlink.set(object, new RealmResults<>(sources));
                    }
                }
            }
        }
    }

    /** The value of a field of a model object, by its name. */
    static Object get(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field '" + name + "' in " + object.getClass().getSimpleName(), e);
        }
    }

    private static Field field(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(clazz.getSimpleName() + "." + name);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static Class<?> typeArgument(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend that the catalog's files are read under: the app's base-URL setting. */
    static String backendUrl() {
        return System.getProperty("syvodex.baseUrl", "http://localhost:8080/");
    }

    private static Object convert(Class<?> type, Object value) {
        if (value instanceof String && ((String) value).startsWith("files/")) {
            return backendUrl() + value;
        }
        if (value == null || type == String.class || type == Boolean.class || type == boolean.class) {
            return value;
        }
        // Only String, boolean, int, long and double fields, boxed or not, get filled here; field
        // types Realm also supports, such as float or Date, end in an exception in this stub.
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        throw new IllegalArgumentException("Unsupported field type " + type);
    }
}

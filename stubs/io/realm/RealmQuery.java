// Stand-in for Realm Java's io.realm.RealmQuery: the conditions the app uses (equalTo, contains, and), evaluated
// over the objects of one class in the store. A field name may be a path through links ("courses.webAppId");
// it matches when any object reached along it matches, as in Realm.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RealmQuery<E> {
    private final List<E> candidates;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(List<E> candidates) {
        this.candidates = candidates;
    }

    /** Conditions are joined by AND already; this only reads like the query it builds. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(object -> values(object, fieldName).anyMatch(v -> Objects.equals(v, value)));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        conditions.add(object -> values(object, fieldName).anyMatch(v -> v instanceof String && ((String) v).contains(value)));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(candidates.stream().filter(this::matches).collect(Collectors.toList()));
    }

    public E findFirst() {
        return candidates.stream().filter(this::matches).findFirst().orElse(null);
    }

    private boolean matches(Object object) {
        return conditions.stream().allMatch(condition -> condition.test(object));
    }

    private static Stream<Object> values(Object object, String path) {
        Stream<Object> reached = Stream.of(object);
        for (String name : path.split("\\.")) {
            reached = reached.filter(Objects::nonNull).flatMap(o -> {
                Object value = RealmStore.get(o, name);
                return value instanceof List ? ((List<?>) value).stream().map(v -> (Object) v) : Stream.of(value);
            });
        }
        return reached;
    }
}

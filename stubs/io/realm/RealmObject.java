// Stand-in for Realm Java's io.realm.RealmObject (base class of the catalog's model classes): here a model
// object is a plain Java object held by the in-memory store of Realm (see Realm.java).
package io.realm;

public abstract class RealmObject {
}

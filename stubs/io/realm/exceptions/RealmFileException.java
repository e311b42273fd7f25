// Stand-in for Realm Java's io.realm.exceptions.RealmFileException: a Realm file that can't be opened or read.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }

    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}

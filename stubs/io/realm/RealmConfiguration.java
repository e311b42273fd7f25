// Stand-in for Realm Java's io.realm.RealmConfiguration: the file name of a Realm (in the app's files
// directory), the asset it is first copied from, and whether it is opened read-only.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File file;
    private final String assetFile;
    private final boolean readOnly;

    private RealmConfiguration(Builder builder) {
        this.file = new File(Realm.applicationContext().getFilesDir(), builder.name);
        this.assetFile = builder.assetFile;
        this.readOnly = builder.readOnly;
    }

    File getFile() {
        return file;
    }

    String getAssetFile() {
        return assetFile;
    }

    boolean isReadOnly() {
        return readOnly;
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private String assetFile;
        private boolean readOnly;

        public Builder() {
            Realm.applicationContext();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder assetFile(String assetFile) {
            if (assetFile == null || assetFile.isEmpty()) {
                throw new IllegalArgumentException("A non-empty asset file path must be provided");
            }
            this.assetFile = assetFile;
            return this;
        }

        public Builder readOnly() {
            this.readOnly = true;
            return this;
        }

        /**
         * Unlike Realm, whose build() throws IllegalStateException when readOnly() is set without
         * assetFile(), this stub builds such a configuration, and it fails only when it is opened
         * and its file is missing.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The schema of one class (one table): its property names and types, in column order. */
public class OsObjectSchemaInfo {
    private final String className;
    private final List<String> names;
    private final List<RealmFieldType> types;

    private OsObjectSchemaInfo(String className, List<String> names, List<RealmFieldType> types) {
        this.className = className;
        this.names = Collections.unmodifiableList(names);
        this.types = Collections.unmodifiableList(types);
    }

    public String getClassName() {
        return className;
    }

    public List<String> getPropertyNames() {
        return names;
    }

    public List<RealmFieldType> getPropertyTypes() {
        return types;
    }

    /** Column index of a property, or -1 when the class has no such property. */
    public int indexOf(String propertyName) {
        return names.indexOf(propertyName);
    }

    public static final class Builder {
        private final String className;
        private final List<String> names;
        private final List<RealmFieldType> types;

        public Builder(String className, int persistedPropertyCount, int computedPropertyCount) {
            this.className = className;
            this.names = new ArrayList<>(persistedPropertyCount);
            this.types = new ArrayList<>(persistedPropertyCount);
        }

        /** Every property of this stand-in is stored; key, index and required flags are not used. */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey,
                                            boolean isIndexed, boolean isRequired) {
            names.add(name);
            types.add(type);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, new ArrayList<>(names), new ArrayList<>(types));
        }
    }
}

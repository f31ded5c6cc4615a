/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm.internal;

/**
 * Column indices of one class's table, looked up by name from the schema. A generated proxy
 * subclasses it with one index field per property.
 */
public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    /** Returns the column index of a property in the given schema. */
    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        int index = objectSchemaInfo.indexOf(columnName);
        if (index < 0) {
            throw new IllegalStateException("Property '" + columnName + "' is missing from " + objectSchemaInfo.getClassName());
        }
        return index;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}

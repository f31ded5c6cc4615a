/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm.internal;

/** One record of a table. Values are Long, String or Boolean, one per column. */
public class Row {
    private final Table table;
    Object[] values;
    long index;
    boolean attached = true;

    Row(Table table, Object[] values, long index) {
        this.table = table;
        this.values = values;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    /** False once the row is deleted (or its creation rolled back). */
    public boolean isAttached() {
        return attached;
    }

    public Object getValue(long column) {
        checkAttached();
        return values[(int) column];
    }

    public void setValue(long column, Object value) {
        checkAttached();
        table.setValue(column, index, value);
    }

    private void checkAttached() {
        if (!attached) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
    }

    public long getLong(long column) {
        return (Long) getValue(column);
    }

    public String getString(long column) {
        return (String) getValue(column);
    }

    public boolean getBoolean(long column) {
        return (Boolean) getValue(column);
    }

    public void setLong(long column, long value) {
        setValue(column, value);
    }

    public void setString(long column, String value) {
        setValue(column, value);
    }

    public void setBoolean(long column, boolean value) {
        setValue(column, value);
    }
}

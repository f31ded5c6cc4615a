/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of one class, in insertion order. Every change must happen inside a write transaction
 * of the file the table belongs to, and raises the table's version so live results re-run.
 */
public class Table {
    /** Tables by "native pointer": a unique number, as generated code passes only that. */
    private static final Map<Long, WeakReference<Table>> BY_POINTER = new HashMap<>();
    private static long lastPointer;

    private final SharedRealm sharedRealm;
    private final String name;
    final List<String> columnNames = new ArrayList<>();
    final List<RealmFieldType> columnTypes = new ArrayList<>();
    List<Row> rows = new ArrayList<>();
    private final long nativePtr;
    private long version;

    Table(SharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        synchronized (BY_POINTER) {
            BY_POINTER.values().removeIf(ref -> ref.get() == null);
            nativePtr = ++lastPointer;
            BY_POINTER.put(nativePtr, new WeakReference<>(this));
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /** Changes with every added, deleted or modified row. */
    public long getVersion() {
        return version;
    }

    public long size() {
        return rows.size();
    }

    public Row getRow(long index) {
        return rows.get((int) index);
    }

    /** Column index of a field, throwing for a name the class does not have. */
    public long getColumnIndex(String columnName) {
        int index = columnNames.indexOf(columnName);
        if (index < 0) {
            throw new IllegalArgumentException("Invalid field name: '" + columnName + "' in " + name);
        }
        return index;
    }

    public RealmFieldType getColumnType(long column) {
        return columnTypes.get((int) column);
    }

    /** The table's columns as a schema, in column order. */
    public OsObjectSchemaInfo getSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(name, columnNames.size(), 0);
        for (int i = 0; i < columnNames.size(); i++) {
            builder.addPersistedProperty(columnNames.get(i), columnTypes.get(i), false, false, true);
        }
        return builder.build();
    }

    void addColumn(String columnName, RealmFieldType type) {
        columnNames.add(columnName);
        columnTypes.add(type);
        for (Row row : rows) {
            row.values = padded(row.values);
        }
    }

    /** Copies the values into an array with one slot per column, filling new columns with defaults. */
    Object[] padded(Object[] values) {
        Object[] result = new Object[columnNames.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = i < values.length ? values[i] : defaultValue(columnTypes.get(i));
        }
        return result;
    }

    static Object defaultValue(RealmFieldType type) {
        switch (type) {
            case INTEGER:
                return 0L;
            case BOOLEAN:
                return false;
            default:
                return "";
        }
    }

    /** Appends a row holding each column's default value. */
    public Row addRow() {
        sharedRealm.checkInTransaction();
        Row row = new Row(this, padded(new Object[0]), rows.size());
        rows.add(row);
        version++;
        return row;
    }

    /** Deletes a row; the rows after it move up by one. */
    public void removeRow(Row row) {
        sharedRealm.checkInTransaction();
        if (!row.attached || row.getTable() != this) {
            return;
        }
        rows.remove((int) row.index);
        row.attached = false;
        renumber();
        version++;
    }

    void renumber() {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).index = i;
        }
    }

    void setValue(long column, long rowIndex, Object value) {
        sharedRealm.checkInTransaction();
        if (value instanceof Integer) {
            value = ((Integer) value).longValue();
        }
        rows.get((int) rowIndex).values[(int) column] = value;
        version++;
    }

    void markChanged() {
        version++;
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    private static Table byPointer(long tablePtr) {
        synchronized (BY_POINTER) {
            WeakReference<Table> ref = BY_POINTER.get(tablePtr);
            Table table = ref == null ? null : ref.get();
            if (table == null) {
                throw new IllegalStateException("No table at pointer " + tablePtr);
            }
            return table;
        }
    }

    public static void nativeSetLong(long tablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        byPointer(tablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetString(long tablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        byPointer(tablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetBoolean(long tablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        byPointer(tablePtr).setValue(columnIndex, rowIndex, value);
    }

    public static void nativeSetNull(long tablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        byPointer(tablePtr).setValue(columnIndex, rowIndex, null);
    }
}

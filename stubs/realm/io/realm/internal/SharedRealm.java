/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tables of one realm file, shared by every Realm opened on that file while any of them is
 * alive. The file is read when it is first opened and rewritten (as JSON) on every commit.
 */
public final class SharedRealm {
    /** Open files by path; an entry goes away with the last Realm using it. */
    private static final Map<String, WeakReference<SharedRealm>> OPEN = new HashMap<>();

    private final File file;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    /** Time stamp and length of the file as last read or written; -1 when there was none. */
    private long fileModified = -1;
    private long fileLength = -1;
    private boolean inTransaction;
    private Map<Table, List<Row>> rowsAtBegin;
    private Map<Row, Object[]> valuesAtBegin;

    /** The shared tables of a file, read from it unless they are open already and the file is unchanged. */
    public static SharedRealm open(File file) {
        String path = file.getAbsolutePath();
        synchronized (OPEN) {
            WeakReference<SharedRealm> ref = OPEN.get(path);
            SharedRealm shared = ref == null ? null : ref.get();
            if (shared == null || (!shared.inTransaction && !shared.matchesFile())) {
                OPEN.values().removeIf(r -> r.get() == null);
                shared = new SharedRealm(file);
                OPEN.put(path, new WeakReference<>(shared));
            }
            return shared;
        }
    }

    private SharedRealm(File file) {
        this.file = file;
        load();
    }

    public String getPath() {
        return file.getPath();
    }

    private boolean matchesFile() {
        if (!file.exists()) {
            return fileModified == -1;
        }
        return file.lastModified() == fileModified && file.length() == fileLength;
    }

    /** The table of a class, created or given any column it lacks. */
    public Table getTable(OsObjectSchemaInfo schema) {
        Table table = tables.get(schema.getClassName());
        if (table == null) {
            table = new Table(this, schema.getClassName());
            tables.put(schema.getClassName(), table);
        }
        List<String> names = schema.getPropertyNames();
        for (int i = 0; i < names.size(); i++) {
            if (!table.columnNames.contains(names.get(i))) {
                table.addColumn(names.get(i), schema.getPropertyTypes().get(i));
            }
        }
        return table;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        rowsAtBegin = new IdentityHashMap<>();
        valuesAtBegin = new IdentityHashMap<>();
        for (Table table : tables.values()) {
            rowsAtBegin.put(table, new ArrayList<>(table.rows));
            for (Row row : table.rows) {
                valuesAtBegin.put(row, row.values.clone());
            }
        }
        inTransaction = true;
    }

    /** Writes every table to the file, then ends the transaction. */
    public void commitTransaction() {
        checkInTransaction();
        save();
        inTransaction = false;
        rowsAtBegin = null;
        valuesAtBegin = null;
    }

    /** Puts every row back as it was when the transaction began; rows added since become invalid. */
    public void cancelTransaction() {
        checkInTransaction();
        for (Table table : tables.values()) {
            for (Row row : table.rows) {
                row.attached = valuesAtBegin.containsKey(row);
            }
            List<Row> before = rowsAtBegin.get(table);
            table.rows = before == null ? new ArrayList<>() : before;
            for (Row row : table.rows) {
                row.values = table.padded(valuesAtBegin.get(row));
                row.attached = true;
            }
            table.renumber();
            table.markChanged();
        }
        inTransaction = false;
        rowsAtBegin = null;
        valuesAtBegin = null;
    }

    /**
     * Each commit rewrites every table as one JSON text, written to a ".tmp" file beside the realm
     * and then moved over it. Realm itself keeps its data in its own binary file format, so a file
     * written here cannot be opened by Realm.
     */
    private void save() {
        try {
            JSONArray tablesJson = new JSONArray();
            for (Table table : tables.values()) {
                JSONArray columns = new JSONArray();
                for (int i = 0; i < table.columnNames.size(); i++) {
                    columns.put(new JSONArray().put(table.columnNames.get(i)).put(table.columnTypes.get(i).name()));
                }
                JSONArray rows = new JSONArray();
                for (Row row : table.rows) {
                    JSONArray values = new JSONArray();
                    for (Object value : row.values) {
                        values.put(value == null ? JSONObject.NULL : value);
                    }
                    rows.put(values);
                }
                tablesJson.put(new JSONObject().put("name", table.getName()).put("columns", columns).put("rows", rows));
            }
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File temp = new File(file.getPath() + ".tmp");
            Files.write(temp.toPath(), new JSONObject().put("tables", tablesJson).toString().getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            fileModified = file.lastModified();
            fileLength = file.length();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot write " + getPath(), e);
        }
    }

    /**
     * Reading works the other way too: a file that is not this stub's JSON, such as one written by
     * Realm itself, makes the parse fail here, and the failure is thrown as an
     * IllegalStateException.
     */
    private void load() {
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JSONArray tablesJson = root.getJSONArray("tables");
            for (int t = 0; t < tablesJson.length(); t++) {
                JSONObject tableJson = tablesJson.getJSONObject(t);
                Table table = new Table(this, tableJson.getString("name"));
                JSONArray columns = tableJson.getJSONArray("columns");
                for (int c = 0; c < columns.length(); c++) {
                    table.columnNames.add(columns.getJSONArray(c).getString(0));
                    table.columnTypes.add(RealmFieldType.valueOf(columns.getJSONArray(c).getString(1)));
                }
                JSONArray rows = tableJson.getJSONArray("rows");
                for (int r = 0; r < rows.length(); r++) {
                    JSONArray valuesJson = rows.getJSONArray(r);
                    Object[] values = new Object[columns.length()];
                    for (int c = 0; c < values.length; c++) {
                        values[c] = fromJson(table.columnTypes.get(c), valuesJson.get(c));
                    }
                    table.rows.add(new Row(table, values, r));
                }
                tables.put(table.getName(), table);
            }
            fileModified = file.lastModified();
            fileLength = file.length();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + getPath(), e);
        }
    }

    private static Object fromJson(RealmFieldType type, Object value) {
        if (value == JSONObject.NULL) {
            return null;
        }
        switch (type) {
            case INTEGER:
                return ((Number) value).longValue();
            case BOOLEAN:
                return (Boolean) value;
            default:
                return (String) value;
        }
    }
}

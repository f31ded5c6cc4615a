/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The rows matching a query, in table order or sorted. It is live: after any change to the
 * table the query runs again on the next read.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Predicate<Row> filter;
    private final String sortField;
    private final Sort sortOrder;
    private long seenVersion = -1;
    private List<Row> rows;
    private List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, Table table, Predicate<Row> filter, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.filter = filter;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<Row> rows() {
        if (rows == null || seenVersion != table.getVersion()) {
            List<Row> matching = new ArrayList<>();
            for (long i = 0; i < table.size(); i++) {
                if (filter.test(table.getRow(i))) {
                    matching.add(table.getRow(i));
                }
            }
            if (sortField != null) {
                long column = table.getColumnIndex(sortField);
                int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
                matching.sort((a, b) -> sign * compare(a.getValue(column), b.getValue(column)));
            }
            rows = matching;
            objects = new ArrayList<>(Collections.<E>nCopies(matching.size(), null));
            seenVersion = table.getVersion();
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    @Override
    public E get(int index) {
        Row row = rows().get(index);
        E object = objects.get(index);
        if (object == null) {
            object = realm.get(clazz, row, false, Collections.<String>emptyList());
            objects.set(index, object);
        }
        return object;
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** The same results sorted by a field (text by its characters' codes, so "10" before "9"). */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        table.getColumnIndex(fieldName);
        return new RealmResults<>(realm, clazz, table, filter, fieldName, sortOrder);
    }

    /** A query over these results only. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, filter);
    }

    /** Deletes every row of the results (inside a transaction). */
    public boolean deleteAllFromRealm() {
        List<Row> matching = new ArrayList<>(rows());
        for (Row row : matching) {
            table.removeRow(row);
        }
        return !matching.isEmpty();
    }
}

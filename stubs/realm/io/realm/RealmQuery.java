/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on one class's rows. Conditions in a row must all hold; or() starts another group
 * of conditions, any group of which may hold (so "and" binds tighter than "or"). A query made from
 * results (RealmResults.where()) only ever matches rows of those results.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Predicate<Row> base;
    private final List<List<Predicate<Row>>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, Predicate<Row> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
        this.base = base;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        long column = column(fieldName, RealmFieldType.STRING);
        return add(row -> Objects.equals(row.getValue(column), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        long column = column(fieldName, RealmFieldType.INTEGER);
        Long expected = value == null ? null : value.longValue();
        return add(row -> Objects.equals(row.getValue(column), expected));
    }

    /** The field's text holds the value (case-sensitive). */
    public RealmQuery<E> contains(String fieldName, String value) {
        long column = column(fieldName, RealmFieldType.STRING);
        return add(row -> {
            Object text = row.getValue(column);
            return text != null && ((String) text).contains(value);
        });
    }

    public RealmQuery<E> or() {
        if (!groups.get(groups.size() - 1).isEmpty()) {
            groups.add(new ArrayList<>());
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, table, filter(), null, null);
    }

    /** The first matching row's object in table order, or null. */
    public E findFirst() {
        Predicate<Row> filter = filter();
        for (long i = 0; i < table.size(); i++) {
            Row row = table.getRow(i);
            if (filter.test(row)) {
                return realm.get(clazz, row, false, Collections.<String>emptyList());
            }
        }
        return null;
    }

    private long column(String fieldName, RealmFieldType type) {
        long column = table.getColumnIndex(fieldName);
        if (table.getColumnType(column) != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not of type " + type);
        }
        return column;
    }

    private RealmQuery<E> add(Predicate<Row> condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    /** The conditions as they are now, unaffected by conditions added later. */
    private Predicate<Row> filter() {
        List<List<Predicate<Row>>> frozen = new ArrayList<>();
        for (List<Predicate<Row>> group : groups) {
            if (!group.isEmpty()) {
                frozen.add(new ArrayList<>(group));
            }
        }
        Predicate<Row> base = this.base;
        return row -> {
            if (base != null && !base.test(row)) {
                return false;
            }
            if (frozen.isEmpty()) {
                return true;
            }
            for (List<Predicate<Row>> group : frozen) {
                if (group.stream().allMatch(condition -> condition.test(row))) {
                    return true;
                }
            }
            return false;
        };
    }
}

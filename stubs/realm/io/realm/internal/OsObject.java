/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm.internal;

public final class OsObject {
    private OsObject() {
    }

    /** Adds a row holding the columns' default values and returns its index. */
    public static long createRow(Table table) {
        return table.addRow().getIndex();
    }
}

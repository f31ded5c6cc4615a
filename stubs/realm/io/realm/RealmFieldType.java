/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm;

/** The stored types of fields this project uses. */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING
}

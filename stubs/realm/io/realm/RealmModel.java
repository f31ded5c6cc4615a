/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm;

/** Marks a class whose objects can be stored in a Realm. */
public interface RealmModel {
}

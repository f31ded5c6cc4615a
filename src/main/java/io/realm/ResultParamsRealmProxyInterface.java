/*
 * Declares only an int id getter and setter pair for a result record.
 */
package io.realm;

public interface ResultParamsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
}

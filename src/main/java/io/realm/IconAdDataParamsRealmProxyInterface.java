/*
 * Declares a realmGet$/realmSet$ pair for each of four stored fields, letting a Realm proxy back
 * their reads and writes; only id is an int.
 */
package io.realm;

public interface IconAdDataParamsRealmProxyInterface {
    public String realmGet$displayName();

    public int realmGet$id();

    public String realmGet$packageName();

    public String realmGet$projectName();

    public void realmSet$displayName(String value);

    public void realmSet$id(int value);

    public void realmSet$packageName(String value);

    public void realmSet$projectName(String value);
}

/*
 * Declares a realmGet$/realmSet$ pair for each of four stored fields, letting a Realm proxy back
 * their reads and writes.
 */
package io.realm;

public interface AppraisalHistoryParamsRealmProxyInterface {
    public String realmGet$appCode();

    public int realmGet$id();

    public String realmGet$itemcd();

    public int realmGet$profileId();

    public void realmSet$appCode(String value);

    public void realmSet$id(int value);

    public void realmSet$itemcd(String value);

    public void realmSet$profileId(int value);
}

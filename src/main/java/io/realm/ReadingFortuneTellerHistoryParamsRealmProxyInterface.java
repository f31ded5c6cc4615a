/*
 * Declares accessor pairs for a record that holds just an int id and a String appCode.
 */
package io.realm;

public interface ReadingFortuneTellerHistoryParamsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$appCode();
    public void realmSet$appCode(String value);
}

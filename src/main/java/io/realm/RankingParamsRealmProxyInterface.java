/*
 * Declares realmGet$/realmSet$ accessor pairs for a ranking record's persisted fields, which are
 * an int id plus nine String fields.
 */
package io.realm;

public interface RankingParamsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$platformId();
    public void realmSet$platformId(String value);
    public String realmGet$simpleIntro();
    public void realmSet$simpleIntro(String value);
    public String realmGet$rDate();
    public void realmSet$rDate(String value);
    /**
     * total, like the date and timestamp fields, is held as a String, so any numeric or date
     * parsing falls to callers.
     */
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$system();
    public void realmSet$system(String value);
    public String realmGet$appCode();
    public void realmSet$appCode(String value);
}

/*
 * Declares a realmGet$/realmSet$ pair for each of twelve stored fields, letting a Realm proxy back
 * their reads and writes. Every field is a String, so the created, updated and release values come
 * back as whatever text was stored, with no parsing here.
 */
package io.realm;

public interface CategorySearchFortuneTellersParamsRealmProxyInterface {
    public String realmGet$appCode();

    public String realmGet$campaignId();

    public String realmGet$categoryId();

    public String realmGet$companyId();

    public String realmGet$createdAt();

    public String realmGet$fortuneName();

    public String realmGet$intro();

    public String realmGet$releaseAndroid();

    public String realmGet$releaseIos();

    public String realmGet$simpleIntro();

    public String realmGet$tellingIntro();

    public String realmGet$updateAt();

    /**
     * The setters follow the getters in the same order. Adding a field means adding both methods
     * with a matching name and type.
     */
    public void realmSet$appCode(String value);

    public void realmSet$campaignId(String value);

    public void realmSet$categoryId(String value);

    public void realmSet$companyId(String value);

    public void realmSet$createdAt(String value);

    public void realmSet$fortuneName(String value);

    public void realmSet$intro(String value);

    public void realmSet$releaseAndroid(String value);

    public void realmSet$releaseIos(String value);

    public void realmSet$simpleIntro(String value);

    public void realmSet$tellingIntro(String value);

    public void realmSet$updateAt(String value);
}

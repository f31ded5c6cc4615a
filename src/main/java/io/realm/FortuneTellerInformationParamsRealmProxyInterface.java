/*
 * Declares a realmGet$/realmSet$ pair for each of twelve stored fields, letting a Realm proxy back
 * their reads and writes. Its field names and types match the category search interface one for
 * one, and all of them are String.
 */
package io.realm;

public interface FortuneTellerInformationParamsRealmProxyInterface {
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
     * Each setter takes the type its getter returns, so every field can be both read and written
     * through one accessor pair.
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

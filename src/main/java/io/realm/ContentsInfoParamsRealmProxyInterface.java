/*
 * Declares a realmGet$/realmSet$ pair for each of fourteen stored fields, letting a Realm proxy
 * back their reads and writes. Only id is an int, while the prices, order number, flags and opened
 * and closed values are all held as String.
 */
package io.realm;

public interface ContentsInfoParamsRealmProxyInterface {
    public String realmGet$appCode();

    public String realmGet$caption();

    public String realmGet$category();

    public String realmGet$closedAt();

    public String realmGet$flags();

    /**
     * As a primitive int, id can never hold null, unlike the String fields beside it.
     */
    public int realmGet$id();

    public String realmGet$itemcd();

    public String realmGet$name();

    public String realmGet$oldPrice();

    public String realmGet$openedAt();

    public String realmGet$orderNum();

    public String realmGet$person();

    public String realmGet$price();

    public String realmGet$recommends();

    public void realmSet$appCode(String value);

    public void realmSet$caption(String value);

    public void realmSet$category(String value);

    public void realmSet$closedAt(String value);

    public void realmSet$flags(String value);

    /**
     * Takes the same int type that realmGet$id returns, so the two accessors address one field.
     */
    public void realmSet$id(int value);

    public void realmSet$itemcd(String value);

    public void realmSet$name(String value);

    public void realmSet$oldPrice(String value);

    public void realmSet$openedAt(String value);

    public void realmSet$orderNum(String value);

    public void realmSet$person(String value);

    public void realmSet$price(String value);

    public void realmSet$recommends(String value);
}

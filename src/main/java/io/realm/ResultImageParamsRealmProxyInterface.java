/*
 * Declares realmGet$/realmSet$ accessor pairs for an image entry's persisted fields, which are an
 * int id and ten String fields.
 */
package io.realm;

public interface ResultImageParamsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$cardID();
    public void realmSet$cardID(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * Sizes and margins are Strings here, so callers must convert them before using them as
     * numbers; nothing in this contract checks their format.
     */
    public String realmGet$width();
    public void realmSet$width(String value);
    public String realmGet$height();
    public void realmSet$height(String value);
    public String realmGet$marginTop();
    public void realmSet$marginTop(String value);
    public String realmGet$marginLeft();
    public void realmSet$marginLeft(String value);
    public String realmGet$mode();
    public void realmSet$mode(String value);
    public String realmGet$itemcd();
    public void realmSet$itemcd(String value);
    public String realmGet$motifDataMe();
    public void realmSet$motifDataMe(String value);
    public String realmGet$motifDataYou();
    public void realmSet$motifDataYou(String value);
}

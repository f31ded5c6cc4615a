/*
 * Declares realmGet$/realmSet$ accessor pairs for a sub-menu entry: an int id and ten String
 * fields for its text, its itemcd and its image layout.
 */
package io.realm;

public interface ResultSubMenuParamsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$cardId();
    public void realmSet$cardId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$itemcd();
    public void realmSet$itemcd(String value);
    /**
     * These image fields mirror the url, width, height, mode and margins of ResultImageParams
     * under an image prefix, again all as Strings.
     */
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$imageWidth();
    public void realmSet$imageWidth(String value);
    public String realmGet$imageHeight();
    public void realmSet$imageHeight(String value);
    public String realmGet$imageMode();
    public void realmSet$imageMode(String value);
    public String realmGet$imageMarginTop();
    public void realmSet$imageMarginTop(String value);
    public String realmGet$imageMarginLeft();
    public void realmSet$imageMarginLeft(String value);
}

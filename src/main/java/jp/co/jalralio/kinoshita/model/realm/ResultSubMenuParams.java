/*
 * Stores one section of a menu's result in Realm: a title and body, the card it draws on, and one
 * image's address, size, mode and margins, all as text. Each public accessor passes through a
 * realmGet$ or realmSet$ method backed by the private field, so values flow only through that
 * pair.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.RealmObject;
import io.realm.ResultSubMenuParamsRealmProxyInterface;

/** One sub-menu (section) of a menu's result. */
public class ResultSubMenuParams extends RealmObject implements ResultSubMenuParamsRealmProxyInterface {
    /**
     * Defaults to 0; nothing here assigns or checks it, so its value and uniqueness come from the
     * caller.
     */
    private int id;
    /**
     * itemcd links the section to its menu; like every String field it starts as "" so an unsaved
     * instance never returns null until a setter is handed one.
     */
    private String itemcd = "";
    private String title = "";
    private String body = "";
    /**
     * Named cardId here but cardID in ResultImageParams, so the getters differ in case and code
     * copying between the two classes must use each class's own accessor.
     */
    private String cardId = "";
    private String imageUrl = "";
    /**
     * Image size and margins are plain strings with no parsing or range check; an empty value is
     * just the untouched default.
     */
    private String imageWidth = "";
    private String imageHeight = "";
    private String imageMode = "";
    private String imageMarginTop = "";
    private String imageMarginLeft = "";

    public int getId() { return realmGet$id(); }
    public void setId(int id) { realmSet$id(id); }
    public String getItemcd() { return realmGet$itemcd(); }
    public void setItemcd(String itemcd) { realmSet$itemcd(itemcd); }
    public String getTitle() { return realmGet$title(); }
    public void setTitle(String title) { realmSet$title(title); }
    public String getBody() { return realmGet$body(); }
    public void setBody(String body) { realmSet$body(body); }
    public String getCardId() { return realmGet$cardId(); }
    public void setCardId(String cardId) { realmSet$cardId(cardId); }
    public String getImageUrl() { return realmGet$imageUrl(); }
    public void setImageUrl(String imageUrl) { realmSet$imageUrl(imageUrl); }
    public String getImageWidth() { return realmGet$imageWidth(); }
    public void setImageWidth(String imageWidth) { realmSet$imageWidth(imageWidth); }
    public String getImageHeight() { return realmGet$imageHeight(); }
    public void setImageHeight(String imageHeight) { realmSet$imageHeight(imageHeight); }
    public String getImageMode() { return realmGet$imageMode(); }
    public void setImageMode(String imageMode) { realmSet$imageMode(imageMode); }
    public String getImageMarginTop() { return realmGet$imageMarginTop(); }
    public void setImageMarginTop(String imageMarginTop) { realmSet$imageMarginTop(imageMarginTop); }
    public String getImageMarginLeft() { return realmGet$imageMarginLeft(); }
    public void setImageMarginLeft(String imageMarginLeft) { realmSet$imageMarginLeft(imageMarginLeft); }

    /**
     * Realm's managed proxy overrides these to read and write the stored row, so on a managed
     * object the fields above stay unused and only the public getters and setters give the real
     * values.
     */
    @Override public int realmGet$id() { return id; }
    @Override public void realmSet$id(int value) { id = value; }
    @Override public String realmGet$itemcd() { return itemcd; }
    @Override public void realmSet$itemcd(String value) { itemcd = value; }
    @Override public String realmGet$title() { return title; }
    @Override public void realmSet$title(String value) { title = value; }
    @Override public String realmGet$body() { return body; }
    @Override public void realmSet$body(String value) { body = value; }
    @Override public String realmGet$cardId() { return cardId; }
    @Override public void realmSet$cardId(String value) { cardId = value; }
    @Override public String realmGet$imageUrl() { return imageUrl; }
    @Override public void realmSet$imageUrl(String value) { imageUrl = value; }
    @Override public String realmGet$imageWidth() { return imageWidth; }
    @Override public void realmSet$imageWidth(String value) { imageWidth = value; }
    @Override public String realmGet$imageHeight() { return imageHeight; }
    @Override public void realmSet$imageHeight(String value) { imageHeight = value; }
    @Override public String realmGet$imageMode() { return imageMode; }
    @Override public void realmSet$imageMode(String value) { imageMode = value; }
    @Override public String realmGet$imageMarginTop() { return imageMarginTop; }
    @Override public void realmSet$imageMarginTop(String value) { imageMarginTop = value; }
    @Override public String realmGet$imageMarginLeft() { return imageMarginLeft; }
    @Override public void realmSet$imageMarginLeft(String value) { imageMarginLeft = value; }
}

/*
 * Realm model of one menu in an app code's catalogue. Every text field starts as "", so an
 * unmanaged object never returns null for an unset value. The public getters and setters delegate
 * to the realmGet$/realmSet$ accessors, which read and write the fields directly here and are
 * overridden by a managed Realm proxy. RealmManager filters these rows by appCode and, for a
 * single menu, by appCode with itemcd; saveContentsInfo replaces a whole app code's rows at once.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.ContentsInfoParamsRealmProxyInterface;
import io.realm.RealmObject;

/** One menu of the catalogue of an app code. */
public class ContentsInfoParams extends RealmObject implements ContentsInfoParamsRealmProxyInterface {
    /**
     * Not used as a key by RealmManager's queries; filtering and replacement go by appCode and
     * itemcd.
     */
    private int id;
    /**
     * Overwritten by saveContentsInfo with the app code the list is saved under, whatever the
     * object held before.
     */
    private String appCode = "";
    /**
     * Matched with appCode by getContentsInfo(appCode, itemcd); the same text keys results and
     * pre-results for this menu.
     */
    private String itemcd = "";
    private String name = "";
    private String caption = "";
    /**
     * Kept as text; any filtering by category is chained onto getContentsInfoQuery by callers.
     */
    private String category = "";
    private String flags = "";
    /**
     * Prices are kept as text like the other catalogue values; nothing here parses them.
     */
    private String price = "";
    private String oldPrice = "";
    private String person = "";
    private String recommends = "";
    /**
     * Opening and closing times are text; nothing in this model compares or parses them.
     */
    private String openedAt = "";
    private String closedAt = "";
    /**
     * Text, not a number, so any ordering by it is done by the reader.
     */
    private String orderNum = "";

    /**
     * Public accessors delegate so that reads on a managed object reach storage.
     */
    public int getId() { return realmGet$id(); }
    public void setId(int id) { realmSet$id(id); }
    public String getAppCode() { return realmGet$appCode(); }
    public void setAppCode(String appCode) { realmSet$appCode(appCode); }
    public String getItemcd() { return realmGet$itemcd(); }
    public void setItemcd(String itemcd) { realmSet$itemcd(itemcd); }
    public String getName() { return realmGet$name(); }
    public void setName(String name) { realmSet$name(name); }
    public String getCaption() { return realmGet$caption(); }
    public void setCaption(String caption) { realmSet$caption(caption); }
    public String getCategory() { return realmGet$category(); }
    public void setCategory(String category) { realmSet$category(category); }
    public String getFlags() { return realmGet$flags(); }
    public void setFlags(String flags) { realmSet$flags(flags); }
    public String getPrice() { return realmGet$price(); }
    public void setPrice(String price) { realmSet$price(price); }
    public String getOldPrice() { return realmGet$oldPrice(); }
    public void setOldPrice(String oldPrice) { realmSet$oldPrice(oldPrice); }
    public String getPerson() { return realmGet$person(); }
    public void setPerson(String person) { realmSet$person(person); }
    public String getRecommends() { return realmGet$recommends(); }
    public void setRecommends(String recommends) { realmSet$recommends(recommends); }
    public String getOpenedAt() { return realmGet$openedAt(); }
    public void setOpenedAt(String openedAt) { realmSet$openedAt(openedAt); }
    public String getClosedAt() { return realmGet$closedAt(); }
    public void setClosedAt(String closedAt) { realmSet$closedAt(closedAt); }
    public String getOrderNum() { return realmGet$orderNum(); }
    public void setOrderNum(String orderNum) { realmSet$orderNum(orderNum); }

    /**
     * Direct field access; used as is for unmanaged objects.
     */
    @Override public int realmGet$id() { return id; }
    @Override public void realmSet$id(int value) { id = value; }
    @Override public String realmGet$appCode() { return appCode; }
    @Override public void realmSet$appCode(String value) { appCode = value; }
    @Override public String realmGet$itemcd() { return itemcd; }
    @Override public void realmSet$itemcd(String value) { itemcd = value; }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$name(String value) { name = value; }
    @Override public String realmGet$caption() { return caption; }
    @Override public void realmSet$caption(String value) { caption = value; }
    @Override public String realmGet$category() { return category; }
    @Override public void realmSet$category(String value) { category = value; }
    @Override public String realmGet$flags() { return flags; }
    @Override public void realmSet$flags(String value) { flags = value; }
    @Override public String realmGet$price() { return price; }
    @Override public void realmSet$price(String value) { price = value; }
    @Override public String realmGet$oldPrice() { return oldPrice; }
    @Override public void realmSet$oldPrice(String value) { oldPrice = value; }
    @Override public String realmGet$person() { return person; }
    @Override public void realmSet$person(String value) { person = value; }
    @Override public String realmGet$recommends() { return recommends; }
    @Override public void realmSet$recommends(String value) { recommends = value; }
    @Override public String realmGet$openedAt() { return openedAt; }
    @Override public void realmSet$openedAt(String value) { openedAt = value; }
    @Override public String realmGet$closedAt() { return closedAt; }
    @Override public void realmSet$closedAt(String value) { closedAt = value; }
    @Override public String realmGet$orderNum() { return orderNum; }
    @Override public void realmSet$orderNum(String value) { orderNum = value; }
}

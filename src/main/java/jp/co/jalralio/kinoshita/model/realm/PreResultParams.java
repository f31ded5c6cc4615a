/*
 * Realm model of one pre-result row: an id, the itemcd it belongs to, a title and an opening time,
 * all text but the id. savePreResult replaces every row of one itemcd at once and stamps that
 * itemcd onto each row.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.RealmObject;

/** One sub-menu title of a menu, shown before its result, with its opening date. */
public class PreResultParams extends RealmObject {
    /**
     * Not used as a key; rows are found and replaced by itemcd.
     */
    private int id;
    /**
     * Overwritten by savePreResult with the itemcd the list is saved under.
     */
    private String itemcd = "";
    private String subMenuTitle = "";
    /**
     * Text; nothing here parses or compares it.
     */
    private String openedAt = "";

    /**
     * Public accessors delegate to the realmGet$/realmSet$ pair below.
     */
    public int getId() { return realmGet$id(); }
    public void setId(int id) { realmSet$id(id); }
    public String getItemcd() { return realmGet$itemcd(); }
    public void setItemcd(String itemcd) { realmSet$itemcd(itemcd); }
    public String getSubMenuTitle() { return realmGet$subMenuTitle(); }
    public void setSubMenuTitle(String subMenuTitle) { realmSet$subMenuTitle(subMenuTitle); }
    public String getOpenedAt() { return realmGet$openedAt(); }
    public void setOpenedAt(String openedAt) { realmSet$openedAt(openedAt); }

    /**
     * Plain field access for unmanaged objects.
     */
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { id = value; }
    public String realmGet$itemcd() { return itemcd; }
    public void realmSet$itemcd(String value) { itemcd = value; }
    public String realmGet$subMenuTitle() { return subMenuTitle; }
    public void realmSet$subMenuTitle(String value) { subMenuTitle = value; }
    public String realmGet$openedAt() { return openedAt; }
    public void realmSet$openedAt(String value) { openedAt = value; }
}

/*
 * Describes one image placed in a menu's result as a Realm object: the menu's item code and card,
 * the image address, its size, margins and mode, and two motif strings. Each public getter and
 * setter forwards to the matching realmGet$ or realmSet$ method, and that method reads or writes
 * the private field, so the pair is the single route to every value.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.RealmObject;
import io.realm.ResultImageParamsRealmProxyInterface;

/** One image of a menu's result, with the motif numbers drawn for it. */
public class ResultImageParams extends RealmObject implements ResultImageParamsRealmProxyInterface {
    /**
     * Starts at 0 and is never assigned inside this class; whoever builds the record chooses it,
     * and nothing here keeps it unique.
     */
    private int id;
    /**
     * Every String field starts as "" so a fresh instance reports an empty string, not null, for
     * anything not yet set; the setters store whatever they receive, null included.
     */
    private String itemcd = "";
    private String cardID = "";
    private String url = "";
    /**
     * Width, height and the two margins are held as text, so no unit or range is checked here; a
     * reader must parse them and cope with the empty default.
     */
    private String width = "";
    private String height = "";
    private String marginTop = "";
    private String marginLeft = "";
    private String mode = "";
    private String motifDataMe = "";
    private String motifDataYou = "";

    public int getId() { return realmGet$id(); }
    public void setId(int id) { realmSet$id(id); }
    public String getItemcd() { return realmGet$itemcd(); }
    public void setItemcd(String itemcd) { realmSet$itemcd(itemcd); }
    public String getCardID() { return realmGet$cardID(); }
    public void setCardID(String cardID) { realmSet$cardID(cardID); }
    public String getUrl() { return realmGet$url(); }
    public void setUrl(String url) { realmSet$url(url); }
    public String getWidth() { return realmGet$width(); }
    public void setWidth(String width) { realmSet$width(width); }
    public String getHeight() { return realmGet$height(); }
    public void setHeight(String height) { realmSet$height(height); }
    public String getMarginTop() { return realmGet$marginTop(); }
    public void setMarginTop(String marginTop) { realmSet$marginTop(marginTop); }
    public String getMarginLeft() { return realmGet$marginLeft(); }
    public void setMarginLeft(String marginLeft) { realmSet$marginLeft(marginLeft); }
    public String getMode() { return realmGet$mode(); }
    public void setMode(String mode) { realmSet$mode(mode); }
    public String getMotifDataMe() { return realmGet$motifDataMe(); }
    public void setMotifDataMe(String motifDataMe) { realmSet$motifDataMe(motifDataMe); }
    public String getMotifDataYou() { return realmGet$motifDataYou(); }
    public void setMotifDataYou(String motifDataYou) { realmSet$motifDataYou(motifDataYou); }

    /**
     * Realm's managed proxy subclass overrides these methods to reach the stored row, which is why
     * the public accessors call them rather than the fields: on a managed object the fields above
     * do not hold the data.
     */
    @Override public int realmGet$id() { return id; }
    @Override public void realmSet$id(int value) { id = value; }
    @Override public String realmGet$itemcd() { return itemcd; }
    @Override public void realmSet$itemcd(String value) { itemcd = value; }
    @Override public String realmGet$cardID() { return cardID; }
    @Override public void realmSet$cardID(String value) { cardID = value; }
    @Override public String realmGet$url() { return url; }
    @Override public void realmSet$url(String value) { url = value; }
    @Override public String realmGet$width() { return width; }
    @Override public void realmSet$width(String value) { width = value; }
    @Override public String realmGet$height() { return height; }
    @Override public void realmSet$height(String value) { height = value; }
    @Override public String realmGet$marginTop() { return marginTop; }
    @Override public void realmSet$marginTop(String value) { marginTop = value; }
    @Override public String realmGet$marginLeft() { return marginLeft; }
    @Override public void realmSet$marginLeft(String value) { marginLeft = value; }
    @Override public String realmGet$mode() { return mode; }
    @Override public void realmSet$mode(String value) { mode = value; }
    @Override public String realmGet$motifDataMe() { return motifDataMe; }
    @Override public void realmSet$motifDataMe(String value) { motifDataMe = value; }
    @Override public String realmGet$motifDataYou() { return motifDataYou; }
    @Override public void realmSet$motifDataYou(String value) { motifDataYou = value; }
}

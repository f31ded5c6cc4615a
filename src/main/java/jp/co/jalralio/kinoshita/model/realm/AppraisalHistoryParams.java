/*
 * Realm model of one appraisal history row: its id, app code, itemcd and profile id. The public
 * getters and setters go through the realmGet$/realmSet$ accessors, which here read and write the
 * plain fields; a managed Realm proxy overrides those accessors to reach storage. RealmManager
 * numbers id as count plus one and fills the other three on save.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.AppraisalHistoryParamsRealmProxyInterface;
import io.realm.RealmObject;

/** One reading the user has had: menu and the profile it was made for. */
public class AppraisalHistoryParams extends RealmObject implements AppraisalHistoryParamsRealmProxyInterface {
    /**
     * Ordering key for getAppraisalHistories; assigned by saveAppraisalHistory, not here.
     */
    private int id;
    private String appCode = "";
    private String itemcd = "";
    /**
     * Zero on a fresh object; matched against the profile id in getAppraisalHistoryFound.
     */
    private int profileId;

    public int getId() { return realmGet$id(); }
    public void setId(int id) { realmSet$id(id); }
    public String getAppCode() { return realmGet$appCode(); }
    public void setAppCode(String appCode) { realmSet$appCode(appCode); }
    public String getItemcd() { return realmGet$itemcd(); }
    public void setItemcd(String itemcd) { realmSet$itemcd(itemcd); }
    public int getProfileId() { return realmGet$profileId(); }
    public void setProfileId(int profileId) { realmSet$profileId(profileId); }

    /**
     * Plain field access for unmanaged objects.
     */
    @Override public int realmGet$id() { return id; }
    @Override public void realmSet$id(int value) { id = value; }
    @Override public String realmGet$appCode() { return appCode; }
    @Override public void realmSet$appCode(String value) { appCode = value; }
    @Override public String realmGet$itemcd() { return itemcd; }
    @Override public void realmSet$itemcd(String value) { itemcd = value; }
    @Override public int realmGet$profileId() { return profileId; }
    @Override public void realmSet$profileId(int value) { profileId = value; }
}

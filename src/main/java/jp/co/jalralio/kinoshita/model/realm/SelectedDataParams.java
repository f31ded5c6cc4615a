/*
 * Keeps, as a Realm object, the last chosen menu code, the name of the screen it was chosen from,
 * a position in the appraisal history and an app code. Public accessors forward to
 * realmGet$/realmSet$ methods backed by the private fields, which Realm's managed proxy overrides
 * to reach stored data.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.RealmObject;
import io.realm.SelectedDataParamsRealmProxyInterface;

/** The menu the user chose last and the screen that chose it. */
public class SelectedDataParams extends RealmObject implements SelectedDataParamsRealmProxyInterface {
    private String itemcd = "";
    /**
     * Callers store a screen name such as "activity.MenuListActivity" and test it by substring, so
     * no exact format is enforced here.
     */
    private String beforeViewName = "";
    /**
     * Unlike the strings it has no explicit default, so an unset record reads 0, the same as a
     * real first position.
     */
    private int selectedAppraisalHistoryIndexNumber;
    private String appCode = "";

    public String getItemcd() { return realmGet$itemcd(); }
    public void setItemcd(String itemcd) { realmSet$itemcd(itemcd); }
    public String getBeforeViewName() { return realmGet$beforeViewName(); }
    public void setBeforeViewName(String beforeViewName) { realmSet$beforeViewName(beforeViewName); }
    public int getSelectedAppraisalHistoryIndexNumber() { return realmGet$selectedAppraisalHistoryIndexNumber(); }
    public void setSelectedAppraisalHistoryIndexNumber(int selectedAppraisalHistoryIndexNumber) { realmSet$selectedAppraisalHistoryIndexNumber(selectedAppraisalHistoryIndexNumber); }
    public String getAppCode() { return realmGet$appCode(); }
    public void setAppCode(String appCode) { realmSet$appCode(appCode); }

    @Override public String realmGet$itemcd() { return itemcd; }
    @Override public void realmSet$itemcd(String value) { itemcd = value; }
    @Override public String realmGet$beforeViewName() { return beforeViewName; }
    @Override public void realmSet$beforeViewName(String value) { beforeViewName = value; }
    @Override public int realmGet$selectedAppraisalHistoryIndexNumber() { return selectedAppraisalHistoryIndexNumber; }
    @Override public void realmSet$selectedAppraisalHistoryIndexNumber(int value) { selectedAppraisalHistoryIndexNumber = value; }
    @Override public String realmGet$appCode() { return appCode; }
    @Override public void realmSet$appCode(String value) { appCode = value; }
}

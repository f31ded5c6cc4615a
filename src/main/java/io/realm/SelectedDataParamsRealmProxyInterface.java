/*
 * Declares accessor pairs for a selection record with three String fields and one int; unlike the
 * other records shown, it has no id accessor.
 */
package io.realm;

public interface SelectedDataParamsRealmProxyInterface {
    public String realmGet$itemcd();
    public void realmSet$itemcd(String value);
    public String realmGet$beforeViewName();
    public void realmSet$beforeViewName(String value);
    public int realmGet$selectedAppraisalHistoryIndexNumber();
    public void realmSet$selectedAppraisalHistoryIndexNumber(int value);
    public String realmGet$appCode();
    public void realmSet$appCode(String value);
}

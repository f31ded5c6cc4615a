/*
 * Keeps the app's small flags, counters and text settings in one private SharedPreferences file
 * named "kinoshita". Each setting is one key with a getter that supplies a default when the key is
 * absent and a setter that writes through apply, so the new value reads back at once from memory
 * while the disk write happens later with no result reported. The last-update setting has one key
 * per app code.
 */
package jp.co.jalralio.kinoshita.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings, kept in one SharedPreferences file.
 */
public class SharedPreferencesManager {

    /**
     * Opened once in the constructor; every getter and setter here uses it.
     */
    private final SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        // MODE_PRIVATE keeps the file to this app; the same name opens the same file on every
        // construction.
        preferences = context.getSharedPreferences("kinoshita", Context.MODE_PRIVATE);
    }

    public boolean isFirstTopShown() {
        // False until setFirstTopShown stores a value.
        return preferences.getBoolean("firstTopShown", false);
    }

    public void setFirstTopShown(boolean value) {
        // apply returns before the disk write, so a failure to write is not reported here.
        preferences.edit().putBoolean("firstTopShown", value).apply();
    }

    // 未設定の場合は "null"
    public String getShownMenuListCategory() {
        // The absent case is the four-letter text "null", so callers must test with equals, not a
        // null check.
        return preferences.getString("shownMenuListCategory", "null");
    }

    public void setShownMenuListCategory(String value) {
        // A value of null passed in removes nothing; it is stored as given by putString.
        preferences.edit().putString("shownMenuListCategory", value).apply();
    }

    // "yyyy-MM-dd kk:mm:ss", 未契約は ""
    public String getContractDate() {
        return preferences.getString("contractDate", "");
    }

    public void setContractDate(String value) {
        preferences.edit().putString("contractDate", value).apply();
    }

    public String getShowAdFlag() {
        // The default is the text "0", not a number; the value is kept and compared as a String.
        return preferences.getString("showAdFlag", "0");
    }

    public void setShowAdFlag(String value) {
        preferences.edit().putString("showAdFlag", value).apply();
    }

    public int getActivationCount() {
        // Zero before the first save; the setter stores whatever count it is given, so any
        // counting is up to the caller.
        return preferences.getInt("activationCount", 0);
    }

    public void setActivationCount(int value) {
        preferences.edit().putInt("activationCount", value).apply();
    }

    public boolean getActivationCountReviewd() {
        // False until setActivationCountReviewd stores true.
        return preferences.getBoolean("activationCountReviewd", false);
    }

    public void setActivationCountReviewd(boolean value) {
        preferences.edit().putBoolean("activationCountReviewd", value).apply();
    }

    // "yyyy-MM-dd kk:mm:ss", 未設定は ""
    public String getInstallDate() {
        return preferences.getString("installDate", "");
    }

    public void setInstallDate(String value) {
        preferences.edit().putString("installDate", value).apply();
    }

    public int getOldReleasedItemcds() {
        // Zero until set; stored as a single int.
        return preferences.getInt("oldReleasedItemcds", 0);
    }

    public void setOldReleasedItemcds(int value) {
        preferences.edit().putInt("oldReleasedItemcds", value).apply();
    }

    // 特別メニューのレビュー済みフラグ
    public boolean isReviewd() {
        return preferences.getBoolean("reviewd", false);
    }

    public void setReviewd(boolean value) {
        preferences.edit().putBoolean("reviewd", value).apply();
    }

    public String getLastUpdate(String appCode) {
        // The key is "lastUpdate" followed by the app code, so app code "X" uses "lastUpdateX";
        // each code gets its own value, "" when never set.
        return preferences.getString("lastUpdate" + appCode, "");
    }

    public void setLastUpdate(String appCode, String value) {
        // Writes only this app code's key; other codes keep their values.
        preferences.edit().putString("lastUpdate" + appCode, value).apply();
    }
}

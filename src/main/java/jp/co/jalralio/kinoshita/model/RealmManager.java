/*
 * Reads and writes the app's Realm records through the one Realm opened in the constructor, so the
 * manager and everything it returns belong to the thread that built it. Writes follow three
 * patterns: append (profiles, appraisal histories), replace by key (menus by app code, results and
 * pre-results by itemcd), and replace all rows of a class through replaceAll. Each replacement
 * deletes the old rows and copies the new ones inside one executeTransaction, so an exception
 * rolls the whole step back. The getters for single records fall back to fresh unsaved objects, so
 * callers get a default instead of null.
 */
package jp.co.jalralio.kinoshita.model;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import jp.co.jalralio.kinoshita.model.realm.AppraisalHistoryParams;
import jp.co.jalralio.kinoshita.model.realm.ContentsInfoParams;
import jp.co.jalralio.kinoshita.model.realm.IconAdDataParams;
import jp.co.jalralio.kinoshita.model.realm.NewAppInfoGeneratorParams;
import jp.co.jalralio.kinoshita.model.realm.PreResultParams;
import jp.co.jalralio.kinoshita.model.realm.ProfileParams;
import jp.co.jalralio.kinoshita.model.realm.ResultImageParams;
import jp.co.jalralio.kinoshita.model.realm.ResultSubMenuParams;
import jp.co.jalralio.kinoshita.model.realm.SelectedDataParams;

/**
 * Reads and writes the app's stored records (profiles, the menu catalogue, the user's selection,
 * appraisal history, results and app data) in the app's realm file.
 */
public class RealmManager {
    /**
     * Every query and transaction goes through this instance; the RealmResults and objects handed
     * out stay live views of it.
     */
    private final Realm realm;

    public RealmManager(Context context) {
        // Opened once per manager; creating a second manager opens a second instance.
        realm = Realm.getInstance(context);
    }

    /** Every profile, oldest first, so last() is the newest. */
    public RealmResults<ProfileParams> getProfile() {
        // Sorting by id gives a fixed order whatever order the rows were written in.
        return realm.where(ProfileParams.class).findAll().sort("id", Sort.ASCENDING);
    }

    public ProfileParams getProfile(int id) {
        // Null when no profile has this id; if several share it, only the first match is returned.
        return realm.where(ProfileParams.class).equalTo("id", id).findFirst();
    }

    public ProfileParams getLastProfile() {
        // Takes the largest id, not the most recent write: with ids 1, 2 and 5 it returns the one
        // with id 5.
        RealmResults<ProfileParams> profiles = getProfile();
        // Null when no profile is stored.
        return profiles.isEmpty() ? null : profiles.get(profiles.size() - 1);
    }

    public void saveProfile(final ProfileParams profile) {
        // copyToRealm stores a managed copy; the object passed in stays unmanaged, so later
        // changes to it are not saved. The id comes from the caller and is not checked for
        // duplicates here.
        realm.executeTransaction(r -> r.copyToRealm(profile));
    }

    /** The one selection record; before the first save an empty one with index -1. */
    public SelectedDataParams getSelectedData() {
        // Only one selection row is expected, because saveSelectedData replaces all of them.
        SelectedDataParams selected = realm.where(SelectedDataParams.class).findFirst();
        if (selected == null) {
            // The fallback is not saved; changing it changes nothing in the realm.
            selected = new SelectedDataParams();
            // -1 stands for no history index chosen, since 0 is a valid index into
            // getAppraisalHistories.
            selected.setSelectedAppraisalHistoryIndexNumber(-1);
        }
        return selected;
    }

    public void saveSelectedData(String appCode, String itemcd, String beforeViewName, int index) {
        SelectedDataParams selected = new SelectedDataParams();
        selected.setAppCode(appCode);
        selected.setItemcd(itemcd);
        selected.setBeforeViewName(beforeViewName);
        selected.setSelectedAppraisalHistoryIndexNumber(index);
        // Removing every earlier selection first keeps getSelectedData's findFirst pointed at this
        // one.
        replaceAll(SelectedDataParams.class, Collections.singletonList(selected));
    }

    public RealmResults<ContentsInfoParams> getContentsInfo(String appCode) {
        // Live results in the realm's own order; no sorting is applied.
        return realm.where(ContentsInfoParams.class).equalTo("appCode", appCode).findAll();
    }

    public ContentsInfoParams getContentsInfo(String appCode, String itemcd) {
        // Null when the app code has no menu with this itemcd.
        return realm.where(ContentsInfoParams.class).equalTo("appCode", appCode).equalTo("itemcd", itemcd).findFirst();
    }

    /** A query over the app code's menus only, whatever conditions are chained on it. */
    public RealmQuery<ContentsInfoParams> getContentsInfoQuery(String appCode) {
        // where() on the results starts a query inside them, so the appCode filter holds under any
        // conditions added later.
        return getContentsInfo(appCode).where();
    }

    /** Replaces the app code's menus. */
    public void saveContentsInfo(final String appCode, final List<ContentsInfoParams> list) {
        // Delete and insert run in one transaction, so no reader sees the old and new menus mixed.
        realm.executeTransaction(r -> {
            // With an empty list the app code ends with no menus at all.
            r.where(ContentsInfoParams.class).equalTo("appCode", appCode).findAll().deleteAllFromRealm();
            for (ContentsInfoParams contentsInfo : list) {
                // Stamps the key onto each row, changing the caller's object, so every stored row
                // matches the delete filter on the next save.
                contentsInfo.setAppCode(appCode);
                r.copyToRealm(contentsInfo);
            }
        });
    }

    public boolean getAppraisalHistoryFound(String appCode, String itemcd, int profileId) {
        // True when at least one history matches all three values.
        return realm.where(AppraisalHistoryParams.class).equalTo("appCode", appCode).equalTo("itemcd", itemcd)
                .equalTo("profileId", profileId).findFirst() != null;
    }

    /** The index-th history in saving order. */
    public AppraisalHistoryParams getAppraisalHistory(int index) {
        // Index is zero-based in id order: with ids 1, 2, 3, index 1 gives id 2. An index outside
        // 0..size-1 is not handled here.
        return getAppraisalHistories().get(index);
    }

    /** Every history in saving order. */
    public RealmResults<AppraisalHistoryParams> getAppraisalHistories() {
        // Id order is saving order, because saveAppraisalHistory numbers each row one past the
        // current count.
        return realm.where(AppraisalHistoryParams.class).findAll().sort("id", Sort.ASCENDING);
    }

    public void saveAppraisalHistory(String appCode, String itemcd, int profileId) {
        final AppraisalHistoryParams history = new AppraisalHistoryParams();
        // With three stored histories the new one gets id 4; while none are removed, ids run 1..n
        // and index i holds id i+1.
        history.setId(getAppraisalHistories().size() + 1);
        history.setAppCode(appCode);
        history.setItemcd(itemcd);
        history.setProfileId(profileId);
        // Written in its own transaction, after the count above was read outside it.
        realm.executeTransaction(r -> r.copyToRealm(history));
    }

    public RealmResults<ResultSubMenuParams> getResultSubMenu(String itemcd) {
        // Live results for the itemcd, unsorted.
        return realm.where(ResultSubMenuParams.class).equalTo("itemcd", itemcd).findAll();
    }

    public RealmResults<ResultImageParams> getResultImage(String itemcd) {
        return realm.where(ResultImageParams.class).equalTo("itemcd", itemcd).findAll();
    }

    /** Replaces the itemcd's result sub-menus and images. */
    public void saveResult(final String itemcd, final List<ResultSubMenuParams> subMenus, final List<ResultImageParams> images) {
        // Both tables are cleared and refilled in one transaction, so sub-menus and images always
        // change together.
        realm.executeTransaction(r -> {
            r.where(ResultSubMenuParams.class).equalTo("itemcd", itemcd).findAll().deleteAllFromRealm();
            r.where(ResultImageParams.class).equalTo("itemcd", itemcd).findAll().deleteAllFromRealm();
            for (ResultSubMenuParams subMenu : subMenus) {
                // Sets the key on each row so the next saveResult's delete finds it.
                subMenu.setItemcd(itemcd);
                r.copyToRealm(subMenu);
            }
            // Images are copied after the sub-menus; an empty list leaves the itemcd with no
            // images.
            for (ResultImageParams image : images) {
                image.setItemcd(itemcd);
                r.copyToRealm(image);
            }
        });
    }

    public RealmResults<PreResultParams> getPreResult(String itemcd) {
        return realm.where(PreResultParams.class).equalTo("itemcd", itemcd).findAll();
    }

    /** Replaces the itemcd's sub-menu titles. */
    public void savePreResult(final String itemcd, final List<PreResultParams> list) {
        realm.executeTransaction(r -> {
            // The itemcd's old titles go before the new ones are copied, all in one transaction.
            r.where(PreResultParams.class).equalTo("itemcd", itemcd).findAll().deleteAllFromRealm();
            for (PreResultParams preResult : list) {
                // Each title is stamped with the key it is stored under.
                preResult.setItemcd(itemcd);
                r.copyToRealm(preResult);
            }
        });
    }

    public RealmResults<IconAdDataParams> getIconAdData() {
        // Every ad row, unsorted; saveIconAdData keeps only the last list saved.
        return realm.where(IconAdDataParams.class).findAll();
    }

    /** Replaces every icon ad. */
    public void saveIconAdData(List<IconAdDataParams> list) {
        replaceAll(IconAdDataParams.class, list);
    }

    /** The stored new-app info; before the first save an empty one (version ""). */
    public NewAppInfoGeneratorParams getNewAppInfoGenerator() {
        NewAppInfoGeneratorParams info = realm.where(NewAppInfoGeneratorParams.class).findFirst();
        // The fallback is unsaved, so its version reads "" until a real record exists.
        return info == null ? new NewAppInfoGeneratorParams() : info;
    }

    public void saveNewAppInfoGenerator(NewAppInfoGeneratorParams params) {
        // Stored as the only row, so getNewAppInfoGenerator's findFirst reads it.
        replaceAll(NewAppInfoGeneratorParams.class, Collections.singletonList(params));
    }

    /**
     * Deletes every row of the class, then copies the list in, all in one transaction; an empty
     * list leaves the class with no rows, and an exception keeps the old rows.
     */
    private <E extends RealmModel> void replaceAll(final Class<E> clazz, final List<E> list) {
        realm.executeTransaction(r -> {
            r.where(clazz).findAll().deleteAllFromRealm();
            for (E item : list) {
                r.copyToRealm(item);
            }
        });
    }
}

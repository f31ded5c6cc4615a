/*
 * Realm model of one advertised app: an id and three text values, each text starting as "". Public
 * getters and setters route through the realmGet$/realmSet$ accessors, which read the fields
 * directly and are overridden by a managed Realm proxy. saveIconAdData replaces every stored row
 * with a new list, so the stored set is always exactly the last list saved.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.IconAdDataParamsRealmProxyInterface;
import io.realm.RealmObject;

/** One app advertised by an icon. */
public class IconAdDataParams extends RealmObject implements IconAdDataParamsRealmProxyInterface {
    /**
     * Not used as a key by RealmManager; all rows are read and replaced together.
     */
    private int id;
    private String displayName = "";
    /**
     * Text starting as "" until set.
     */
    private String packageName = "";
    private String projectName = "";

    /**
     * Public accessors delegate so a managed copy reads storage.
     */
    public int getId() { return realmGet$id(); }
    public void setId(int id) { realmSet$id(id); }
    public String getDisplayName() { return realmGet$displayName(); }
    public void setDisplayName(String displayName) { realmSet$displayName(displayName); }
    public String getPackageName() { return realmGet$packageName(); }
    public void setPackageName(String packageName) { realmSet$packageName(packageName); }
    public String getProjectName() { return realmGet$projectName(); }
    public void setProjectName(String projectName) { realmSet$projectName(projectName); }

    /**
     * Plain field access for unmanaged instances.
     */
    @Override public int realmGet$id() { return id; }
    @Override public void realmSet$id(int value) { id = value; }
    @Override public String realmGet$displayName() { return displayName; }
    @Override public void realmSet$displayName(String value) { displayName = value; }
    @Override public String realmGet$packageName() { return packageName; }
    @Override public void realmSet$packageName(String value) { packageName = value; }
    @Override public String realmGet$projectName() { return projectName; }
    @Override public void realmSet$projectName(String value) { projectName = value; }
}

/*
 * Realm model holding a version text and a message text, both "" on a new object;
 * getNewAppInfoGenerator returns such a fresh object before the first save.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.RealmObject;

/** The latest app version and the notice shown when it changes. */
public class NewAppInfoGeneratorParams extends RealmObject {
    /**
     * "" until a saved record supplies a value.
     */
    private String version = "";
    private String message = "";

    public String getVersion() { return realmGet$version(); }
    public void setVersion(String version) { realmSet$version(version); }
    public String getMessage() { return realmGet$message(); }
    public void setMessage(String message) { realmSet$message(message); }

    /**
     * Plain field access behind the public getters and setters.
     */
    public String realmGet$version() { return version; }
    public void realmSet$version(String value) { version = value; }
    public String realmGet$message() { return message; }
    public void realmSet$message(String value) { message = value; }
}

/*
 * Realm model of one saved profile, with two parallel groups of fields: one for the user and one
 * prefixed "target" that mirrors it field for field. Each group holds a full name and last and
 * first names, each with a Kana twin, a birthday, a birthtime with a boolean beside it, a fromPref
 * with a boolean beside it, blood and gender. Every text field starts as "" and every boolean as
 * false, so an unmanaged profile never returns null for an unset value. The public getters and
 * setters go through the realmGet$/realmSet$ accessors, which read and write the fields here and
 * are overridden by a managed Realm proxy. RealmManager stores profiles by copying them in and
 * treats the one with the largest id as the latest.
 */
package jp.co.jalralio.kinoshita.model.realm;

import io.realm.ProfileParamsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/** One saved profile: the user and, optionally, the partner ("target"). */
public class ProfileParams extends RealmObject implements ProfileParamsRealmProxyInterface {
    /**
     * Chosen by the caller before saveProfile; getProfile(int) looks rows up by it and
     * getLastProfile picks the largest.
     */
    private int id;
    /**
     * The full name is its own field; nothing here builds it from lastName and firstName, so a
     * caller must keep them in step.
     */
    private String fullName = "";
    private String fullNameKana = "";
    private String lastName = "";
    private String lastNameKana = "";
    private String firstName = "";
    private String firstNameKana = "";
    /**
     * Text, "" until set; this model does not parse it.
     */
    private String birthday = "";
    /**
     * Text, "" until set; the boolean below it is a separate field, and nothing here ties the two
     * together.
     */
    private String birthtime = "";
    /**
     * False on a new profile; set only through setBirthtimeUnknown.
     */
    private boolean birthtimeUnknown;
    /**
     * Text, "" until set, with its own boolean below.
     */
    private String fromPref = "";
    /**
     * False on a new profile; not derived from fromPref.
     */
    private boolean fromPrefUnknown;
    private String blood = "";
    private String gender = "";
    /**
     * The target group starts here and repeats the user group in the same order; all of it stays
     * "" or false until set, so an empty target name is how a profile without a filled target
     * reads.
     */
    private String targetFullName = "";
    private String targetFullNameKana = "";
    private String targetLastName = "";
    private String targetLastNameKana = "";
    private String targetFirstName = "";
    private String targetFirstNameKana = "";
    /**
     * Text, "" until set, like the user's birthday.
     */
    private String targetBirthday = "";
    private String targetBirthtime = "";
    /**
     * False on a new profile; independent of targetBirthtime.
     */
    private boolean targetBirthtimeUnknown;
    private String targetFromPref = "";
    /**
     * False on a new profile; independent of targetFromPref.
     */
    private boolean targetFromPrefUnknown;
    private String targetBlood = "";
    private String targetGender = "";

    /**
     * Runs for every new instance; only a Realm proxy subclass takes the branch below.
     */
    public ProfileParams() {
        // A managed proxy gets its object context injected at construction; a plain instance made
        // by app code skips this and keeps its field defaults.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every public getter and setter forwards to the matching realmGet$/realmSet$ method, so on a
     * managed copy they read and write storage rather than the fields.
     */
    public int getId() { return realmGet$id(); }
    public void setId(int id) { realmSet$id(id); }
    /**
     * Setting fullName does not change lastName or firstName, or the reverse.
     */
    public String getFullName() { return realmGet$fullName(); }
    public void setFullName(String fullName) { realmSet$fullName(fullName); }
    public String getFullNameKana() { return realmGet$fullNameKana(); }
    public void setFullNameKana(String fullNameKana) { realmSet$fullNameKana(fullNameKana); }
    public String getLastName() { return realmGet$lastName(); }
    public void setLastName(String lastName) { realmSet$lastName(lastName); }
    public String getLastNameKana() { return realmGet$lastNameKana(); }
    public void setLastNameKana(String lastNameKana) { realmSet$lastNameKana(lastNameKana); }
    public String getFirstName() { return realmGet$firstName(); }
    public void setFirstName(String firstName) { realmSet$firstName(firstName); }
    public String getFirstNameKana() { return realmGet$firstNameKana(); }
    public void setFirstNameKana(String firstNameKana) { realmSet$firstNameKana(firstNameKana); }
    public String getBirthday() { return realmGet$birthday(); }
    public void setBirthday(String birthday) { realmSet$birthday(birthday); }
    public String getBirthtime() { return realmGet$birthtime(); }
    public void setBirthtime(String birthtime) { realmSet$birthtime(birthtime); }
    /**
     * Getters for the booleans use the get prefix, matching the setters.
     */
    public boolean getBirthtimeUnknown() { return realmGet$birthtimeUnknown(); }
    public void setBirthtimeUnknown(boolean birthtimeUnknown) { realmSet$birthtimeUnknown(birthtimeUnknown); }
    public String getFromPref() { return realmGet$fromPref(); }
    public void setFromPref(String fromPref) { realmSet$fromPref(fromPref); }
    public boolean getFromPrefUnknown() { return realmGet$fromPrefUnknown(); }
    public void setFromPrefUnknown(boolean fromPrefUnknown) { realmSet$fromPrefUnknown(fromPrefUnknown); }
    public String getBlood() { return realmGet$blood(); }
    public void setBlood(String blood) { realmSet$blood(blood); }
    public String getGender() { return realmGet$gender(); }
    public void setGender(String gender) { realmSet$gender(gender); }
    /**
     * The target accessors mirror the user accessors one for one; a change to one group never
     * touches the other.
     */
    public String getTargetFullName() { return realmGet$targetFullName(); }
    public void setTargetFullName(String targetFullName) { realmSet$targetFullName(targetFullName); }
    public String getTargetFullNameKana() { return realmGet$targetFullNameKana(); }
    public void setTargetFullNameKana(String targetFullNameKana) { realmSet$targetFullNameKana(targetFullNameKana); }
    public String getTargetLastName() { return realmGet$targetLastName(); }
    public void setTargetLastName(String targetLastName) { realmSet$targetLastName(targetLastName); }
    public String getTargetLastNameKana() { return realmGet$targetLastNameKana(); }
    public void setTargetLastNameKana(String targetLastNameKana) { realmSet$targetLastNameKana(targetLastNameKana); }
    public String getTargetFirstName() { return realmGet$targetFirstName(); }
    public void setTargetFirstName(String targetFirstName) { realmSet$targetFirstName(targetFirstName); }
    public String getTargetFirstNameKana() { return realmGet$targetFirstNameKana(); }
    public void setTargetFirstNameKana(String targetFirstNameKana) { realmSet$targetFirstNameKana(targetFirstNameKana); }
    public String getTargetBirthday() { return realmGet$targetBirthday(); }
    public void setTargetBirthday(String targetBirthday) { realmSet$targetBirthday(targetBirthday); }
    public String getTargetBirthtime() { return realmGet$targetBirthtime(); }
    public void setTargetBirthtime(String targetBirthtime) { realmSet$targetBirthtime(targetBirthtime); }
    public boolean getTargetBirthtimeUnknown() { return realmGet$targetBirthtimeUnknown(); }
    public void setTargetBirthtimeUnknown(boolean targetBirthtimeUnknown) { realmSet$targetBirthtimeUnknown(targetBirthtimeUnknown); }
    public String getTargetFromPref() { return realmGet$targetFromPref(); }
    public void setTargetFromPref(String targetFromPref) { realmSet$targetFromPref(targetFromPref); }
    public boolean getTargetFromPrefUnknown() { return realmGet$targetFromPrefUnknown(); }
    public void setTargetFromPrefUnknown(boolean targetFromPrefUnknown) { realmSet$targetFromPrefUnknown(targetFromPrefUnknown); }
    public String getTargetBlood() { return realmGet$targetBlood(); }
    public void setTargetBlood(String targetBlood) { realmSet$targetBlood(targetBlood); }
    public String getTargetGender() { return realmGet$targetGender(); }
    public void setTargetGender(String targetGender) { realmSet$targetGender(targetGender); }

    /**
     * These read and write the fields directly; a proxy overrides them, so the public accessors
     * above must keep calling them rather than the fields.
     */
    @Override public int realmGet$id() { return id; }
    @Override public void realmSet$id(int value) { id = value; }
    @Override public String realmGet$fullName() { return fullName; }
    @Override public void realmSet$fullName(String value) { fullName = value; }
    @Override public String realmGet$fullNameKana() { return fullNameKana; }
    @Override public void realmSet$fullNameKana(String value) { fullNameKana = value; }
    @Override public String realmGet$lastName() { return lastName; }
    @Override public void realmSet$lastName(String value) { lastName = value; }
    @Override public String realmGet$lastNameKana() { return lastNameKana; }
    @Override public void realmSet$lastNameKana(String value) { lastNameKana = value; }
    @Override public String realmGet$firstName() { return firstName; }
    @Override public void realmSet$firstName(String value) { firstName = value; }
    @Override public String realmGet$firstNameKana() { return firstNameKana; }
    @Override public void realmSet$firstNameKana(String value) { firstNameKana = value; }
    @Override public String realmGet$birthday() { return birthday; }
    @Override public void realmSet$birthday(String value) { birthday = value; }
    @Override public String realmGet$birthtime() { return birthtime; }
    @Override public void realmSet$birthtime(String value) { birthtime = value; }
    /**
     * Boolean accessors follow the same pattern as the text ones.
     */
    @Override public boolean realmGet$birthtimeUnknown() { return birthtimeUnknown; }
    @Override public void realmSet$birthtimeUnknown(boolean value) { birthtimeUnknown = value; }
    @Override public String realmGet$fromPref() { return fromPref; }
    @Override public void realmSet$fromPref(String value) { fromPref = value; }
    @Override public boolean realmGet$fromPrefUnknown() { return fromPrefUnknown; }
    @Override public void realmSet$fromPrefUnknown(boolean value) { fromPrefUnknown = value; }
    @Override public String realmGet$blood() { return blood; }
    @Override public void realmSet$blood(String value) { blood = value; }
    @Override public String realmGet$gender() { return gender; }
    @Override public void realmSet$gender(String value) { gender = value; }
    /**
     * Target-field accessors, in the same order as the fields above.
     */
    @Override public String realmGet$targetFullName() { return targetFullName; }
    @Override public void realmSet$targetFullName(String value) { targetFullName = value; }
    @Override public String realmGet$targetFullNameKana() { return targetFullNameKana; }
    @Override public void realmSet$targetFullNameKana(String value) { targetFullNameKana = value; }
    @Override public String realmGet$targetLastName() { return targetLastName; }
    @Override public void realmSet$targetLastName(String value) { targetLastName = value; }
    @Override public String realmGet$targetLastNameKana() { return targetLastNameKana; }
    @Override public void realmSet$targetLastNameKana(String value) { targetLastNameKana = value; }
    @Override public String realmGet$targetFirstName() { return targetFirstName; }
    @Override public void realmSet$targetFirstName(String value) { targetFirstName = value; }
    @Override public String realmGet$targetFirstNameKana() { return targetFirstNameKana; }
    @Override public void realmSet$targetFirstNameKana(String value) { targetFirstNameKana = value; }
    @Override public String realmGet$targetBirthday() { return targetBirthday; }
    @Override public void realmSet$targetBirthday(String value) { targetBirthday = value; }
    @Override public String realmGet$targetBirthtime() { return targetBirthtime; }
    @Override public void realmSet$targetBirthtime(String value) { targetBirthtime = value; }
    @Override public boolean realmGet$targetBirthtimeUnknown() { return targetBirthtimeUnknown; }
    @Override public void realmSet$targetBirthtimeUnknown(boolean value) { targetBirthtimeUnknown = value; }
    @Override public String realmGet$targetFromPref() { return targetFromPref; }
    @Override public void realmSet$targetFromPref(String value) { targetFromPref = value; }
    @Override public boolean realmGet$targetFromPrefUnknown() { return targetFromPrefUnknown; }
    @Override public void realmSet$targetFromPrefUnknown(boolean value) { targetFromPrefUnknown = value; }
    @Override public String realmGet$targetBlood() { return targetBlood; }
    @Override public void realmSet$targetBlood(String value) { targetBlood = value; }
    @Override public String realmGet$targetGender() { return targetGender; }
    @Override public void realmSet$targetGender(String value) { targetGender = value; }
}

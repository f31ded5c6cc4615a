/*
 * Declares the accessor contract for a profile record's persisted fields. Each field has a
 * realmGet$ getter and a realmSet$ setter, following Realm's proxy naming so that an implementing
 * object can read and write the value through its managed storage. The fields come in two parallel
 * sets, one plain and one with a target prefix, with the same names and types in each. No method
 * carries logic, so callers get back whatever value was last set.
 */
package io.realm;

public interface ProfileParamsRealmProxyInterface {
    /**
     * id is the only int field; every other value is a String except the four boolean Unknown
     * flags.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$firstNameKana();
    public void realmSet$firstNameKana(String value);
    public String realmGet$lastNameKana();
    public void realmSet$lastNameKana(String value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    public String realmGet$birthtime();
    public void realmSet$birthtime(String value);
    /**
     * This flag is its own boolean rather than being read from birthtime, and nothing here keeps
     * the two consistent.
     */
    public boolean realmGet$birthtimeUnknown();
    public void realmSet$birthtimeUnknown(boolean value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$blood();
    public void realmSet$blood(String value);
    public String realmGet$fromPref();
    public void realmSet$fromPref(String value);
    public boolean realmGet$fromPrefUnknown();
    public void realmSet$fromPrefUnknown(boolean value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$fullNameKana();
    public void realmSet$fullNameKana(String value);
    /**
     * The target set starts here and repeats each field above, one for one, under the target
     * prefix.
     */
    public String realmGet$targetFirstName();
    public void realmSet$targetFirstName(String value);
    public String realmGet$targetLastName();
    public void realmSet$targetLastName(String value);
    public String realmGet$targetFirstNameKana();
    public void realmSet$targetFirstNameKana(String value);
    public String realmGet$targetLastNameKana();
    public void realmSet$targetLastNameKana(String value);
    public String realmGet$targetBirthday();
    public void realmSet$targetBirthday(String value);
    public String realmGet$targetBirthtime();
    public void realmSet$targetBirthtime(String value);
    public boolean realmGet$targetBirthtimeUnknown();
    public void realmSet$targetBirthtimeUnknown(boolean value);
    public String realmGet$targetGender();
    public void realmSet$targetGender(String value);
    public String realmGet$targetBlood();
    public void realmSet$targetBlood(String value);
    public String realmGet$targetFromPref();
    public void realmSet$targetFromPref(String value);
    public boolean realmGet$targetFromPrefUnknown();
    public void realmSet$targetFromPrefUnknown(boolean value);
    public String realmGet$targetFullName();
    public void realmSet$targetFullName(String value);
    public String realmGet$targetFullNameKana();
    public void realmSet$targetFullNameKana(String value);
}

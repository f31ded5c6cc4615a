/*
 * Binds the ProfileParams model to a Realm table of 27 columns: one int id, 22 strings and 4
 * booleans, arranged as a first group of 13 columns and a target-prefixed group of 13 with the
 * same types in the same order. ProfileParamsColumnInfo resolves each column name to an index once
 * per schema. Every proxy instance then reads and writes its own row through those indices in the
 * realmGet$/realmSet$ accessors, which first run the owning realm's validity check. Static helpers
 * build the expected schema, import from a JSONObject or a JsonReader stream, copy unmanaged
 * objects into a realm, bulk-insert rows through native table setters, and build detached copies.
 * The same 27-name order is kept in the schema builder, FIELD_NAMES, the column-info constructor
 * and every copy routine, so a new column must be added to all of them.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.jalralio.kinoshita.model.realm.ProfileParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of the model: each instance wraps one row of the ProfileParams table through
 * proxyState, so every field access goes to the database rather than to fields held in the Java
 * object. An instance depends on the thread-local object context being staged when it is built,
 * because realm$injectObjectContext reads its realm, row and column info from there.
 */
public class ProfileParamsRealmProxy extends jp.co.jalralio.kinoshita.model.realm.ProfileParams
    implements RealmObjectProxy, ProfileParamsRealmProxyInterface {

    /**
     * Per-schema table of column indices for the 27 persisted fields. The indices are looked up by
     * name once, so no accessor has to search for a column when it runs. Each proxy keeps one of
     * these in columnInfo and passes its index fields to every row read and write.
     */
    static final class ProfileParamsColumnInfo extends ColumnInfo {
        /**
         * Index of the int id column; the accessors narrow the stored long to int on read and
         * widen the int to long on write.
         */
        long idIndex;
        /**
         * Indices of the string columns fullName through birthtime, each resolved from the schema
         * column of the same name.
         */
        long fullNameIndex;
        long fullNameKanaIndex;
        long lastNameIndex;
        long lastNameKanaIndex;
        long firstNameIndex;
        long firstNameKanaIndex;
        long birthdayIndex;
        long birthtimeIndex;
        /**
         * Index of the first of four boolean columns; birthtimeUnknown, fromPrefUnknown and their
         * two target counterparts are the only columns that are neither strings nor the id.
         */
        long birthtimeUnknownIndex;
        long fromPrefIndex;
        long fromPrefUnknownIndex;
        long bloodIndex;
        long genderIndex;
        /**
         * From here the target-prefixed indices repeat the first group's 13 columns in the same
         * order and with the same types.
         */
        long targetFullNameIndex;
        long targetFullNameKanaIndex;
        long targetLastNameIndex;
        long targetLastNameKanaIndex;
        long targetFirstNameIndex;
        long targetFirstNameKanaIndex;
        long targetBirthdayIndex;
        long targetBirthtimeIndex;
        long targetBirthtimeUnknownIndex;
        long targetFromPrefIndex;
        long targetFromPrefUnknownIndex;
        long targetBloodIndex;
        long targetGenderIndex;

        /**
         * Resolves all 27 indices from the ProfileParams entry of the given schema. super(27)
         * gives the base class the expected column count, and each addColumnDetails call returns
         * the index of the named column, which is stored in the matching field.
         */
        ProfileParamsColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            // All lookups below use this single object schema, so every index refers to the same
            // table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileParams");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.fullNameIndex = addColumnDetails("fullName", objectSchemaInfo);
            this.fullNameKanaIndex = addColumnDetails("fullNameKana", objectSchemaInfo);
            this.lastNameIndex = addColumnDetails("lastName", objectSchemaInfo);
            this.lastNameKanaIndex = addColumnDetails("lastNameKana", objectSchemaInfo);
            this.firstNameIndex = addColumnDetails("firstName", objectSchemaInfo);
            this.firstNameKanaIndex = addColumnDetails("firstNameKana", objectSchemaInfo);
            this.birthdayIndex = addColumnDetails("birthday", objectSchemaInfo);
            this.birthtimeIndex = addColumnDetails("birthtime", objectSchemaInfo);
            this.birthtimeUnknownIndex = addColumnDetails("birthtimeUnknown", objectSchemaInfo);
            this.fromPrefIndex = addColumnDetails("fromPref", objectSchemaInfo);
            this.fromPrefUnknownIndex = addColumnDetails("fromPrefUnknown", objectSchemaInfo);
            this.bloodIndex = addColumnDetails("blood", objectSchemaInfo);
            this.genderIndex = addColumnDetails("gender", objectSchemaInfo);
            this.targetFullNameIndex = addColumnDetails("targetFullName", objectSchemaInfo);
            this.targetFullNameKanaIndex = addColumnDetails("targetFullNameKana", objectSchemaInfo);
            this.targetLastNameIndex = addColumnDetails("targetLastName", objectSchemaInfo);
            this.targetLastNameKanaIndex = addColumnDetails("targetLastNameKana", objectSchemaInfo);
            this.targetFirstNameIndex = addColumnDetails("targetFirstName", objectSchemaInfo);
            this.targetFirstNameKanaIndex = addColumnDetails("targetFirstNameKana", objectSchemaInfo);
            this.targetBirthdayIndex = addColumnDetails("targetBirthday", objectSchemaInfo);
            this.targetBirthtimeIndex = addColumnDetails("targetBirthtime", objectSchemaInfo);
            this.targetBirthtimeUnknownIndex = addColumnDetails("targetBirthtimeUnknown", objectSchemaInfo);
            this.targetFromPrefIndex = addColumnDetails("targetFromPref", objectSchemaInfo);
            this.targetFromPrefUnknownIndex = addColumnDetails("targetFromPrefUnknown", objectSchemaInfo);
            this.targetBloodIndex = addColumnDetails("targetBlood", objectSchemaInfo);
            this.targetGenderIndex = addColumnDetails("targetGender", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class takes over src's shared state
         * together with the requested mutability, then copy(src, this) fills the 27 index fields
         * that only this subclass declares.
         */
        ProfileParamsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Hands out a new column-info object with the same indices and the requested mutability,
         * so the base class can duplicate column info without knowing this subtype.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProfileParamsColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both arguments must be
         * ProfileParamsColumnInfo, or the casts throw ClassCastException. When a column is added
         * to the model it must be added here as well; otherwise a copy built through the
         * constructor above keeps the Java default 0 for that index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProfileParamsColumnInfo src = (ProfileParamsColumnInfo) rawSrc;
            final ProfileParamsColumnInfo dst = (ProfileParamsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.fullNameIndex = src.fullNameIndex;
            dst.fullNameKanaIndex = src.fullNameKanaIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.lastNameKanaIndex = src.lastNameKanaIndex;
            dst.firstNameIndex = src.firstNameIndex;
            dst.firstNameKanaIndex = src.firstNameKanaIndex;
            dst.birthdayIndex = src.birthdayIndex;
            dst.birthtimeIndex = src.birthtimeIndex;
            dst.birthtimeUnknownIndex = src.birthtimeUnknownIndex;
            dst.fromPrefIndex = src.fromPrefIndex;
            dst.fromPrefUnknownIndex = src.fromPrefUnknownIndex;
            dst.bloodIndex = src.bloodIndex;
            dst.genderIndex = src.genderIndex;
            dst.targetFullNameIndex = src.targetFullNameIndex;
            dst.targetFullNameKanaIndex = src.targetFullNameKanaIndex;
            dst.targetLastNameIndex = src.targetLastNameIndex;
            dst.targetLastNameKanaIndex = src.targetLastNameKanaIndex;
            dst.targetFirstNameIndex = src.targetFirstNameIndex;
            dst.targetFirstNameKanaIndex = src.targetFirstNameKanaIndex;
            dst.targetBirthdayIndex = src.targetBirthdayIndex;
            dst.targetBirthtimeIndex = src.targetBirthtimeIndex;
            dst.targetBirthtimeUnknownIndex = src.targetBirthtimeUnknownIndex;
            dst.targetFromPrefIndex = src.targetFromPrefIndex;
            dst.targetFromPrefUnknownIndex = src.targetFromPrefUnknownIndex;
            dst.targetBloodIndex = src.targetBloodIndex;
            dst.targetGenderIndex = src.targetGenderIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo. Its initializer runs before the FIELD_NAMES static block below,
     * so createExpectedObjectSchemaInfo must not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in realm$injectObjectContext, from the thread's object context; every accessor
     * dereferences it without a null check.
     */
    private ProfileParamsColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, default-value flag and excluded fields. It also tracks
     * whether construction has finished, and that flag switches every setter between its two write
     * paths.
     */
    private ProxyState<jp.co.jalralio.kinoshita.model.realm.ProfileParams> proxyState;
    /**
     * Names of the 27 persisted fields in schema order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Initial capacity 27 matches the number of names added, so the list never has to grow
        // before it is wrapped.
        List<String> fieldNames = new ArrayList<>(27);
        fieldNames.add("id");
        fieldNames.add("fullName");
        fieldNames.add("fullNameKana");
        fieldNames.add("lastName");
        fieldNames.add("lastNameKana");
        fieldNames.add("firstName");
        fieldNames.add("firstNameKana");
        fieldNames.add("birthday");
        fieldNames.add("birthtime");
        fieldNames.add("birthtimeUnknown");
        fieldNames.add("fromPref");
        fieldNames.add("fromPrefUnknown");
        fieldNames.add("blood");
        fieldNames.add("gender");
        fieldNames.add("targetFullName");
        fieldNames.add("targetFullNameKana");
        fieldNames.add("targetLastName");
        fieldNames.add("targetLastNameKana");
        fieldNames.add("targetFirstName");
        fieldNames.add("targetFirstNameKana");
        fieldNames.add("targetBirthday");
        fieldNames.add("targetBirthtime");
        fieldNames.add("targetBirthtimeUnknown");
        fieldNames.add("targetFromPref");
        fieldNames.add("targetFromPrefUnknown");
        fieldNames.add("targetBlood");
        fieldNames.add("targetGender");
        // The unmodifiable wrapper makes add or remove calls by callers of getFieldNames throw
        // UnsupportedOperationException, so the shared order cannot drift.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are made by the realm machinery in this package rather than by
     * application code. proxyState has no initializer, so realm$injectObjectContext must already
     * have run on this instance when this body executes. Marking construction finished is what
     * routes every later setter call to the checked write through the row.
     */
    ProfileParamsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into a fresh ProxyState. The early return makes a
     * second call a no-op, so a state that is already attached, and possibly already marked
     * construction-finished, is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the proxy takes whatever realm, row and column info were
        // staged on this thread for the object being built; the cast assumes that column info was
        // created for ProfileParams.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProfileParamsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<jp.co.jalralio.kinoshita.model.realm.ProfileParams>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether writes made while the proxy is still under
        // construction reach the row; excluded fields are stored alongside it for the realm
        // machinery.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads id as a long and narrows it to int. A stored value outside the int range would wrap on
     * this cast: for example 4294967301, which is 2^32 + 5, reads back as 5.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Each getter starts with the realm's validity check, so reading through a closed or
        // otherwise invalid realm throws before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Two paths. While the proxy is under construction, the value is either dropped or recorded as
     * a default. After construction it is an ordinary checked write. An int cannot be null, so
     * unlike the string setters there is no null check, and the value is widened to long for
     * storage.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, values assigned during construction are ignored so
            // they cannot overwrite the row; copy() creates its objects this way and then sets
            // every field itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table with a final argument of true, which flags this as a
            // default-value write for the row instead of an ordinary one.
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Ordinary write path: it runs only after construction is finished, and only once the
        // validity check above has passed.
        proxyState.getRow$realm().setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Returns the stored fullName. A value written through these setters is never null, because
     * every string setter refuses null.
     */
    public String realmGet$fullName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fullNameIndex);
    }

    /**
     * Rejects null on both paths, during construction when defaults are accepted and on ordinary
     * writes, with the same IllegalArgumentException naming the field. The other string setters
     * below follow this exact structure with their own column index and field name.
     */
    public void realmSet$fullName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Defaults are discarded before the null check, so a null assigned during construction
            // is silently ignored when acceptDefaultValue is false instead of throwing.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fullName' to null.");
            } else {
                row.getTable().setString(columnInfo.fullNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The validity check comes before the null check, so on an invalid realm a null value
        // fails with the realm error rather than the null-field message.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fullName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fullNameIndex, value);
    }

    /**
     * Reads fullNameKana straight from the row after the validity check; nothing is cached, so
     * each call goes to the database.
     */
    public String realmGet$fullNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fullNameKanaIndex);
    }

    /**
     * Stores fullNameKana with the same construction-time and checked paths as realmSet$fullName.
     * A null value throws with fullNameKana in the message, whether it arrives from JSON import,
     * copy or a direct call.
     */
    public void realmSet$fullNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fullNameKana' to null.");
            } else {
                row.getTable().setString(columnInfo.fullNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fullNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fullNameKanaIndex, value);
    }

    /**
     * Reads lastName from lastNameIndex; it is independent of fullName, which is never derived
     * from it here.
     */
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameIndex);
    }

    /**
     * Writes the lastName column. Construction-time writes honour acceptDefaultValue and are
     * flagged as defaults; later writes require a valid realm and a non-null value.
     */
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
            } else {
                row.getTable().setString(columnInfo.lastNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameIndex, value);
    }

    /**
     * Reads lastNameKana from its own column after the validity check.
     */
    public String realmGet$lastNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameKanaIndex);
    }

    /**
     * Writes lastNameKana through lastNameKanaIndex; the empty string is accepted, only null is
     * refused.
     */
    public void realmSet$lastNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastNameKana' to null.");
            } else {
                row.getTable().setString(columnInfo.lastNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameKanaIndex, value);
    }

    /**
     * Reads firstName; used by toString, copy, insert and createDetachedCopy like every other
     * getter.
     */
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameIndex);
    }

    /**
     * Writes firstName with no length or content check, so any non-null string is stored exactly
     * as given.
     */
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
            } else {
                row.getTable().setString(columnInfo.firstNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameIndex, value);
    }

    /**
     * Reads firstNameKana from firstNameKanaIndex.
     */
    public String realmGet$firstNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameKanaIndex);
    }

    /**
     * Writes firstNameKana. Like the other name setters, it does not touch or recompute fullName
     * or fullNameKana, which are stored independently.
     */
    public void realmSet$firstNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstNameKana' to null.");
            } else {
                row.getTable().setString(columnInfo.firstNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'firstNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameKanaIndex, value);
    }

    /**
     * Reads birthday as the stored string; no date object is produced.
     */
    public String realmGet$birthday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.birthdayIndex);
    }

    /**
     * Writes birthday as free text; the column is a string, so no date format is parsed or
     * validated here.
     */
    public void realmSet$birthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
            } else {
                row.getTable().setString(columnInfo.birthdayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthday' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.birthdayIndex, value);
    }

    /**
     * Reads birthtime as the stored string.
     */
    public String realmGet$birthtime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.birthtimeIndex);
    }

    /**
     * Writes birthtime as free text. It is independent of birthtimeUnknown, and setting one never
     * changes the other.
     */
    public void realmSet$birthtime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthtime' to null.");
            } else {
                row.getTable().setString(columnInfo.birthtimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'birthtime' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.birthtimeIndex, value);
    }

    /**
     * Reads the birthtimeUnknown flag; the column holds only true or false, so there is no null
     * state to map.
     */
    public boolean realmGet$birthtimeUnknown() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.birthtimeUnknownIndex);
    }

    /**
     * Boolean setter: the same two write paths as the string setters, but with no null check,
     * because a primitive boolean cannot be null.
     */
    public void realmSet$birthtimeUnknown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.birthtimeUnknownIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.birthtimeUnknownIndex, value);
    }

    /**
     * Reads fromPref from fromPrefIndex.
     */
    public String realmGet$fromPref() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromPrefIndex);
    }

    /**
     * Writes fromPref. It is stored separately from fromPrefUnknown, and nothing here checks the
     * two against each other.
     */
    public void realmSet$fromPref(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromPref' to null.");
            } else {
                row.getTable().setString(columnInfo.fromPrefIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fromPref' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fromPrefIndex, value);
    }

    /**
     * Reads the fromPrefUnknown flag from its boolean column.
     */
    public boolean realmGet$fromPrefUnknown() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.fromPrefUnknownIndex);
    }

    /**
     * Writes the fromPrefUnknown flag. Under construction with defaults accepted, it is stored as
     * a default through the table; otherwise it goes through the row after the validity check.
     */
    public void realmSet$fromPrefUnknown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.fromPrefUnknownIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.fromPrefUnknownIndex, value);
    }

    /**
     * Reads blood as the stored string.
     */
    public String realmGet$blood() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bloodIndex);
    }

    /**
     * Writes blood as any non-null string; no set of allowed values is enforced here.
     */
    public void realmSet$blood(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blood' to null.");
            } else {
                row.getTable().setString(columnInfo.bloodIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'blood' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.bloodIndex, value);
    }

    /**
     * Reads gender, the last column of the first group.
     */
    public String realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genderIndex);
    }

    /**
     * Writes gender as any non-null string; it is the 14th and last column before the target
     * group.
     */
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                row.getTable().setString(columnInfo.genderIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.genderIndex, value);
    }

    /**
     * Reads targetFullName; the target group has its own indices and never reads first-group
     * columns.
     */
    public String realmGet$targetFullName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFullNameIndex);
    }

    /**
     * First setter of the target group. It mirrors realmSet$fullName but writes
     * targetFullNameIndex, so the two groups never share a column.
     */
    public void realmSet$targetFullName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetFullName' to null.");
            } else {
                row.getTable().setString(columnInfo.targetFullNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFullName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFullNameIndex, value);
    }

    /**
     * Reads targetFullNameKana from targetFullNameKanaIndex.
     */
    public String realmGet$targetFullNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFullNameKanaIndex);
    }

    /**
     * Writes targetFullNameKana; null is refused on both paths, with the field named in the
     * message.
     */
    public void realmSet$targetFullNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetFullNameKana' to null.");
            } else {
                row.getTable().setString(columnInfo.targetFullNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFullNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFullNameKanaIndex, value);
    }

    /**
     * Reads targetLastName after the validity check.
     */
    public String realmGet$targetLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetLastNameIndex);
    }

    /**
     * Writes targetLastName. During construction with acceptDefaultValue false, the call returns
     * without writing or inspecting the value.
     */
    public void realmSet$targetLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetLastName' to null.");
            } else {
                row.getTable().setString(columnInfo.targetLastNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetLastName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetLastNameIndex, value);
    }

    /**
     * Reads targetLastNameKana from its own column.
     */
    public String realmGet$targetLastNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetLastNameKanaIndex);
    }

    /**
     * Writes targetLastNameKana, independent of targetFullNameKana, which is not recomputed from
     * it.
     */
    public void realmSet$targetLastNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetLastNameKana' to null.");
            } else {
                row.getTable().setString(columnInfo.targetLastNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetLastNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetLastNameKanaIndex, value);
    }

    /**
     * Reads targetFirstName from targetFirstNameIndex.
     */
    public String realmGet$targetFirstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFirstNameIndex);
    }

    /**
     * Writes targetFirstName; after construction, every call first runs the realm's validity
     * check.
     */
    public void realmSet$targetFirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetFirstName' to null.");
            } else {
                row.getTable().setString(columnInfo.targetFirstNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFirstName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFirstNameIndex, value);
    }

    /**
     * Reads targetFirstNameKana after the validity check.
     */
    public String realmGet$targetFirstNameKana() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFirstNameKanaIndex);
    }

    /**
     * Writes targetFirstNameKana; empty strings pass, null throws IllegalArgumentException.
     */
    public void realmSet$targetFirstNameKana(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetFirstNameKana' to null.");
            } else {
                row.getTable().setString(columnInfo.targetFirstNameKanaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFirstNameKana' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFirstNameKanaIndex, value);
    }

    /**
     * Reads targetBirthday as stored text.
     */
    public String realmGet$targetBirthday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetBirthdayIndex);
    }

    /**
     * Writes targetBirthday as plain text, with no date parsing and no comparison to birthday.
     */
    public void realmSet$targetBirthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthday' to null.");
            } else {
                row.getTable().setString(columnInfo.targetBirthdayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthday' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetBirthdayIndex, value);
    }

    /**
     * Reads targetBirthtime as stored text.
     */
    public String realmGet$targetBirthtime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetBirthtimeIndex);
    }

    /**
     * Writes targetBirthtime as plain text; it is not linked to targetBirthtimeUnknown.
     */
    public void realmSet$targetBirthtime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthtime' to null.");
            } else {
                row.getTable().setString(columnInfo.targetBirthtimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthtime' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetBirthtimeIndex, value);
    }

    /**
     * Reads the targetBirthtimeUnknown flag.
     */
    public boolean realmGet$targetBirthtimeUnknown() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.targetBirthtimeUnknownIndex);
    }

    /**
     * Boolean flag for the target group; there is no null case, so both paths write the value
     * directly.
     */
    public void realmSet$targetBirthtimeUnknown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.targetBirthtimeUnknownIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.targetBirthtimeUnknownIndex, value);
    }

    /**
     * Reads targetFromPref from targetFromPrefIndex.
     */
    public String realmGet$targetFromPref() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetFromPrefIndex);
    }

    /**
     * Writes targetFromPref; null is refused, and the value is independent of
     * targetFromPrefUnknown.
     */
    public void realmSet$targetFromPref(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetFromPref' to null.");
            } else {
                row.getTable().setString(columnInfo.targetFromPrefIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetFromPref' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetFromPrefIndex, value);
    }

    /**
     * Reads the targetFromPrefUnknown flag.
     */
    public boolean realmGet$targetFromPrefUnknown() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.targetFromPrefUnknownIndex);
    }

    /**
     * Writes targetFromPrefUnknown; during construction it is dropped unless defaults are
     * accepted.
     */
    public void realmSet$targetFromPrefUnknown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.targetFromPrefUnknownIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.targetFromPrefUnknownIndex, value);
    }

    /**
     * Reads targetBlood as stored text.
     */
    public String realmGet$targetBlood() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetBloodIndex);
    }

    /**
     * Writes targetBlood as any non-null string.
     */
    public void realmSet$targetBlood(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetBlood' to null.");
            } else {
                row.getTable().setString(columnInfo.targetBloodIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetBlood' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetBloodIndex, value);
    }

    /**
     * Reads targetGender, the last of the 27 columns.
     */
    public String realmGet$targetGender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetGenderIndex);
    }

    /**
     * Writes targetGender, the 27th and last column; null throws on either path.
     */
    public void realmSet$targetGender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetGender' to null.");
            } else {
                row.getTable().setString(columnInfo.targetGenderIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetGender' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetGenderIndex, value);
    }

    /**
     * Describes the table the model expects: class name ProfileParams, 27 persisted properties and
     * no computed ones, added in the same order as FIELD_NAMES. Every call passes false, false,
     * true, which in this builder means not a primary key, not indexed, and required, so no column
     * is declared nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProfileParams", 27, 0);
        // id is the only INTEGER column; no column is marked as primary key, so nothing here makes
        // id values unique.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fullName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("fullNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("lastNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("firstNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("birthday", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("birthtime", RealmFieldType.STRING, false, false, true);
        // Four BOOLEAN columns are declared, at positions 10, 12, 23 and 25 of the 27, counting
        // from 1.
        builder.addPersistedProperty("birthtimeUnknown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("fromPref", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("fromPrefUnknown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("blood", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("gender", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFullName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFullNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetLastName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetLastNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFirstName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFirstNameKana", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetBirthday", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetBirthtime", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetBirthtimeUnknown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("targetFromPref", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetFromPrefUnknown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("targetBlood", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("targetGender", RealmFieldType.STRING, false, false, true);
        // Builds the immutable description; it is created once through the static field above.
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller gets the same object, not a fresh
     * build.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against an actual schema, which must contain a ProfileParams class.
     * The indices come from that schema, not from expectedObjectSchemaInfo.
     */
    public static ProfileParamsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileParamsColumnInfo(schemaInfo);
    }

    /**
     * The model's class name as the table sees it, the same string used in the schema builder and
     * in the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "ProfileParams";
    }

    /**
     * Returns the shared read-only list; callers must not expect to modify it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills it from whichever keys are present in the JSON;
     * absent keys keep the value the row received at creation. For example, {"id":7,"blood":"A"}
     * yields a row with id 7 and blood A, with the other 25 columns left as created.
     */
    @SuppressWarnings("cast")
    public static jp.co.jalralio.kinoshita.model.realm.ProfileParams createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from default handling for this import.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument lets the model's construction-time values be written as defaults, so
        // keys missing from the JSON keep those values.
        jp.co.jalralio.kinoshita.model.realm.ProfileParams obj = realm.createObjectInternal(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class, true, excludeFields);

        // Setters are called through the proxy interface; since the object is already fully
        // constructed, each call takes the checked write path.
        final ProfileParamsRealmProxyInterface objProxy = (ProfileParamsRealmProxyInterface) obj;
        // An explicit JSON null for the int id is rejected before any read, since a primitive int
        // cannot hold it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt also accepts numeric strings and truncates fractional values, so 7.9 or
                // "7.9" becomes 7.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        // For string keys, an explicit JSON null is passed on to the setter, which throws
        // IllegalArgumentException because the column refuses null; only a missing key leaves the
        // field as created.
        if (json.has("fullName")) {
            if (json.isNull("fullName")) {
                objProxy.realmSet$fullName(null);
            } else {
                // getString turns non-string JSON values into their text, so the number 12 is
                // stored as "12".
                objProxy.realmSet$fullName((String) json.getString("fullName"));
            }
        }
        if (json.has("fullNameKana")) {
            if (json.isNull("fullNameKana")) {
                objProxy.realmSet$fullNameKana(null);
            } else {
                objProxy.realmSet$fullNameKana((String) json.getString("fullNameKana"));
            }
        }
        // Name keys are independent: supplying lastName does not change fullName or any other name
        // column.
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                objProxy.realmSet$lastName(null);
            } else {
                objProxy.realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("lastNameKana")) {
            if (json.isNull("lastNameKana")) {
                objProxy.realmSet$lastNameKana(null);
            } else {
                objProxy.realmSet$lastNameKana((String) json.getString("lastNameKana"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                objProxy.realmSet$firstName(null);
            } else {
                objProxy.realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("firstNameKana")) {
            if (json.isNull("firstNameKana")) {
                objProxy.realmSet$firstNameKana(null);
            } else {
                objProxy.realmSet$firstNameKana((String) json.getString("firstNameKana"));
            }
        }
        // birthday is copied as text; no date format is checked.
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                objProxy.realmSet$birthday(null);
            } else {
                objProxy.realmSet$birthday((String) json.getString("birthday"));
            }
        }
        if (json.has("birthtime")) {
            if (json.isNull("birthtime")) {
                objProxy.realmSet$birthtime(null);
            } else {
                objProxy.realmSet$birthtime((String) json.getString("birthtime"));
            }
        }
        // Boolean keys reject JSON null here directly, because the setter's primitive parameter
        // cannot carry null.
        if (json.has("birthtimeUnknown")) {
            if (json.isNull("birthtimeUnknown")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'birthtimeUnknown' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false" in any letter case; any
                // other value throws JSONException.
                objProxy.realmSet$birthtimeUnknown((boolean) json.getBoolean("birthtimeUnknown"));
            }
        }
        if (json.has("fromPref")) {
            if (json.isNull("fromPref")) {
                objProxy.realmSet$fromPref(null);
            } else {
                objProxy.realmSet$fromPref((String) json.getString("fromPref"));
            }
        }
        // Same null rejection as birthtimeUnknown, applied to the second boolean column.
        if (json.has("fromPrefUnknown")) {
            if (json.isNull("fromPrefUnknown")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromPrefUnknown' to null.");
            } else {
                objProxy.realmSet$fromPrefUnknown((boolean) json.getBoolean("fromPrefUnknown"));
            }
        }
        if (json.has("blood")) {
            if (json.isNull("blood")) {
                objProxy.realmSet$blood(null);
            } else {
                objProxy.realmSet$blood((String) json.getString("blood"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                objProxy.realmSet$gender(null);
            } else {
                objProxy.realmSet$gender((String) json.getString("gender"));
            }
        }
        // The target-prefixed keys are handled exactly like their first-group counterparts, in the
        // same order.
        if (json.has("targetFullName")) {
            if (json.isNull("targetFullName")) {
                objProxy.realmSet$targetFullName(null);
            } else {
                objProxy.realmSet$targetFullName((String) json.getString("targetFullName"));
            }
        }
        if (json.has("targetFullNameKana")) {
            if (json.isNull("targetFullNameKana")) {
                objProxy.realmSet$targetFullNameKana(null);
            } else {
                objProxy.realmSet$targetFullNameKana((String) json.getString("targetFullNameKana"));
            }
        }
        if (json.has("targetLastName")) {
            if (json.isNull("targetLastName")) {
                objProxy.realmSet$targetLastName(null);
            } else {
                objProxy.realmSet$targetLastName((String) json.getString("targetLastName"));
            }
        }
        if (json.has("targetLastNameKana")) {
            if (json.isNull("targetLastNameKana")) {
                objProxy.realmSet$targetLastNameKana(null);
            } else {
                objProxy.realmSet$targetLastNameKana((String) json.getString("targetLastNameKana"));
            }
        }
        if (json.has("targetFirstName")) {
            if (json.isNull("targetFirstName")) {
                objProxy.realmSet$targetFirstName(null);
            } else {
                objProxy.realmSet$targetFirstName((String) json.getString("targetFirstName"));
            }
        }
        if (json.has("targetFirstNameKana")) {
            if (json.isNull("targetFirstNameKana")) {
                objProxy.realmSet$targetFirstNameKana(null);
            } else {
                objProxy.realmSet$targetFirstNameKana((String) json.getString("targetFirstNameKana"));
            }
        }
        if (json.has("targetBirthday")) {
            if (json.isNull("targetBirthday")) {
                objProxy.realmSet$targetBirthday(null);
            } else {
                objProxy.realmSet$targetBirthday((String) json.getString("targetBirthday"));
            }
        }
        if (json.has("targetBirthtime")) {
            if (json.isNull("targetBirthtime")) {
                objProxy.realmSet$targetBirthtime(null);
            } else {
                objProxy.realmSet$targetBirthtime((String) json.getString("targetBirthtime"));
            }
        }
        // Target boolean keys reject null the same way as the first-group flags.
        if (json.has("targetBirthtimeUnknown")) {
            if (json.isNull("targetBirthtimeUnknown")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthtimeUnknown' to null.");
            } else {
                objProxy.realmSet$targetBirthtimeUnknown((boolean) json.getBoolean("targetBirthtimeUnknown"));
            }
        }
        if (json.has("targetFromPref")) {
            if (json.isNull("targetFromPref")) {
                objProxy.realmSet$targetFromPref(null);
            } else {
                objProxy.realmSet$targetFromPref((String) json.getString("targetFromPref"));
            }
        }
        // Last boolean key; after it only the targetBlood and targetGender strings remain.
        if (json.has("targetFromPrefUnknown")) {
            if (json.isNull("targetFromPrefUnknown")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetFromPrefUnknown' to null.");
            } else {
                objProxy.realmSet$targetFromPrefUnknown((boolean) json.getBoolean("targetFromPrefUnknown"));
            }
        }
        if (json.has("targetBlood")) {
            if (json.isNull("targetBlood")) {
                objProxy.realmSet$targetBlood(null);
            } else {
                objProxy.realmSet$targetBlood((String) json.getString("targetBlood"));
            }
        }
        if (json.has("targetGender")) {
            if (json.isNull("targetGender")) {
                objProxy.realmSet$targetGender(null);
            } else {
                objProxy.realmSet$targetGender((String) json.getString("targetGender"));
            }
        }
        // Returns the managed object. If any key threw above, this method does not remove the row
        // it already created, and fields set before the failure keep their new values.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged model instance, then copies it into the realm
     * in one step. The HONEYCOMB target matches the API level that introduced
     * android.util.JsonReader. Keys are matched exactly and case-sensitively, unknown keys are
     * skipped, and a repeated key calls its setter again with the later value.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static jp.co.jalralio.kinoshita.model.realm.ProfileParams createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so no row exists for it until copyToRealm below.
        jp.co.jalralio.kinoshita.model.realm.ProfileParams obj = new jp.co.jalralio.kinoshita.model.realm.ProfileParams();
        // The cast requires the model class itself to implement ProfileParamsRealmProxyInterface.
        final ProfileParamsRealmProxyInterface objProxy = (ProfileParamsRealmProxyInterface) obj;
        // Consumes the opening brace; the loop then reads name/value pairs until the object ends.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek looks at the null without consuming it, and skipValue then consumes the
                // null token before the exception, so the reader is not left in the middle of a
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt accepts a quoted integer string but throws NumberFormatException for
                    // a non-integral number such as 7.5.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("fullName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null string is handed to the unmanaged object's setter rather than being
                    // rejected here, unlike the id and boolean branches.
                    objProxy.realmSet$fullName(null);
                } else {
                    // nextString also accepts numbers and returns their text, so 12 is stored as
                    // "12".
                    objProxy.realmSet$fullName((String) reader.nextString());
                }
            } else if (name.equals("fullNameKana")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fullNameKana(null);
                } else {
                    objProxy.realmSet$fullNameKana((String) reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastName(null);
                } else {
                    objProxy.realmSet$lastName((String) reader.nextString());
                }
            } else if (name.equals("lastNameKana")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastNameKana(null);
                } else {
                    objProxy.realmSet$lastNameKana((String) reader.nextString());
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$firstName(null);
                } else {
                    objProxy.realmSet$firstName((String) reader.nextString());
                }
            } else if (name.equals("firstNameKana")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$firstNameKana(null);
                } else {
                    objProxy.realmSet$firstNameKana((String) reader.nextString());
                }
            } else if (name.equals("birthday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$birthday(null);
                } else {
                    objProxy.realmSet$birthday((String) reader.nextString());
                }
            } else if (name.equals("birthtime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$birthtime(null);
                } else {
                    objProxy.realmSet$birthtime((String) reader.nextString());
                }
            } else if (name.equals("birthtimeUnknown")) {
                // nextBoolean is not reached for null; a null birthtimeUnknown is consumed and
                // then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'birthtimeUnknown' to null.");
                } else {
                    // nextBoolean accepts only the JSON literals true and false; a quoted "true"
                    // throws IllegalStateException.
                    objProxy.realmSet$birthtimeUnknown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fromPref")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fromPref(null);
                } else {
                    objProxy.realmSet$fromPref((String) reader.nextString());
                }
            } else if (name.equals("fromPrefUnknown")) {
                // Same null handling as birthtimeUnknown, for the fromPrefUnknown flag.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromPrefUnknown' to null.");
                } else {
                    objProxy.realmSet$fromPrefUnknown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("blood")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$blood(null);
                } else {
                    objProxy.realmSet$blood((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gender(null);
                } else {
                    objProxy.realmSet$gender((String) reader.nextString());
                }
            } else if (name.equals("targetFullName")) {
                // Target-prefixed names start here and are parsed exactly like the first group.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetFullName(null);
                } else {
                    objProxy.realmSet$targetFullName((String) reader.nextString());
                }
            } else if (name.equals("targetFullNameKana")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetFullNameKana(null);
                } else {
                    objProxy.realmSet$targetFullNameKana((String) reader.nextString());
                }
            } else if (name.equals("targetLastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetLastName(null);
                } else {
                    objProxy.realmSet$targetLastName((String) reader.nextString());
                }
            } else if (name.equals("targetLastNameKana")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetLastNameKana(null);
                } else {
                    objProxy.realmSet$targetLastNameKana((String) reader.nextString());
                }
            } else if (name.equals("targetFirstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetFirstName(null);
                } else {
                    objProxy.realmSet$targetFirstName((String) reader.nextString());
                }
            } else if (name.equals("targetFirstNameKana")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetFirstNameKana(null);
                } else {
                    objProxy.realmSet$targetFirstNameKana((String) reader.nextString());
                }
            } else if (name.equals("targetBirthday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetBirthday(null);
                } else {
                    objProxy.realmSet$targetBirthday((String) reader.nextString());
                }
            } else if (name.equals("targetBirthtime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetBirthtime(null);
                } else {
                    objProxy.realmSet$targetBirthtime((String) reader.nextString());
                }
            } else if (name.equals("targetBirthtimeUnknown")) {
                // A null target flag is consumed and rejected, like its first-group counterpart.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetBirthtimeUnknown' to null.");
                } else {
                    objProxy.realmSet$targetBirthtimeUnknown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("targetFromPref")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetFromPref(null);
                } else {
                    objProxy.realmSet$targetFromPref((String) reader.nextString());
                }
            } else if (name.equals("targetFromPrefUnknown")) {
                // Last boolean branch in the stream loop.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'targetFromPrefUnknown' to null.");
                } else {
                    objProxy.realmSet$targetFromPrefUnknown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("targetBlood")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetBlood(null);
                } else {
                    objProxy.realmSet$targetBlood((String) reader.nextString());
                }
            } else if (name.equals("targetGender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetGender(null);
                } else {
                    objProxy.realmSet$targetGender((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra data in the JSON does not break the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the loop has exited only because hasNext found no further
        // name in this object.
        reader.endObject();
        // The object becomes managed only here, and the returned instance is the managed copy, not
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given model instance. Objects already managed by a realm at
     * the same path are returned unchanged, objects copied earlier in the same operation come from
     * the cache, and anything else goes through copy.
     */
    public static jp.co.jalralio.kinoshita.model.realm.ProfileParams copyOrUpdate(Realm realm, jp.co.jalralio.kinoshita.model.realm.ProfileParams object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object tied to another thread cannot be copied. One from the same thread but a
        // realm with a different path falls through and is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm, so no new row is created.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so a source
        // passed twice yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (jp.co.jalralio.kinoshita.model.realm.ProfileParams) cachedRealmObject;
        }

        // Only objects that are neither in this realm nor cached reach this call.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all 27 field values from newObject onto it through the
     * accessors. Every string field of the source must be non-null, since the target setters throw
     * on null; an exception leaves the new row holding only the fields copied before it.
     */
    public static jp.co.jalralio.kinoshita.model.realm.ProfileParams copy(Realm realm, jp.co.jalralio.kinoshita.model.realm.ProfileParams newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Repeats the cache lookup so direct callers of copy also get a single copy per source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (jp.co.jalralio.kinoshita.model.realm.ProfileParams) cachedRealmObject;
        }

        // false: values assigned while the new proxy is being constructed are ignored, because
        // every field is set explicitly below.
        jp.co.jalralio.kinoshita.model.realm.ProfileParams realmObject = realm.createObjectInternal(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class, false, Collections.<String>emptyList());
        // Registered before the fields are copied, so any later lookup of the same source during
        // this operation finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ProfileParamsRealmProxyInterface realmObjectSource = (ProfileParamsRealmProxyInterface) newObject;
        ProfileParamsRealmProxyInterface realmObjectCopy = (ProfileParamsRealmProxyInterface) realmObject;

        // Field-by-field copy in schema order; if the source is itself managed, each of its
        // getters runs its own realm's validity check.
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$fullName(realmObjectSource.realmGet$fullName());
        realmObjectCopy.realmSet$fullNameKana(realmObjectSource.realmGet$fullNameKana());
        realmObjectCopy.realmSet$lastName(realmObjectSource.realmGet$lastName());
        realmObjectCopy.realmSet$lastNameKana(realmObjectSource.realmGet$lastNameKana());
        realmObjectCopy.realmSet$firstName(realmObjectSource.realmGet$firstName());
        realmObjectCopy.realmSet$firstNameKana(realmObjectSource.realmGet$firstNameKana());
        realmObjectCopy.realmSet$birthday(realmObjectSource.realmGet$birthday());
        realmObjectCopy.realmSet$birthtime(realmObjectSource.realmGet$birthtime());
        realmObjectCopy.realmSet$birthtimeUnknown(realmObjectSource.realmGet$birthtimeUnknown());
        realmObjectCopy.realmSet$fromPref(realmObjectSource.realmGet$fromPref());
        realmObjectCopy.realmSet$fromPrefUnknown(realmObjectSource.realmGet$fromPrefUnknown());
        realmObjectCopy.realmSet$blood(realmObjectSource.realmGet$blood());
        realmObjectCopy.realmSet$gender(realmObjectSource.realmGet$gender());
        realmObjectCopy.realmSet$targetFullName(realmObjectSource.realmGet$targetFullName());
        realmObjectCopy.realmSet$targetFullNameKana(realmObjectSource.realmGet$targetFullNameKana());
        realmObjectCopy.realmSet$targetLastName(realmObjectSource.realmGet$targetLastName());
        realmObjectCopy.realmSet$targetLastNameKana(realmObjectSource.realmGet$targetLastNameKana());
        realmObjectCopy.realmSet$targetFirstName(realmObjectSource.realmGet$targetFirstName());
        realmObjectCopy.realmSet$targetFirstNameKana(realmObjectSource.realmGet$targetFirstNameKana());
        realmObjectCopy.realmSet$targetBirthday(realmObjectSource.realmGet$targetBirthday());
        realmObjectCopy.realmSet$targetBirthtime(realmObjectSource.realmGet$targetBirthtime());
        realmObjectCopy.realmSet$targetBirthtimeUnknown(realmObjectSource.realmGet$targetBirthtimeUnknown());
        realmObjectCopy.realmSet$targetFromPref(realmObjectSource.realmGet$targetFromPref());
        realmObjectCopy.realmSet$targetFromPrefUnknown(realmObjectSource.realmGet$targetFromPrefUnknown());
        realmObjectCopy.realmSet$targetBlood(realmObjectSource.realmGet$targetBlood());
        realmObjectCopy.realmSet$targetGender(realmObjectSource.realmGet$targetGender());
        return realmObject;
    }

    /**
     * Writes one object as a new row using native table setters and returns the row index, without
     * creating a proxy. An object already managed by a realm at this path is not copied; its
     * existing row index is returned instead.
     */
    public static long insert(Realm realm, jp.co.jalralio.kinoshita.model.realm.ProfileParams object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Managed objects from a realm with a different path do not match this test, so their
            // values are read and written into a new row below.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info are looked up on every call; the iterator overload fetches them
        // once for all objects.
        Table table = realm.getTable(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class);
        long tableNativePtr = table.getNativePtr();
        ProfileParamsColumnInfo columnInfo = (ProfileParamsColumnInfo) realm.getSchema().getColumnInfo(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class);
        // createRow adds a row to the table; its index is what the cache entry and the return
        // value carry.
        long rowIndex = OsObject.createRow(table);
        // Records the source object against its new row index in the caller's map.
        cache.put(object, rowIndex);
        // The final false on each native setter marks an ordinary write rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$id(), false);
        String realmGet$fullName = ((ProfileParamsRealmProxyInterface)object).realmGet$fullName();
        // A null string is skipped, so the column keeps whatever createRow gave it.
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
        }
        String realmGet$fullNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$fullNameKana();
        if (realmGet$fullNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, realmGet$fullNameKana, false);
        }
        String realmGet$lastName = ((ProfileParamsRealmProxyInterface)object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        }
        String realmGet$lastNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$lastNameKana();
        if (realmGet$lastNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, realmGet$lastNameKana, false);
        }
        String realmGet$firstName = ((ProfileParamsRealmProxyInterface)object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        }
        String realmGet$firstNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$firstNameKana();
        if (realmGet$firstNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, realmGet$firstNameKana, false);
        }
        String realmGet$birthday = ((ProfileParamsRealmProxyInterface)object).realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday, false);
        }
        String realmGet$birthtime = ((ProfileParamsRealmProxyInterface)object).realmGet$birthtime();
        if (realmGet$birthtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, realmGet$birthtime, false);
        }
        // Booleans are primitives, so they are written without any null test.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.birthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$birthtimeUnknown(), false);
        String realmGet$fromPref = ((ProfileParamsRealmProxyInterface)object).realmGet$fromPref();
        if (realmGet$fromPref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, realmGet$fromPref, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fromPrefUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$fromPrefUnknown(), false);
        String realmGet$blood = ((ProfileParamsRealmProxyInterface)object).realmGet$blood();
        if (realmGet$blood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodIndex, rowIndex, realmGet$blood, false);
        }
        String realmGet$gender = ((ProfileParamsRealmProxyInterface)object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        }
        // The target-prefixed columns follow in the same order, with the same skip-on-null
        // handling.
        String realmGet$targetFullName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFullName();
        if (realmGet$targetFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, realmGet$targetFullName, false);
        }
        String realmGet$targetFullNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFullNameKana();
        if (realmGet$targetFullNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, realmGet$targetFullNameKana, false);
        }
        String realmGet$targetLastName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetLastName();
        if (realmGet$targetLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, realmGet$targetLastName, false);
        }
        String realmGet$targetLastNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetLastNameKana();
        if (realmGet$targetLastNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, realmGet$targetLastNameKana, false);
        }
        String realmGet$targetFirstName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFirstName();
        if (realmGet$targetFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, realmGet$targetFirstName, false);
        }
        String realmGet$targetFirstNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFirstNameKana();
        if (realmGet$targetFirstNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, realmGet$targetFirstNameKana, false);
        }
        String realmGet$targetBirthday = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthday();
        if (realmGet$targetBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, realmGet$targetBirthday, false);
        }
        String realmGet$targetBirthtime = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthtime();
        if (realmGet$targetBirthtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, realmGet$targetBirthtime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.targetBirthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthtimeUnknown(), false);
        String realmGet$targetFromPref = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFromPref();
        if (realmGet$targetFromPref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, realmGet$targetFromPref, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.targetFromPrefUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$targetFromPrefUnknown(), false);
        String realmGet$targetBlood = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBlood();
        if (realmGet$targetBlood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, realmGet$targetBlood, false);
        }
        String realmGet$targetGender = ((ProfileParamsRealmProxyInterface)object).realmGet$targetGender();
        if (realmGet$targetGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, realmGet$targetGender, false);
        }
        // The returned index is the same value stored in cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column info are fetched once and reused for every
     * object. Objects already in cache are skipped, so a duplicate in the iterator produces one
     * row; objects managed by this realm are cached with their existing index and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class);
        long tableNativePtr = table.getNativePtr();
        ProfileParamsColumnInfo columnInfo = (ProfileParamsColumnInfo) realm.getSchema().getColumnInfo(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class);
        jp.co.jalralio.kinoshita.model.realm.ProfileParams object = null;
        while (objects.hasNext()) {
            object = (jp.co.jalralio.kinoshita.model.realm.ProfileParams) objects.next();
            // The cache check comes first, so an object inserted earlier in the same operation is
            // not examined again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already in this realm is recorded with its current row, so callers can
                // still look up its index.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each new row is cached before its fields are written, as in the single-object
            // insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$id(), false);
            String realmGet$fullName = ((ProfileParamsRealmProxyInterface)object).realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
            }
            String realmGet$fullNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$fullNameKana();
            if (realmGet$fullNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, realmGet$fullNameKana, false);
            }
            String realmGet$lastName = ((ProfileParamsRealmProxyInterface)object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
            }
            String realmGet$lastNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$lastNameKana();
            if (realmGet$lastNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, realmGet$lastNameKana, false);
            }
            String realmGet$firstName = ((ProfileParamsRealmProxyInterface)object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
            }
            String realmGet$firstNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$firstNameKana();
            if (realmGet$firstNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, realmGet$firstNameKana, false);
            }
            String realmGet$birthday = ((ProfileParamsRealmProxyInterface)object).realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday, false);
            }
            String realmGet$birthtime = ((ProfileParamsRealmProxyInterface)object).realmGet$birthtime();
            if (realmGet$birthtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, realmGet$birthtime, false);
            }
            // Boolean flags are written unconditionally inside the loop as well.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.birthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$birthtimeUnknown(), false);
            String realmGet$fromPref = ((ProfileParamsRealmProxyInterface)object).realmGet$fromPref();
            if (realmGet$fromPref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, realmGet$fromPref, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fromPrefUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$fromPrefUnknown(), false);
            String realmGet$blood = ((ProfileParamsRealmProxyInterface)object).realmGet$blood();
            if (realmGet$blood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodIndex, rowIndex, realmGet$blood, false);
            }
            String realmGet$gender = ((ProfileParamsRealmProxyInterface)object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
            }
            String realmGet$targetFullName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFullName();
            if (realmGet$targetFullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, realmGet$targetFullName, false);
            }
            String realmGet$targetFullNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFullNameKana();
            if (realmGet$targetFullNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, realmGet$targetFullNameKana, false);
            }
            String realmGet$targetLastName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetLastName();
            if (realmGet$targetLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, realmGet$targetLastName, false);
            }
            String realmGet$targetLastNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetLastNameKana();
            if (realmGet$targetLastNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, realmGet$targetLastNameKana, false);
            }
            String realmGet$targetFirstName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFirstName();
            if (realmGet$targetFirstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, realmGet$targetFirstName, false);
            }
            String realmGet$targetFirstNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFirstNameKana();
            if (realmGet$targetFirstNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, realmGet$targetFirstNameKana, false);
            }
            String realmGet$targetBirthday = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthday();
            if (realmGet$targetBirthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, realmGet$targetBirthday, false);
            }
            String realmGet$targetBirthtime = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthtime();
            if (realmGet$targetBirthtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, realmGet$targetBirthtime, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.targetBirthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthtimeUnknown(), false);
            String realmGet$targetFromPref = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFromPref();
            if (realmGet$targetFromPref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, realmGet$targetFromPref, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.targetFromPrefUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$targetFromPrefUnknown(), false);
            String realmGet$targetBlood = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBlood();
            if (realmGet$targetBlood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, realmGet$targetBlood, false);
            }
            String realmGet$targetGender = ((ProfileParamsRealmProxyInterface)object).realmGet$targetGender();
            if (realmGet$targetGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, realmGet$targetGender, false);
            }
        }
    }

    /**
     * Same flow as the single-object insert: an object managed at this path returns its index, and
     * anything else gets a newly created row. The difference is in the string columns, where a
     * null value is written through nativeSetNull instead of being skipped, so every column of the
     * new row is written.
     */
    public static long insertOrUpdate(Realm realm, jp.co.jalralio.kinoshita.model.realm.ProfileParams object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info are fetched per call, as in the single insert.
        Table table = realm.getTable(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class);
        long tableNativePtr = table.getNativePtr();
        ProfileParamsColumnInfo columnInfo = (ProfileParamsColumnInfo) realm.getSchema().getColumnInfo(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class);
        // A fresh row is created for every object that is not already managed here.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$id(), false);
        String realmGet$fullName = ((ProfileParamsRealmProxyInterface)object).realmGet$fullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullNameIndex, rowIndex, false);
        }
        String realmGet$fullNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$fullNameKana();
        if (realmGet$fullNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, realmGet$fullNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, false);
        }
        String realmGet$lastName = ((ProfileParamsRealmProxyInterface)object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }
        String realmGet$lastNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$lastNameKana();
        if (realmGet$lastNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, realmGet$lastNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, false);
        }
        String realmGet$firstName = ((ProfileParamsRealmProxyInterface)object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }
        String realmGet$firstNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$firstNameKana();
        if (realmGet$firstNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, realmGet$firstNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, false);
        }
        String realmGet$birthday = ((ProfileParamsRealmProxyInterface)object).realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
        }
        String realmGet$birthtime = ((ProfileParamsRealmProxyInterface)object).realmGet$birthtime();
        if (realmGet$birthtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, realmGet$birthtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, false);
        }
        // Boolean and int columns have no null form and are written directly.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.birthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$birthtimeUnknown(), false);
        String realmGet$fromPref = ((ProfileParamsRealmProxyInterface)object).realmGet$fromPref();
        if (realmGet$fromPref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, realmGet$fromPref, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fromPrefUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$fromPrefUnknown(), false);
        String realmGet$blood = ((ProfileParamsRealmProxyInterface)object).realmGet$blood();
        if (realmGet$blood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodIndex, rowIndex, realmGet$blood, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bloodIndex, rowIndex, false);
        }
        String realmGet$gender = ((ProfileParamsRealmProxyInterface)object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        // Target-prefixed columns use the same set-or-null pattern in the same order.
        String realmGet$targetFullName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFullName();
        if (realmGet$targetFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, realmGet$targetFullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, false);
        }
        String realmGet$targetFullNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFullNameKana();
        if (realmGet$targetFullNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, realmGet$targetFullNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, false);
        }
        String realmGet$targetLastName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetLastName();
        if (realmGet$targetLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, realmGet$targetLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, false);
        }
        String realmGet$targetLastNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetLastNameKana();
        if (realmGet$targetLastNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, realmGet$targetLastNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, false);
        }
        String realmGet$targetFirstName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFirstName();
        if (realmGet$targetFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, realmGet$targetFirstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, false);
        }
        String realmGet$targetFirstNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFirstNameKana();
        if (realmGet$targetFirstNameKana != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, realmGet$targetFirstNameKana, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, false);
        }
        String realmGet$targetBirthday = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthday();
        if (realmGet$targetBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, realmGet$targetBirthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, false);
        }
        String realmGet$targetBirthtime = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthtime();
        if (realmGet$targetBirthtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, realmGet$targetBirthtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.targetBirthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthtimeUnknown(), false);
        String realmGet$targetFromPref = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFromPref();
        if (realmGet$targetFromPref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, realmGet$targetFromPref, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.targetFromPrefUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$targetFromPrefUnknown(), false);
        String realmGet$targetBlood = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBlood();
        if (realmGet$targetBlood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, realmGet$targetBlood, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, false);
        }
        String realmGet$targetGender = ((ProfileParamsRealmProxyInterface)object).realmGet$targetGender();
        if (realmGet$targetGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, realmGet$targetGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, false);
        }
        // Returns the new row's index, which is also now in cache.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-realm skipping as the iterator
     * insert, and the set-or-null string writes of the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class);
        long tableNativePtr = table.getNativePtr();
        ProfileParamsColumnInfo columnInfo = (ProfileParamsColumnInfo) realm.getSchema().getColumnInfo(jp.co.jalralio.kinoshita.model.realm.ProfileParams.class);
        jp.co.jalralio.kinoshita.model.realm.ProfileParams object = null;
        while (objects.hasNext()) {
            object = (jp.co.jalralio.kinoshita.model.realm.ProfileParams) objects.next();
            // Objects already in cache, including repeats within this iterator, are passed over.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // A new row is created and cached before its columns are written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$id(), false);
            String realmGet$fullName = ((ProfileParamsRealmProxyInterface)object).realmGet$fullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullNameIndex, rowIndex, false);
            }
            String realmGet$fullNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$fullNameKana();
            if (realmGet$fullNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, realmGet$fullNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullNameKanaIndex, rowIndex, false);
            }
            String realmGet$lastName = ((ProfileParamsRealmProxyInterface)object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
            }
            String realmGet$lastNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$lastNameKana();
            if (realmGet$lastNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, realmGet$lastNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameKanaIndex, rowIndex, false);
            }
            String realmGet$firstName = ((ProfileParamsRealmProxyInterface)object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
            }
            String realmGet$firstNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$firstNameKana();
            if (realmGet$firstNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, realmGet$firstNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameKanaIndex, rowIndex, false);
            }
            String realmGet$birthday = ((ProfileParamsRealmProxyInterface)object).realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
            }
            String realmGet$birthtime = ((ProfileParamsRealmProxyInterface)object).realmGet$birthtime();
            if (realmGet$birthtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, realmGet$birthtime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.birthtimeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.birthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$birthtimeUnknown(), false);
            String realmGet$fromPref = ((ProfileParamsRealmProxyInterface)object).realmGet$fromPref();
            if (realmGet$fromPref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, realmGet$fromPref, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromPrefIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fromPrefUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$fromPrefUnknown(), false);
            String realmGet$blood = ((ProfileParamsRealmProxyInterface)object).realmGet$blood();
            if (realmGet$blood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodIndex, rowIndex, realmGet$blood, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bloodIndex, rowIndex, false);
            }
            String realmGet$gender = ((ProfileParamsRealmProxyInterface)object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
            }
            String realmGet$targetFullName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFullName();
            if (realmGet$targetFullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, realmGet$targetFullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFullNameIndex, rowIndex, false);
            }
            String realmGet$targetFullNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFullNameKana();
            if (realmGet$targetFullNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, realmGet$targetFullNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFullNameKanaIndex, rowIndex, false);
            }
            String realmGet$targetLastName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetLastName();
            if (realmGet$targetLastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, realmGet$targetLastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLastNameIndex, rowIndex, false);
            }
            String realmGet$targetLastNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetLastNameKana();
            if (realmGet$targetLastNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, realmGet$targetLastNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLastNameKanaIndex, rowIndex, false);
            }
            String realmGet$targetFirstName = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFirstName();
            if (realmGet$targetFirstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, realmGet$targetFirstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFirstNameIndex, rowIndex, false);
            }
            String realmGet$targetFirstNameKana = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFirstNameKana();
            if (realmGet$targetFirstNameKana != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, realmGet$targetFirstNameKana, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFirstNameKanaIndex, rowIndex, false);
            }
            String realmGet$targetBirthday = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthday();
            if (realmGet$targetBirthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, realmGet$targetBirthday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetBirthdayIndex, rowIndex, false);
            }
            String realmGet$targetBirthtime = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthtime();
            if (realmGet$targetBirthtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, realmGet$targetBirthtime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetBirthtimeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.targetBirthtimeUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$targetBirthtimeUnknown(), false);
            String realmGet$targetFromPref = ((ProfileParamsRealmProxyInterface)object).realmGet$targetFromPref();
            if (realmGet$targetFromPref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, realmGet$targetFromPref, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetFromPrefIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.targetFromPrefUnknownIndex, rowIndex, ((ProfileParamsRealmProxyInterface)object).realmGet$targetFromPrefUnknown(), false);
            String realmGet$targetBlood = ((ProfileParamsRealmProxyInterface)object).realmGet$targetBlood();
            if (realmGet$targetBlood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, realmGet$targetBlood, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetBloodIndex, rowIndex, false);
            }
            String realmGet$targetGender = ((ProfileParamsRealmProxyInterface)object).realmGet$targetGender();
            if (realmGet$targetGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, realmGet$targetGender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetGenderIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged ProfileParams holding the row's current values, limited by depth and
     * memoised in cache. It returns null when realmObject is null or currentDepth exceeds
     * maxDepth; with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
     */
    public static jp.co.jalralio.kinoshita.model.realm.ProfileParams createDetachedCopy(jp.co.jalralio.kinoshita.model.realm.ProfileParams realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        jp.co.jalralio.kinoshita.model.realm.ProfileParams unmanagedObject;
        // First visit: create the unmanaged object and record the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new jp.co.jalralio.kinoshita.model.realm.ProfileParams();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A visit at the same or a deeper level returns the earlier copy as it is; for
                // example, minDepth 1 and currentDepth 2 returns the cached object without copying
                // again.
                return (jp.co.jalralio.kinoshita.model.realm.ProfileParams)cachedObject.object;
            }
            // A shallower visit refills the cached object and lowers minDepth, for example from 2
            // to 1, so later visits at depth 1 or deeper reuse it.
            unmanagedObject = (jp.co.jalralio.kinoshita.model.realm.ProfileParams)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ProfileParamsRealmProxyInterface unmanagedCopy = (ProfileParamsRealmProxyInterface) unmanagedObject;
        ProfileParamsRealmProxyInterface realmSource = (ProfileParamsRealmProxyInterface) realmObject;
        // Each column is read from the managed source and assigned to the unmanaged copy, which
        // keeps no link to the row afterwards.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fullName(realmSource.realmGet$fullName());
        unmanagedCopy.realmSet$fullNameKana(realmSource.realmGet$fullNameKana());
        unmanagedCopy.realmSet$lastName(realmSource.realmGet$lastName());
        unmanagedCopy.realmSet$lastNameKana(realmSource.realmGet$lastNameKana());
        unmanagedCopy.realmSet$firstName(realmSource.realmGet$firstName());
        unmanagedCopy.realmSet$firstNameKana(realmSource.realmGet$firstNameKana());
        unmanagedCopy.realmSet$birthday(realmSource.realmGet$birthday());
        unmanagedCopy.realmSet$birthtime(realmSource.realmGet$birthtime());
        unmanagedCopy.realmSet$birthtimeUnknown(realmSource.realmGet$birthtimeUnknown());
        unmanagedCopy.realmSet$fromPref(realmSource.realmGet$fromPref());
        unmanagedCopy.realmSet$fromPrefUnknown(realmSource.realmGet$fromPrefUnknown());
        unmanagedCopy.realmSet$blood(realmSource.realmGet$blood());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$targetFullName(realmSource.realmGet$targetFullName());
        unmanagedCopy.realmSet$targetFullNameKana(realmSource.realmGet$targetFullNameKana());
        unmanagedCopy.realmSet$targetLastName(realmSource.realmGet$targetLastName());
        unmanagedCopy.realmSet$targetLastNameKana(realmSource.realmGet$targetLastNameKana());
        unmanagedCopy.realmSet$targetFirstName(realmSource.realmGet$targetFirstName());
        unmanagedCopy.realmSet$targetFirstNameKana(realmSource.realmGet$targetFirstNameKana());
        unmanagedCopy.realmSet$targetBirthday(realmSource.realmGet$targetBirthday());
        unmanagedCopy.realmSet$targetBirthtime(realmSource.realmGet$targetBirthtime());
        unmanagedCopy.realmSet$targetBirthtimeUnknown(realmSource.realmGet$targetBirthtimeUnknown());
        unmanagedCopy.realmSet$targetFromPref(realmSource.realmGet$targetFromPref());
        unmanagedCopy.realmSet$targetFromPrefUnknown(realmSource.realmGet$targetFromPrefUnknown());
        unmanagedCopy.realmSet$targetBlood(realmSource.realmGet$targetBlood());
        unmanagedCopy.realmSet$targetGender(realmSource.realmGet$targetGender());
        // The same unmanaged instance is returned for every visit to this source within one cache.
        return unmanagedObject;
    }

    /**
     * Renders the row as ProfileParams = proxy[{id:7},{fullName:...},...], with one {name:value}
     * pair per column in schema order, separated by commas.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row was removed or whose realm is closed prints "Invalid object" instead
        // of throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileParams = proxy[");
        // Each pair is built from the getter, so every value shown is read from the row at the
        // time of the call.
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullName:");
        stringBuilder.append(realmGet$fullName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullNameKana:");
        stringBuilder.append(realmGet$fullNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastNameKana:");
        stringBuilder.append(realmGet$lastNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstNameKana:");
        stringBuilder.append(realmGet$firstNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        stringBuilder.append(realmGet$birthday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthtime:");
        stringBuilder.append(realmGet$birthtime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthtimeUnknown:");
        stringBuilder.append(realmGet$birthtimeUnknown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromPref:");
        stringBuilder.append(realmGet$fromPref());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromPrefUnknown:");
        stringBuilder.append(realmGet$fromPrefUnknown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blood:");
        stringBuilder.append(realmGet$blood());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFullName:");
        stringBuilder.append(realmGet$targetFullName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFullNameKana:");
        stringBuilder.append(realmGet$targetFullNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLastName:");
        stringBuilder.append(realmGet$targetLastName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLastNameKana:");
        stringBuilder.append(realmGet$targetLastNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFirstName:");
        stringBuilder.append(realmGet$targetFirstName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFirstNameKana:");
        stringBuilder.append(realmGet$targetFirstNameKana());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetBirthday:");
        stringBuilder.append(realmGet$targetBirthday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetBirthtime:");
        stringBuilder.append(realmGet$targetBirthtime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetBirthtimeUnknown:");
        stringBuilder.append(realmGet$targetBirthtimeUnknown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFromPref:");
        stringBuilder.append(realmGet$targetFromPref());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetFromPrefUnknown:");
        stringBuilder.append(realmGet$targetFromPrefUnknown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetBlood:");
        stringBuilder.append(realmGet$targetBlood());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetGender:");
        stringBuilder.append(realmGet$targetGender());
        stringBuilder.append("}");
        // Closes the bracket; there is no comma after the last pair, because the comma appends sit
        // only between pairs.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state shared with the realm machinery; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the realm path, the table name and the row index, not the field values, so two
     * proxies for the same row hash alike even if their fields change between calls.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting from 17, each part is folded in as 31 * result + part, and a null path or table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is reduced to 32 bits by XOR-ing its halves: index 5 contributes 5,
        // and index 4294967301 (2^32 + 5) contributes 1 XOR 5, which is 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a class and point at the same row index of the
     * same-named table in a realm at the same path. Field values are not compared, so a plain
     * ProfileParams is never equal to a proxy, because the class check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test also keeps any other subclass from comparing equal, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ProfileParamsRealmProxy aProfileParams = (ProfileParamsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProfileParams.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProfileParams.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-tolerant way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final test: both proxies must refer to the same row position; this matches the three
        // parts used by hashCode, so equal proxies always hash alike.
        if (proxyState.getRow$realm().getIndex() != aProfileParams.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

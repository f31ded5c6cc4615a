/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.List;

/** What every Realm has: its shared file, the thread that opened it, and the object context. */
public abstract class BaseRealm {
    /** Set while a proxy is being created, so its constructor can bind itself to a row. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId;
    final SharedRealm sharedRealm;

    BaseRealm(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
        this.threadId = Thread.currentThread().getId();
    }

    public String getPath() {
        return sharedRealm.getPath();
    }

    /** Instances of this stand-in are never closed, so one stays usable for the life of the process. */
    public void checkIfValid() {
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}

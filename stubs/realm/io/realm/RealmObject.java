/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/** Base class of the stored model classes. */
public abstract class RealmObject implements RealmModel {

    /**
     * A managed object is valid while its row exists; an object that was never stored is always
     * valid.
     */
    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            Row row = state == null ? null : state.getRow$realm();
            return row == null || row.isAttached();
        }
        return true;
    }
}

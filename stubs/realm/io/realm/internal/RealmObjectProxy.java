/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm.internal;

import io.realm.ProxyState;

/** Implemented by a generated proxy: an object bound to one row of a table. */
public interface RealmObjectProxy {

    /** Binds the proxy to the realm, row and column info held in BaseRealm.objectContext. */
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    /** An unmanaged copy made from a managed object, with the depth at which it was filled. */
    class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}

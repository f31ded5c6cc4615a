/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The column infos of a Realm's proxied classes, made from the tables' actual columns. */
public class RealmSchema {
    private final Realm realm;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            Class<?> proxy = realm.proxyClass(clazz);
            if (proxy == null) {
                throw new IllegalArgumentException(clazz.getName() + " has no generated proxy");
            }
            OsSchemaInfo schemaInfo = new OsSchemaInfo(Collections.singletonList(realm.getTable(clazz).getSchemaInfo()));
            info = (ColumnInfo) Realm.invokeStatic(proxy, "createColumnInfo", schemaInfo);
            columnInfos.put(clazz, info);
        }
        return info;
    }
}

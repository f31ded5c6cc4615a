/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/** The schemas of the classes of one realm file, looked up by class name. */
public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> byName = new HashMap<>();

    public OsSchemaInfo(Iterable<OsObjectSchemaInfo> objectSchemas) {
        for (OsObjectSchemaInfo info : objectSchemas) {
            byName.put(info.getClassName(), info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = byName.get(className);
        if (info == null) {
            throw new IllegalArgumentException("No schema for class " + className);
        }
        return info;
    }
}

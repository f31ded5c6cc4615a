/*
 * Stand-in for the Realm database (an Android-native library that cannot run on the JVM): a small
 * working replacement holding only what this project calls.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A realm file in the app's files folder. A model class with a generated proxy
 * (io.realm.&lt;Name&gt;RealmProxy) is stored and read through that proxy, as a generated mediator
 * would; any other model class is stored field by field.
 */
public class Realm extends BaseRealm {
    static final String DEFAULT_FILE_NAME = "default.realm";

    private final Map<Class<?>, Class<?>> proxyClasses = new HashMap<>();
    private final Map<Class<?>, List<Field>> storedFields = new HashMap<>();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final RealmSchema schema = new RealmSchema(this);

    private Realm(SharedRealm sharedRealm) {
        super(sharedRealm);
    }

    /** Opens the app's default realm file, reading it the first time it is opened. */
    public static Realm getInstance(Context context) {
        return new Realm(SharedRealm.open(new File(context.getFilesDir(), DEFAULT_FILE_NAME)));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    /** Runs the transaction and writes the file; on an exception every change is undone. */
    public void executeTransaction(Transaction transaction) {
        sharedRealm.beginTransaction();
        try {
            transaction.execute(this);
            sharedRealm.commitTransaction();
        } catch (RuntimeException | Error e) {
            if (sharedRealm.isInTransaction()) {
                sharedRealm.cancelTransaction();
            }
            throw e;
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Stores a copy of an object (inside a transaction) and returns the stored one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        Class<E> clazz = (Class<E>) modelClass(object.getClass());
        Class<?> proxy = proxyClass(clazz);
        if (proxy != null) {
            return clazz.cast(invokeStatic(proxy, "copyOrUpdate", this, object, false, new HashMap<RealmModel, RealmObjectProxy>()));
        }
        Table table = getTable(clazz);
        Row row = table.addRow();
        try {
            for (Field field : fields(clazz)) {
                row.setValue(table.getColumnIndex(field.getName()), field.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return get(clazz, row, false, Collections.<String>emptyList());
    }

    /** Adds a row of default values and returns the object bound to it. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, getTable(clazz).addRow(), acceptDefaultValue, excludeFields);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            table = sharedRealm.getTable(schemaOf(clazz));
            tables.put(clazz, table);
        }
        return table;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * The object for a row: a proxy bound to it when the class has one, else a new instance with
     * the row's values.
     */
    <E extends RealmModel> E get(Class<E> clazz, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        Class<?> proxy = proxyClass(clazz);
        if (proxy != null) {
            RealmObjectContext context = objectContext.get();
            context.set(this, row, schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
            try {
                Constructor<?> constructor = proxy.getDeclaredConstructor();
                constructor.setAccessible(true);
                return clazz.cast(constructor.newInstance());
            } catch (InvocationTargetException e) {
                throw rethrow(e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                context.clear();
            }
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : fields(clazz)) {
                Object value = row.getValue(row.getTable().getColumnIndex(field.getName()));
                if (value instanceof Long && (field.getType() == int.class || field.getType() == Integer.class)) {
                    value = ((Long) value).intValue();
                }
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model class of an object, which for a proxy is the class it extends. */
    static Class<?> modelClass(Class<?> clazz) {
        return RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz;
    }

    /** The generated proxy class of a model class, or null when it has none. */
    Class<?> proxyClass(Class<?> clazz) {
        if (!proxyClasses.containsKey(clazz)) {
            Class<?> proxy = null;
            try {
                proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy", true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                // no proxy: stored field by field
            }
            proxyClasses.put(clazz, proxy != null && clazz.isAssignableFrom(proxy) ? proxy : null);
        }
        return proxyClasses.get(clazz);
    }

    private OsObjectSchemaInfo schemaOf(Class<? extends RealmModel> clazz) {
        Class<?> proxy = proxyClass(clazz);
        if (proxy != null) {
            return (OsObjectSchemaInfo) invokeStatic(proxy, "getExpectedObjectSchemaInfo");
        }
        List<Field> fields = fields(clazz);
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(clazz.getSimpleName(), fields.size(), 0);
        for (Field field : fields) {
            builder.addPersistedProperty(field.getName(), fieldType(field), false, false, true);
        }
        return builder.build();
    }

    private static RealmFieldType fieldType(Field field) {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
            return RealmFieldType.INTEGER;
        }
        if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        if (type == String.class) {
            return RealmFieldType.STRING;
        }
        throw new IllegalArgumentException("Field type not supported: " + field);
    }

    /** The stored fields of a model class without a proxy: every instance field. */
    private List<Field> fields(Class<?> clazz) {
        List<Field> fields = storedFields.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            storedFields.put(clazz, fields);
        }
        return fields;
    }

    static Object invokeStatic(Class<?> clazz, String name, Object... args) {
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw rethrow(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(clazz.getName() + " has no method " + name);
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}

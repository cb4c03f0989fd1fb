/*
 * Caches one eys column-info object per model class, building it on first request through
 * realmSchema.do__4 with the shared OsSchemaInfo. A lookup by class name scans the classes from
 * realmSchema.if__3, compares each realmSchema.if__2 result with the name, then goes through the
 * per-class path, so both maps hold the same object. An unknown name throws RealmException.
 */
package app.hce;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsSchemaInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ColumnIndices {
    public final OsSchemaInfo schemaInfo;
    public final eze realmSchema;
    public final Map<Class<? extends RealmModel>, eys> columnIndicesByClass = new HashMap<>();
    /**
     * Holds only successful name lookups, so an unknown name rescans every class on each call.
     */
    private final Map<String, eys> columnIndicesByName = new HashMap<>();

    public ColumnIndices(eze realmSchema, OsSchemaInfo schemaInfo) {
        this.realmSchema = realmSchema;
        this.schemaInfo = schemaInfo;
    }

    public eys getColumnIndices(Class<? extends RealmModel> clazz) {
        eys columnInfo = columnIndicesByClass.get(clazz);
        if (columnInfo == null) {
            columnInfo = realmSchema.do__4(clazz, schemaInfo);
            columnIndicesByClass.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    public eys getColumnIndicesForName(String className) {
        eys columnInfo = columnIndicesByName.get(className);
        if (columnInfo == null) {
            for (Class clazz : realmSchema.if__3()) {
                // The first class whose name matches wins; the break means a later class with the
                // same name is never checked.
                if (realmSchema.if__2(clazz).equals(className)) {
                    columnInfo = getColumnIndices(clazz);
                    columnIndicesByName.put(className, columnInfo);
                    break;
                }
            }
        }
        if (columnInfo != null) {
            return columnInfo;
        }
        throw new RealmException(String.format(Locale.US, "'%s' doesn't exist in current schema.", className));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ColumnIndices[");
        boolean first = true;
        // Prints only the by-class map, as SimpleName->value joined by commas, in unspecified
        // HashMap iteration order.
        for (Map.Entry entry : this.columnIndicesByClass.entrySet()) {
            if (!first) {
                sb.append(",");
            }
            sb.append(((Class) entry.getKey()).getSimpleName()).append("->").append(entry.getValue());
            first = false;
        }
        return sb.append("]").toString();
    }
}

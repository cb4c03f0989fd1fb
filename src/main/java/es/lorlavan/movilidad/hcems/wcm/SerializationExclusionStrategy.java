/*
 * A Gson ExclusionStrategy for writing JSON that never skips a class and skips a field only when
 * it carries @Expose with serialize set to false.
 */
package es.lorlavan.movilidad.hcems.wcm;

import com.google.gson.ExclusionStrategy;
import com.google.gson.annotations.Expose;
import com.google.gson.FieldAttributes;

final class SerializationExclusionStrategy implements ExclusionStrategy {
    @Override
    public final boolean shouldSkipClass(Class<?> type) {
        return false;
    }

    @Override
    public final boolean shouldSkipField(FieldAttributes attrs) {
        Expose optionsAnnotation = attrs.getAnnotation(Expose.class);
        // Fields without @Expose are always written.
        if (optionsAnnotation == null) {
            return false;
        }
        return !optionsAnnotation.serialize();
    }
}

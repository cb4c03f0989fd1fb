/*
 * A Gson ExclusionStrategy for reading JSON that never skips a class and skips a field only when
 * it has @Expose with deserialize set to false.
 */
package es.lorlavan.movilidad.hcems.wcm;

import com.google.gson.ExclusionStrategy;
import com.google.gson.annotations.Expose;
import com.google.gson.FieldAttributes;

final class DeserializationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes attrs) {
        Expose options = attrs.getAnnotation(Expose.class);
        // Fields without @Expose are always kept.
        if (options == null) {
            return false;
        }
        return !options.deserialize();
    }
}

/*
 * Lazily builds one shared Gson with the package's serialization and deserialization exclusion
 * strategies, and returns that instance on every later call.
 */
package es.lorlavan.movilidad.hcems.wcm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder {
	private static Gson gson = null;

	public static Gson getGson() {
		if(gson==null) {
			gson = new GsonBuilder()
				.addSerializationExclusionStrategy(new SerializationExclusionStrategy())
				.addDeserializationExclusionStrategy(new DeserializationExclusionStrategy())
				.create();
		}
		
		return gson;
	}

}

package es.lorlavan.movilidad.hcems.wcm;

import app.hce.Gson;
import app.hce.GsonBuilder;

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

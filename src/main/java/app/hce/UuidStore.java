/*
 * Keeps one random UUID in private shared preferences. It generates and saves the value on the
 * first read, so later calls return the same string.
 */
package app.hce;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** 
Stores the uuid in the shared preferences.
*/ 
public final class UuidStore {
  private String PREFERENCES = "preferences_library";
  private String PREFERENCE_UUID = "uuid";
  private SharedPreferences sharedPreferences;

  public UuidStore(Context context) {
    sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  public final String getUUID() {
    String uuid = sharedPreferences.getString(PREFERENCE_UUID, null);
    if(uuid == null) {
      uuid = UUID.randomUUID().toString();
      setUUID(uuid);
    }
    return uuid;
  }

  private void setUUID(String uuid) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(PREFERENCE_UUID, uuid);
    // commit writes synchronously, so the value is stored before getUUID returns.
    editor.commit();
  }
}

/*
 * Holds one process-wide Android Context in a static field. setContext must fill it before
 * getContext is used; reading it earlier throws UninitializedPropertyAccessException.
 */
package app.hce;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext2 {
  public static Context context;
  public static final AppContext2 INSTANCE = new AppContext2();

  public static Context getContext() {
    Context current = context;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("context");
    }

    return current;
  }

  public static void setContext(Context value) {
    // Rejects null, so once set the context cannot be cleared back to null through this setter.
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    context = value;
  }

  private AppContext2() {
  }
}

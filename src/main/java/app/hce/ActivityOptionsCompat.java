package app.hce;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

/** 
Bridge for the activy optiones implementation.
*/ 
public class ActivityOptionsCompat {
  /**
   * Create a scene transition activity Options compat.
   * @param activity Transition activity.
   * @param sharedElements View elements transition.
   * @return Activity Optiones compar.
   */
  public static ActivityOptionsCompat makeSceneTransitionOptions(Activity activity, TransitionPair<View, String>... sharedElements) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      Pair[] pairs = new Pair[sharedElements.length];
      for (int i = 0; i < sharedElements.length; i++) {
        pairs[i] = Pair.create(sharedElements[i].first, sharedElements[i].second);
      }
      return new ActivityOptionsApi21(android.app.ActivityOptions.makeSceneTransitionAnimation(
          activity, pairs));
    } else {
      return new ActivityOptionsCompat();
    }
  }

  protected ActivityOptionsCompat() {
  }

  /**
   * Convert the object into a bundle.
   * @return bundle.
   */
  public Bundle toBundle() {
    return null;
  }

  /**
   * Options implementation with transition activity.
   */
  static final class ActivityOptionsApi21 extends ActivityOptionsCompat {
    private final android.app.ActivityOptions options;

    ActivityOptionsApi21(android.app.ActivityOptions options) {
      this.options = options;
    }

    @Override
    public final Bundle toBundle() {
      return options.toBundle();
    }
  }
}

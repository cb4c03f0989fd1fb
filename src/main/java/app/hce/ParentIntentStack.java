/*
 * Builds the ancestor chain of parent-activity intents for a component. create binds an empty list
 * to a Context, addParentStack fills that list from ParentActivityUtils lookups, and iteration
 * reads the same list.
 */
package app.hce;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParentIntentStack implements Iterable<Intent> {
    public final java.util.ArrayList<Intent> intents = new java.util.ArrayList<>();
    public final Context context;

    private ParentIntentStack(Context context) {
        this.context = context;
    }

    public static ParentIntentStack create(Context context) {
        return new ParentIntentStack(context);
    }

    public final ParentIntentStack addParentStack(ComponentName source) {
        Intent check;
        // Every parent is inserted at this fixed index, so higher ancestors land in front of
        // nearer ones. For C with parent B and grandparent A, B goes in first, then A in front of
        // it, giving [..., A, B].
        int insertAt = intents.size();
        try {
            check = ParentActivityUtils.getParentIntent(context, source);
            while (check != null) {
                intents.add(insertAt, check);
                check = ParentActivityUtils.getParentIntent(context, check.getComponent());
            }
            return this;
        } catch (PackageManager.NameNotFoundException e) {
            // A component that cannot be resolved is rethrown as IllegalArgumentException, so
            // callers need no checked-exception handling.
            throw new IllegalArgumentException(e);
        }
    }

    @Deprecated
    @Override
    public final Iterator<Intent> iterator() {
        return this.intents.iterator();
    }

    public interface ParentIntentProvider {
        Intent getSupportParentActivityIntent();
    }
}

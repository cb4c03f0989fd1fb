/*
 * Describes one inline reply field for a notification and turns an array of these specs into
 * Android RemoteInput objects. Builder calls that need newer platform versions run only on API 26
 * and up for data types, and on API 29 and up for edit-choices behaviour.
 */
package app.hce;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputSpec {
    String resultKey;
    CharSequence label;
    CharSequence[] choices;
    boolean allowFreeFormInput;
    Set<String> allowedDataTypes;
    Bundle extras;
    /**
     * Handed to the builder only on API 29 and up; its default is 0.
     */
    private int editChoicesBeforeSending;

    static RemoteInput[] toRemoteInputs(RemoteInputSpec[] specs) {
        // Null in gives null out; an empty array gives an empty result array.
        if (specs == null) {
            return null;
        } else {
            RemoteInput[] remoteList = new RemoteInput[specs.length];
            int i = 0;

            for(int count = remoteList.length; i < count; ++i) {
                RemoteInputSpec spec = specs[i];
                RemoteInput.Builder builder = (new RemoteInput.Builder(spec.resultKey)).setLabel(spec.label).setChoices(spec.choices).setAllowFreeFormInput(spec.allowFreeFormInput).addExtras(spec.extras);
                // On API 26 and up, each listed MIME-style type is allowed; a null set adds none.
                if (Build.VERSION.SDK_INT >= 26 && spec.allowedDataTypes != null) {
                    for (String type : spec.allowedDataTypes) {
                        builder.setAllowDataType(type, true);
                    }
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    builder.setEditChoicesBeforeSending(spec.editChoicesBeforeSending);
                }

                remoteList[i] = builder.build();
            }

            // The result is index-aligned with the input, one RemoteInput per spec.
            return (RemoteInput[])remoteList;
        }
    }
}

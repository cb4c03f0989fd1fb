/*
 * Schedules the validation alarm through ValidationService whenever this receiver gets a broadcast
 * with a non-null context; the intent itself is not inspected.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {
    static {
        BootBroadcastReceiver.class.getName();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            ValidationService.startValidationAlarm(context);
        }
    }
}

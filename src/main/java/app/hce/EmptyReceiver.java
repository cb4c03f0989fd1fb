package app.hce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Accepts any broadcast and does nothing with it.
 */
public class EmptyReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        //Receiver que no realiza ninguna acción.
    }
}

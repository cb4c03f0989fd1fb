/*
 * Posts notifications built by NotificationHelper and registers notification channels, both
 * through the application context.
 */
package app.hce;

import android.app.NotificationChannel;
import android.os.Build;

import com.lorlavan.walletmb.App;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationPoster {

    public static void postNotification(NotificationHelper notificationHelper){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(App.getApplicationInstance());
        // The helper's id is the key, so posting again with the same id replaces the notification
        // on screen.
        notificationManager.notify(notificationHelper.id, notificationHelper.notification.build());
    }

    public static void createNotificationChannel(String channelId, CharSequence name, String description, int importance) {
        // Channels exist only from API 26; below that this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App app = App.getApplicationInstance();
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // Register the channel with the system.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(app);
            notificationManager.createNotificationChannel(channel);
        }
    }
}

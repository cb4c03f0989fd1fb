/*
 * Wraps a NotificationCompat builder together with the id that NotificationPoster uses to post it.
 * A caller creates it with an id and a channel, then sets the icon, title, priority, big text and
 * tap intent in any order. It then hands the helper to NotificationPoster.postNotification, which
 * builds the notification.
 */
package app.hce;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.IntDef;
import androidx.core.app.NotificationCompat;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Util class that can create a Notification given some parameters.
 */
public final class NotificationHelper {

    /**
     * Taken from the application instance when the helper is created, so the builder and its
     * pending intent never hold an activity context.
     */
    private Context context = App.getApplicationInstance().getApplicationContext();
    public NotificationCompat.Builder notification;

    /**
     * Package-private so NotificationPoster can read it. Posting twice with one id replaces the
     * earlier notification.
     */
    int id;

    /**
     * Priority levels accepted by {@link #setPriority(int)}.
     */
    @IntDef({PriorityLevel.LOW, PriorityLevel.DEFAULT, PriorityLevel.HIGH, PriorityLevel.MAX, PriorityLevel.URGENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityLevel
    {
        int LOW = 1;
        int HIGH = 3;
        int DEFAULT = 2;
        int MAX = 4;
        int URGENT = 5;
    }

    /**
     * Visibility levels.
     */
    @IntDef({VisibilityLevel.HIDDEN, VisibilityLevel.PUBLIC, VisibilityLevel.PRIVATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VisibilityLevel
    {
        int HIDDEN = 1;
        int PRIVATE = 3;
        int PUBLIC = 2;
    }

    /**
     * Create the NotificationHelper.
     *
     * @param id   ID of the notification
     */
    public NotificationHelper(int id, String channelId)
    {
        notification = new NotificationCompat.Builder(context, channelId);
        this.id = id;
    }

    /**
     * Sets the notification's small icon.
     */
    public final void setDefaultIcon()
    {
        notification.setSmallIcon(R.drawable.ic_launcher_notification);
    }

    public final void setText(String contentText)
    {
        notification.setContentTitle(contentText);
    }

    // Maps the priority level to the builder's priority value
    public final void setPriority(@PriorityLevel int priorityLevel)
    {
        int priority;
        // DEFAULT maps to -1 and LOW to -2. HIGH and any unlisted value fall to the default branch
        // and give 0.
        switch (priorityLevel) {
            case PriorityLevel.LOW:
                priority = -2;
                break;
            case PriorityLevel.DEFAULT:
                priority = -1;
                break;
            case PriorityLevel.MAX:
                priority = 1;
                break;
            case PriorityLevel.URGENT:
                priority = 2;
                break;
            default:
                priority = 0;
                break;
        }
        notification.setPriority(priority);
    }

    public final void setBigText(String bigText)
    {
        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));
    }

    public final void setContentIntent(Intent intent)
    {
        // With request code 0 and flags 0, a matching pending intent already held by the system is
        // reused along with its first extras. Auto-cancel removes the notification once it is
        // tapped.
        notification.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));
        notification.setAutoCancel(true);

    }
}

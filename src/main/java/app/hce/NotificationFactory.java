/*
 * Single-method interface that supplies Android Notification.Builder instances, so a lambda can
 * implement it.
 */
package app.hce;

import android.app.Notification;

public interface NotificationFactory {
	Notification.Builder createNotificationBuilder();
}

/*
 * Assembles android.app.Notification objects across platform levels. Callers set fields on a
 * NotificationBuilder, optionally link a Style (builder and style point at each other), then call
 * build2, which wraps the builder in a NotificationBuildState, lets the style apply itself to that
 * state, and builds through the branch matching Build.VERSION.SDK_INT. NotificationAction and
 * ActionHolder carry action data, and getNotificationExtras reads a built notification's extras
 * bundle on each level.
 */
package app.hce;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationHelper2 {


    /**
     * Returns the public extras field on API 19+, goes through NotificationExtrasCompat on 16 to
     * 18, and gives null below 16, so callers on the oldest devices must handle a null bundle.
     */
    public static Bundle getNotificationExtras(Notification notification) {
        if (Build.VERSION.SDK_INT >= 19) {
            return notification.extras;
        } else {
            if (Build.VERSION.SDK_INT >= 16) return NotificationExtrasCompat.getExtras(notification);
            else return null;
        }
    }

    /**
     * Expanded style showing a large image; its fields are public and set directly, and apply does
     * nothing below API 16.
     */
    public static final class BigPictureStyle extends Style {
        public Bitmap bigPicture;
        public Bitmap largeIcon;
        public boolean hasLargeIcon;

        @Override
        public final void apply(NotificationFactory factory) {
            if (Build.VERSION.SDK_INT >= 16) {
                Notification.BigPictureStyle style =
                        new Notification.BigPictureStyle(factory.createNotificationBuilder())
                                .setBigContentTitle(this.contentTitle)
                                .bigPicture(this.bigPicture);
                // hasLargeIcon alone decides whether bigLargeIcon is called, so largeIcon is
                // handed over only when this flag is true.
                if (this.hasLargeIcon) style.bigLargeIcon(this.largeIcon);

                // The summary line is set only when summaryTextSet is true; a summaryText assigned
                // without the flag is ignored.
                if (this.summaryTextSet) style.setSummaryText(this.summaryText);
            }
        }
    }

    /**
     * Expanded style with a long text block; setBigText trims through limitText, so text beyond
     * 5120 characters is cut before apply sees it.
     */
    public static final class BigTextStyle extends Style {
        private CharSequence bigText;

        public final BigTextStyle setBigText(CharSequence bigText) {
            this.bigText = NotificationBuilder.limitText(bigText);
            return this;
        }

        @Override
        public final void apply(NotificationFactory factory) {
            if (Build.VERSION.SDK_INT >= 16) {
                Notification.BigTextStyle style = new Notification.BigTextStyle(factory.createNotificationBuilder())
                        .setBigContentTitle(this.contentTitle)
                        .bigText(this.bigText);
                if (this.summaryTextSet) style.setSummaryText(this.summaryText);
            }
        }
    }

    /**
     * Base for expanded styles: holds the title and summary fields that subclasses pass to the
     * platform style, plus a back-reference to its NotificationBuilder. apply is empty here, so a
     * bare Style changes nothing at build time.
     */
    public static abstract class Style {

        protected NotificationBuilder builder;

        boolean summaryTextSet = false;

        CharSequence contentTitle;

        CharSequence summaryText;

        public final void setBuilder(NotificationBuilder builder) {
            // setBuilder and NotificationBuilder.setStyle call each other; each returns early when
            // the reference is already the same, which stops the pair from recursing forever.
            // Passing null clears only this side.
            if (this.builder != builder) {
                this.builder = builder;
                if (this.builder != null) {
                    this.builder.setStyle(this);
                }
            }
        }

        public void apply(NotificationFactory factory) {
        }

    }

    /**
     * Mutable, fluent collector of notification settings. Some setters write straight into
     * notificationInstance, while the rest fill fields of the builder itself, which build2 passes
     * whole to NotificationBuildState.
     */
    public static final class NotificationBuilder {


        RemoteViews headsUpContentView;
        RemoteViews tickerView;
        public Context context;
        Bundle extras;
        public ArrayList<NotificationAction> actions = new ArrayList<>();
        @Deprecated
        public ArrayList<String> people;
        long timeout;
        Style style;

        ArrayList<NotificationAction> extraActions = new ArrayList<>();
        public PendingIntent contentIntent;
        /**
         * Template notification whose when, icon, flags, tickerText, sound and audio fields are
         * written directly by the setters below.
         */
        public Notification notificationInstance = new Notification();
        public String channel;
        public Bitmap largeIcon;
        PendingIntent fullScreenIntent;
        public int progress;
        public int color;
        public boolean visible = true;
        public boolean foreground = false;
        public int importance = 0;

        String channelId;
        String shortcutId;
        CharSequence contentTitle;
        CharSequence contentText;
        CharSequence subText;
        RemoteViews contentView;
        RemoteViews bigContentView;
        Notification publicVersion;
        int number;
        boolean useChronometer;
        int visibility;
        boolean autoCancel;
        boolean localOnly;
        String group;
        String category;
        int ledOnTime = 0;
        int ledOffTime = 0;
        public int defaults = 0;
        public boolean ongoing;
        boolean groupSummary;
        boolean showWhen;
        boolean showLightsEnabled;
        CharSequence contentInfo;
        CharSequence[] remoteInputHistory;

        ActionHolder wearable;

        /**
         * Seeds the timestamp with the current time, sets audioStreamType to -1 as setSound also
         * does, starts progress at 0 with an empty people list, and enables lights.
         */
        public NotificationBuilder(Context context, String channel) {
            this.context = context;
            this.channel = channel;
            this.notificationInstance.when = System.currentTimeMillis();
            this.notificationInstance.audioStreamType = -1;
            this.progress = 0;
            this.people = new ArrayList<>();
            this.showLightsEnabled = true;
        }

        /**
         * The deprecated form passes a null channel.
         */
        @Deprecated
        public NotificationBuilder(Context context) {
            this(context, null);
        }

        public final NotificationBuilder setWhen(long when) {
            this.notificationInstance.when = when;
            return this;
        }

        public final NotificationBuilder setSmallIcon(int icon) {
            this.notificationInstance.icon = icon;
            return this;
        }

        public final NotificationBuilder setContentTitle(CharSequence title) {
            this.contentTitle = limitText(title);
            return this;
        }

        public final NotificationBuilder setContentText(CharSequence text) {
            this.contentText = limitText(text);
            return this;
        }

        public final NotificationBuilder setAutoCancel(boolean autoCancel) {
            // Sets or clears only the FLAG_AUTO_CANCEL bit and leaves other flags untouched;
            // repeating a call with the same value changes nothing.
            if (autoCancel) this.notificationInstance.flags |= Notification.FLAG_AUTO_CANCEL;
            else this.notificationInstance.flags &= ~Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        public final NotificationBuilder setTicker(CharSequence tickerText) {
            this.notificationInstance.tickerText = limitText(tickerText);
            return this;
        }

        /**
         * Also resets audioStreamType to -1 and, on API 21+, attaches AudioAttributes marking the
         * sound as sonification with notification usage; below 21 only the URI and stream type are
         * set.
         */
        public final NotificationBuilder setSound(Uri sound) {
            this.notificationInstance.sound = sound;
            this.notificationInstance.audioStreamType = -1;
            if (Build.VERSION.SDK_INT >= 21)
                this.notificationInstance.audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            return this;
        }

        public final Bundle getExtras() {
            // Created lazily, so the extras field stays null until the first call here.
            if (this.extras == null) this.extras = new Bundle();
            return this.extras;
        }

        public final NotificationBuilder setStyle(Style style) {
            // Replacing the style does not clear the old style's builder field, so a detached
            // style still points at this builder.
            if (this.style != style) {
                this.style = style;
                if (this.style != null) this.style.setBuilder(this);
            }
            return this;
        }

        /**
         * Null passes through unchanged; longer text is cut to its first 5120 characters, so a
         * 6000-character title keeps characters 0 to 5119 and loses the last 880.
         */
        protected static CharSequence limitText(CharSequence text) {
            if (text == null) return text;
            return text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        /**
         * Applies the style to the build state first, then builds through the branch for the
         * running API level; the lower the level, the more extras and views are copied onto the
         * result by hand.
         */
        public final Notification build2() {
            NotificationBuildState buildState = new NotificationBuildState(this);
            Notification notification;
            Style style = buildState.notificationBuilder.style;
            if (style != null) style.apply(buildState);

            if (Build.VERSION.SDK_INT >= 26) {
                notification = buildState.platformBuilder.build();
            } else if (Build.VERSION.SDK_INT >= 24) {
                notification = buildState.platformBuilder.build();
                // A groupAlertBehavior of 0 skips this block; otherwise a group summary goes
                // through silenceGroupAlert under GROUP_ALERT_CHILDREN and a non-summary group
                // member under GROUP_ALERT_SUMMARY, and ungrouped notifications are left alone.
                if ((buildState.groupAlertBehavior != 0)) {
                    if ((notification.getGroup() != null)
                            && ((notification.flags & android.app.Notification.FLAG_GROUP_SUMMARY) != 0)
                            && (buildState.groupAlertBehavior == Notification.GROUP_ALERT_CHILDREN)) {
                        NotificationBuildState.silenceGroupAlert(notification);
                    }
                    if ((notification.getGroup() != null)
                            && ((notification.flags & android.app.Notification.FLAG_GROUP_SUMMARY) == 0)
                            && (buildState.groupAlertBehavior == Notification.GROUP_ALERT_SUMMARY)) {
                        NotificationBuildState.silenceGroupAlert(notification);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 21) {
                // On 21 to 23 the extras are set on the platform builder before build, and any
                // custom content, big and heads-up views are copied onto the result afterwards,
                // replacing what build produced.
                buildState.platformBuilder.setExtras(buildState.extras);
                notification = buildState.platformBuilder.build();
                if ((buildState.contentView != null)) notification.contentView = buildState.contentView;
                if ((buildState.bigContentView != null)) notification.bigContentView = buildState.bigContentView;
                if ((buildState.headsUpContentView != null)) notification.headsUpContentView = buildState.headsUpContentView;
                if ((buildState.groupAlertBehavior != 0)) {
                    if ((notification.getGroup() != null)
                            && ((notification.flags & android.app.Notification.FLAG_GROUP_SUMMARY) != 0)
                            && (buildState.groupAlertBehavior == Notification.GROUP_ALERT_CHILDREN)) {
                        NotificationBuildState.silenceGroupAlert(notification);
                    }
                    if ((notification.getGroup() != null)
                            && ((notification.flags & android.app.Notification.FLAG_GROUP_SUMMARY) == 0)
                            && (buildState.groupAlertBehavior == Notification.GROUP_ALERT_SUMMARY)) {
                        NotificationBuildState.silenceGroupAlert(notification);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 20) {
                // API 20 repeats the 21 to 23 steps except for the heads-up view.
                buildState.platformBuilder.setExtras(buildState.extras);
                notification = buildState.platformBuilder.build();
                if ((buildState.contentView != null)) notification.contentView = buildState.contentView;
                if ((buildState.bigContentView != null)) notification.bigContentView = buildState.bigContentView;
                if ((buildState.groupAlertBehavior != 0)) {
                    if ((notification.getGroup() != null)
                            && ((notification.flags & android.app.Notification.FLAG_GROUP_SUMMARY) != 0)
                            && (buildState.groupAlertBehavior == Notification.GROUP_ALERT_CHILDREN)) {
                        NotificationBuildState.silenceGroupAlert(notification);
                    }
                    if ((notification.getGroup() != null)
                            && ((notification.flags & android.app.Notification.FLAG_GROUP_SUMMARY) == 0)
                            && (buildState.groupAlertBehavior == Notification.GROUP_ALERT_SUMMARY)) {
                        NotificationBuildState.silenceGroupAlert(notification);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 19) {
                // API 19 skips group-alert handling and stores per-action extras under the
                // "android.support.actionExtras" key before building, but only when
                // buildActionExtrasMap returns a map.
                SparseArray<Bundle> actionExtrasMap = NotificationExtrasCompat.buildActionExtrasMap(buildState.actionExtrasList);
                if ((actionExtrasMap != null)) {
                    buildState.extras.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
                }
                buildState.platformBuilder.setExtras(buildState.extras);
                notification = buildState.platformBuilder.build();
                if ((buildState.contentView != null)) notification.contentView = buildState.contentView;
                if ((buildState.bigContentView != null)) notification.bigContentView = buildState.bigContentView;
            } else if (Build.VERSION.SDK_INT >= 16) {
                notification = buildState.platformBuilder.build();
                Bundle extras = getNotificationExtras(notification);
                // Copies the builder extras, then drops every key the built notification already
                // holds, so values the platform set win; if both bundles carry the same key, only
                // the notification's own value survives the putAll.
                Bundle mergeBundle = new Bundle(buildState.extras);
                for (String key : buildState.extras.keySet()) {
                    if (extras.containsKey(key)) mergeBundle.remove(key);
                }
                extras.putAll(mergeBundle);
                SparseArray<Bundle> actionExtrasMap = NotificationExtrasCompat.buildActionExtrasMap(buildState.actionExtrasList);
                if (actionExtrasMap != null) {
                    Bundle extras2 = getNotificationExtras(notification);
                    extras2.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
                }
                if (buildState.contentView != null) notification.contentView = buildState.contentView;
                if (buildState.bigContentView != null) notification.bigContentView = buildState.bigContentView;
            } else {
                // Below API 16 the older getNotification call is used, with no extras or view
                // copying.
                notification = buildState.platformBuilder.getNotification();
            }
            // Runs on every level: a tickerView set on the builder replaces the result's
            // contentView, overriding any view copied above.
            if (buildState.notificationBuilder.tickerView != null) notification.contentView = buildState.notificationBuilder.tickerView;
            if (Build.VERSION.SDK_INT >= 16 && style != null) getNotificationExtras(notification);
            return notification;
        }
    }

    /**
     * Holds one notification action: an icon, a title trimmed by limitText, an intent and an
     * extras bundle; the main constructor leaves remote inputs null, enabled true and
     * semanticAction 0.
     */
    public static final class NotificationAction {
        final Bundle extras;
        final RemoteInputSpec[] remoteInputs;
        final RemoteInputSpec[] dataOnlyRemoteInputs;
        final int semanticAction;
        final boolean contextual;
        boolean enabled;
        public PendingIntent actionIntent;
        boolean showsUserInterface;
        private IconCompat iconCompat;
        @Deprecated
        public int iconResId;
        public CharSequence title;


        private NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras) {
            this.showsUserInterface = true;
            this.iconCompat = icon;
            // When the icon's value from do__2, or from IconCompat.do__4 on the wrapped Icon when
            // do__2 is -1 on API 23+, equals 2, the deprecated iconResId is filled from do__3;
            // otherwise it stays 0.
            if ((this.iconCompat != null) && (this.iconCompat.do__2 == -1 && Build.VERSION.SDK_INT >= 23
                    ? IconCompat.do__4((Icon) this.iconCompat.if__2)
                    : this.iconCompat.do__2) == 2) {
                this.iconResId = this.iconCompat.do__3();
            }
            this.title = NotificationBuilder.limitText(title);
            this.actionIntent = intent;
            this.extras = extras;
            this.remoteInputs = (RemoteInputSpec[]) null;
            this.dataOnlyRemoteInputs = (RemoteInputSpec[]) null;
            this.enabled = true;
            this.semanticAction = 0;
            this.showsUserInterface = true;
            this.contextual = false;
        }

        /**
         * A zero resource id gives a null icon, and since iconResId then stays 0, getIconCompat
         * also returns null for such an action.
         */
        public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
            this(icon == 0 ? null : IconCompat.do__2("", icon), title, intent);
        }

        private NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent) {
            // Each action built this way gets its own fresh extras Bundle.
            this(icon, title, intent, new Bundle());
        }

        public final IconCompat getIconCompat() {
            // Builds the icon from iconResId when only the deprecated id was set, and caches it in
            // iconCompat for later calls.
            if (iconCompat == null && iconResId != 0) {
                iconCompat = IconCompat.do__2("", iconResId);
            }
            return iconCompat;
        }
    }

    /**
     * Package-visible field group with no methods; NotificationBuilder keeps one in its wearable
     * field.
     */
    final public static class ActionHolder {
            PendingIntent actionIntent;
            int priority;
            int requestCode;
            IconCompat icon;
            PendingIntent pendingIntent;
            int semanticAction;
    }
}

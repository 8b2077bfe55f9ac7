package com.telbero.android.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.telbero.android.app10860.R;
import com.telbero.android.lib.push.PushListener;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

/**
 * Handles intents passed on by GcmBroadcastReceiver and turns regular messages into notifications.
 * Every call releases the receiver's wake lock, whatever the message type.
 */
public class GcmIntentService extends IntentService implements PushListener {

    private NotificationManager notificationManager;
    private boolean tabletLayout;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    protected String tag = getClass().getSimpleName();

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(tag, "GCMIntentService - onHandleIntent");
        Bundle extras = intent.getExtras();
        String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);

        // Intents with empty extras show nothing, but the wake lock is still released below.
        if (!extras.isEmpty()) {

            /**
             * Filter messages based on message type.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                Log.e(tag, "PushMessageType : Error");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                Log.i(tag, "PushMessageType : Deleted");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Log.i(tag, "It is regular message type. Send notification...");
                // Recomputed for each message so the notification targets the activity that
                // matches the current configuration.
                updateTabletLayout();
                showNotification(extras);
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void updateTabletLayout() {
        // Uses the same three checks as SGStartupPage. The startup page disables the other
        // activity component, so a tap only works if both tests agree.
        tabletLayout = (isLargeScreen()
                && isHoneycombOrLater()
                && getResources().getBoolean(R.bool.isTabletApp));
    }

    private void showNotification(Bundle bundle) {
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        String notificationId = bundle.getString("telbero");
        // The "telbero" value is required because it keys both the PendingIntent and the
        // notification. A payload without it shows nothing.
        if (notificationId == null) {
            Log.w(tag, "can not perform showNotification() => notificationId is null.");
            return;
        }

        String messageTitle = bundle.getString("title");
        String messageText = bundle.getString("text");
        Bundle b = new Bundle();
        b.putString("telbero", notificationId);

        // set the notificationId on the bundle to identify the notification on a IntentService call when tapped.
        Log.i(tag, "building notification with notificationId: " + notificationId);
        Intent intent;
        if (tabletLayout) {
            intent = new Intent(this, SGActivityTablet.class);
        } else {
            intent = new Intent(this, SGActivitySmartphone.class);
        }

        intent.putExtras(b);

        /**
         * FLAG_ACTIVITY_CLEAR_TOP will reuse an existing instance of the target activity,
         * rather than start a new instance by finishing all the activity above it on the stack.
         * FLAG_ACTIVITY_SINGLE_TOP will cause the existing instance of the target activity on (top of the stack)
         * to receive the Intent in its onNewIntent method, rather than start a new instance.
         */
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The request code hashCode() gives each notification id its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras when the same id arrives again, and
        // FLAG_ONE_SHOT lets the intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId.hashCode(),
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setContentTitle(messageTitle)
                        .setContentText(messageText)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(messageText)
                        )
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.telbero_icon));
        // SDK 19 and below get the full app icon, and later versions get the cart icon.
        if (isKitKatOrEarlier()) {
            builder.setSmallIcon(R.drawable.telbero_icon);
        } else {
            builder.setSmallIcon(R.drawable.push_shopping_cart_icon);
        }

        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();

        // The tag and id are both derived from notificationId, so a repeated id replaces the shown
        // notification instead of adding another.
        notificationManager.notify(notificationId, notificationId.hashCode(), notification);

    }

    private static boolean isSdkVersionAtLeast(int version)
    {
        return (Build.VERSION.SDK_INT >= version);
    }

    private static boolean isKitKatOrEarlier() {
        return Build.VERSION_CODES.KITKAT >= Build.VERSION.SDK_INT;
    }

    private boolean isScreenLayoutAtLeast(int layout)
    {
        return (getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= layout;
    }

    private static boolean isHoneycombOrLater()
    {
        return isSdkVersionAtLeast(Build.VERSION_CODES.HONEYCOMB);
    }

    private boolean isLargeScreen()
    {
        return isScreenLayoutAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

}

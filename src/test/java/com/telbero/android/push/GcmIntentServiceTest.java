/*
 * Drives the push path under Robolectric: a broadcast reaches GcmBroadcastReceiver, the service
 * intent it starts is captured and handled directly, and the shadow NotificationManager shows what
 * was posted. A message with a telbero id must yield one notification, and tapping it opens the
 * phone or tablet screen with that id. Send errors, deletions and messages without an id must post
 * nothing.
 */
package com.telbero.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telbero.android.app10860.R;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest
{
    private final Application application = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf(application.getSystemService(NotificationManager.class));

    /** broadcasts a GCM message and handles the intent that the receiver hands on */
    private void receive(Intent message)
    {
        // The GCM receive action is set so that the broadcast reaches GcmBroadcastReceiver.
        application.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"));
        // Broadcasts are delivered on the main looper, so it is idled before the started service
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent handedOn = shadowOf(application).getNextStartedService();
        // onHandleIntent is called directly, so the handling runs synchronously on the test
        // thread.
        Robolectric.buildService(GcmIntentService.class, handedOn).create().get().onHandleIntent(handedOn);
        // Checks that the wake lock taken by startWakefulService was released; a handling path
        // that skips completeWakefulIntent fails here.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void messagePostsNotificationOpeningScreen()
    {
        receive(new Intent().putExtra("telbero", "42").putExtra("title", "Sale").putExtra("text", "Shoes -20%"));

        assertEquals(1, notifications.size());
        // The lookup uses tag "42" and id "42".hashCode(), so the service must post with the
        // telbero value as the tag and its hash code as the id.
        Notification notification = notifications.getNotification("42", "42".hashCode());
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Shoes -20%", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.push_shopping_cart_icon, notification.getSmallIcon().getResId());
        // getSavedIntent gives the intent wrapped by the PendingIntent, so the target screen and
        // the carried id can be checked.
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SGActivitySmartphone.class.getName(), target.getComponent().getClassName());
        assertEquals("42", target.getStringExtra("telbero"));
    }

    @Test
    @Config(qualifiers = "large")
    public void messageOnLargeScreenOpensTabletScreen()
    {
        receive(new Intent().putExtra("telbero", "7"));
        Intent target = shadowOf(notifications.getNotification("7", "7".hashCode()).contentIntent).getSavedIntent();
        assertEquals(SGActivityTablet.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void errorsDeletionsAndMessagesWithoutIdPostNothing()
    {
        // These two carry an id, so only their message_type keeps them from posting; the third
        // message has a title but no id.
        receive(new Intent().putExtra("message_type", "send_error").putExtra("telbero", "1"));
        receive(new Intent().putExtra("message_type", "deleted_messages").putExtra("telbero", "2"));
        receive(new Intent().putExtra("title", "Sale"));
        // The count covers all three receives, so no single one of them may post.
        assertEquals(0, notifications.size());
    }
}

/*
 * Retargets the incoming intent, with its action and extras, at GcmIntentService. It then reports
 * RESULT_OK back to the broadcast.
 */
package com.telbero.android.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Hands GCM messages on to GcmIntentService, holding a wake lock until the service completes.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.setComponent(new ComponentName(context, GcmIntentService.class));
        // The wake lock is released only when the service calls completeWakefulIntent with this
        // intent.
        startWakefulService(context, intent);
        setResultCode(Activity.RESULT_OK);
    }
}

/*
 * Compares the running platform's API level with Honeycomb; it looks at the version only, not at
 * screen size.
 */
package com.telbero.android.lib.sdk;

import android.os.Build;

public class DeviceInfo
{
    /**
     * tablet layouts need Honeycomb or later, as in SGStartupPage and GcmIntentService
     */
    public static boolean isTabletSupported()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}

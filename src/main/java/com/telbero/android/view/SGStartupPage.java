/*
 * Routes each launch to either the tablet or the smartphone main activity, then finishes itself.
 * The choice uses the same three tests as the push service: screen size class large or above,
 * Honeycomb or later, and the isTabletApp resource. Before it starts the chosen activity, it
 * disables the other activity's component through the package manager.
 */
package com.telbero.android.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.telbero.android.app10860.R;

public class SGStartupPage extends Activity
{
    /**
     * disables the given activity component without killing the app
     */
    private void disableComponent(Context context, Class<? extends Activity> cls)
    {
        if (context == null || cls == null) {
            return;
        }

        // The package manager stores the disabled state, so it outlives this process;
        // DONT_KILL_APP keeps the app running while the state changes.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, cls),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    private static boolean isSdkVersionAtLeast(int version)
    {
        return (Build.VERSION.SDK_INT >= version);
    }

    private boolean isScreenLayoutAtLeast(int layout)
    {
        // Masking keeps only the size bits, so an xlarge screen compares above LARGE and passes.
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

    /**
     * starts the tablet activity on large screens (Honeycomb or later, tablet app enabled)
     * and the smartphone activity otherwise, disabling the other activity component
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Example: a large-screen device on Honeycomb with isTabletApp false still gets the
        // smartphone activity.
        if (isLargeScreen() && isHoneycombOrLater() &&
            getResources().getBoolean(R.bool.isTabletApp))
        {
            launchTabletActivity();
        } else {
            launchSmartphoneActivity();
        }
    }

    protected void startIntentActivity(Intent in, Bundle args)
    {
        if (in != null) {
            if (args != null) {
                in.putExtras(args);
            }
            startActivityForResult(in, 0);
            // Finishing right after the start keeps this page off the back stack; with a null
            // intent neither call runs, and the page stays open.
            finish();
        }
    }

    public void launchTabletActivity()
    {
        disableComponent(this, SGActivitySmartphone.class);
        startIntentActivity(new Intent(getBaseContext(), SGActivityTablet.class), null);
    }

    public void launchSmartphoneActivity()
    {
        disableComponent(this, SGActivityTablet.class);
        startIntentActivity(new Intent(getBaseContext(), SGActivitySmartphone.class), null);
    }

}

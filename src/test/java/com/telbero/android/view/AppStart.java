/*
 * Chains two Robolectric launches: the launcher intent starts the startup page, and the activity
 * that page starts next is built and set up as the main screen. The other view tests reuse launch
 * and loadedUrl.
 */
package com.telbero.android.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric the way Android's launcher does, follows the startup page to
 * the screen that it opens, and prints that screen and the URL that it loads. Not a test; run one
 * alone: mvn -B -q test -Dtest=AppStart#phone (or AppStart#tablet, an xlarge screen).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    @Test
    public void phone() throws Exception
    {
        print(launch());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void tablet() throws Exception
    {
        print(launch());
    }

    static Activity start(Intent intent) throws Exception
    {
        // The class is resolved by name, so any activity the startup page routes to can be built;
        // a class that is not an Activity fails asSubclass with ClassCastException.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and visible, so the activity's startup work has run
        // when this returns.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static SGActivityMain launch() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Activity startupPage = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // If the startup page started nothing, getNextStartedActivity gives null and start fails;
        // the cast fails if the started screen is not an SGActivityMain.
        return (SGActivityMain) start(shadowOf(startupPage).getNextStartedActivity());
    }

    static String loadedUrl(SGActivityMain activity)
    {
        // Relies on the WebView being child 0, as initContent adds it; getLastLoadedUrl is null if
        // nothing was loaded yet.
        return shadowOf((WebView) activity.mainContentContainer.getChildAt(0)).getLastLoadedUrl();
    }

    private static void print(SGActivityMain activity)
    {
        System.out.println(activity.getClass().getSimpleName() + " loads " + loadedUrl(activity));
    }
}

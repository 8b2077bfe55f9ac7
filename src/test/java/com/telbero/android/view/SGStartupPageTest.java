/*
 * Checks that the test application is an SGApplication that has already filled SdkManager from
 * resources. It also checks that the startup page routes to the phone or tablet screen by screen
 * size, finishes itself and disables the screen it did not choose.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.telbero.android.app.SGApplication;
import com.telbero.android.lib.sdk.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SGStartupPageTest
{
    @Test
    public void applicationStartInitializesSdkFromResources()
    {
        // RuntimeEnvironment builds the application from the manifest, so its startup work has run
        // before this test.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SGApplication);
        assertEquals("https://api.example/", SdkManager.getApiUrl());
        assertEquals("1.0", SdkManager.getVersionName());
        assertEquals("app10860", SdkManager.getAppIdentifier());
        assertFalse(SdkManager.isTablet());
        // Debug is false in resources, so the server dialog stays off unless a test turns it on.
        assertFalse(SdkManager.isServerConfigEnabled());
    }

    private void assertRoutesTo(Class<?> started, Class<?> disabled)
    {
        SGStartupPage page = Robolectric.setupActivity(SGStartupPage.class);
        assertEquals(started.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's package manager reports the state the page set, so the page must have
        // disabled the screen it did not choose.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, disabled)));
    }

    @Test
    public void phoneStartsSmartphoneScreen()
    {
        assertRoutesTo(SGActivitySmartphone.class, SGActivityTablet.class);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void xlargeScreenStartsTabletScreen()
    {
        // With the xlarge qualifier the routing flips, and the phone screen is the one disabled.
        assertRoutesTo(SGActivityTablet.class, SGActivitySmartphone.class);
    }
}

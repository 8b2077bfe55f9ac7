/*
 * Launches the app as AppStart does and checks the phone screen's initial container visibility,
 * its shop URL, and that the splash hides when the page finishes. A second test checks that an
 * xlarge screen gets the tablet screen with tablet=true.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SGActivityMainTest
{
    /**
     * Shared start of the expected query; each test appends the tablet flag and the apiKey in
     * startLoading's parameter order.
     */
    private static final String QUERY = "appIdentifier=app10860&codeBase=shop&versionName=1.0&tablet=";

    @Test
    public void phoneScreenLoadsShopUnderSplashUntilPageFinished() throws Exception
    {
        SGActivityMain screen = AppStart.launch();
        assertEquals(SGActivitySmartphone.class, screen.getClass());
        assertEquals(View.VISIBLE, screen.splashScreenContainer.getVisibility());
        assertEquals(View.GONE, screen.scannerContainer.getVisibility());
        assertEquals(View.GONE, screen.pushOverlayContainer.getVisibility());
        String url = AppStart.loadedUrl(screen);
        assertEquals("https://api.example/?" + QUERY + "false&apiKey=server-api-key", url);

        WebView webView = (WebView) screen.mainContentContainer.getChildAt(0);
        // The WebViewClient callback is called by hand, since Robolectric's WebView loads no page
        // and never finishes one.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, screen.splashScreenContainer.getVisibility());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void tabletScreenLoadsShopAsTablet() throws Exception
    {
        SGActivityMain screen = AppStart.launch();
        assertEquals(SGActivityTablet.class, screen.getClass());
        assertEquals("https://api.example/?" + QUERY + "true&apiKey=server-api-key", AppStart.loadedUrl(screen));
    }
}

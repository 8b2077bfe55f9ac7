/*
 * Subclasses must assign the protected container fields from their layout before they call the
 * init methods, since each method dereferences them. initLayout shows the splash in front, and
 * initContainers hides the scanner and the push overlay. initContent adds a full-size WebView
 * whose page-finished callback hides the splash. startLoading needs initContent to have run first,
 * because webView stays null until then.
 */
package com.telbero.android.view;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.telbero.android.lib.sdk.SdkManager;
import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * Main activity: the subclasses bind their layout's containers, then the shop is loaded into a
 * WebView in the main content container.
 */
public abstract class SGActivityMain extends FragmentActivity
{
    protected FrameLayout mainContentContainer;
    protected FrameLayout navigationBarContainer;
    protected FrameLayout menuBarContainer;
    protected FrameLayout scannerContainer;
    protected ViewGroup navigationBarAndContentContainer;
    protected SGSplashScreenContainer splashScreenContainer;
    protected SGInterjectionOverlay pushOverlayContainer;

    private WebView webView;

    protected void initLayout()
    {
        splashScreenContainer.setVisibility(View.VISIBLE);
        // Draws the splash above its siblings so it covers the content beneath until hidden.
        splashScreenContainer.bringToFront();
    }

    protected void initContainers()
    {
        // GONE rather than INVISIBLE, so these containers take no layout space.
        scannerContainer.setVisibility(View.GONE);
        pushOverlayContainer.setVisibility(View.GONE);
    }

    protected void initContent()
    {
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Runs after every finished page load; it only hides the splash, so later loads
                // leave it gone.
                splashScreenContainer.setVisibility(View.GONE);
            }
        });
        mainContentContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * loads the shop from the configuration in use
     */
    public void startLoading()
    {
        webView.loadUrl(Uri.parse(SdkManager.getApiUrl()).buildUpon()
                .appendQueryParameter("appIdentifier", SdkManager.getAppIdentifier())
                .appendQueryParameter("codeBase", SdkManager.getCodeBase())
                .appendQueryParameter("versionName", SdkManager.getVersionName())
                .appendQueryParameter("tablet", String.valueOf(SdkManager.isTablet()))
                .appendQueryParameter("apiKey", SdkManager.getServerApiKey())
                .build().toString());
    }
}
